/*
 * The last screen of the same sequence: tapping next leads to Start_Activity, and the same
 * tap-count and start_admob limits decide whether an interstitial comes first. showadmob uses the
 * cached shared ad; loadadmobads fetches one from the primary unit id behind a loading dialog;
 * loadAdexadmobads is the second-unit fallback, whose own failures just navigate. Every forward
 * move goes through CallIntent, which sets Constant's guide flag to true and then passes the move
 * to Constant.CallIntent. The ad reference and counters are static state shared with info3.
 */
package galrito.hdvideodownloader.allmediaplayerhd.info;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Start_Activity;
import galrito.hdvideodownloader.allmediaplayerhd.R;

public class info4 extends AppCompatActivity {

    RelativeLayout card_next;
    /**
     * nativelay and banner_native receive the large native ad. addcontain is resized to wrap its
     * content when none is requested.
     */
    FrameLayout nativelay;
    RelativeLayout addcontain;
    private LinearLayout bannerad, banner_native;
    private Dialog dialog;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info4);


        // These views must be looked up before bignative runs at the end of onCreate.
        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);


        card_next = findViewById(R.id.card_next);
        card_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start_admob is checked before the tap count. If it already equals getAD_SECOND,
                // even the first tap here goes to an ad.
                Playerr_Const.btn_click++;
                if(Playerr_Const.start_admob>=Constant.getAD_SECOND(info4.this)){
                    if (Constant.mInterstitialAd != null) {
                        showadmob(Start_Activity.class);
                    } else {
                        loadadmobads(Start_Activity.class);
                    }
                }else if(Playerr_Const.btn_click>=Constant.getButton_click_no(info4.this)){
                    if (Constant.mInterstitialAd != null) {
                        showadmob(Start_Activity.class);
                    } else {
                        loadadmobads(Start_Activity.class);
                    }
                }else{
                    // Below both limits it goes straight on, and CallIntent still sets the guide
                    // flag.
                    CallIntent(Start_Activity.class);
                }
            }
        });

        bignative();
    }

    /**
     * Shows the cached interstitial and navigates from its callbacks. Constant.mInterstitialAd
     * must be non-null, which onClick checks before calling.
     */
    public  void showadmob(Class<?> activityclass ){

        // show is skipped unless the activity is at least STARTED, but the callback is still
        // attached.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("SANU", "showadmob The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After a dismissal, the counters restart from zero and Constant.loadInter
                        // preloads the next ad. The shared reference was nulled when this one was
                        // shown.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(info4.this);
                        CallIntent(activityclass);

                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(final AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("SANU", "showadmob The ad failed to show.");
                // A show failure hands over to the second unit id rather than navigating directly.
                loadAdexadmobads(activityclass);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });


    }
    /**
     * Uses the same gates as info3. When online, with ads "on" and a non-empty getbignative id,
     * the native ad is loaded into nativelay and banner_native. Offline or with ads off,
     * addcontain is sized to full width and wrap-content height. Online with an empty id, the
     * layout is left untouched.
     */
    public void  bignative(){
        if (Constant.isOnline(this)) {

            if (Constant.getAD_STATUS(info4.this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(info4.this).equalsIgnoreCase("")) {

                    Constant.loadBig_NativeAds(this, nativelay, banner_native);

                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }

    }
    /**
     * Every forward path ends here, so the guide flag becomes true whether or not an ad was shown.
     * Back navigation uses Constant.CallIntent directly and skips this.
     */
    private void CallIntent(Class<?> activityclass) {

        Constant.setguide(info4.this, true);
        Constant.CallIntent(info4.this, activityclass);
    }

    /**
     * Loads the primary interstitial from getinter_Other. Offline, ads not "on", or an empty
     * unit id go to CallIntent at once.
     */
    public void loadadmobads(Class<?> activityclass) {

        if (Constant.isOnline(info4.this)) {

            if (Constant.getAD_STATUS(info4.this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Other(info4.this).equals("")) {
                    // The dialog cannot be cancelled by back or outside taps, so it stays up until
                    // a load or show callback dismisses it.
                    Dialog dialog = new Dialog(info4.this);
                    dialog.setContentView(LayoutInflater.from(info4.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(info4.this, Constant.getinter_Other(info4.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The ad is stored in the shared slot before show so that the
                                    // callback setup below reads the same reference.
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    dialog.dismiss();

                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        // Show the ad only if the lifecycle is at least STARTED.
                                        Constant.mInterstitialAd.show(info4.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This path resets the loaded flag and counters but
                                                    // preloads nothing. The next ad trigger reaches
                                                    // loadadmobads, because the reference was cleared on
                                                    // show.
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    CallIntent(activityclass);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(final AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // The dialog was already dismissed on load. The
                                            // fallback then tries the second unit id without a
                                            // dialog.
                                            dialog.dismiss();
                                            loadAdexadmobads(activityclass);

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

                                    // Nulling the reference means the next tap at the limit
                                    // reloads rather than calling showadmob.
                                    Constant.mInterstitialAd = null;
                                    dialog.dismiss();
                                    loadAdexadmobads(activityclass);


                                }
                            });
                } else {
                    CallIntent(activityclass);
                }
            } else {
                CallIntent(activityclass);
            }
        } else {
            CallIntent(activityclass);
        }


    }

    /**
     * Fallback loader for the getAdex_inter_Other unit id, with no loading dialog. A load or show
     * failure here ends the chain by calling CallIntent, so the guide flag is still set.
     */
    public void loadAdexadmobads(Class<?> activityclass) {

        if (Constant.isOnline(info4.this)) {

            if (Constant.getAD_STATUS(info4.this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(info4.this).equals("")) {


                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(info4.this, Constant.getAdex_inter_Other(info4.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // Handles the loaded ad the same way as the primary path:
                                    // store it in the shared slot, mark it loaded, and show it
                                    // while STARTED.
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;

                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        // Show the ad only if the lifecycle is at least STARTED.
                                        Constant.mInterstitialAd.show(info4.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    // A dismissal here resets the same shared state as
                                                    // the primary path and then reaches Start_Activity.
                                                    CallIntent(activityclass);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(final AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // A show failure navigates without resetting the
                                            // counters, so the next tap at or past the limit tries
                                            // an ad again.
                                            CallIntent(activityclass);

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
                                    // btn_click and start_admob keep their values. With a limit of
                                    // 3, the stored 3 becomes 4 on the next tap and still takes
                                    // the ad path.
                                    Constant.mInterstitialAd = null;
                                    CallIntent(activityclass);
                                }
                            });
                } else {
                    CallIntent(activityclass);
                }
            } else {
                CallIntent(activityclass);
            }
        } else {
            CallIntent(activityclass);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * super is not called, so back returns to info3 through Constant.CallIntent instead of the
     * default handling, and the guide flag is not set.
     */
    @Override
    public void onBackPressed() {
        Constant.CallIntent(this,info3.class);
    }

}
