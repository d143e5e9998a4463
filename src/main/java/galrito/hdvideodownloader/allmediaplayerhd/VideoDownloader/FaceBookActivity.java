/*
 * Screen that takes a pasted video link and hands it to FbVideoDownloader, with native ads on the
 * page and an interstitial on the way back. onCreate binds and restyles the layout and wires the
 * buttons through initViews. It then shows either the medium or the big native container,
 * depending on a launch flag. Each onResume re-reads the clipboard and fills the link field only
 * when the copied text contains strName. Back presses go through a counter-and-threshold check
 * that either opens DownloaderMainActivity directly or first tries an interstitial, falling back
 * from the back ad unit to a second unit.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import static android.content.ClipDescription.MIMETYPE_TEXT_PLAIN;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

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
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import java.util.regex.Matcher;

/**
 * Ad state is shared through static fields: Constant.mInterstitialAd is the single interstitial
 * slot that onBackPressed checks, and Playerr_Const.btn_click and start_admob are the counters
 * that every dismiss callback here resets to zero.
 */
@SuppressWarnings("deprecation")
public class FaceBookActivity extends AppCompatActivity {
    public String videoUrl;
    RecyclerView RVUserList;
    private EditText etText;
    private ImageView imBack;
    private ImageView imInfo;
    private TextView tvLogin;
    private TextView tvViewStories;
    private RelativeLayout tvPaste;
    private RelativeLayout loginBtn1;
    Activity activity;
    ImageView backfb,LLOpenApp;
    CommonClassForAPI commonClassForAPI;
    RecyclerView RVStories;
    TextView tittle, ttt1,nodatastored;
    private ProgressBar prLoadingBar;
    private Switch SwitchLogin;
    private ImageView TVTitle;
    // Native ad containers
    RelativeLayout addcontain;
    private FrameLayout nativelay;
    private LinearLayout banner_native;
    RelativeLayout addcontain1;
    FrameLayout  nativelay1;
    private LinearLayout banner_native1;


    /**
     * Clipboard handle read by pasteText; assigned in initViews so the paste button works from the
     * first tap, and fetched again in each onResume just before pasting.
     */
    private ClipboardManager clipBoard;
    /**
     * Case-sensitive substring that clipboard text must contain before pasteText copies it into
     * the field; text without it leaves the field empty.
     */
    private String strName = "facebook";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is generic and is restyled below: the title, the note text, both button
        // backgrounds and the open-app icon are set here rather than in the layout.
        setContentView(R.layout.activity_sharechat);
        activity = this;
        tvPaste = findViewById( R.id.tv_paste);
        loginBtn1 = findViewById( R.id.login_btn1);
        etText = findViewById( R.id.et_text);
        nativelay = findViewById( R.id.nativelay);
        backfb = findViewById( R.id.backfb);
        LLOpenApp = findViewById( R.id.LLOpenApp);
        tittle = findViewById( R.id.tittle);
        ttt1 = findViewById( R.id.ttt1);
        ttt1.setText("You can download only public account videos not images.");
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        tittle.setText("Facebook");
        loginBtn1.setBackgroundResource(R.drawable.fb_bg);
        tvPaste.setBackgroundResource(R.drawable.fb_bg);
        LLOpenApp.setImageResource(R.drawable.fb1);
        Utils.createFileFolder();
        // initViews needs tvPaste, loginBtn1 and activity, which are all assigned above; the ad
        // views bound after it are not used by it.
        initViews();

        addcontain  =findViewById( R.id.addcontain);
        nativelay  =findViewById( R.id.nativelay);
        banner_native  =findViewById( R.id.banner_native);
        addcontain1  =findViewById( R.id.addcontain1);
        nativelay1  =findViewById( R.id.nativelay1);
        banner_native1  =findViewById( R.id.banner_native1);
        // Exactly one native container is visible. When Constant.getis_launch returns "true" in
        // any letter case, the medium container addcontain1 is shown and filled; otherwise the big
        // container addcontain is.
        if(Constant.getis_launch(this).equalsIgnoreCase("true")){
            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();
        }else{
            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();
        }
        LLOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the app's launcher screen, or tells that the app is not installed.
                    Utils.OpenApp(FaceBookActivity.this, "com.facebook.katana");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FaceBookActivity.this, "App not found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow reuses onBackPressed, so it counts toward the same
                // click threshold and goes through the same interstitial logic as the system back
                // key.
                onBackPressed();
            }
        });
    }


    /**
     * Fills the big native container only when the device is online, the ad status is "on" in any
     * case, and a big native id is configured. In every other case it only gives addcontain a
     * full-width, wrap-content size. When Constant.getis_twist returns "true", that same size is
     * also applied before loading.
     */
    public void bignative(){
        if (Constant.isOnline(FaceBookActivity.this)) {
            if (Constant.getAD_STATUS(FaceBookActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(FaceBookActivity.this).equalsIgnoreCase("")) {
                    if(Constant.getis_twist(this).equalsIgnoreCase("true")){
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(params);
                    }
                    Constant.loadBig_NativeAds(FaceBookActivity.this,nativelay,banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(FaceBookActivity.this,nativelay,banner_native);
                    Log.d("FINKII.....", "bignative: "+Constant.GoogleNativeBig);
                }else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                }
            }else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }
    /**
     * Same decision tree as bignative, but for the medium container: it checks the small native id
     * and loads into nativelay1 and banner_native1, resizing addcontain1 instead.
     */
    public void mediumnative(){
        if (Constant.isOnline(FaceBookActivity.this)) {
            if (Constant.getAD_STATUS(FaceBookActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(FaceBookActivity.this).equalsIgnoreCase("")) {
                    if(Constant.getis_twist(this).equalsIgnoreCase("true")){
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(params);
                    }
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);
                }else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(params);
                }
            }else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(params);
            }
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(params);
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so a matching link copied elsewhere
     * appears without pressing paste. Because pasteText clears the field first, text typed before
     * leaving is replaced by the clipboard match or left empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        pasteText();
    }

    /**
     * Wires the paste button to the same pasteText used on resume, and the download button to a
     * FbVideoDownloader built per tap.
     */
    private void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View view) {
                pasteText();
            }
        });
        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View view) {
                // Only an exactly empty field is refused with a toast; whitespace or non-link text
                // is passed on, and the full field text goes to the downloader unchanged.
                if (etText.getText().toString().equals("")) {
                    Utils.setToast(FaceBookActivity.this, getResources().getString(R.string.enter_url));
                } else {
                    String extractedUrl = etText.getText().toString();
                    FbVideoDownloader fbVideoDownloader = new FbVideoDownloader(FaceBookActivity.this, extractedUrl);
                    fbVideoDownloader.DownloadVideo();
                }
            }
        });
    }

    /**
     * Returns the first substring that the platform's WEB_URL pattern finds in text, or an empty
     * string when nothing matches, so callers test for "" rather than null. find is called once,
     * so later URLs in the same text are ignored, and a null text makes the matcher throw
     * NullPointerException.
     */
    public static String extractLinks(String text) {
        // Matcher to search for URLs in the text
        Matcher matcher = Patterns.WEB_URL.matcher(text);

        // First URL found, or empty if none
        String link = "";

        if (matcher.find()) {
            link = matcher.group();
            Log.d("New URL", "URL extracted: " + link);
        }
        return link;
    }

    /**
     * Clears the field, then copies the first clipboard item's text into it only when that text
     * contains strName; it is used both by the paste button and by onResume.
     */
    private void pasteText() {
        try {
            etText.setText("");
            // With an empty clipboard the field stays cleared and only a log line is written.
            if (!clipBoard.hasPrimaryClip()) {
                Log.d(ContentValues.TAG, "PasteText");
            } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                if (item.getText().toString().contains(strName)) {
                    etText.setText(item.getText().toString());
                }
            } else {
                if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains(strName)) {
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            }
        }catch (Exception e){
            // Any exception during pasting is only printed, so the field stays as it was after the
            // clear.
            e.printStackTrace();
        }


    }



    /**
     * Replaces the default back behaviour: the super method is never called, and the outcomes
     * below open DownloaderMainActivity through Constant.CallIntent, either directly or from an ad
     * callback.
     */
    @Override
    public void onBackPressed() {
        // The counter is incremented first, so this press itself counts. Example: with
        // getButton_click_no at 3, start_admob below getAD_SECOND and btn_click at 0, the first
        // two presses navigate directly (1 and 2 are below 3). The third press reaches 3 and takes
        // the ad path, and dismissing the ad resets btn_click to 0.
        Playerr_Const.btn_click++;
        // With no back interstitial id configured, back never shows an ad.
        if (!Constant.getinter_Back(this).equals("")) {
            // Once start_admob has reached the getAD_SECOND value, the ad path is taken whatever
            // the click count.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                // A preloaded interstitial is shown at once; otherwise one is loaded on demand
                // behind a loading dialog.
                if (Constant.mInterstitialAd != null) {
                    showadmob(DownloaderMainActivity.class);
                } else {
                    loadBackadmobads(DownloaderMainActivity.class);
                }
            } else {
                if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
                    if (Constant.mInterstitialAd != null) {
                        showadmob(DownloaderMainActivity.class);
                    } else {
                        loadBackadmobads(DownloaderMainActivity.class);
                    }
                } else {
                    Constant.CallIntent(this, DownloaderMainActivity.class);
                }
            }
        } else {
            Constant.CallIntent(this, DownloaderMainActivity.class);
        }
    }

    /**
     * Shows the preloaded Constant.mInterstitialAd and opens navactivity only after the user
     * dismisses it. Callers must ensure the slot is non-null, as onBackPressed checks before
     * calling.
     */
    public void showadmob(final Class<?> navactivity) {
        // Showing is skipped unless the activity is at least STARTED, so the ad is not shown over
        // a screen that is stopping or not yet visible.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }

        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                Log.d("SANU", "showadmob The ad was dismissed.");
                // On dismissal the counters are reset, a fresh interstitial is requested for the
                // next time, and navigation runs on the UI thread.
                FaceBookActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(FaceBookActivity.this);
                        Constant.CallIntent(FaceBookActivity.this, navactivity);
                    }
                });
            }

            // If the preloaded ad cannot be shown, the second ad unit is tried before navigating.
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "showadmob The ad failed to show.");
                loadAdexBackadmobads(navactivity);
            }

            public void onAdShowedFullScreenContent() {
                // Clearing the shared slot once shown makes the next back press load a new ad
                // instead of reusing this one; the callback set on this ad still fires.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });

    }


    /**
     * Loads an interstitial from the back ad unit on demand, shows it, and opens navactivity after
     * it is dismissed. When offline, when ads are off, or when no back id is configured, it
     * navigates directly instead.
     */
    public void loadBackadmobads(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // A non-cancelable dialog covers the screen while the ad loads, so the user
                    // cannot act until the ad or the fallback takes over; both load outcomes
                    // dismiss it.
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, (ViewGroup) null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest build = new AdRequest.Builder().build();
                    // Copied into a final local so that the anonymous callbacks can capture it.
                    final Class<?> cls = navactivity;
                    InterstitialAd.load(this, Constant.getinter_Back(this), build, new InterstitialAdLoadCallback() {
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The loaded ad is stored in the shared slot before showing.
                            // isintertial_loaded stays true until the dismiss callback lowers it.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();
                            if (FaceBookActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(FaceBookActivity.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    FaceBookActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(FaceBookActivity.this);
                                            Constant.CallIntent(FaceBookActivity.this, cls);
                                        }
                                    });
                                }

                                // A show failure falls back to the second ad unit, as a load
                                // failure does.
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexBackadmobads(cls);
                                }

                                public void onAdShowedFullScreenContent() {
                                    Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(cls);
                        }
                    });
                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Second-tier attempt with the Adex_inter_Other unit and no loading dialog. Unlike the first
     * two paths, its own load and show failures open navactivity directly instead of trying
     * another ad, so the fallback chain stops here.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
            Constant.CallIntent(this, navactivity);
        } else if (!Constant.getAdex_inter_Other(this).equals("")) {
            final Class<?> cls = navactivity;
            InterstitialAd.load(this, Constant.getAdex_inter_Other(this), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Constant.mInterstitialAd = interstitialAd;
                    Playerr_Const.isintertial_loaded = true;
                    if (FaceBookActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        Constant.mInterstitialAd.show(FaceBookActivity.this);
                    }
                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            FaceBookActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    Playerr_Const.isintertial_loaded = false;
                                    Playerr_Const.start_admob = 0;
                                    Playerr_Const.btn_click = 0;
                                    Constant.loadInter(FaceBookActivity.this);
                                    Constant.CallIntent(FaceBookActivity.this, cls);
                                }
                            });
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            Constant.CallIntent(FaceBookActivity.this, cls);
                        }

                        public void onAdShowedFullScreenContent() {
                            Constant.mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing the slot here also sends the next back press down the
                    // load-on-demand path instead of showadmob.
                    Constant.mInterstitialAd = null;
                    Constant.CallIntent(FaceBookActivity.this, cls);
                }
            });
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }
}
