/*
 * Turns taps on the five platform tiles and the back key into navigation that may first pass
 * through a full-screen interstitial. Each tap raises Playerr_Const.btn_click. When the pacing
 * counters are due, the ad cached in Constant.mInterstitialAd is shown, or a new one is loaded
 * behind a blocking dialog, with an Adex unit as a fallback. Navigation goes through
 * Constant.CallIntent: from the dismiss callback, from a failed show or load, or at once when no
 * ad is due. The counters and the cached ad are static fields of Playerr_Const and Constant, so
 * their state carries across screens.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.MainScreenActivity;
import galrito.hdvideodownloader.allmediaplayerhd.R;

/**
 * Hub of the five downloader screens. Taps are paced by interstitials like MainScreenActivity's,
 * and back returns to MainScreenActivity the same way.
 */
public class DownloaderMainActivity extends AppCompatActivity {

    /**
     * Holds the big native slot; it is shrunk to wrap its content when no native is requested.
     */
    RelativeLayout addcontain;
    /**
     * nativelay and banner_native are handed together to Constant.loadBig_NativeAds.
     */
    FrameLayout nativelay;
    private LinearLayout banner_native;
    /**
     * Loading dialog shared by loadadmobads and its load callback, which dismisses it on either
     * outcome.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader_main);
        addcontain = findViewById(R.id.addcontain);
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);
        bignative();

        findViewById(R.id.facebook).setOnClickListener(v -> open(FaceBookActivity.class));
        findViewById(R.id.tiktok).setOnClickListener(v -> open(TikTokMainActivity.class));
        findViewById(R.id.twitter).setOnClickListener(v -> open(TwitterMainActivity.class));
        findViewById(R.id.sharechat).setOnClickListener(v -> open(ShareChatMainActivity.class));
        findViewById(R.id.rizzle).setOnClickListener(v -> open(RizzleMainActivity.class));
    }

    /**
     * Same counters as MainScreenActivity: an interstitial is due once start_admob reaches
     * AD_SECOND or btn_click reaches Button_click_no; otherwise the screen opens at once.
     */
    private void open(Class<?> navactivity) {
        // The count rises before the check. With Button_click_no 3 and start_admob below
        // AD_SECOND, taps 1 and 2 open the screen at once and tap 3 goes through an ad.
        Playerr_Const.btn_click++;
        if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)
                || Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
            // A cached interstitial from an earlier load is used as is; inter_Other is fetched
            // only when none is cached.
            if (Constant.mInterstitialAd != null) {
                showadmob(navactivity);
            } else {
                loadadmobads(navactivity, Constant.getinter_Other(this));
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /** Back goes to MainScreenActivity, through a fresh inter_Back ad when one is due. */
    @Override
    public void onBackPressed() {
        Playerr_Const.btn_click++;
        // Unlike open, back ignores any cached ad and loads a fresh one from the inter_Back unit.
        // An empty inter_Back id skips the ad even when the counters are due.
        if (!Constant.getinter_Back(this).equals("")
                && (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)
                || Playerr_Const.btn_click >= Constant.getButton_click_no(this))) {
            loadadmobads(MainScreenActivity.class, Constant.getinter_Back(this));
        } else {
            // Back leads to MainScreenActivity through CallIntent instead of the default back
            // handling.
            Constant.CallIntent(this, MainScreenActivity.class);
        }
    }

    /** Big native in addcontain when online, ads "on" and a big native id is set. */
    public void bignative() {
        if (Constant.isOnline(this) && Constant.getAD_STATUS(this).equalsIgnoreCase("on")
                && !Constant.getbignative(this).equalsIgnoreCase("")) {
            Constant.loadBig_NativeAds(this, nativelay, banner_native);
        } else {
            // Without a native, addcontain drops to wrap-content height.
            addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void showadmob(final Class<?> navactivity) {
        // show needs a started activity. When it is not started, the ad stays cached and only the
        // callback is attached.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        // lastTry is null here, so a failed show falls back to loadAdexadmobads once.
        Constant.mInterstitialAd.setFullScreenContentCallback(callback(navactivity, null));
    }

    /** Loads ad_id behind a blocking dialog; offline, ads off or no id navigate at once. */
    public void loadadmobads(final Class<?> navactivity, String ad_id) {
        // The same gate as bignative, plus an empty unit id; in each of these cases the screen
        // opens without an ad.
        if (!Constant.isOnline(this) || !Constant.getAD_STATUS(this).equalsIgnoreCase("on") || ad_id.equals("")) {
            Constant.CallIntent(this, navactivity);
            return;
        }
        dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
        // Not cancelable, so the user cannot tap elsewhere until the load callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // A transparent window background leaves only the inflated layout visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        InterstitialAd.load(this, ad_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                dialog.dismiss();
                // Kept in the shared static slot, which showadmob reads and the callback clears
                // once the ad is shown.
                Constant.mInterstitialAd = interstitialAd;
                Playerr_Const.isintertial_loaded = true;
                showadmob(navactivity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Constant.mInterstitialAd = null;
                dialog.dismiss();
                // A failed primary load goes on to the Adex unit instead of navigating.
                loadAdexadmobads(navactivity);
            }
        });
    }

    /** Last try with the Adex unit; every failure navigates. */
    public void loadAdexadmobads(final Class<?> navactivity) {
        // No dialog is shown here; the Adex attempt runs without blocking the screen.
        if (!Constant.isOnline(this) || !Constant.getAD_STATUS(this).equalsIgnoreCase("on") || Constant.getAdex_inter_Other(this).equals("")) {
            Constant.CallIntent(this, navactivity);
            return;
        }
        InterstitialAd.load(this, Constant.getAdex_inter_Other(this), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Constant.mInterstitialAd = interstitialAd;
                Playerr_Const.isintertial_loaded = true;
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Constant.mInterstitialAd.show(DownloaderMainActivity.this);
                }
                // lastTry is non-null here, so a failed show of the Adex ad navigates instead of
                // calling loadAdexadmobads again.
                Constant.mInterstitialAd.setFullScreenContentCallback(callback(navactivity, navactivity));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Constant.mInterstitialAd = null;
                // A failed Adex load ends the chain by navigating.
                Constant.CallIntent(DownloaderMainActivity.this, navactivity);
            }
        });
    }

    /** Dismissal resets the counters and navigates; a failed show tries Adex, or navigates when lastTry is set. */
    private FullScreenContentCallback callback(final Class<?> navactivity, final Class<?> lastTry) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Resets the counters and calls Constant.loadInter on the UI thread before
                // navigating, so the next tap is paced from zero.
                runOnUiThread(() -> {
                    Playerr_Const.isintertial_loaded = false;
                    Playerr_Const.start_admob = 0;
                    Playerr_Const.btn_click = 0;
                    Constant.loadInter(DownloaderMainActivity.this);
                    Constant.CallIntent(DownloaderMainActivity.this, navactivity);
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "The ad failed to show.");
                if (lastTry != null) {
                    Constant.CallIntent(DownloaderMainActivity.this, navactivity);
                } else {
                    loadAdexadmobads(navactivity);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared once shown so the same ad is not shown twice; the next due tap in open
                // then loads a new one.
                Constant.mInterstitialAd = null;
            }
        };
    }
}
