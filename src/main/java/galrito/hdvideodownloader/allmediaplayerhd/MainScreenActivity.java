/*
 * Runs a home screen with three tiles (video player, downloader, downloads list), and each tile
 * passes an interstitial-ad gate before its activity opens. onCreate binds the views, fills one of
 * two top native-ad slots picked by the is_launch setting plus the bottom slot, and wires the
 * tiles. Each tap bumps the static Playerr_Const.btn_click. When that count or
 * Playerr_Const.start_admob reaches its configured threshold, the tap shows the cached
 * Constant.mInterstitialAd through showadmob or loads one through loadadmobads. Failures fall back
 * to loadAdexadmobads, and a dismissed ad resets both counters and calls Constant.loadInter before
 * opening the target. The back key runs the same gate toward Start_Activity with the inter_Back
 * ID.
 */
package galrito.hdvideodownloader.allmediaplayerhd;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Start_Activity;
import galrito.hdvideodownloader.allmediaplayerhd.MyDownload.MyDownloadedActivity;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.DownloaderMainActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.LaunchActivity;

/**
 * Instances hold only view references and the waiting dialog. The gate counters and the cached
 * interstitial are static fields of Playerr_Const and Constant, so they outlive any one instance
 * of this activity.
 */
public class MainScreenActivity extends AppCompatActivity {

    /**
     * addcontain takes the big native ad and addcontain1 the medium one, and onCreate makes
     * exactly one of these two visible. addcontain2 takes the small ad.
     */
    RelativeLayout addcontain, addcontain1, addcontain2;
    /**
     * Passed with the matching banner_native layout to the Constant native-ad loaders; the numeric
     * suffix pairs each with its container above.
     */
    FrameLayout nativelay, nativelay1, nativelay2;
    private LinearLayout banner_native, banner_native1, banner_native2;
    /**
     * The three tiles; their listeners run an identical gate and differ only in the target
     * activity class.
     */
    RelativeLayout vplayer, downloader, mydownload;
    /**
     * Waiting dialog created by loadadmobads; it is non-cancelable, so it closes only when the
     * load or show-failure callbacks dismiss it.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_main_screen);
        vplayer = findViewById(R.id.vplayer);
        downloader = findViewById(R.id.downloader);
        mydownload = findViewById(R.id.mydownload);
        addcontain = findViewById(R.id.addcontain);
        nativelay = findViewById(R.id.nativelay);
        banner_native = findViewById(R.id.banner_native);
        addcontain1 = findViewById(R.id.addcontain1);
        nativelay1 = findViewById(R.id.nativelay1);
        banner_native1 = findViewById(R.id.banner_native1);

        addcontain2 = findViewById(R.id.addcontain2);
        nativelay2 = findViewById(R.id.nativelay2);
        banner_native2 = findViewById(R.id.banner_native2);

        // The is_launch value is compared case-insensitively. "true" hides the big-ad slot and
        // fills the medium one, and any other value does the reverse. GONE removes the hidden slot
        // from layout entirely.
        if (Constant.getis_launch(this).equalsIgnoreCase("true")) {
            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();
        } else {
            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();
        }
        // The bottom small ad loads whichever top slot was chosen.
        smallnative();

        vplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count rises before the check. With button_click_no 3 and a count of 2, this
                // tap makes it 3 and takes the ad path. It returns to 0 only on ad dismissal, so
                // after a failed ad, later taps keep taking the ad path.
                Playerr_Const.btn_click++;
                // Reaching the AD_SECOND threshold with start_admob is tested first. Both branches
                // lead to the same show-or-load choice, so the click count matters only when
                // start_admob is below it.
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(MainScreenActivity.this)) {
                    //show ad
                    if (Constant.mInterstitialAd != null) {
                        // A cached interstitial is shown at once. Otherwise one is loaded behind
                        // the waiting dialog with the inter_Other ID.
                        showadmob(LaunchActivity.class);
                    } else {
                        loadadmobads(LaunchActivity.class, Constant.getinter_Other(MainScreenActivity.this));
                    }
                } else {
                    if (Playerr_Const.btn_click >= Constant.getButton_click_no(MainScreenActivity.this)) {
                        // show ad
                        if (Constant.mInterstitialAd != null) {
                            showadmob(LaunchActivity.class);
                        } else {
                            loadadmobads(LaunchActivity.class, Constant.getinter_Other(MainScreenActivity.this));
                        }

                    } else {
                        // Below both thresholds the target opens without any ad.
                        Constant.CallIntent(MainScreenActivity.this, LaunchActivity.class);
                    }
                }
            }
        });
        // Same gate as the vplayer tile, targeting DownloaderMainActivity.
        downloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Playerr_Const.btn_click++;
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(MainScreenActivity.this)) {
                    //show ad
                    if (Constant.mInterstitialAd != null) {
                        showadmob(DownloaderMainActivity.class);
                    } else {
                        loadadmobads(DownloaderMainActivity.class, Constant.getinter_Other(MainScreenActivity.this));
                    }
                } else {
                    if (Playerr_Const.btn_click >= Constant.getButton_click_no(MainScreenActivity.this)) {
                        // show ad
                        if (Constant.mInterstitialAd != null) {
                            showadmob(DownloaderMainActivity.class);
                        } else {
                            loadadmobads(DownloaderMainActivity.class, Constant.getinter_Other(MainScreenActivity.this));
                        }

                    } else {
                        Constant.CallIntent(MainScreenActivity.this, DownloaderMainActivity.class);
                    }
                }
            }
        });
        // Same gate again, targeting MyDownloadedActivity.
        mydownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Playerr_Const.btn_click++;
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(MainScreenActivity.this)) {
                    //show ad
                    if (Constant.mInterstitialAd != null) {
                        showadmob(MyDownloadedActivity.class);
                    } else {
                        loadadmobads(MyDownloadedActivity.class, Constant.getinter_Other(MainScreenActivity.this));
                    }
                } else {
                    if (Playerr_Const.btn_click >= Constant.getButton_click_no(MainScreenActivity.this)) {
                        // show ad
                        if (Constant.mInterstitialAd != null) {
                            showadmob(MyDownloadedActivity.class);
                        } else {
                            loadadmobads(MyDownloadedActivity.class, Constant.getinter_Other(MainScreenActivity.this));
                        }

                    } else {
                        Constant.CallIntent(MainScreenActivity.this, MyDownloadedActivity.class);
                    }

                }
            }
        });
    }

    /**
     * Expects Constant.mInterstitialAd to be non-null, which the tile handlers check first. The ad
     * is shown only while this activity is at least STARTED, and the callback is attached to the
     * same instance either way.
     */
    public void showadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);

        }
        // Navigation happens only inside this callback, so the target opens after the ad is
        // dismissed or, through the fallback, after a failed show.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("SANU", "showadmob The ad was dismissed.");
                // The counter resets and navigation are posted to the main thread with
                // runOnUiThread.
                MainScreenActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both counters means the next ad waits until a threshold is
                        // reached again. Constant.loadInter is called before the target opens.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(MainScreenActivity.this);
                        Constant.CallIntent(MainScreenActivity.this, navactivity);
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("SANU", "showadmob The ad failed to show.");
                // A failed show gets one more try with the Adex ID. The counters are left as they
                // were.
                loadAdexadmobads(navactivity);

            }

            @Override
            public void onAdShowedFullScreenContent() {

                // The shared reference is cleared once the ad appears, so the next gated tap finds
                // null and takes the loadadmobads path unless something has refilled it.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * The bottom slot is filled only when online, AD_STATUS is "on" in any case, the small-native
     * ID is non-empty and is_dualads is "true". Every other branch gives addcontain2 MATCH_PARENT
     * width and WRAP_CONTENT height, so it sizes to its content.
     */
    public void smallnative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(this).equalsIgnoreCase("")) {
                    if (Constant.getis_dualads(this).equalsIgnoreCase("true")) {
                        LinearLayout.LayoutParams params;
                        // With is_twist "true" the container gets the same wrap-content params
                        // before loading; otherwise it keeps the size set in the layout file.
                        if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            addcontain2.setLayoutParams(params);
                        }
                        // The loader runs twice with Constant.GoogleNativeSmall set to null in
                        // between, so the second call starts with that static cleared.
                        Constant.LoadSmall_NativeAdsID1(this, nativelay2, banner_native2);
                        Constant.GoogleNativeSmall = null;
                        Constant.LoadSmall_NativeAdsID1(this, nativelay2, banner_native2);
                    } else {
                        LinearLayout.LayoutParams params;
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain2.setLayoutParams(params);
                    }
                } else {
                    LinearLayout.LayoutParams params;
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain2.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain2.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain2.setLayoutParams(params);
        }
    }

    /**
     * Same gate shape as smallnative without the is_dualads test. It uses the big-native ID and
     * fills addcontain through Constant.loadBig_NativeAds.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(this).equalsIgnoreCase("")) {
                    LinearLayout.LayoutParams params;
                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(params);
                    }
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                    // Clears Constant.GoogleNativeBig between the two loads, as smallnative does
                    // for the small ad.
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                } else {
                    LinearLayout.LayoutParams params;
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }

    /**
     * Gated on the same small-native ID that smallnative checks, but fills addcontain1 through
     * Constant.load_Medium_NativeAds.
     */
    public void mediumnative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(this).equalsIgnoreCase("")) {
                    LinearLayout.LayoutParams params;
                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(params);
                    }
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);
                    // Clears Constant.GoogleNativeSmall. onCreate calls smallnative right after
                    // this, which clears the same static again.
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(this, nativelay1, banner_native1);
                } else {
                    LinearLayout.LayoutParams params;
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(params);
        }
    }

    /**
     * Loads an interstitial for ad_id, shows it, and navigates to navactivity once it is
     * dismissed. Offline, AD_STATUS not "on", or an empty inter_Other all navigate at once
     * without an ad. The gate reads inter_Other even when ad_id holds another ID, as with the
     * back key.
     */
    public void loadadmobads(final Class<?> navactivity, String ad_id) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Other(this).equals("")) {
                    //load ad
                    dialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View view = inflater.inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    // requireNonNull turns a missing window into a NullPointerException rather
                    // than skipping the transparent background.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The request uses ad_id, which is inter_Other from the tiles and inter_Back
                    // from the back key.
                    InterstitialAd.load(this, ad_id, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until an ad is loaded.
                                    Constant.mInterstitialAd = interstitialAd;
                                    // Within this class the flag is raised on every successful
                                    // load and lowered only on dismissal.
                                    Playerr_Const.isintertial_loaded = true;
                                    dialog.dismiss();
                                    // The dialog closes before the show. The show is skipped if
                                    // the activity dropped below STARTED during the load, for
                                    // example when the user switched apps while waiting.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        Constant.mInterstitialAd.show(MainScreenActivity.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("SANU", "The ad was dismissed.");
                                            MainScreenActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On dismissal the loaded flag is lowered, both
                                                    // counters are reset and Constant.loadInter is
                                                    // called, and only then does the target open.
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    Constant.loadInter(MainScreenActivity.this);
                                                    Constant.CallIntent(MainScreenActivity.this, navactivity);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            Log.d("SANU", "The ad failed to show." + adError.getCode());
                                            dialog.dismiss();
                                            // A show failure moves on to the Adex attempt, so the
                                            // chain makes at most one more load before navigating.
                                            loadAdexadmobads(navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            Constant.mInterstitialAd = null;
                                            Log.d("SANU", "The ad was shown.");
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // Clearing the shared interstitial makes later taps route
                                    // through loadadmobads rather than showadmob.
                                    Constant.mInterstitialAd = null;
                                    Log.d("SANU", "onAdFailedToLoad." + loadAdError.getCode());
                                    dialog.dismiss();
                                    // The dialog is dismissed first so it doesn't cover the screen
                                    // during the Adex attempt, which shows none of its own.
                                    loadAdexadmobads(navactivity);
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
     * Secondary attempt with no waiting dialog. Offline, ads off, an empty ID, a load failure or a
     * show failure all navigate directly, so no further ad is tried after this one.
     */
    public void loadAdexadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    //load ad
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The ID is read from Constant.getAdex_inter_Other again here. The success
                    // path mirrors loadadmobads, but every failure below ends in direct
                    // navigation.
                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until an ad is loaded.
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        // The same STARTED check as the primary path; no dialog
                                        // needs closing first because none was opened.
                                        Constant.mInterstitialAd.show(MainScreenActivity.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("SANU", "Adex The ad was dismissed.");
                                            MainScreenActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    Constant.loadInter(MainScreenActivity.this);
                                                    Constant.CallIntent(MainScreenActivity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            Log.d("SANU", "Adex The ad failed to show." + adError.getCode());
                                            // A show failure here opens the target directly. The
                                            // counters are not reset, so the next tap is gated
                                            // again.
                                            Constant.CallIntent(MainScreenActivity.this, navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Clears the shared reference once shown, as the
                                            // primary path does.
                                            Constant.mInterstitialAd = null;
                                            Log.d("SANU", "Adex The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    Constant.mInterstitialAd = null;
                                    Log.d("SANU", "Adex onAdFailedToLoad." + loadAdError.getCode());
                                    // A load failure ends the chain, and the target opens with no
                                    // ad.
                                    Constant.CallIntent(MainScreenActivity.this, navactivity);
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
     * super is never called, so the back key does not finish this activity; it runs the back-key
     * gate, which heads to Start_Activity.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();

    }

    /**
     * Shares btn_click with the tiles, so back presses count toward the same threshold. A
     * threshold hit always goes through loadadmobads with the inter_Back ID and never shows the
     * cached interstitial.
     */
    private void showExitDialog() {
        Playerr_Const.btn_click++;
        // An empty inter_Back skips the gate entirely. For example, with button_click_no 3,
        // btn_click at 1 and start_admob below AD_SECOND, a press makes btn_click 2 and opens
        // Start_Activity directly.
        if (!Constant.getinter_Back(this).equals("")) {
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                //show ad
                loadadmobads(Start_Activity.class, Constant.getinter_Back(this));
            } else {
                if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {
                    // show ad
                    loadadmobads(Start_Activity.class, Constant.getinter_Back(this));

                } else {
                    // Below both thresholds the press navigates with no ad, and btn_click keeps
                    // its raised value for the next gated action.
                    Constant.CallIntent(this, Start_Activity.class);
                }
            }
        } else {
            Constant.CallIntent(this, Start_Activity.class);
        }
    }
}
