/*
 * Lists video files as rows with a thumbnail, name, formatted size and mm:ss duration, and sends
 * row taps through an interstitial-ad gate before opening DownloadVideoPlayerActivity for the
 * tapped file. A tap raises the shared click counter in Playerr_Const and compares it, and a time
 * counter, against thresholds from Constant; when both are below their thresholds, the player
 * opens at once. Otherwise showadmob reuses the ad cached in Constant.mInterstitialAd, or
 * loadadmobads loads one from the primary unit and falls back to loadAdexadmobads on failure. The
 * player opens through CallIntent when an ad is dismissed, when the last unit fails, or when a
 * step is skipped.
 */
package galrito.hdvideodownloader.allmediaplayerhd.MyDownload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Rows and positions map one to one onto fileArrayList; the adapter also drives the ad flow for
 * taps, so it keeps the hosting Activity rather than just a Context.
 */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {
    private Activity context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the list the caller passed in; a null list yields zero rows through getItemCount.
     */
    private ArrayList<File> fileArrayList;


    /**
     * context must be an AppCompatActivity, because the ad methods cast it to read its lifecycle
     * and to run code on its UI thread.
     */
    public DownloadListAdapter(Activity context, ArrayList<File> files) {

        this.context = context;
        this.fileArrayList = files;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_downloadfile_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        File file = fileArrayList.get(position);
        // Any exception in this block is swallowed, so a row can be left partly filled, but the
        // click listener below is still attached.
        try {
            // Throws for names without an extension, which skips the rest of the row setup
            file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4");

            // Glide takes the local file path and loads an image from it into the thumbnail.
            Glide.with(context).load(file.getPath()).into(holder.thumbnail);

            holder.tv_fileName.setText(file.getName());

            // length() is 0 for a file that no longer exists, which shows as "0.00 Kb".
            holder.tv_filesize.setText(getStringSizeLengthFile(file.length()));

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {

                mediaMetadataRetriever.setDataSource(file.getPath());
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                // The retriever is released as soon as the duration string is read, before the
                // parse that can fail.
                mediaMetadataRetriever.release();

                // extractMetadata can return null; parseInt then throws NumberFormatException, a
                // RuntimeException, so the handler below blanks the duration.
                int timeInMillisec = Integer.parseInt(duration);


                // Whole minutes, then the seconds left over. Example: 125000 ms gives 2 minutes
                // and 125 - 120 = 5 seconds, so "02:05". Minutes are not wrapped into hours, so
                // 3725000 ms shows "62:05".
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeInMillisec), TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMillisec)));

                Log.d("SNEHU 1", "" + hms);
                Log.d("ORANGE", "" + hms);

                holder.duration.setText(hms);

            } catch (RuntimeException runtimeException) {
                // duration unavailable, leave it blank
                try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                holder.duration.setText("");
            }
        } catch (Exception ex) {

        }


        // position is the value captured when this row was bound, and CallIntent uses it to index
        // fileArrayList.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The counter is static and shared; DownloadVideoPlayerActivity raises it on back
                // presses too.
                Playerr_Const.btn_click++;

                // The time-based threshold is checked first; reaching it shows an ad whatever the
                // click count is.
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(context)) {

                    // A preloaded ad is shown directly; without one, a load starts behind a
                    // blocking dialog.
                    if (Constant.mInterstitialAd != null) {
                        showadmob(DownloadVideoPlayerActivity.class, position);
                    } else {
                        loadadmobads(DownloadVideoPlayerActivity.class, position);
                    }

                } else {

                    // The click threshold applies only while the time threshold has not been
                    // reached.
                    if (Playerr_Const.btn_click >= Constant.getButton_click_no(context)) {

                        if (Constant.mInterstitialAd != null) {
                            showadmob(DownloadVideoPlayerActivity.class, position);
                        } else {
                            loadadmobads(DownloadVideoPlayerActivity.class, position);
                        }

                    } else {
                        // Below both thresholds, no ad is involved.
                        CallIntent(context, DownloadVideoPlayerActivity.class, position);
                    }
                }

            }
        });

    }


    /**
     * Precondition: Constant.mInterstitialAd is non-null, which both callers check first. The ad
     * is shown only while the activity is at least STARTED; the callback is then set on that same
     * ad object, and navigation happens only from its callbacks.
     */
    public void showadmob(final Class<?> navactivity, final int position) {


        if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(context);
        }

        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("SANU", "showadmob The ad was dismissed.");
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters go back to zero after an ad, so the next ad needs the
                        // thresholds to be reached again.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        // Starts preloading the next ad into the shared slot before leaving for
                        // the player.
                        Constant.loadInter(context);
                        CallIntent(context, DownloadVideoPlayerActivity.class, position);
                    }
                });

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "showadmob The ad failed to show.");
                // A failed show falls through to the second ad unit, not straight to the player.
                loadAdexadmobads(DownloadVideoPlayerActivity.class, position);
            }

            @Override
            public void onAdShowedFullScreenContent() {

                // Clears the shared slot so that a shown ad is never offered again.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }


    /**
     * Skips the ad and opens the player when the device is offline, when the ad status is not "on"
     * (case ignored), or when the primary unit id is empty.
     */
    public void loadadmobads(final Class<?> navactivity, final int pos) {
        if (Constant.isOnline(context)) {
            if (Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Other(context).equals("")) {
                    // A non-cancelable dialog covers the screen until the load callback dismisses
                    // it, so the row cannot be tapped again mid-load.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.ad_load_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is made transparent after show(), once the dialog's
                    // window is set up.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, Constant.getinter_Other(context), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // Stored in the shared slot, which the code reads by reference when
                            // showing and setting the callback.
                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();
                            if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                                Constant.mInterstitialAd.show(context);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Also resets the loaded flag set when this ad
                                            // arrived.
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(context);
                                            CallIntent(context, navactivity, pos);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    // After a show failure the second unit is tried, as on a load
                                    // failure.
                                    loadAdexadmobads(navactivity, pos);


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
                            // A failed load leaves the shared slot empty, so the next tap goes
                            // down the load path again.
                            Constant.mInterstitialAd = null;

                            dialog.dismiss();

                            // The dialog is closed first because the second unit loads without
                            // one.
                            loadAdexadmobads(navactivity, pos);

                        }
                    });

                } else {

                    // The three fallbacks below open the player without an ad.
                    CallIntent(context, navactivity, pos);
                }
            } else {

                CallIntent(context, navactivity, pos);
            }
        } else {

            CallIntent(context, navactivity, pos);
        }


    }

    /**
     * Last step of the chain, using the second unit id and no dialog; a failure here to load or to
     * show opens the player directly instead of trying further.
     */
    public void loadAdexadmobads(final Class<?> navactivity, final int pos) {
        if (Constant.isOnline(context)) {
            if (Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(context).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, Constant.getAdex_inter_Other(context), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Constant.mInterstitialAd.show(context);
                            }
                            Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            Constant.loadInter(context);
                                            CallIntent(context, navactivity, pos);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    // End of the chain: a failed show opens the player.
                                    CallIntent(context, navactivity, pos);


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


                            // End of the chain: a failed load opens the player.
                            CallIntent(context, navactivity, pos);

                        }
                    });

                } else {

                    CallIntent(context, navactivity, pos);
                }
            } else {

                CallIntent(context, navactivity, pos);
            }
        } else {

            CallIntent(context, navactivity, pos);
        }


    }

    /**
     * The intent always targets DownloadVideoPlayerActivity and carries only the file path.
     */
    private void CallIntent(Activity context, Class<?> navactivity, int pos) {
        Intent intent = new Intent(context, DownloadVideoPlayerActivity.class);
        // "PathVideo" is the key DownloadVideoPlayerActivity reads in onCreate; pos must still be
        // a valid index into fileArrayList.
        intent.putExtra("PathVideo", fileArrayList.get(pos).getPath().toString());
        context.startActivity(intent);
    }

    public void onItemClick(File item, View view) {

    }

    /**
     * Uses binary units (1024). Example: 1536 bytes gives 1536 / 1024 = "1.50 Kb"; 5242880 bytes
     * gives "5.00 Mb".
     */
    public String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTera = sizeGb * sizeKb;

        // The first unit whose next step up is larger than size wins, so anything below 1 MiB,
        // including 0, is shown in Kb.
        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeTera)
            return df.format(size / sizeGb) + " Gb";

        // Sizes of 1 TiB and more fall through every branch and give an empty string.
        return "";
    }

    @Override
    public int getItemCount() {
        if (fileArrayList == null)
            return 0;
        else
            return fileArrayList.size();
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RelativeLayout rlMain;
        TextView tv_fileName;
        TextView tv_filesize;
        TextView duration;


        public ViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.video_img_all_Videos);
            rlMain = itemView.findViewById(R.id.mainlayout_all_Videos);
            tv_fileName = itemView.findViewById(R.id.video_name_all_Videos);
            tv_filesize = itemView.findViewById(R.id.size_all_Videos);
            duration = itemView.findViewById(R.id.video_duration_all_Videos);
        }

    }

}
