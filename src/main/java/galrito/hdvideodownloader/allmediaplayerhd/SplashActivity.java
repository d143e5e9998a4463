/*
 * Shows a splash layout for three seconds, then routes the user according to ad and app settings
 * that a server supplies. onCreate starts the ads SDK, a background service, the settings fetch
 * and, on first launch only, a download counter, then posts a delayed runnable. That runnable
 * reads the settings back through Constant getters and chooses one of four outcomes: an app-open
 * ad, an interstitial, going straight to PermissionActivity, or sending the user to another
 * package. The settings fetch runs at the same time as the delay, so the runnable acts on whatever
 * values are stored when it fires.
 */
package galrito.hdvideodownloader.allmediaplayerhd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.AppOpenManagerSplesh;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.MyService;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.PermissionActivity;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.adAppOpenListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between onCreate and the routing decision.
     */
    private static int SPLASH_TIME_OUT = 3000;
    public static ArrayList<String> ADMOB_AD_OPEN_ID_LIST = new ArrayList<>();
    TextView appname;
    ImageView icon;
    Animation animation;
    /**
     * Starts as true, but onCreate replaces it with the stored FIRST_APP flag before reading it.
     */
    boolean isFirstTime = true;
    /**
     * Name of the private preferences file that holds the FIRST_APP flag.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Holds a loaded interstitial until it is shown. onAdShowedFullScreenContent nulls it so that
     * onResume cannot show the same ad twice.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created lazily by getAppOpenManager and shared by every instance of this activity, because
     * the field is static.
     */
    private static AppOpenManagerSplesh appOpenManager;
    /**
     * Set in onCreate so that getAppOpenManager has a context to build the manager with.
     */
    private static SplashActivity mInstance;
    /**
     * The order matters here: mInstance and the preference values must be set before the delayed
     * runnable reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_scr);
        // The completion callback is empty, so the ad loads below do not wait for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInstance = this;
        // A RuntimeException from startService is swallowed so the splash still proceeds. Android
        // can throw IllegalStateException for a service start from the background.
        try {
            this.startService(new Intent(this, MyService.class));
        } catch (RuntimeException ignored) {
        }
        // Returns at once, because Volley delivers the response later on the main thread.
        FetchAdData();
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Defaults to true, so a missing key counts as a first launch.
        isFirstTime = sharedPreferences.getBoolean("FIRST_APP", true);
        Constant.loadInter(SplashActivity.this);
        if (isFirstTime) {
            downloadcounter();
            // The flag is cleared as soon as the counter request is queued, without waiting for it
            // to succeed. commit() writes synchronously.
            editor.putBoolean("FIRST_APP", false);
            editor.commit();
        }
        // Handler() with no argument binds to the main looper, so run() executes on the UI thread
        // after SPLASH_TIME_OUT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back within the delay has closed the splash, so nothing is started for it.
                if (isFinishing()) {
                    return;
                }
                // "isapplive" must equal "true" (in any letter case) for the ad flow; any other
                // value sends the user to the package stored under "isappid".
                if (Constant.getis_applive(SplashActivity.this).equalsIgnoreCase("true")) {
                    // Without a connection no ad is tried, and the user goes straight home.
                    if (Constant.isOnline(SplashActivity.this)) {
                        // Ads are attempted only when "ads_status" is "on", ignoring case; for
                        // example "ON" also qualifies.
                        if (Constant.getAD_STATUS(SplashActivity.this).equalsIgnoreCase("on")) {

                            // This value comes from the "is_splashinter" key. When it is "true"
                            // the app-open ad is skipped and an interstitial is used, or the user
                            // goes home if no interstitial ID is stored.
                            if (Constant.getAppopen_Visibility(SplashActivity.this).equalsIgnoreCase("true")) {
                                if (!Constant.getinter_splash(SplashActivity.this).equals("")) {
                                    Log.d("FINIII", "getinter_splash: ");
                                    loadInterAdmob();
                                }else {
                                    Log.d("FINIII", "gotoHome: ");
                                    gotoHome();
                                }
                            } else {
                                Log.d("FINIII", "false: ");

                                // The app-open ad is tried only on Android 10 (API 29) and later;
                                // older versions go to the interstitial or straight home.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (!Constant.getAppopen_SPLASHID(SplashActivity.this).equals("")) {
                                        // On success the user goes home; on failure the splash
                                        // interstitial is tried next, or home if its ID is empty.
                                        getAppOpenManager().fetchAd(Constant.getAppopen_SPLASHID(SplashActivity.this), "Splesh", new adAppOpenListener() {
                                            @Override
                                            public void afterEventAction(boolean isSuccess) {
                                                Log.d("ORANGEEE", "afterEventAction: " + isSuccess);
                                                if (isSuccess) {
                                                    //success
                                                    Log.d("ORANGEEE", "true: " + isSuccess);
                                                    gotoHome();
                                                } else {
                                                    //fail
                                                    Log.d("ORANGEEE", "false: " + isSuccess);
                                                    if (!Constant.getinter_splash(SplashActivity.this).equals("")) {
                                                        loadInterAdmob();
                                                    } else {
                                                        gotoHome();
                                                    }
                                                }
                                            }
                                        });
                                    } else if (!Constant.getinter_splash(SplashActivity.this).equals("")) {
                                        loadInterAdmob();
                                    } else {
                                        gotoHome();
                                    }
                                } else {
                                    if (!Constant.getinter_splash(SplashActivity.this).equals("")) {
                                        loadInterAdmob();
                                    } else {
                                        gotoHome();
                                    }
                                }

                            }

                        } else {
                            // The ad status is not "on", so no ad is shown.
                            gotoHome();
                        }
                    } else {
                        // The device is offline.
                        gotoHome();
                    }
                } else {
                    Log.d("ORANGEEE", "gotoHome: ");
                    // The same "isappid" value serves as both the installed-package check and the
                    // market listing target.
                    boolean appAvailable = appInstalledOrNot(Constant.getapp(SplashActivity.this));
                    if (appAvailable) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(Constant.getapp(SplashActivity.this));
                        if (launchIntent != null) {//null pointer check in case package has no launch intent
                            startActivity(launchIntent);
                        }
                        Log.i("SampleLog", "Application is already installed.");
                    } else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        marketIntent.setData(Uri.parse("market://details?id=" + Constant.getapp(SplashActivity.this)));
                        startActivity(marketIntent);
                    }
                }
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial that loaded while this screen was in the background is shown on return.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    /**
     * Loads the primary splash interstitial. A failure to load or to show it falls back to
     * loadAdexInterAdmob, while dismissal leads to home.
     */
    private void loadInterAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                Constant.getinter_splash(SplashActivity.this), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        // The ad is kept before the lifecycle check, so if the activity is stopped
                        // it is shown later from onResume.
                        mInterstitialAd = interstitialAd;
                        // The ad is shown only while the activity is at least STARTED, so it is
                        // not put up over a backgrounded app; onResume shows it on return.
                        if (SplashActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(SplashActivity.this);
                        }
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("ORANGEEE", "The ad was dismissed.");
                                // Posted to the UI thread, where the shared Playerr_Const counters
                                // are reset to 0 before the home screen opens.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Playerr_Const.start_admob = 0;
                                        Playerr_Const.btn_click = 0;
                                        gotoHome();
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("ORANGEEE", "The ad failed to show." + adError.getCode());
                                // A failed show is treated like a failed load: the second ad ID is
                                // tried.
                                loadAdexInterAdmob();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Handle the error
                        mInterstitialAd = null;
                        Log.d("ORANGEEE", "onAdFailedToLoad: " + loadAdError.getCode());
                        loadAdexInterAdmob();
                    }
                });
    }

    /**
     * Second and last interstitial attempt, using the adex splash ID. Every outcome here, whether
     * dismissal, show failure or load failure, ends in gotoHome, so the chain stops after two
     * loads.
     */
    private void loadAdexInterAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                Constant.getAdex_inter_splash(SplashActivity.this), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (SplashActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(SplashActivity.this);
                        }
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("ORANGEEE", "ADEx The ad was dismissed.");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Playerr_Const.start_admob = 0;
                                        Playerr_Const.btn_click = 0;
                                        gotoHome();
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("ORANGEEE", "ADEx The ad failed to show." + adError.getCode());
                                // No further fallback exists after the second ad ID, so the user
                                // goes home.
                                gotoHome();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "ADEx The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Handle the error
                        mInterstitialAd = null;
                        Log.d("ORANGEEE", "ADEx onAdFailedToLoad: " + loadAdError.getCode());
                        // The second load failed, which ends the ad chain.
                        gotoHome();
                    }
                });
    }


    /**
     * Opens PermissionActivity with CLEAR_TOP and NEW_TASK, then calls finish() so that Back does
     * not return to the splash.
     */
    private void gotoHome() {
        Log.d("SANNN", "gotoHome: ");
        Intent i = new Intent(SplashActivity.this, PermissionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }


    // check if app is installed or not
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Lazy static singleton. It needs mInstance to have been set in onCreate first, and later
     * calls return the first manager, which was built with the first instance.
     */
    public static AppOpenManagerSplesh getAppOpenManager() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManagerSplesh(mInstance);
        }
        return appOpenManager;
    }

    /**
     * POSTs the form parameters from getParams to Playerr_Const.HOST_URL and copies each field of
     * the JSON reply into Constant. Values are written one at a time, so a parse error partway
     * through keeps the earlier ones and skips the rest.
     */
    public void FetchAdData() {


        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Playerr_Const.HOST_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("RESULT", response);

                            JSONObject jsonObject = new JSONObject(response);


                            // "ads_status" and "ads_second" sit at the top level of the reply;
                            // every other setting is read from the nested "data" object.
                            Constant.setAD_STATUS(SplashActivity.this, jsonObject.getString("ads_status"));

                            String ads_second = jsonObject.getString("ads_second");
                            // An empty value leaves the stored number unchanged. A value such as
                            // "5" is stored as 5, and a non-numeric one throws
                            // NumberFormatException, which the catch below handles.
                            if (!ads_second.equalsIgnoreCase("")) {
                                int adsSecondValue = Integer.parseInt(ads_second);
                                Constant.setAD_SECOND(SplashActivity.this, adsSecondValue);
                            }


                            // getJSONObject throws if "data" is missing, which stops every setting
                            // after ads_status and ads_second from being written.
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            // "ads_click" is stored twice: as an int when it is non-empty, and
                            // then as the raw string through setClick_Count.
                            String ads_click = dataObject.getString("ads_click");
                            if (!ads_click.equalsIgnoreCase("")) {
                                int adsClickValue = Integer.parseInt(ads_click);
                                Constant.setButton_click_no(SplashActivity.this, adsClickValue);
                            }
                            Constant.setClick_Count(SplashActivity.this, dataObject.getString("ads_click"));
                            Constant.setappopen(SplashActivity.this, dataObject.getString("appopen"));
                            Constant.setAppopen_SPLASHID(SplashActivity.this, dataObject.getString("appopen_splash"));
                            Constant.setBanner(SplashActivity.this, dataObject.getString("banner"));
                            Constant.setinter_Back(SplashActivity.this, dataObject.getString("inter_back"));
                            Constant.setinter_Other(SplashActivity.this, dataObject.getString("inter_other"));
                            Constant.setinter_splash(SplashActivity.this, dataObject.getString("inter_splash"));
                            Constant.setinter_START(SplashActivity.this, dataObject.getString("inter_start"));
                            // The "is_splashinter" key feeds the Appopen_Visibility setting, which
                            // the delayed runnable checks first on the ad path.
                            Constant.setAppopen_Visibility(SplashActivity.this, dataObject.getString("is_splashinter"));
                            Constant.setbig_native(SplashActivity.this, dataObject.getString("native_big"));
                            Constant.setsmall_native(SplashActivity.this, dataObject.getString("native_small"));
                            Constant.setis_rectbanner(SplashActivity.this, dataObject.getString("is_rectbanner"));
                            Constant.setGuideScreen_Visibility(SplashActivity.this, dataObject.getString("is_guide"));


                            Constant.setis_dualads(SplashActivity.this, dataObject.getString("aa_is_dualads"));

                            Constant.setIs_Rating(SplashActivity.this, dataObject.getString("aa_is_rating"));

                            // These two values decide whether the splash shows ads or redirects to
                            // another package.
                            Constant.setapp(SplashActivity.this, dataObject.getString("isappid"));
                            Constant.setis_applive(SplashActivity.this, dataObject.getString("isapplive"));
                            Log.d("ORANGEEEE", "getis_applive: " + Constant.getis_applive(SplashActivity.this));


                            Constant.setis_twist(SplashActivity.this, dataObject.getString("aa_is_twist"));
                            Constant.setis_launch(SplashActivity.this, dataObject.getString("is_launch"));
                            Constant.setAdexBanner(SplashActivity.this, dataObject.getString("adex_banner"));
                            Constant.setAdex_inter_splash(SplashActivity.this, dataObject.getString("adex_inter_splash"));
                            Constant.setAdex_inter_START(SplashActivity.this, dataObject.getString("adex_inter_start"));
                            Constant.setAdex_inter_Other(SplashActivity.this, dataObject.getString("adex_inter_other"));
                            Constant.setAdex_Big_Native(SplashActivity.this, dataObject.getString("adex_native_big"));
                            Constant.setAdex_Small_Native(SplashActivity.this, dataObject.getString("adex_native_small"));
                            Constant.setAdex_Appopen_SPLASHID(SplashActivity.this, dataObject.getString("adex_appopen_splash"));
                            Constant.setAdex_Appopen(SplashActivity.this, dataObject.getString("adex_appopen"));
                            // Copied into a static field so that code without a Context can read
                            // it.
                            Playerr_Const.adexappopen = Constant.getAdex_Appopen(SplashActivity.this);
                            Constant.setqurekaon(SplashActivity.this, dataObject.getString("aa_is_qureka"));
                            Constant.set_aa_qureka_url(SplashActivity.this, dataObject.getString("aa_qureka_url"));


                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("ORANGEEEE", "JSONException: " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            // A network error is only logged, so any values stored by an earlier fetch stay in
            // effect.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", String.valueOf(error.getMessage()));
            }
        }) {

            // Volley sends this map as form-encoded body fields for the POST.
            @Override
            protected Map<String, String> getParams() {
                // below line we are creating a map for
                // storing our values in key and value pair.
                Map<String, String> params = new HashMap<String, String>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "7.6");
                params.put("device", "htc");
                params.put("pkg_name", getPackageName());
                return params;
            }
        };
        // A new queue is created for each call. With caching turned off, every launch asks the
        // server again instead of reusing an earlier reply.
        RequestQueue queue = Volley.newRequestQueue(SplashActivity.this);
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Reports the first launch by POSTing the package name to the download service. The response
     * is only logged and errors are ignored, so nothing waits on or retries this call.
     */
    public void downloadcounter() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Playerr_Const.HOST_URL1 + "update_app_download_service.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("DownloadCounter", response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("packagename", getPackageName());
                return params;
            }

        };

        // Fire and forget: nothing uses the result, and the FIRST_APP flag is already cleared
        // whether or not this request succeeds.
        RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this);
        requestQueue.add(stringRequest);
    }
}
