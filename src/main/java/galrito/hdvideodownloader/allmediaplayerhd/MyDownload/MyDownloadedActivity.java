/*
 * Lists the .mp4 files found in Utils.DownloadFolder in a RecyclerView, or shows a placeholder
 * animation and text when there are none. It also places a medium native ad and an animated promo
 * icon according to settings read from Constant. A back press may show an interstitial ad before
 * the screen closes. The interstitial paths share static state with the rest of the app:
 * Constant.mInterstitialAd holds the cached ad, and Playerr_Const.btn_click and start_admob decide
 * when an ad is due. The static loaders at the end fill the shared native ad slots in Constant,
 * moving from the primary unit id to the Adex unit id when a load fails.
 */
package galrito.hdvideodownloader.allmediaplayerhd.MyDownload;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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
import galrito.hdvideodownloader.allmediaplayerhd.MainScreenActivity;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen for downloaded videos. onCreate binds the views, sets up the ads and builds the list, and
 * every exit goes through finish(), either directly or after an interstitial is dismissed.
 */
public class MyDownloadedActivity extends AppCompatActivity {
       /**
        * Rebuilt on each getAllFiles call from the folder listing and handed to the adapter, so it
        * holds only the .mp4 entries from the latest scan.
        */
       private ArrayList<File> fileArrayList;
    private DownloadListAdapter fileListAdapter;
    /**
     * qureca is the promo icon, and backfb closes the screen without going through onBackPressed,
     * so it never triggers the interstitial logic.
     */
    ImageView qureca, backfb;
    /**
     * Container whose layout params bignative resets to full width and content height on every
     * path except an ordinary native ad load with the twist flag off.
     */
    RelativeLayout addcontain;
    private LinearLayout banner_native;
    FrameLayout nativelay;
    LottieAnimationView novideo;
    TextView txt_novideo;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloaded);

        rv = findViewById(R.id.rv);
        backfb = findViewById(R.id.backfb);
        nativelay = findViewById(R.id.nativelay);
        novideo = findViewById(R.id.novideo);
        txt_novideo = findViewById(R.id.txt_novideo);
        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);
        // The ad container is sized and loaded before the file list is built, so its height is
        // settled before the list is attached.
        bignative();
        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        qureca = findViewById(R.id.qureca);

        // The animator is inflated from a resource and then overridden here: each cycle lasts 4000
        // ms, it repeats without end, and it runs whether or not the icon ends up visible.
        ObjectAnimator bounce = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.back_animator);
        bounce.setTarget(findViewById(R.id.qureca));
        bounce.setDuration(4000);
        bounce.setRepeatCount(ObjectAnimator.INFINITE);
        bounce.start();
        // All four conditions must hold for the icon to show: device online, ad status "on", promo
        // flag "true" (both compared ignoring case, so "ON" and "TRUE" also pass), and a non-empty
        // promo URL. Any failure hides it with GONE, so it takes no layout space.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (Constant.getqurekaon(this).equalsIgnoreCase("true")) {

                    if (!Constant.get_aa_qureka_url(this).equals("")) {

                        qureca.setVisibility(View.VISIBLE);

                    } else {
                        qureca.setVisibility(View.GONE);
                    }

                } else {
                    qureca.setVisibility(View.GONE);
                }
            } else {
                qureca.setVisibility(View.GONE);
            }

        } else {
            qureca.setVisibility(View.GONE);
        }

        // The URL is read again at click time rather than captured in onCreate, so the value
        // stored in Constant when the icon is tapped is the one that opens.
        qureca.setOnClickListener(view -> {
            String url = Constant.get_aa_qureka_url(MyDownloadedActivity.this);

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // NEW_TASK lets the browser open in its own task instead of being stacked onto this
            // activity's task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Pinning the package makes Chrome handle the link when it is installed; otherwise the
            // catch block clears the pin and lets the system resolve a handler.
            i.setPackage("com.android.chrome");
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {

                // Chrome browser presumably not installed so allow user to choose instead

                i.setPackage(null);

                startActivity(i);

            }
        });
        // Runs last because it needs the list, placeholder and text views bound above in order to
        // toggle their visibility.
        getAllFiles();

    }

    /**
     * Only the branch where the device is online, ad status is "on" and the small native id is
     * non-empty requests an ad. Every other branch just sets addcontain to full width and content
     * height. The twist flag only changes the container params before the request and does not
     * stop the load.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(this).equalsIgnoreCase("")) {
                    if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                        // With these params the ad container keeps full width and shrinks
                        // to its content height. This happens when the twist flag is on or when no
                        // native ad is loaded at all.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(params);
                    }

                    // The shared GoogleNativeSmall slot is cleared between the two calls, so the
                    // second call starts with that slot empty. What each call does with the slot
                    // and with the two views is decided inside Constant.
                    Constant.load_Medium_NativeAds(this, nativelay, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(this, nativelay, banner_native);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                }

            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }
    /**
     * Rebuilds the list from scratch on each call. File.listFiles returns null when the folder is
     * missing, is not a directory or cannot be read, and that case goes to the else branch.
     */
    private void getAllFiles() {

        fileArrayList = new ArrayList<>();


        // The listing comes from Utils.DownloadFolder.
        File[] filesandfolders = Utils.DownloadFolder.listFiles();
        if (filesandfolders != null) {
            for (File file : filesandfolders) {

                // The extension check below is case sensitive and uses the last dot: "clip.mp4"
                // and "a.b.mp4" are kept, while "clip.MP4", "clip.mkv" and "clip" are skipped,
                // because "clip" has no dot and so dotIndex is -1.
                String name = file.getName();
                // Names without a dot have no extension
                int dotIndex = name.lastIndexOf(".");

                if (dotIndex >= 0 && name.substring(dotIndex).equals(".mp4")) {
                    fileArrayList.add(file);
                }


            }

            // An empty result shows the placeholder, but the RecyclerView's visibility is left as
            // it is and an adapter is still attached below with the empty list.
            if (fileArrayList.isEmpty()) {
                novideo.setVisibility(View.VISIBLE);
                txt_novideo.setVisibility(View.VISIBLE);
            } else {
                novideo.setVisibility(View.GONE);
                txt_novideo.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);

            }



            Log.d("DebugLog121", "getAllFiles: " + fileArrayList.size());
            // A new layout manager and adapter are created on every call, so calling this again
            // replaces the previous adapter rather than updating it.
            rv.setLayoutManager(new LinearLayoutManager(this));
            fileListAdapter = new DownloadListAdapter(this, fileArrayList);
            rv.setAdapter(fileListAdapter);

        } else {
            // The folder could not be listed, so no adapter is attached and only the placeholder
            // and its text are shown.
            novideo.setVisibility(View.VISIBLE);
            txt_novideo.setVisibility(View.VISIBLE);
            Log.d("DebugLog121", "getAllFiles222: ");
        }
    }

    /**
     * Back presses never call super and are handled only through finish(), directly or after an
     * ad. btn_click is static, so it keeps counting across visits. For example, with a click
     * threshold of 3 and start_admob below AD_SECOND, the first two back presses just finish and
     * the third goes to an ad. An empty back interstitial id always finishes at once.
     */
    @Override
    public void onBackPressed() {
        Playerr_Const.btn_click++;
        if (!Constant.getinter_Back(this).equals("")) {
            // Either counter reaching its threshold makes an ad due. A cached interstitial is
            // shown directly, and otherwise one is loaded on demand with the back unit id.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                if (Constant.mInterstitialAd != null) {
                    showadmob(MainScreenActivity.class);
                } else {
                    loadBackadmobads(MainScreenActivity.class);
                }
            } else {
                if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {

                    if (Constant.mInterstitialAd != null) {
                        showadmob(MainScreenActivity.class);
                    } else {
                        loadBackadmobads(MainScreenActivity.class);
                    }

                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * The show call is skipped when the activity is below STARTED, so an ad is not shown over a
     * screen that is going away. The callback is attached to the same shared instance in either
     * case.
     */
    public void showadmob(Class<?> navactivity) {

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);

        }

        // The callback decides how the screen closes: dismissal resets both counters, starts the
        // next preload through Constant.loadInter and finishes. A failure to show hands over to
        // the Adex fallback.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("DebugLog", "showadmob The ad was dismissed.");
                // Runs the counter reset, preload and finish on the main thread, which finish()
                // and the other UI work need.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(MyDownloadedActivity.this);
                        finish();
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("DebugLog", "showadmob The ad failed to show.");
                loadAdexBackadmobads(navactivity);

            }

            // Clearing the shared reference once the ad is on screen stops onBackPressed here or
            // elsewhere from showing the same instance a second time.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Constant.mInterstitialAd = null;
                Log.d("DebugLog", "showadmob The ad was shown.");
            }
        });

    }

    /**
     * Loads a back interstitial on demand while a non-cancelable dialog blocks input. A loaded ad
     * is shown right away, and a load or show failure passes control to loadAdexBackadmobads. Each
     * check that fails before loading finishes the screen directly.
     */
    public void loadBackadmobads(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The background is made transparent after show(), so only the inflated dialog
                    // layout is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            // Marks in shared state that an interstitial is available; the dismiss
                            // handler sets it back to false once the ad is closed.
                            Playerr_Const.isintertial_loaded = true;

                            dialog.dismiss();

                            // Same STARTED check as in showadmob: when the activity is in the
                            // background the ad stays loaded and the loading dialog is already
                            // gone.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(MyDownloadedActivity.this);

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
                                            Constant.loadInter(MyDownloadedActivity.this);
                                            finish();

                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexBackadmobads(navactivity);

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
                            // The shared slot is cleared so no stale ad is reused, then the dialog
                            // is removed before falling back to the Adex unit.
                            Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexBackadmobads(navactivity);
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Last fallback for the back interstitial, loading with the Adex unit id and no loading
     * dialog. Unlike the primary path, a load or show failure here ends in finish() instead of
     * another attempt, so the chain of retries stops at this method.
     */
    public void loadAdexBackadmobads(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;


                            // Shown only while the activity is at least STARTED. Dismissal then
                            // resets the counters, starts the next preload and closes the screen,
                            // just as in the primary path.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(MyDownloadedActivity.this);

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
                                            Constant.loadInter(MyDownloadedActivity.this);
                                            finish();

                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    finish();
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
                            // Load failure of the fallback unit clears the shared slot and closes
                            // the screen without showing an ad.
                            Constant.mInterstitialAd = null;
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Preloads a large native ad into the shared Constant.GoogleNativeBig slot without displaying
     * it. The request is made only when the slot is empty, so a cached ad is never replaced. A
     * failure clears the slot and retries once with the Adex big native unit.
     */
    public static void loadBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getbignative(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull final NativeAd unifiedNativeAd) {
                            Log.e("AdLog.....111", "admob Loading: ");
                            Constant.GoogleNativeBig = unifiedNativeAd;
                        }
                    }
            );
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    loadAdexBig_NativeAds(activity);
                    Log.e("AdLog.....", "admob onAdFailedToLoad: " + loadAdError);
                }
            }).build();

            AdRequest request = new AdRequest.Builder().build();

            adLoader.loadAd(request);
        }

    }

    /**
     * Fallback for the large native ad with the Adex unit id. It makes no further retry, so a
     * failure leaves GoogleNativeBig null until another loader runs.
     */
    public static void loadAdexBig_NativeAds(Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull final NativeAd unifiedNativeAd) {
                            Log.e("AdLog.....", "adex Loading: ");
                            Constant.GoogleNativeBig = unifiedNativeAd;
                        }
                    }
            );
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    Log.e("AdLog.....", "adex onAdFailedToLoad: " + loadAdError);
                }
            }).build();

            AdRequest request = new AdRequest.Builder().build();

            adLoader.loadAd(request);
        }

    }

    /**
     * Same preload pattern for Constant.GoogleNativeSmall, using the small native unit id, with
     * loadAdexMedium_NativeAds as its single fallback. bignative empties this slot, which affects
     * whether a later call here makes a request.
     */
    public static void loadMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getsmallnative(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull final NativeAd unifiedNativeAd) {
                            Log.e("AdLog.....", "admob Medium Loading: ");
                            Constant.GoogleNativeSmall = unifiedNativeAd;
                        }
                    }
            );
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    loadAdexMedium_NativeAds(activity);
                    Log.e("AdLog.....", "admob Medium onAdFailedToLoad: " + loadAdError);
                }
            }).build();

            AdRequest request = new AdRequest.Builder().build();

            adLoader.loadAd(request);
        }

    }

    /**
     * Final fallback for the medium native slot. A failure only clears GoogleNativeSmall and logs
     * the error, with no further attempt.
     */
    public static void loadAdexMedium_NativeAds(Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull final NativeAd unifiedNativeAd) {
                            Log.e("AdLog.....", "adex Medium Loading: ");
                            Constant.GoogleNativeSmall = unifiedNativeAd;
                        }
                    }
            );
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    Log.e("AdLog.....", "adex Medium onAdFailedToLoad: " + loadAdError);
                }
            }).build();

            AdRequest request = new AdRequest.Builder().build();

            adLoader.loadAd(request);
        }
    }
}
