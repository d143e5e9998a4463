/*
 * Plays one local video full screen from the path in the "PathVideo" extra, with a standard
 * MediaController for the controls. Back presses go through the same interstitial gate as the
 * list's row taps, sharing the counters in Playerr_Const and the cached ad in
 * Constant.mInterstitialAd. The back unit is tried first and the second unit after it. Instead of
 * opening another screen, each finished path closes this activity with finish(), and a dismissed
 * ad resets both counters and preloads the next ad.
 */
package galrito.hdvideodownloader.allmediaplayerhd.MyDownload;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;

public class DownloadVideoPlayerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = findViewById(R.id.videoView);

        // Null when the activity is started without the extra; the exception that follows is
        // caught below and leaves the screen without playback.
        String videoPath = getIntent().getStringExtra("PathVideo");
        try {

            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            Uri video = Uri.parse(videoPath);
            videoView.setMediaController(controller);
            videoView.setVideoURI(video);
            // start() before the video is prepared is allowed; VideoView begins playback once
            // preparation finishes.
            videoView.start();

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
        } catch (Exception e) {
            // Setup failures are only logged; the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // The shared counter rises even when the back ad unit is empty and the activity simply
        // closes.
        Playerr_Const.btn_click++;

        // With no back ad unit id configured, thresholds are not checked at all.
        if (!Constant.getinter_Back(this).equals("")) {
            // The time threshold is checked first, then the click threshold, as in the list
            // adapter.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(DownloadVideoPlayerActivity.this)) {

                if (Constant.mInterstitialAd != null) {
                    showadmob(MyDownloadedActivity.class);
                } else {
                    loadBackadmobads(MyDownloadedActivity.class);
                }

            } else {
                if (Playerr_Const.btn_click >= Constant.getButton_click_no(DownloadVideoPlayerActivity.this)) {

                    if (Constant.mInterstitialAd != null) {
                        showadmob(MyDownloadedActivity.class);
                    } else {
                        loadBackadmobads(MyDownloadedActivity.class);
                    }

                } else {
                    // Below both thresholds, back just closes the player.
                    finish();
                }
            }
        } else {
            finish();
        }
    }


    /**
     * Precondition: Constant.mInterstitialAd is non-null, as checked by both callers in
     * onBackPressed. The ad is shown only while this activity is at least STARTED, and leaving the
     * screen waits for the ad callbacks.
     */
    public void showadmob(final Class<?> navactivity) {


        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(DownloadVideoPlayerActivity.this);
        }

        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("SANU", "showadmob The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the counters so the next ad needs the thresholds to be reached
                        // again.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        // Preloads the next ad into the shared slot before closing.
                        Constant.loadInter(DownloadVideoPlayerActivity.this);
                        finish();
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "showadmob The ad failed to show.");
                // A failed show moves on to the second unit rather than closing at once.
                loadAdexBackadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {

                // Clears the shared slot so that the shown ad is not offered again.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * Closes without an ad when offline, when the ad status is not "on" (case ignored), or when
     * the back unit id is empty.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(this).equals("")) {

                    // A non-cancelable dialog blocks input until the load callback dismisses it.
                    final Dialog dialog = new Dialog(DownloadVideoPlayerActivity.this);
                    dialog.setContentView(LayoutInflater.from(DownloadVideoPlayerActivity.this).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(DownloadVideoPlayerActivity.this, Constant.getinter_Back(DownloadVideoPlayerActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // Unlike the adapter, this path does not set
                            // Playerr_Const.isintertial_loaded.
                            Constant.mInterstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                                Constant.mInterstitialAd.show(DownloadVideoPlayerActivity.this);
                            }

                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(DownloadVideoPlayerActivity.this);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    // A show failure falls back to the second unit, as a load
                                    // failure does.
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

                            // Leaves the shared slot empty so that a later back press loads again.
                            Constant.mInterstitialAd = null;

                            dialog.dismiss();

                            // The dialog is closed first because the second unit loads without
                            // one.
                            loadAdexBackadmobads(navactivity);

                        }
                    });

                } else {
                    // The three fallbacks below close the activity without an ad.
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
     * Last step of the chain, with the second unit id and no dialog; a failure here, to load or to
     * show, closes the activity with no further attempt.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(DownloadVideoPlayerActivity.this, Constant.getAdex_inter_Other(DownloadVideoPlayerActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            Constant.mInterstitialAd = interstitialAd;

                            // If the activity is no longer STARTED the ad is not shown, so the
                            // dismiss callback never runs and nothing calls finish() here.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(DownloadVideoPlayerActivity.this);
                            }

                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(DownloadVideoPlayerActivity.this);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    // End of the chain: a failed show closes the player.
                                    finish();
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


                            // End of the chain: a failed load closes the player.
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
}
