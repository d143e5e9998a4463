/*
 * Intro screen that fills a native ad slot and, when the next card is tapped, decides whether an
 * interstitial ad comes before opening info2. Each tap bumps the shared Playerr_Const.btn_click
 * counter and compares it, and Playerr_Const.start_admob, with thresholds read from Constant. An
 * ad already held in Constant.mInterstitialAd is shown through showadmob; otherwise loadadmobads
 * loads one with the getinter_Other unit id and falls back to loadAdexadmobads with the
 * getAdex_inter_Other id. Once an interstitial is dismissed the counters are zeroed and navigation
 * happens. Every branch of the load chain ends in CallIntent, so a failed, empty or disabled
 * setting still moves the user on.
 */
package galrito.hdvideodownloader.allmediaplayerhd.info;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;

public class info1 extends AppCompatActivity {

    private Dialog dialog;
    FrameLayout nativelay;
    RelativeLayout addcontain, card_next;

    private LinearLayout bannerad, banner_native;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info1);


        // These three views must be found before bignative runs, because it hands nativelay and
        // banner_native to the ad loader and may resize addcontain; calling it first would pass
        // null views.
        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);

        bignative();

        card_next = findViewById(R.id.card_next);
        card_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is counted before the checks, so it already counts toward the click
                // threshold. With getButton_click_no returning 3 and start_admob below its
                // threshold, taps one and two open info2 directly and tap three takes the ad path.
                // The counter is only zeroed when an ad is dismissed, so later taps keep taking
                // the ad path until then.
                Playerr_Const.btn_click = Playerr_Const.btn_click + 1;
                // The start_admob threshold is tested first, so when both limits are reached this
                // branch decides and the click count is not consulted.
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(info1.this)) {
                    // A non-null shared ad was loaded earlier and can be shown at once; otherwise
                    // a new one is requested behind a loading dialog.
                    if (Constant.mInterstitialAd != null) {

                        showadmob(info2.class);


                    } else {
                        loadadmobads(info2.class);

                    }

                } else if (Playerr_Const.btn_click >= Constant.getButton_click_no(info1.this)) {
                    if (Constant.mInterstitialAd != null) {
                        showadmob(info2.class);

                    } else {
                        loadadmobads(info2.class);


                    }
                } else {
                    // Neither threshold is reached, so the next screen opens with no ad and the
                    // counters keep their values.
                    CallIntent(info2.class);
                }
            }
        });


    }


    /**
     * Callers only reach this after checking that Constant.mInterstitialAd is non-null. The ad is
     * shown only while this activity is at least STARTED, so it is not shown over a screen that
     * has gone to the background. The callback is attached to the same shared ad object.
     */
    public void showadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(info1.this);

        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("AdDebug", "showadmob The ad was dismissed.");
                // The counters are reset and navigation is started on the UI thread. Zeroing both
                // values means the thresholds must be reached again before the next interstitial.
                // Constant.loadInter is called with this activity before info2 opens.
                info1.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(info1.this);
                        CallIntent(navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("AdDebug", "showadmob The ad failed to show.");
                // If the cached ad cannot be shown, the second unit id is tried. That path
                // navigates whatever its outcome.
                loadAdexadmobads(navactivity);
            }

            // Clearing the shared reference once the ad is on screen makes the next qualifying tap
            // take the load path instead of reusing a spent ad.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                // Set the ad reference to null to avoid showing the ad a second time.
                Constant.mInterstitialAd = null;
                Log.d("AdDebug", "showadmob The ad was shown.");
            }
        });

    }

    /**
     * A big native ad is requested only when the device is online, getAD_STATUS equals "on" in any
     * letter case, and getbignative is non-empty. If ads are off or the device is offline,
     * addcontain gets full-width, wrap-content layout params. If online and on but the id is
     * empty, the layout is left untouched.
     */
    public void bignative() {
        if (Constant.isOnline(info1.this)) {
            if (Constant.getAD_STATUS(info1.this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(info1.this).equalsIgnoreCase("")) {
                    Constant.loadBig_NativeAds(info1.this, nativelay, banner_native);

                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(info1.this, nativelay, banner_native);
                    Log.d("FINKII.....", "bignative: " + Constant.GoogleNativeBig);

                }
            } else {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(layoutParams1);
            }
        } else {
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(layoutParams1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * First load attempt, using the getinter_Other unit id. Offline, a status other than "on", or
     * an empty id each skip the ad and navigate directly.
     */
    public void loadadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(info1.this)) {
            if (Constant.getAD_STATUS(info1.this).equalsIgnoreCase("on")) {

                if (!Constant.getinter_Other(info1.this).equals("")) {
                    // The dialog cannot be cancelled, so the user waits on it until the load
                    // callback dismisses it on success or failure.
                    final Dialog dialog = new Dialog(info1.this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window exists once the dialog is shown, and its transparent background
                    // leaves only the inflated layout visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



                    AdRequest adRequest = new AdRequest.Builder().build();


                    InterstitialAd.load(this, Constant.getinter_Other(info1.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            // The ad is stored in the shared field before showing, because the
                            // FullScreenContentCallback below is set on that same reference.
                            Playerr_Const.isintertial_loaded = true;


                            // The loading dialog is closed before the ad is shown, so it does not
                            // remain behind the full-screen ad.
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(info1.this);

                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    info1.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After dismissal the loaded flag and both counters
                                            // are cleared on the UI thread, then the target
                                            // activity opens.
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;

                                            CallIntent(navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();

                                    // A show failure does not navigate here; the second unit id is
                                    // tried instead.
                                    loadAdexadmobads(navactivity);

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            super.onAdFailedToLoad(loadAdError);
                            // On a failed load the shared reference is cleared and the dialog
                            // closed before the fallback starts, so no stale ad is left for a
                            // later tap.
                            Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexadmobads(navactivity);

                        }
                    });


                } else {
                    CallIntent(navactivity);
                }
            } else {
                CallIntent(navactivity);
            }
        } else {
            CallIntent(navactivity);
        }


    }

    /**
     * Second and last attempt, using the getAdex_inter_Other unit id. No dialog is shown. Every
     * outcome (dismissed, failed to show, failed to load, offline, ads off, empty id) ends in
     * CallIntent, so there is no further fallback.
     */
    public void loadAdexadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(info1.this)) {
            if (Constant.getAD_STATUS(info1.this).equalsIgnoreCase("on")) {

                if (!Constant.getAdex_inter_Other(info1.this).equals("")) {


                    AdRequest adRequest = new AdRequest.Builder().build();


                    InterstitialAd.load(this, Constant.getAdex_inter_Other(info1.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                // As in the other paths, the ad is shown only while the activity
                                // is at least STARTED.
                                Constant.mInterstitialAd.show(info1.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    info1.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            CallIntent(navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failure to show at this stage opens the target directly,
                                    // because no other unit id is left to try.
                                    CallIntent(navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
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
                            CallIntent(navactivity);

                        }
                    });


                } else {
                    CallIntent(navactivity);
                }
            } else {
                CallIntent(navactivity);
            }
        } else {
            CallIntent(navactivity);
        }


    }

    /**
     * The target is started without finishing this activity, so this screen stays below it in the
     * back stack.
     */
    private void CallIntent(Class<?> navactivity) {
        Intent in = new Intent(this, navactivity);
        startActivity(in);
    }


    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen. It sends the user to the home screen, and
        // finishAffinity closes this activity together with those below it that share its task
        // affinity.
        Intent in = new Intent(Intent.ACTION_MAIN);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addCategory(Intent.CATEGORY_HOME);
        startActivity(in);
        finishAffinity();
    }
}
