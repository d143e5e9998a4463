/*
 * Application class that sets up process-wide services in onCreate and offers static access to the
 * context, preference files and string resources that Settings and other classes depend on. At
 * startup it posts the package name through Retrofit and parses the JSON reply into
 * FilesVariableData.models. As an activity-lifecycle callback it remembers the most recently
 * started activity. As a process lifecycle observer it asks the inner AppOpenAdManager to show an
 * app-open ad when the app comes to the foreground. That manager keeps at most one loaded ad, with
 * flags that prevent parallel loads and repeated shows. Every static accessor depends on onCreate
 * having assigned the static fields first.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.kabouzeid.appthemehelper.ThemeStore;
import com.onesignal.OneSignal;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.SplashActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.icDatas;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.subtitle.DownloadSiteContent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppClass extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * Most recently started activity. It is not updated while an app-open ad is showing, so
     * activities started during the ad do not replace it.
     */
    private Activity currentActivity;
    public static final String mypreference = "myprefadmob";
    public DownloadSiteContent site = new DownloadSiteContent();
    public static ArrayList<Model_Video> al_video = new ArrayList<>();
    /**
     * Flag key inside the preference file named after the package, read and written by
     * checkNewInstall.
     */
    private static String INSTALL_PREF = "new_install";
    private static AppClass app = null;

    public static int data_whatsapp = 0;
    private static final String MY_APP_DEFAULT_PREF = "MY_APP_DEFAULT_PREF";
    /**
     * Set in onCreate; getContext, getDefaultPref and getStringRes return null or throw before
     * then.
     */
    private static AppClass smContext;
    /**
     * Backs setcheck and getcheck. It and editor are assigned only in onCreate, so those methods
     * must not run earlier.
     */
    static SharedPreferences sharedpreferences;

    static SharedPreferences.Editor editor=null;
    public static ArrayList<String> subDirs = new ArrayList<>();
    public static int subDirsSize = 0;
    Handler handler;
    private static final String TAG = "MyApp";

    /**
     * The first call ever records the flag and returns false; every later call returns true.
     * commit writes synchronously, so the flag is stored before returning. Because onCreate calls
     * this on each launch, any later call within the process sees true.
     */
    public static boolean checkNewInstall(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),0);
        boolean val = sharedPreferences.getBoolean(INSTALL_PREF,false);
        if (val){
            return true;
        }
        sharedPreferences.edit().putBoolean(INSTALL_PREF,true).commit();
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        handler = new Handler();

        // Assigned before any other setup, because Settings and the preference helpers reach the
        // app through getContext.
        smContext = this;

        app = this;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        // This call replaces the empty VM policy set just above, so every detectable VM and thread
        // violation is logged rather than crashing the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        MultiDex.install(this);

        // The request is asynchronous, so FilesVariableData.models can still be empty right after
        // startup.
        getResponse();
        checkNewInstall(this);

        // Logging set to help debug issues.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);


        // Needed for onActivityStarted, which tracks currentActivity.
        registerActivityLifecycleCallbacks(this);
        // The completion listener is empty, so nothing here waits for ads initialisation.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // From now on, each process ON_START goes to onMoveToForeground. That method and
        // onActivityStarted dereference appOpenAdManager, so it is created on the next line,
        // before any activity starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();

        createNotificationChannel();

        // Applies the default colours only while version 1 of the theme is unconfigured, so
        // colours chosen later survive restarts.
        if (!ThemeStore.isConfigured(this, 1)) {
            ThemeStore.editTheme(this)
                    .primaryColorRes(R.color.colorPrimary)
                    .accentColorRes(R.color.colorAccent)
                    .commit();
        }

        // The private file named MY_PREFS_NAME holds the "check" and "checked" flags.
        sharedpreferences = getSharedPreferences("MY_PREFS_NAME", 0);
        editor = sharedpreferences.edit();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();


    }
    private AppOpenAdManager appOpenAdManager;

    /**
     * Builds a low-importance channel hidden on the lock screen. Calling it on every launch is
     * harmless, because creating an existing channel id again does not add a second channel.
     */
    private void createNotificationChannel() {
        // Channels exist from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Example Channel";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Notifications posted on API 26 or later need this id to appear in the channel created above.
     */
    public static final String CHANNEL_ID = "exampleChannel";


    @Override
    public void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        // Installed here as well, so secondary dex files are loaded before onCreate runs.
        MultiDex.install(this);
    }


    public static Context getContext() {
        return smContext;
    }

    /**
     * A private preference file apart from the default one; Settings reads the sort type from it.
     */
    public static SharedPreferences getDefaultPref() {

        return smContext.getSharedPreferences(MY_APP_DEFAULT_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Resolves a string through the application context. Settings uses this to get its preference
     * keys.
     */
    public static String getStringRes(int resource_id) {
        return getContext().getResources().getString(resource_id);
    }
    public static AppClass getInstance() {
        return app;
    }

    static {
        // Static initialisers run in textual order, so the block further down runs later and
        // leaves vector compatibility enabled on every API level.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT);
    }

    /**
     * Maximum heap in KiB; cacheSize is a quarter of it. For a 256 MiB heap, maxMemory is 262144
     * and cacheSize is 65536.
     */
    static final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    static final int cacheSize = maxMemory / 4;
    static {


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Posts the package name to the install-count endpoint. The reply is only logged, and failures
     * are ignored.
     */
    private void dwdcount(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(FilesVariableData.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create());

        Retrofit retrofit = builder.build();
        CallUrls apiRequestsPost = retrofit.create(CallUrls.class);
        Call<String> dcount = apiRequestsPost.postdwn(getPackageName());
        dcount.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Respone Download", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString());

                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");

                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }
    /**
     * commit writes synchronously; getcheck returns false until a value has been stored.
     */
    public static void setcheck(boolean isenabled){


        editor.putBoolean("check", isenabled).commit();
    }
    public static boolean getcheck(){
        return sharedpreferences.getBoolean("check", false);
    }

    /**
     * Uses a separate key, "checked", so it is independent of setcheck.
     */
    public static void setcheck2(boolean isenabled){


        editor.putBoolean("checked", isenabled).commit();
    }
    public static boolean getcheck2(){
        return sharedpreferences.getBoolean("checked", false);
    }

    /**
     * Expects a JSON object whose keys are the consecutive strings "1" to "n", each holding
     * tapp_name, tapp_icon and tapp_package. For {"1":…,"3":…} the length is 2, so key "2" is
     * requested and throws. The JSONException is caught, and only the entry from "1" stays in
     * models. Entries are appended, never cleared, so a second parse adds duplicates.
     */
    public void getadapterresponse(String responsedata) {
        try {
            JSONObject object = new JSONObject(responsedata);

            for (int i = 1; i <= object.length(); i++) {
                JSONObject postObject = object.getJSONObject(String.valueOf(i));

                String tapp_name = postObject.getString("tapp_name");
                String tapp_icon = postObject.getString("tapp_icon");
                String tapp_package = postObject.getString("tapp_package");
                Log.e("Respo", tapp_name);
                icDatas datas = new icDatas();

                datas.setApp_icon(tapp_icon);
                datas.setApp_name(tapp_name);
                datas.setPackage_name(tapp_package);
                FilesVariableData.models.add(datas);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Form-posts the package name with request_for "trads". The scalars converter hands the body
     * over as a plain String, which is then parsed into FilesVariableData.models.
     */
    private void getResponse() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(FilesVariableData.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create());

        Retrofit retrofit = builder.build();


        CallUrls apiRequestsPost = retrofit.create(CallUrls.class);
        Call<String> dcount = apiRequestsPost.getdata(getPackageName(), "trads");
        dcount.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestringddd", String.valueOf(response.body()));
                // Non-2xx responses are dropped without a log, while network failures are logged
                // in onFailure.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString());
                        getadapterresponse(response.body().toString());
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");

                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.e("WEEE", String.valueOf(t.getMessage()));

            }
        });

    }



    /**
     * Runs on each process ON_START, meaning when the app returns to the foreground. Nothing is
     * shown over SplashActivity, or while Playerr_Const.isintertial_loaded is set. Otherwise the
     * call either shows a loaded ad or starts loading one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity instanceof SplashActivity) {
            Log.d("ORANGEE", "YES");
        } else {
            Log.d("ORANGEE", "NO");
            if (Playerr_Const.isintertial_loaded) {
                return;
            }
            appOpenAdManager.showAdIfAvailable(currentActivity);

        }
    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, the previous activity is kept as the target for the next show.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    /**
     * The remaining callbacks are required by ActivityLifecycleCallbacks and do nothing.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Called when the ad flow finishes: right away if no ad is ready, or after the ad is dismissed
     * or fails to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * The listener is not called when an ad is already on screen, because the manager returns
     * early in that case.
     */
    public void showAdIfAvailable(@NonNull final Activity activity,
                                  @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * Holds the app-open ad state: appOpenAd is non-null when a loaded ad is still unused,
     * isLoadingAd blocks parallel loads, and isShowingAd is true from show() until dismissal or
     * failure.
     */
    private class AppOpenAdManager {
        private static final String LOG_TAG = "AppOpenAdManager";
        private static final String AD_UNIT_ID = "";

        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;

        public AppOpenAdManager() {
        }


        /**
         * Each load reads its ad unit id from Constant.getappopen, using the given context.
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            Constant.getappopen(context);
            isLoadingAd = true;
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            AppOpenAd.load(
                    context, Constant.getappopen(context), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // No retry is scheduled here; another load starts only when
                            // showAdIfAvailable next finds no ad.
                            isLoadingAd = false;
                            // Passes Playerr_Const.adexappopen to Constant.setappopen, and the
                            // next loadAd reads its unit id through Constant.getappopen.
                            Constant.setappopen(context, Playerr_Const.adexappopen);

                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getCode());
                        }
                    });
        }

        private boolean isAdAvailable() {
            return appOpenAd != null;
        }

        /**
         * Used by onMoveToForeground, which needs no completion signal, so the listener does
         * nothing.
         */
        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }

        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The listener runs before loading starts, so the caller continues at once; the
                // new ad can be shown only on a later call.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            // The callback is registered before show, so dismissal and failure are always seen.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Each loaded ad is shown at most once; clearing it here lets loadAd
                            // fetch a new one for the next foreground.
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            // Same hand-off to Constant.setappopen as a failed load, before a new
                            // load starts.
                            Constant.setappopen(activity, Playerr_Const.adexappopen);

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show, so onActivityStarted stops updating currentActivity and any further
            // showAdIfAvailable call returns early while the ad is up.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

    }
}
