/*
 * Shows one screen of a step-by-step sequence and decides, when the user taps next, whether an
 * interstitial ad comes before info4 opens. The click handler counts taps in
 * Playerr_Const.btn_click and checks that count and Playerr_Const.start_admob against limits read
 * from Constant. When a limit is reached, it shows the cached Constant.mInterstitialAd through
 * showadmob, or loads a new one through loadadmobads if none is cached. A failure at that stage
 * falls back to loadAdexadmobads, which tries a second unit id and simply navigates if that also
 * fails. The ad reference and both counters are static and shared across screens, so a dismissal
 * here resets them everywhere.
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
import galrito.hdvideodownloader.allmediaplayerhd.R;

public class info3 extends AppCompatActivity {

    RelativeLayout card_next;
    /**
     * Host views for the large native ad; addcontain is the container that bignative resizes to
     * wrap its content when no native ad is requested.
     */
    FrameLayout nativelay;
    RelativeLayout addcontain;
    private LinearLayout bannerad, banner_native;
    private Dialog dialog;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info3);


        // These views must be looked up before bignative runs at the end of onCreate, because it
        // passes nativelay and banner_native to Constant.loadBig_NativeAds or resizes addcontain.
        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);

        card_next = findViewById(R.id.card_next);
        card_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count goes up before the checks, so the tap that reaches the limit is the
                // one that triggers the ad. For example, with getButton_click_no at 3 and
                // start_admob below getAD_SECOND, taps one and two open info4 directly and tap
                // three takes the ad path.
                Playerr_Const.btn_click++;
                // start_admob is checked first. Once it has reached getAD_SECOND, every tap takes
                // the ad path whatever btn_click holds, until a dismissed ad resets it.
                if(Playerr_Const.start_admob>=Constant.getAD_SECOND(info3.this)){
                    // A preloaded shared interstitial is shown at once. Without one, loadadmobads
                    // fetches one behind a loading dialog.
                    if (Constant.mInterstitialAd != null) {
                        showadmob(info4.class);
                    } else {
                        loadadmobads(info4.class);
                    }
                }else if(Playerr_Const.btn_click>=Constant.getButton_click_no(info3.this)){
                    if (Constant.mInterstitialAd != null) {
                        showadmob(info4.class);
                    } else {
                        loadadmobads(info4.class);
                    }
                }else{
                    // Below both limits, navigation happens with no ad and neither counter is
                    // reset.
                    CallIntent(info4.class);
                }
            }
        });

        bignative();
    }

    /**
     * Shows the shared preloaded interstitial and moves on to activityclass through its callbacks.
     * Constant.mInterstitialAd is dereferenced without a check, so callers must make sure it is
     * non-null, as onClick does.
     */
    public  void showadmob(Class<?> activityclass ){

        // The ad is shown only while the activity is at least STARTED. The callback below is
        // attached either way.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        // The callback goes on the same shared object. Its events decide whether the user moves on
        // or the second unit id is tried.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("SANU", "showadmob The ad was dismissed.");
                // runOnUiThread keeps the counter reset and startActivity on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters return to zero, so the next ad needs the full limit again.
                        // Constant.loadInter then preloads a replacement for the reference cleared
                        // in onAdShowedFullScreenContent.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(info3.this);
                        CallIntent(activityclass);

                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(final AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("SANU", "showadmob The ad failed to show.");
                // If the ad fails to show, the second unit id from getAdex_inter_Other is loaded
                // instead. That method navigates on its own load or show failure.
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
     * Requests the large native ad only when the device is online, the ad status reads "on"
     * (case-insensitive), and getbignative returns a non-empty unit id. Offline or with ads off,
     * addcontain gets full width and wrap-content height instead. Online with ads on but an empty
     * id, the layout is left as inflated.
     */
    public  void  bignative(){
        if (Constant.isOnline(this)) {

            if (Constant.getAD_STATUS(info3.this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(info3.this).equalsIgnoreCase("")) {

                    Constant.loadBig_NativeAds(this, nativelay, banner_native);

                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, nativelay, banner_native);
                }
            } else {
                // These are LinearLayout params: width fills the parent and height wraps
                // addcontain's content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the primary interstitial from getinter_Other and then shows it. Offline, ads not
     * "on", or an empty unit id all open activityclass at once.
     */
    public void loadadmobads(Class<?> activityclass) {

        if (Constant.isOnline(info3.this)) {

            if (Constant.getAD_STATUS(info3.this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Other(info3.this).equals("")) {
                    // The dialog is non-cancelable, so back and outside taps cannot close it while
                    // the load runs. The load-success, load-failure and show-failure callbacks
                    // each dismiss it.
                    Dialog dialog = new Dialog(info3.this);
                    dialog.setContentView(LayoutInflater.from(info3.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is cleared after show, so only the inflated
                    // ad_load_dialog content is drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(info3.this, Constant.getinter_Other(info3.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The loaded ad goes into the shared static slot first, so
                                    // both the show call and the callback below act on that
                                    // reference.
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    // The dialog closes as soon as loading succeeds, before the
                                    // show attempt.
                                    dialog.dismiss();

                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        // Show the ad only if the lifecycle is at least STARTED.
                                        Constant.mInterstitialAd.show(info3.this);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Unlike showadmob, this path clears
                                                    // isintertial_loaded and preloads nothing. The next
                                                    // tap that reaches a limit finds the reference null
                                                    // and loads again through loadadmobads.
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
                                            // The dialog was already dismissed in onAdLoaded.
                                            // Control then passes to the second unit id, which
                                            // shows no dialog.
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

                                    // Clearing the shared reference makes the next tap at the
                                    // limit load a fresh ad rather than call showadmob.
                                    Constant.mInterstitialAd = null;
                                    dialog.dismiss();
                                    // Falls back to the second unit id once the loading dialog is
                                    // gone.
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
     * The last step of the ad chain. It loads from getAdex_inter_Other with no loading dialog and
     * shows the ad when loaded. On a load or show failure it navigates directly instead of
     * retrying. The same three gates as loadadmobads send the user straight on.
     */
    public void loadAdexadmobads(Class<?> activityclass) {

        if (Constant.isOnline(info3.this)) {

            if (Constant.getAD_STATUS(info3.this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(info3.this).equals("")) {


                            AdRequest adRequest = new AdRequest.Builder().build();
                            InterstitialAd.load(info3.this, Constant.getAdex_inter_Other(info3.this), adRequest,
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            // Storage and flag handling match the primary load;
                                            // only the dialog is absent.
                                            Constant.mInterstitialAd = interstitialAd;
                                            Playerr_Const.isintertial_loaded = true;

                                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                                // Show the ad only if the lifecycle is at least STARTED.
                                                Constant.mInterstitialAd.show(info3.this);
                                            }
                                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    // Called when fullscreen content is dismissed.
                                                    Log.d("TAG", "The ad was dismissed.");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // A dismissal resets the loaded flag and both
                                                            // counters before navigating, the same as the
                                                            // primary load path.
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
                                                    // There is no further fallback: a show failure goes
                                                    // straight to the destination without touching the
                                                    // counters.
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
                                            // The counters are not reset here. With a limit of 3,
                                            // btn_click stays at 3, and the next tap makes it 4,
                                            // which takes the ad path again.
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
    /**
     * Starts the destination activity without finishing this one.
     */
    private void CallIntent(Class<?> activityclass) {

        startActivity(new Intent(info3.this, activityclass));
    }



    /**
     * super is not called, so back opens info2 through Constant.CallIntent instead of the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        Constant.CallIntent(this,info2.class);
    }
}
