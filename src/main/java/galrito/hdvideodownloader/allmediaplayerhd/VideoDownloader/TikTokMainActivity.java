/*
 * Screen that takes a video link, either pasted from the clipboard or typed, checks it, and hands
 * it to the shared API client; a successful reply starts a file download. PasteText fills the
 * input on every resume and on each paste tap. The download button runs three checks in turn: not
 * empty, a WEB_URL match, and the substring "tiktok". After those, callVideoDownload checks the
 * network and passes the link with tiktokObserver to callTiktokVideo. Back navigation is gated by
 * interstitial ads through static counters in Playerr_Const and the cached
 * Constant.mInterstitialAd, trying a primary unit, then a fallback unit, before opening
 * DownloaderMainActivity. Static helpers preload native ads into Constant.GoogleNativeBig and
 * GoogleNativeSmall using the same primary-then-fallback order.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.api.CommonClassForAPI;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model.TiktokModel;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

public class TikTokMainActivity extends AppCompatActivity {

    RelativeLayout loginBtn1;
    RelativeLayout tvPaste;
    ImageView LLOpenApp;
    EditText etText;
    ImageView backfb;

    TextView tittle;
    FrameLayout nativelay;
    /**
     * Fetched in initViews and again in every onResume; PasteText dereferences it, so initViews
     * must run before any paste.
     */
    private ClipboardManager clipBoard;
    /**
     * Only read in loadAdexBackadmobads, where it is dismissed if non-null after the fallback
     * interstitial loads or fails.
     */
    private Dialog dialog;

    /**
     * Holds this screen as a Context for toasts, the package manager and Utils; set in onCreate
     * before initViews and again in onResume.
     */
    TikTokMainActivity activity;
    CommonClassForAPI commonClassForAPI;

    /**
     * addcontain is given MATCH_PARENT width and WRAP_CONTENT height when ads are not loaded,
     * offline or with ads switched off.
     */
    RelativeLayout addcontain,mainly;
    TextView ttt,ttt1;
    private LinearLayout banner_native;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is generic; the lines below set the title, the button backgrounds and the app
        // icon for this screen.
        setContentView(R.layout.activity_sharechat);

    ttt = findViewById(R.id.ttt);
       ttt1 = findViewById(R.id.ttt1);

       ttt.setVisibility(View.GONE);
       ttt1.setVisibility(View.GONE);

        loginBtn1 = findViewById(R.id.login_btn1);
        tvPaste = findViewById(R.id.tv_paste);
        LLOpenApp = findViewById(R.id.LLOpenApp);
        etText = findViewById(R.id.et_text);
        backfb = findViewById(R.id.backfb);
        nativelay = findViewById(R.id.nativelay);
        mainly = findViewById(R.id.mainly);

        tittle = findViewById(R.id.tittle);
        tittle.setText("Tiktok");


        loginBtn1.setBackgroundResource(R.drawable.tiktokbg);
        tvPaste.setBackgroundResource(R.drawable.tiktokbg);

        LLOpenApp.setImageResource(R.drawable.tiktok1);

        addcontain = findViewById(R.id.addcontain);
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);


        // bignative uses addcontain, nativelay and banner_native, so it must run after those views
        // are looked up.
        bignative();
        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // activity must be assigned before initViews, which calls activity.getSystemService
        // directly.
        activity = TikTokMainActivity.this;
        commonClassForAPI = CommonClassForAPI.getInstance(TikTokMainActivity.this);
        // Called here and again before each download request in GetTikTokData.
        Utils.createFileFolder();
        initViews();

    }

    /**
     * Online, with AD_STATUS "on" (case-insensitive) and a non-empty big native id, it asks
     * Constant to load the ad into nativelay and banner_native. Offline, or with any other status,
     * it only resizes addcontain to wrap its content. Online and "on" but with an empty id, it
     * changes nothing.
     */
    public void bignative()
    {
        if (!Constant.isOnline(this)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }

        else {

            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(this).equalsIgnoreCase("")) {


                    Constant.loadBig_NativeAds(TikTokMainActivity.this, nativelay, banner_native);

                    Constant.GoogleNativeBig=null;
                    Constant.loadBig_NativeAds(TikTokMainActivity.this, nativelay, banner_native);
                    Log.d("KAVI.....", "bignative: "+Constant.GoogleNativeBig);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        activity = TikTokMainActivity.this;
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        PasteText();

    }

    private void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);


        // The paste button repeats the same clipboard check that onResume runs.
        tvPaste.setOnClickListener(view -> {
            PasteText();

        });
        // Checks run in order: an empty field shows enter_url, and a non-matching WEB_URL shows
        // enter_valid_url. Otherwise GetTikTokData adds the "tiktok" substring check. Example:
        // "example.com/v" passes WEB_URL but then fails that substring check.
        loginBtn1.setOnClickListener(view -> {
            String url = etText.getText().toString();
            if (url.equals("")) {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(url).matches()) {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                GetTikTokData();

            }
        });

        // Two package names are tried in order, and the first one installed is launched, since
        // getLaunchIntentForPackage returns null for a package that is not installed. If neither
        // is found, the app_not_available toast appears.
        LLOpenApp.setOnClickListener(view -> {
            Intent tikTok = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
            Intent tikTokApp = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
            if (tikTok != null) {
                activity.startActivity(tikTok);
            } else if (tikTokApp != null) {
                activity.startActivity(tikTokApp);
            } else {
                Utils.setToast(activity, getResources().getString(R.string.app_not_available));
            }
        });
    }



    /**
     * Reads etText again instead of taking the checked url, so the field must still hold the link.
     * contains is case-sensitive: a link holding only "TikTok" fails and shows "Enter Valid Url".
     */
    private void GetTikTokData() {

        try {
            Utils.createFileFolder();
            if (etText.getText().toString().contains("tiktok")) {
                callVideoDownload(etText.getText().toString());
            } else {
                Utils.setToast(activity, "Enter Valid Url");
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, with no message to the user.
            e.printStackTrace();
        }
    }


    /**
     * The result arrives asynchronously in tiktokObserver. If commonClassForAPI is null, nothing
     * happens and no message is shown.
     */
    private void callVideoDownload(String url) {
        try {

            // A new Utils is built on each call only to ask for network availability.
            Utils utils = new Utils(activity);

            if (utils.isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.callTiktokVideo(tiktokObserver, url);
                }
            } else {
                Utils.setToast(activity, "No Internet Connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A single observer instance receives every API result. A failed call shows the
     * download_failed toast.
     */
    private DisposableObserver<TiktokModel> tiktokObserver = new DisposableObserver<TiktokModel>() {

        @Override
        public void onNext(TiktokModel tiktokModel) {
            try {
                if (tiktokModel.getResponsecode().equals("200")) {
                    // The file name uses the current clock, so with a clock of 123456 ms the name
                    // is "tiktok_123456.mp4". A null getData() throws here and is caught below.
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), Utils.DownloadSubPath, activity, "tiktok_" + System.currentTimeMillis() + ".mp4");
                    // The field is cleared only after startDownload returns without an exception,
                    // so a failed start leaves the link for a retry.
                    etText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Utils.setToast(activity, getResources().getString(R.string.download_failed));
        }

        @Override
        public void onComplete() {

        }
    };


    private void PasteText() {
        // Only item 0 of the primary clip is read. In both branches its text must contain "tiktok"
        // to be copied into the field.
        try {
            // Clearing first means that when the clipboard holds no matching link, the field ends
            // up empty rather than keeping old text.
            etText.setText("");
            if (clipBoard.hasPrimaryClip()) {
                if (clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData clip = clipBoard.getPrimaryClip();
                    ClipData.Item item = clip.getItemAt(0);
                    if (item.getText().toString().contains("tiktok")) {
                        etText.setText(item.getText().toString());
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("tiktok")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = myLocale;
        resources.updateConfiguration(conf, displayMetrics);
    }

    @Override
    public void onBackPressed() {

        Playerr_Const.btn_click++;
        if (Constant.getinter_Back(this).equals("")){
            Constant.CallIntent(this, DownloaderMainActivity.class);
        }else {
            if (Playerr_Const.start_admob>=Constant.getAD_SECOND(TikTokMainActivity.this))
            {
                if (Constant.mInterstitialAd!=null){
                    showadmob(DownloaderMainActivity.class);
                }else {
                    loadBackadmobads(DownloaderMainActivity.class);
                }
            }else if (Playerr_Const.btn_click>=Constant.getButton_click_no(TikTokMainActivity.this)) {
                if (Constant.mInterstitialAd!=null){
                    showadmob(DownloaderMainActivity.class);
                }else {
                    loadBackadmobads(DownloaderMainActivity.class);
                }
            }else {
                // Neither threshold has been reached, so navigation happens without an ad.
                Constant.CallIntent(this, DownloaderMainActivity.class);
            }
        }


    }


    public void showadmob(final Class<?> navactivity) {
        // The ad is shown only while the screen is at least STARTED, so a press handled while the
        // screen is going to the background does not show an ad over another screen.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(TikTokMainActivity.this);
        }
        // The callback decides where the user goes next. Dismissal resets both counters, preloads
        // the next interstitial and navigates. A failure to show passes to the fallback unit.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("RAVI", "showadmob The ad was dismissed.");
                // The reset and the navigation are posted to the UI thread because they start an
                // activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(TikTokMainActivity.this);
                        Constant.CallIntent(TikTokMainActivity.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("RAVI", "showadmob The ad failed to show.");
                loadAdexBackadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The shared cached ad is cleared once shown, so a later back press cannot show
                // the same ad object again and must use whatever loadInter stores.
                Constant.mInterstitialAd = null;
                Log.d("RAVI", "showadmob The ad was shown.");
            }
        });
    }


    public void loadBackadmobads(final Class<?> navactivity) {
        // If the screen is offline, ads are off, or the back id is empty, it navigates straight to
        // the target.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    // Loading dialog shown while the back interstitial is fetched
                    final Dialog loadDialog = new Dialog(TikTokMainActivity.this);
                    loadDialog.setContentView(LayoutInflater.from(TikTokMainActivity.this).inflate(R.layout.ad_load_dialog, null));
                    // The dialog is non-cancelable, so the user cannot dismiss it before the load
                    // callback ends it.
                    loadDialog.setCancelable(false);
                    loadDialog.show();
                    // The window background is transparent, so only the inflated dialog layout is
                    // visible.
                    loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(TikTokMainActivity.this, Constant.getinter_Back(this), request, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The loaded ad is stored globally so that the callbacks below and
                            // other screens see the same instance.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            loadDialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(TikTokMainActivity.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // isintertial_loaded is set true on load and false
                                            // only after dismissal, so it tracks whether an
                                            // interstitial is pending.
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(TikTokMainActivity.this);
                                            Constant.CallIntent(TikTokMainActivity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    loadAdexBackadmobads(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // On a load failure the cache is cleared and the dialog closed before
                            // the fallback unit is tried. The fallback loads without a dialog of
                            // its own.
                            Constant.mInterstitialAd = null;
                            loadDialog.dismiss();
                            loadAdexBackadmobads(navactivity);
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


    public void loadAdexBackadmobads(final Class<?> navactivity) {
        // Fallback interstitial from the Adex_inter_Other unit. Unlike the primary path, a failure
        // to load or to show navigates directly, so each back press makes at most two load
        // attempts.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(TikTokMainActivity.this, Constant.getAdex_inter_Other(this), request, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            // Only the dialog field is dismissed here; the local loadDialog from
                            // loadBackadmobads was already closed before this method was called.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(TikTokMainActivity.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(TikTokMainActivity.this);
                                            Constant.CallIntent(TikTokMainActivity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    // The chain ends here, and the user always continues to the
                                    // target screen.
                                    Constant.CallIntent(TikTokMainActivity.this, navactivity);
                                }

                                @Override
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
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Constant.CallIntent(TikTokMainActivity.this, navactivity);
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

    public static void loadBig_NativeAds(final Activity activity) {
        // Fills Constant.GoogleNativeBig without rendering it. The null check skips loading when
        // an ad is already stored. The load completes later in the listeners, so two calls made
        // before the first finishes both send requests.
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getbignative(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {

                    Log.e("Meera.....111", "admob Loading: ");
                    Constant.GoogleNativeBig=nativeAd;

                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig=null;
                    // On failure of the bignative unit, the Adex big native unit is tried once as
                    // a fallback.
                    loadAdexBig_NativeAds(activity);
                    Log.e("Meera.....", "admob onAdFailedToLoad: " + loadAdError);
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    //To Load Big Ads
    public static void loadAdexBig_NativeAds(final Activity activity) {
        // Fallback for the big slot; a failure here leaves GoogleNativeBig null, and no further
        // attempt is made.
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {

                    Log.e("Meera.....", "adex Loading: ");
                    Constant.GoogleNativeBig = nativeAd;
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    Log.e("Meera.....", "adex onAdFailedToLoad: " + loadAdError);
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    //To Load Small Native Ads
    public static void loadMedium_NativeAds(final Activity activity) {
        // Same primary-then-fallback order as the big slot, but it fills
        // Constant.GoogleNativeSmall using the getsmallnative id.
        if (Constant.GoogleNativeSmall == null) {
            final AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getsmallnative(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {

                    Log.e("Meera.....", "admob Medium Loading: ");
                    Constant.GoogleNativeSmall = nativeAd;
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    loadAdexMedium_NativeAds(activity);
                    Log.e("Meera.....", "admob Medium onAdFailedToLoad: " + loadAdError);

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }


    public static void loadAdexMedium_NativeAds(final Activity activity) {
        // Fallback for the small slot using getAdex_Small_Native; a failure leaves
        // GoogleNativeSmall null and ends the chain.
        if (Constant.GoogleNativeSmall == null) {
            final AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {

                    Log.e("Meera.....", "adex Medium Loading: ");
                    Constant.GoogleNativeSmall = nativeAd;
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    Log.e("Meera.....", "adex Medium onAdFailedToLoad: " + loadAdError);

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }


}
