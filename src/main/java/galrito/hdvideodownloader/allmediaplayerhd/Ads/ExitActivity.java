/*
 * Shows an exit screen with one native ad and two choices: leave the app or go back to
 * Start_Activity. On create, the is_launch setting picks either the medium ad container or the big
 * one and hides the other. mediumnative or bignative then fills the visible container through
 * Constant's loaders, or sizes it to wrap its content when the ad is skipped. Leaving, by the yes
 * button or the back key, stops MyService, brings up the home screen and finishes the activities
 * of this affinity. The static loaders fill Constant's shared GoogleNativeBig and
 * GoogleNativeSmall slots and fall back once to a second ad unit when the first load fails.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import galrito.hdvideodownloader.allmediaplayerhd.R;

public class ExitActivity extends AppCompatActivity {
    /**
     * addcontain, banner_native and nativelay hold the big ad; the fields ending in 1 hold the
     * medium ad.
     */
    RelativeLayout addcontain;
    LinearLayout banner_native;
    FrameLayout nativelay;
    RelativeLayout addcontain1;
    private LinearLayout banner_native1;
    FrameLayout nativelay1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        Button yesbtn = findViewById(R.id.yes_button);
        Button no = findViewById(R.id.dismiss);


        nativelay = findViewById(R.id.nativelay);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);
        addcontain1 = findViewById(R.id.addcontain1);
        nativelay1 = findViewById(R.id.nativelay1);
        banner_native1 = findViewById(R.id.banner_native1);


        // Exactly one container stays visible. When is_launch is true, ignoring case, the medium
        // ad is used; any other value uses the big one.
        if (Constant.getis_launch(this).equalsIgnoreCase("true")) {
            addcontain.setVisibility(View.GONE);
            addcontain1.setVisibility(View.VISIBLE);
            mediumnative();

        } else {
            addcontain1.setVisibility(View.GONE);
            addcontain.setVisibility(View.VISIBLE);
            bignative();


        }

        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MyService is stopped first, which removes its repeating timer before the app
                // leaves.
                Intent intent = new Intent(ExitActivity.this, MyService.class);
                stopService(intent);
                //this will exit from the activity
                Intent a = new Intent(Intent.ACTION_MAIN);
                // Starting the home category with ACTION_MAIN sends the user to the launcher.
                // finishAffinity then closes this activity and the ones below it that share its
                // affinity in the task.
                a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.addCategory(Intent.CATEGORY_HOME);
                startActivity(a);
                finishAffinity();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so it stays on the back stack under
                // Start_Activity.
                startActivity(new Intent(ExitActivity.this, Start_Activity.class));
            }
        });
    }

    /**
     * Loads the big native ad only when the device is online, AD_STATUS is on in any case and a
     * big-native unit is set. When ads are off or the device is offline, the container is only
     * sized to full width and wrap-content height. With an empty unit nothing is changed.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getbignative(this).equalsIgnoreCase("")) {

                    // With is_twist true, the container gets the same full-width, wrap-content
                    // size before the ad loads.
                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(lp);
                    }
                    // Both calls target the same views. The shared GoogleNativeBig slot is emptied
                    // between them, so the second call starts with that slot null.
                    Constant.loadBig_NativeAds(ExitActivity.this, nativelay, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(ExitActivity.this, nativelay, banner_native);

                }

            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(lp);

            }

        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(lp);

        }
    }
    /**
     * Uses the same gate as bignative, but for the small-native unit and the medium container.
     * Unlike bignative, an empty unit also gets the full-width, wrap-content size, so every path
     * that skips the ad still resizes the container.
     */
    public void mediumnative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(this).equalsIgnoreCase("")) {

                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(lp);
                    }
                    Constant.load_Medium_NativeAds(ExitActivity.this, nativelay1, banner_native1);
                    // As in bignative, the shared GoogleNativeSmall slot is emptied before the
                    // second call.
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(ExitActivity.this, nativelay1, banner_native1);


                } else {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(lp);
                }

            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(lp);
            }

        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(lp);
        }
    }
    /**
     * A back press leaves the app exactly as the yes button does, instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        stopService(new Intent(this, MyService.class));
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.addCategory(Intent.CATEGORY_HOME);
        startActivity(a);
        finishAffinity();
    }
    /**
     * Stores a big native ad in Constant.GoogleNativeBig and does nothing if one is already
     * stored. A failed load clears the slot and tries the Adex big unit once through
     * loadAdexBig_NativeAds.
     */
    public static void loadBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getbignative(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd unifiedNativeAd) {
                    Log.e("Tester.....111", "admob Loading: ");
                    // The ad is only stored in the shared slot; nothing is shown here.
                    Constant.GoogleNativeBig = unifiedNativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    loadAdexBig_NativeAds(activity);
                    Log.e("Tester.....", "admob onAdFailedToLoad: " + loadAdError);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    /**
     * Fallback for the big slot. Its own failure only clears the slot and logs, so one
     * loadBig_NativeAds call leads to at most two loads.
     */
    public static void loadAdexBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd unifiedNativeAd) {
                    Log.e("Tester.....", "adex Loading: ");
                    Constant.GoogleNativeBig = unifiedNativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    Log.e("Tester.....", "adex onAdFailedToLoad: " + loadAdError);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Medium counterpart of loadBig_NativeAds. It fills Constant.GoogleNativeSmall only when that
     * slot is empty and falls back once to the Adex small unit on failure.
     */
    public static void loadMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getsmallnative(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd unifiedNativeAd) {
                    Log.e("Tester.....", "admob Medium Loading: ");
                    Constant.GoogleNativeSmall = unifiedNativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    loadAdexMedium_NativeAds(activity);
                    Log.e("Tester.....", "admob Medium onAdFailedToLoad: " + loadAdError);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    /**
     * Last step of the medium chain. A failure leaves GoogleNativeSmall null and starts no further
     * retry.
     */
    public static void loadAdexMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd unifiedNativeAd) {
                    Log.e("Tester.....", "adex Medium Loading: ");
                    Constant.GoogleNativeSmall = unifiedNativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    Log.e("Tester.....", "adex Medium onAdFailedToLoad: " + loadAdError);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
