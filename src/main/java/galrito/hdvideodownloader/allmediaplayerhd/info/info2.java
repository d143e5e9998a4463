/*
 * Second intro screen, with the same ad-gated navigation as info1 but leading to info3. A tap on
 * the next card increments the shared Playerr_Const.btn_click and compares it, and
 * Playerr_Const.start_admob, with thresholds from Constant. The ad held in
 * Constant.mInterstitialAd is shown if present; otherwise loadadmobads tries the getinter_Other
 * unit id and then loadAdexadmobads tries the getAdex_inter_Other id. Counters are zeroed when an
 * interstitial is dismissed, and each failing path still ends by starting info3. Back returns to
 * info1 through Constant.CallIntent.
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

public class info2 extends AppCompatActivity {

    private Dialog dialog;
    FrameLayout nativelay;
    RelativeLayout addcontain, card_next;

    private LinearLayout bannerad, banner_native;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info2);


        // The views are looked up here so that bignative, which runs after the listener is set,
        // receives non-null containers.
        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);


        card_next = findViewById(R.id.card_next);
        card_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is counted before the thresholds are checked. With getButton_click_no
                // returning 2 and start_admob below its threshold, the first tap opens info3 and
                // the second takes the ad path. Because only a dismissed ad resets the counter,
                // later taps stay on the ad path until one is dismissed.
                Playerr_Const.btn_click = Playerr_Const.btn_click + 1;
                // The start_admob limit is checked first; the click limit is only tested when
                // start_admob is below it.
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(info2.this)) {
                    // Reuse an already loaded shared ad if there is one; otherwise load one behind
                    // a blocking dialog.
                    if (Constant.mInterstitialAd != null) {

                        showadmob(info3.class);


                    } else {
                        loadadmobads(info3.class);

                    }

                } else if (Playerr_Const.btn_click >= Constant.getButton_click_no(info2.this)) {
                    if (Constant.mInterstitialAd != null) {
                        showadmob(info3.class);

                    } else {
                        loadadmobads(info3.class);


                    }
                } else {
                    // Below both thresholds, info3 opens with no ad and the counters are not
                    // reset.
                    CallIntent(info3.class);
                }
            }
        });
        bignative();


    }


    /**
     * The native ad is requested only when online, getAD_STATUS is "on" ignoring case, and
     * getbignative is non-empty. If ads are off or the device is offline, addcontain is given
     * full-width, wrap-content params. An empty id while online and on leaves the layout as
     * inflated.
     */
    public void bignative() {
        if (Constant.isOnline(info2.this)) {
            if (Constant.getAD_STATUS(info2.this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(info2.this).equalsIgnoreCase("")) {
                    Constant.loadBig_NativeAds(info2.this, nativelay, banner_native);

                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(info2.this, nativelay, banner_native);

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
     * First load attempt, with the getinter_Other unit id. Offline, ads not "on", or an empty id
     * skips the ad and opens the target directly.
     */
    public void loadadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(info2.this)) {
            if (Constant.getAD_STATUS(info2.this).equalsIgnoreCase("on")) {

                if (!Constant.getinter_Other(info2.this).equals("")) {
                    // A non-cancelable dialog holds the screen while the ad loads. It is closed in
                    // both the loaded and the failed callbacks.
                    final Dialog dialog = new Dialog(info2.this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



                    AdRequest adRequest = new AdRequest.Builder().build();


                    InterstitialAd.load(this, Constant.getinter_Other(info2.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            // The shared field must hold the ad before the callback is attached
                            // below, since that call goes through Constant.mInterstitialAd.
                            Playerr_Const.isintertial_loaded = true;


                            dialog.dismiss();
                            // The ad is shown only when the activity is at least STARTED, so a
                            // load that completes after the user leaves does not show over another
                            // screen.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(info2.this);

                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    info2.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On dismissal the loaded flag and both counters are
                                            // cleared, so the thresholds must be reached again
                                            // before another interstitial. Then the target opens.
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

                                    // A failure to show moves on to the second unit id instead of
                                    // navigating here.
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
                            // A failed load clears the shared ad and closes the dialog, then hands
                            // off to the fallback, which always navigates.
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
     * Precondition: Constant.mInterstitialAd is non-null, which the click handler checks before
     * calling. The callback set here resets both counters on dismissal and opens the target. A
     * show failure falls back to loadAdexadmobads.
     */
    public void showadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(info2.this);

        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("AdDebug", "showadmob The ad was dismissed.");
                // The reset and navigation run on the UI thread, because startActivity and the
                // shared counters are used from there elsewhere in this class.
                info2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        CallIntent(navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("AdDebug", "showadmob The ad failed to show.");
                loadAdexadmobads(navactivity);
            }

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
     * Final attempt with the getAdex_inter_Other unit id, without a dialog. Each outcome
     * (dismissed, show failure, load failure, offline, ads off, empty id) ends in CallIntent, so
     * the user always reaches the target.
     */
    public void loadAdexadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(info2.this)) {
            if (Constant.getAD_STATUS(info2.this).equalsIgnoreCase("on")) {

                if (!Constant.getAdex_inter_Other(info2.this).equals("")) {


                    AdRequest adRequest = new AdRequest.Builder().build();


                    InterstitialAd.load(this, Constant.getAdex_inter_Other(info2.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(info2.this);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    info2.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            // After a dismissed fallback ad, the counters are
                                            // cleared and Constant.loadInter is called with this
                                            // activity before the target opens.
                                            Constant.loadInter(info2.this);
                                            CallIntent(navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // With no unit id left to try, a show failure just opens the
                                    // target.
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
                            // The shared ad is cleared on a failed load so the click handler does
                            // not later try to show a missing ad.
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
     * The target starts on top of this activity, which is not finished and stays in the back
     * stack.
     */
    private void CallIntent(Class<?> navactivity) {
        Intent in = new Intent(this, navactivity);
        startActivity(in);
    }


    @Override
    public void onBackPressed() {
        // Back opens info1 through Constant.CallIntent instead of the default back behaviour.
        Constant.CallIntent(this, info1.class);
    }
}
