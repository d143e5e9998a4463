/*
 * Lets the user paste or type a tweet link, turns it into a numeric tweet id, and downloads the
 * media that a remote API returns for that id. Clicking the download button runs initViews'
 * listener, then GetTwitterData, getTweetId and callGetTwitterData; the shared observer then picks
 * one media URL and passes it to Utils.startDownload with a name from getFilenameFromURL. The
 * screen also fills a native ad slot chosen by a launch flag. The back press is counted in
 * Playerr_Const and leads either straight to DownloaderMainActivity or through a chain of
 * interstitial ads: the cached ad, then a freshly loaded back ad, then an Adex ad, then plain
 * navigation.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.api.CommonClassForAPI;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model.TwitterResponse;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class TwitterMainActivity extends AppCompatActivity {


    /**
     * Set to this in onCreate before initViews runs, and set again in onResume; the lambdas and
     * the observer use it as the Context for toasts and Utils calls.
     */
    TwitterMainActivity activity;
    CommonClassForAPI commonClassForAPI;
    /**
     * Assigned in initViews and onResume; PasteText reads myClipboard, which onCreate sets.
     */
    private ClipboardManager clipBoard;
    RelativeLayout loginBtn1, tvPaste;
    EditText etText;
    ImageView LLOpenApp, backfb;
    TextView tittle;
    FrameLayout nativelay;
    RelativeLayout addcontain;
    private LinearLayout banner_native;
    private ClipboardManager myClipboard;
    FrameLayout nativelay1;
    RelativeLayout mainly, addcontain1;
    private LinearLayout banner_native1;
    /**
     * Only read, with a null check, in loadAdexBackadmobads; loadBackadmobads declares its own
     * local Dialog with the same name.
     */
    private Dialog dialog;
    /**
     * Holds the media URL that the observer picked for the latest download.
     */
    public String VideoUrl;
    /**
     * Sent to CommonClassForAPI.callTwitterApi along with the tweet id; the reply arrives at the
     * observer.
     */
    public static String TWITTER_API = "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shared layout that is given its Twitter title, backgrounds and icon just below.
        setContentView(R.layout.activity_sharechat);

        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        loginBtn1 = findViewById(R.id.login_btn1);
        tvPaste = findViewById(R.id.tv_paste);
        LLOpenApp = findViewById(R.id.LLOpenApp);
        etText = findViewById(R.id.et_text);
        backfb = findViewById(R.id.backfb);
        nativelay = findViewById(R.id.nativelay);
        mainly = findViewById(R.id.mainly);

        tittle = findViewById(R.id.tittle);

        tittle.setText("Twitter");


        tvPaste.setBackgroundResource(R.drawable.twitterbg);
        loginBtn1.setBackgroundResource(R.drawable.twitterbg);
        LLOpenApp.setImageResource(R.drawable.twitter1);


        // Must be set before initViews, which calls activity.getSystemService and hands activity
        // to every listener.
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);

        // GetTwitterData calls this again before each lookup.
        Utils.createFileFolder();
        initViews();

        // nativelay was already found above with the same id, so this lookup returns the same
        // view.
        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);

        addcontain1 = findViewById(R.id.addcontain1);
        nativelay1 = findViewById(R.id.nativelay1);
        banner_native1 = findViewById(R.id.banner_native1);
        // When the stored launch flag is "true" (in any case), the medium native slot addcontain1
        // is shown and the big slot hidden; any other value shows the big slot.
        if (Constant.getis_launch(this).equalsIgnoreCase("true")){
            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();
        }else {
            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        // Each return to the screen re-reads the clipboard through PasteText, so a link copied in
        // another app fills the field by itself.
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        PasteText();
    }

    /**
     * Loads the big native ad only if the device is online, AD_STATUS is "on" (in any case) and a
     * big native id is stored; if any check fails, addcontain is just given full width and
     * wrap-content height.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!(Constant.getbignative(this).equalsIgnoreCase(""))) {
                    if (Constant.getis_twist(this).equalsIgnoreCase("true")){
                        // With the twist flag set, the container gets the same full-width,
                        // wrap-content size before the ad loads.
                        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(containerParams);
                    }


                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                    Log.d("FINKII.....", "bignative: "+Constant.GoogleNativeBig);

                } else {

                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(containerParams);
                }
            } else {

                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(containerParams);
            }
        } else {

            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(containerParams);
        }
    }

    /**
     * Mirrors bignative for the medium slot: it checks the small native id and fills nativelay1,
     * banner_native1 and addcontain1.
     */
    public void mediumnative(){
        if (Constant.isOnline(this)){
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")){
                if (!(Constant.getsmallnative(this).equalsIgnoreCase(""))){
                    if (Constant.getis_twist(this).equalsIgnoreCase("true")){
                        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(containerParams);
                    }


                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);
                        Constant.GoogleNativeSmall=null;
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);

                }else {

                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(containerParams);
                }
            }else {

                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(containerParams);
            }

        }else {

            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(containerParams);
        }
    }


    /**
     * Wires the four click handlers; it needs activity and the views found in onCreate.
     */
    private void initViews() {


        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);

        // Checks in order: an empty field gives the enter_url toast, text such as "abc" fails
        // Patterns.WEB_URL and gives enter_valid_url, and only a well-formed URL reaches
        // GetTwitterData.
        loginBtn1.setOnClickListener(v -> {
            String url = etText.getText().toString();
            if (url.equals("")) {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(url).matches()) {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                GetTwitterData();
            }
        });
        tvPaste.setOnClickListener(v -> PasteText());

        // Opens the installed Twitter app by its package name.
        LLOpenApp.setOnClickListener(v -> Utils.OpenApp(activity, "com.twitter.android"));

        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The back arrow goes through onBackPressed so it follows the same ad and navigation
              // rules as the system back.
              onBackPressed();
            }
        });

    }

    /**
     * Parses the field as a URL, requires its host to contain "twitter.com", and passes the parsed
     * tweet id on.
     */
    private void GetTwitterData() {
        try {
            Utils.createFileFolder();

            URL url = new URL(etText.getText().toString());
            String hostName = url.getHost();
            // A substring test, so "mobile.twitter.com" passes; a host without that text gets the
            // enter_url toast rather than enter_valid_url.
            if (hostName.contains("twitter.com")) {

                Long tweetId = getTweetId(etText.getText().toString());
                // A null id ends the request with no toast at all.
                if (tweetId != null) {
                    callGetTwitterData(String.valueOf(tweetId));
                }
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {

            // A malformed URL throws here and gets the enter_valid_url toast.
            e.printStackTrace();
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    // The tweet id is the sixth "/"-separated part of the link, without any query string
    private Long getTweetId(String url) {
        try {
            // Example: for a status link by user "u" with id 123 and a "?s=20" suffix, the parts
            // are "https:", "" (between the two slashes), the host, "u", "status" and "123?s=20".
            String[] parts = url.split("\\/");
            // Index 5 of the example gives "123?s=20", and cutting at "?" leaves "123". Links with
            // fewer than six parts throw ArrayIndexOutOfBoundsException, and non-digit ids throw
            // NumberFormatException; both end in null.
            String[] idAndQuery = parts[5].split("\\?");
            return Long.parseLong(idAndQuery[0]);
        } catch (Exception e) {
            Log.d("TAG", "getTweetId: " + e.getLocalizedMessage());
            return null;
        }
    }

    private void PasteText() {
        try {
            // The field is cleared first, so clipboard text that is not a Twitter link leaves it
            // empty.
            etText.setText("");
            // getPrimaryClip returns null when the clipboard is empty, and getText can be null for
            // non-text items; the NullPointerException goes to the catch below and nothing is
            // shown.
            String pasteData = myClipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // Only text containing "twitter.com" is put into the field; any other text shows
            // "Invalid Url", which can happen on every onResume.
            if (pasteData.contains("twitter.com")) {
                etText.setText(pasteData);
            } else {
                Toast.makeText(activity, "Invalid Url", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the id to the API only when Utils reports a network; without one it shows no_net_conn
     * and makes no request.
     */
    private void callGetTwitterData(String tweetId) {
        try {


            if (!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            } else {
                // The result is not returned here; it reaches the observer field asynchronously.
                if (commonClassForAPI != null) {
                    commonClassForAPI.callTwitterApi(observer, TWITTER_API, tweetId);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single observer held in a field and passed with every request, so every reply goes through
     * this onNext and onError.
     */
    private DisposableObserver<TwitterResponse> observer = new DisposableObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse value) {
            try {

                // The first item decides the branch: an "image" first item is downloaded itself,
                // and otherwise the last item in the list is taken.
                VideoUrl = value.getVideos().get(0).getUrl();


                // An empty list or a null type throws inside the try and ends in the
                // no_media_on_tweet toast below.
                if (value.getVideos().get(0).getType().equals("image")) {
                    Utils.startDownload(VideoUrl, Utils.DownloadSubPath, activity, getFilenameFromURL(VideoUrl, "image"));
                    etText.setText("");
                } else {
                    // Example: with three video items the URL at index 2 is downloaded, saved
                    // under a name with the "mp4" fallback extension.
                    VideoUrl = value.getVideos().get(value.getVideos().size() - 1).getUrl();

                    Utils.startDownload(VideoUrl, Utils.DownloadSubPath, activity, getFilenameFromURL(VideoUrl, "mp4"));
                    etText.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Covers any missing media or failure while starting the download.
                Utils.setToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Any error the API call delivers ends in the download_failed toast; the field keeps
            // its text.
            Utils.setToast(activity, getResources().getString(R.string.download_failed));
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Returns the last segment of the URL path, extension included; the query is dropped because
     * only getPath is used. A path ending in "/media/a1.jpg" gives "a1.jpg".
     */
    public String getFilenameFromURL(String url,String type) {
        String fileName = "";
        if (type.equals("image")) {
            try {
                URL u = new URL(url);
                fileName += new File(u.getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Only a malformed URL uses the current time in milliseconds plus ".jpg"; the
                // video branch does the same with ".mp4".
                return System.currentTimeMillis() + ".jpg";

            }
            return fileName;
        }
        else {
            try {
                URL u = new URL(url);
                fileName += new File(u.getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".mp4";

            }
            return fileName;
        }
    }

    /**
     * Replaces the locale in this activity's resource configuration and applies it through
     * updateConfiguration, so strings loaded afterwards use the new language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Starts the given activity from this one; the activity is not finished here.
     */
    public void CallIntent(Context context, Class<?> navactivity) {
        Intent nextIntent = new Intent(context, navactivity);
        // If the target is already in the task, the activities above it, this one among them, are
        // closed and the target comes to the front.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);
    }

    @Override
    public void onBackPressed() {
        // The counter is shared through Playerr_Const and grows with each back press until an ad
        // dismissal resets it to 0.
        Playerr_Const.btn_click++;
        // With no back interstitial id stored, back always navigates directly.
        if (!Constant.getinter_Back(this).equals("")) {

            // If start_admob has reached the AD_SECOND threshold, an ad is due whatever the click
            // count is.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                if (Constant.mInterstitialAd != null) {

                    showadmob(DownloaderMainActivity.class);
                } else {
                    loadBackadmobads(DownloaderMainActivity.class);
                }
            } else {

                // Example: with a click threshold of 3 and start_admob still below its threshold,
                // the first two presses navigate directly and the third leads to an ad.
                if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
                    if (Constant.mInterstitialAd != null) {

                        showadmob(DownloaderMainActivity.class);
                    } else {
                        loadBackadmobads(DownloaderMainActivity.class);
                    }
                } else {
                    // super.onBackPressed is never called; every branch leaves this screen by
                    // starting DownloaderMainActivity.
                    CallIntent(this, DownloaderMainActivity.class);
                }
            }
        } else {
            CallIntent(this, DownloaderMainActivity.class);
        }
    }


    /**
     * Shows the cached Constant.mInterstitialAd and attaches callbacks that handle what comes
     * after it.
     */
    public void showadmob(Class<?> navactivity) {
        // The show is skipped when the activity is below STARTED; the callbacks are still
        // attached, so no navigation happens until a later back press.
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("ADS_LOG", "showadmob The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Resets both shared counters so the next ad needs a full new count, then
                        // preloads the next interstitial before leaving.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        // This path navigates with Constant.CallIntent, while the load paths below
                        // use this class's CallIntent.
                        Constant.loadInter(TwitterMainActivity.this);
                        Constant.CallIntent(TwitterMainActivity.this, navactivity);
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("ADS_LOG", "showadmob The ad failed to show.");
                // A failed show moves on to the Adex fallback ad instead of navigating.
                loadAdexBackadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                Constant.mInterstitialAd = null;
                Log.d("ADS_LOG", "showadmob The ad was shown.");
            }
        });
    }


    /**
     * Runs when an ad is due but none is cached: it shows a loading dialog, loads the back
     * interstitial and shows it, and on any load or show failure falls through to
     * loadAdexBackadmobads. A failed online, ad-status or id check navigates directly.
     */
    public void loadBackadmobads(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // A local dialog; loadAdexBackadmobads cannot dismiss it, so every failure
                    // path here dismisses it before falling through.
                    Dialog dialog = new Dialog(this);
                    View customLayout = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(customLayout);
                    // Not cancelable, so the user waits until the load succeeds or fails.
                    dialog.setCancelable(false);
                    dialog.show();
                    // Set after show, so the window already exists when its background is made
                    // transparent.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest1,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    Constant.mInterstitialAd = interstitialAd;
                                    // True while a loaded ad is pending; the dismiss callback sets
                                    // it back to false.
                                    Playerr_Const.isintertial_loaded = true;
                                    dialog.dismiss();
                                    // Below STARTED the loaded ad stays cached unshown, and the
                                    // next back press uses it through showadmob.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                                        Constant.mInterstitialAd.show(TwitterMainActivity.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob=0;
                                                    Playerr_Const.btn_click=0;
                                                    Constant.loadInter(TwitterMainActivity.this);
                                                    // Navigation after the ad happens only on dismissal,
                                                    // after the counters are reset and the next
                                                    // interstitial is requested.
                                                    CallIntent(TwitterMainActivity.this, navactivity);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when ad fails to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            dialog.dismiss();
                                                    // Show failure goes to the Adex fallback, the same
                                                    // as load failure.
                                                    loadAdexBackadmobads(navactivity);




                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            // Don't forget to set the ad reference to null so you
                                            // don't show the ad a second time.

                                            Constant.mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error

                                    super.onAdFailedToLoad(loadAdError);
                                    // Clearing the cache here means the next back press loads
                                    // again instead of calling showadmob.
                                    Constant.mInterstitialAd = null;
                                    dialog.dismiss();
                                    // The dialog is gone before the fallback starts, and the
                                    // fallback shows no dialog of its own.
                                    loadAdexBackadmobads(navactivity);
                                }
                            });
                } else {
                    CallIntent(this, navactivity);
                }
            } else {
                CallIntent(this, navactivity);
            }
        } else {
            CallIntent(this, navactivity);
        }
    }

    /**
     * The last ad step: it loads the Adex interstitial id, and any load or show failure or failed
     * check navigates directly, so the chain ends here without retrying.
     */
    public void loadAdexBackadmobads(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest1,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    // Only the dialog field is dismissed, and nothing shown in
                                    // this class assigns it.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                                        Constant.mInterstitialAd.show(TwitterMainActivity.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob=0;
                                                    Playerr_Const.btn_click=0;
                                                    Constant.loadInter(TwitterMainActivity.this);
                                                    CallIntent(TwitterMainActivity.this, navactivity);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when ad fails to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // Unlike the earlier steps, a show failure here
                                            // navigates at once.
                                            CallIntent(TwitterMainActivity.this, navactivity);

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            // Don't forget to set the ad reference to null so you
                                            // don't show the ad a second time.

                                            Constant.mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error

                                    super.onAdFailedToLoad(loadAdError);
                                    Constant.mInterstitialAd = null;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // The cache stays null, so a later back press that is due an
                                    // ad starts the chain again from loadBackadmobads.
                                    CallIntent(TwitterMainActivity.this, navactivity);

                                }
                            });
                } else {
                    CallIntent(this, navactivity);
                }
            } else {
                CallIntent(this, navactivity);
            }
        } else {
            CallIntent(this, navactivity);
        }
    }
}
