/*
 * Binds a list of Model_Video entries to RecyclerView rows in a list or grid layout, each row
 * showing a thumbnail, title, folder, duration and size. A row tap either toggles multi-select or
 * starts playback. Playback taps pass through an interstitial gate that decides from the shared
 * counters in Playerr_Const and the cached Constant.mInterstitialAd whether to show a cached ad,
 * load one through loadadmobads (with loadAdexadmobads as the second tier), or go straight to
 * CallIntent. Each row's overflow button opens a bottom sheet for play, details, favourite and
 * share; details run MediaMetaDataTask off the UI thread and show the result in a dialog.
 * Selection state is a SparseBooleanArray keyed by adapter position, and each change redraws the
 * list and calls the AllVideos fragment's BottomMenuHandler.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.VideoMetaData;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.AllVideos;
import org.apache.commons.io.FilenameUtils;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.database.DBHandler;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class AllVideosAdapter extends RecyclerView.Adapter<AllVideosAdapter.ViewHolder> {
    /**
     * Used in this class only by the menuHide item, which writes the row through addFavourite.
     */
    private final DBHandler dbHandler;
    final int adFrameLayoutSize = 300;
    /**
     * Written by the details menu right before a MediaMetaDataTask is built, because the task
     * copies this field when it is constructed.
     */
    Model_Video modelVideo;
    private int deviceHeight = 0;
    Activity context;
    ArrayList<Model_Video> al_video;
    /**
     * While true, a row tap toggles selection instead of playing. selectView turns it on and turns
     * it off again once the selection is empty; removeSelection always clears it.
     */
    boolean multi_select_flag = false;
    /**
     * Keys are adapter positions, so a selection belongs to a position and not to a particular
     * Model_Video. Only selected positions are stored; deselection deletes the key.
     */
    SparseBooleanArray mSelectedItemsIds;
    /**
     * The hosting AllVideos fragment. The play menu starts activities through it, and it is told
     * through BottomMenuHandler whenever the selection changes.
     */
    AllVideos activity;
    int poss;
    private int screenwidth = 0;
    /**
     * Holds the most recent details dialog so that its Cancel button can dismiss it. It is
     * overwritten each time a details dialog is built.
     */
    AlertDialog aDialog = null;
    public AllVideosAdapter(Activity context, ArrayList<Model_Video> al_video, AllVideos cPlaylist) {
        this.al_video = al_video;
        this.context = context;
        this.activity = cPlaylist;
        // Every adapter starts with an empty selection and multi-select off.
        mSelectedItemsIds = new SparseBooleanArray();
        dbHandler = new DBHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The List/grid choice is read when a holder is created, not when it is bound. Holders
        // that already exist keep the layout they were inflated with until they are recreated.
        if(Constant.getView(context).equalsIgnoreCase("List")){
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_videos, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_videos_grid, parent, false));
        }
    }

    /**
     * getFrameAtTime takes microseconds, so this asks for the sync frame nearest 1 ms into the
     * video. If setDataSource or frame extraction throws, the result is null, and the retriever is
     * released in either case.
     */
    public static Bitmap getThumbVideo(Context context, Uri videoUri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(context, videoUri);
            bitmap = mediaMetadataRetriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Glide loads the path as a bitmap and first shows a copy at 60% of the target size
     * (thumbnail(0.6f)) while the full request loads. A null or empty path leaves the view
     * unchanged, and any exception is swallowed.
     */
    public static void loadLocalVideoThumbanail(Context context, String videoPath, RoundedImageView ivBanner) {
        try {

            if (videoPath != null && !videoPath.isEmpty()) {


                    Glide.with(context)
                            .asBitmap()
                            .load(videoPath)
                            .thumbnail(0.6f)
                            .into(ivBanner);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        Log.e("asaa",String.valueOf(al_video.get(position).getStr_path()));
        // On Android 10 (Q) and above the path is wrapped in a file Uri; below that, the raw path
        // string goes to loadLocalVideoThumbanail. On the Q branch the path must be non-null,
        // because new File(null) throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Glide.with(context).load(Uri.fromFile(new File(al_video.get(position).getStr_path()))).into(viewHolder.iv_image);
        }else {
            loadLocalVideoThumbanail(context, al_video.get(position).getStr_path(), viewHolder.iv_image);

        }
        viewHolder.video_fName.setText(al_video.get(position).getStr_title());

        Log.d("SANUU", "onBindViewHolder: " + al_video.get(position).getSetStr_bucketname());

        viewHolder.foldername.setText(al_video.get(position).getSetStr_bucketname());

        // Duration and size are stored in the model as strings and parsed here, so a null or
        // non-numeric value throws during binding. For example, "125000" becomes "02:05" and
        // "1572864" becomes "1.5 MB".
        viewHolder.video_fDuration.setText(getDuration(Long.parseLong(al_video.get(position).getSet_duration())));
        viewHolder.video_fSize.setText(humanReadableByteCount(Long.parseLong(al_video.get(position).getStr_size())));


        // Recycled holders keep the previous row's visibility, so the overlay is reset first and
        // then set from the selection of this position.
        viewHolder.select_layout.setVisibility(View.GONE);

        if (mSelectedItemsIds.get(position)) {

            viewHolder.select_layout.setVisibility(View.VISIBLE);

        } else {

            viewHolder.select_layout.setVisibility(View.GONE);
        }

        // Only position 0 shows the ads container, and every other row hides it, so a recycled
        // first-row holder never carries the ad elsewhere. When the device is offline, the
        // container stays visible with whatever layout params it already had.
        if(position==0){
            viewHolder.ads.setVisibility(View.VISIBLE);
            // A native ad is loaded only when the device is online, AD_STATUS equals "on" ignoring
            // case, and the small native id is non-empty.
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(context)) {
                if(galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(context).equalsIgnoreCase("on")){

                    if(!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getsmallnative(context).equalsIgnoreCase("")) {
                        // When is_twist equals "true" ignoring case, addcontain is given full
                        // width and wrap-content height before the ad is loaded into native_detail
                        // and banner_native.
                        if(galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getis_twist(context).equalsIgnoreCase("true")){
                            LinearLayout.LayoutParams parms = new LinearLayout
                                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            viewHolder.addcontain.setLayoutParams(parms);
                        }

                        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.load_Medium_NativeAds(context,viewHolder.native_detail,viewHolder.banner_native);
                        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.GoogleNativeSmall=null;
                        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.load_Medium_NativeAds(context,viewHolder.native_detail,viewHolder.banner_native);
                    } else {
                        // With no small native id, the container still gets full width and
                        // wrap-content height, but no ad is requested.
                        LinearLayout.LayoutParams params = new LinearLayout
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        viewHolder.addcontain.setLayoutParams(params);

                    }
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHolder.addcontain.setLayoutParams(params);
                }
            }
        } else {
            viewHolder.ads.setVisibility(View.GONE);
        }



        // Outside multi-select, a tap clears the shuffle flag, counts the click, and then picks
        // one of three paths: show the cached interstitial, load a new one, or navigate directly.
        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (multi_select_flag) {

                    toggleSelection(position);
                } else {
                    try {

                        // Stores false under "shufflevideoplay" in the same preferences file that
                        // setShuffleVideoPlay always uses, before any play path runs.
                        setShuffleVideoPlay("shufflevideoplay", false);
                        // The click is counted before the thresholds are compared. With
                        // getButton_click_no at 3 and start_admob below AD_SECOND, taps 1 and 2 go
                        // straight to CallIntent and tap 3 reaches the ad path; the counter
                        // returns to 0 only after an ad is dismissed.
                        Playerr_Const.btn_click++;

                        // This class never advances start_admob; it only resets it to 0 after an
                        // ad is dismissed. Once it reaches AD_SECOND, every tap takes the ad path
                        // whatever btn_click is.
                        if (Playerr_Const.start_admob >= galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_SECOND(context)) {

                            // A cached ad is shown immediately. Otherwise loadadmobads fetches one
                            // behind a loading dialog and navigates whether or not an ad appears.
                            if(galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd != null){
                                showadmob(VideoViewActivity.class,position);
                            } else {
                                loadadmobads(VideoViewActivity.class,position);
                            }

                        } else {
                            if (Playerr_Const.btn_click >= galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getButton_click_no(context)) {

                                if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd != null) {
                                    showadmob(VideoViewActivity.class,position);
                                } else {
                                    loadadmobads(VideoViewActivity.class,position);
                                }
                            } else {
                                CallIntent(context,VideoViewActivity.class,position);
                            }

                        }
                    } catch (Exception unused) {
                    }
                }

            }
        });


        // Returning true consumes the long press, so it neither enters multi-select nor goes on to
        // fire the click listener.
        viewHolder.rl_select.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });


        // Each tap builds a fresh bottom sheet. Its four items are looked up in video_bottumview
        // after setContentView, and each item dismisses the sheet after acting.
        viewHolder.mOtherMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);

                bottomSheetDialog.setContentView(R.layout.video_bottumview);
                bottomSheetDialog.show();

                TextView menuPlay = bottomSheetDialog.findViewById(R.id.menuPlay);
                TextView menuDetails = bottomSheetDialog.findViewById(R.id.menuDetails);
                TextView menuHide = bottomSheetDialog.findViewById(R.id.menuHide);
                TextView menuShare = bottomSheetDialog.findViewById(R.id.menuShare);

                // Play from the menu skips the ad gate and the click counters. Unlike CallIntent,
                // it passes the whole list as the "videoList" extra and starts the activity
                // through the fragment.
                menuPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("kkk--->", "Path---" + al_video.get(position).getStr_path());

                        setShuffleVideoPlay("shufflevideoplay", false);

                        Intent mIntent = new Intent(context, VideoViewActivity.class);
                        mIntent.putExtra("videoItem", al_video.get(position).getStr_path());
                        // The ArrayList is put in as a Serializable, so each Model_Video in it
                        // must be serializable when the intent is marshalled.
                        mIntent.putExtra("videoList", al_video);
                        mIntent.putExtra("posss", position);
                        activity.startActivity(mIntent);
                        bottomSheetDialog.dismiss();

                    }
                });

                menuDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Must be assigned before the task is constructed, because
                        // MediaMetaDataTask copies the field in its initializer.
                        modelVideo = al_video.get(position);
                        Log.d("kkk--->", "Path---" + al_video.get(position).getStr_path());
                        new MediaMetaDataTask().execute();
                        bottomSheetDialog.dismiss();
                    }
                });

                menuHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item with id menuHide stores this row's path, thumb, title,
                        // duration, size, date and bucket name through addFavourite, then confirms
                        // with a toast.
                        dbHandler.addFavourite(al_video.get(position).getStr_path(),al_video.get(position).getStr_thumb(),al_video.get(position).getStr_title(),
                                al_video.get(position).getSet_duration(),al_video.get(position).getStr_size(),al_video.get(position).getStr_date(),al_video.get(position).getSetStr_bucketname());

                        Toast.makeText(context, "Video has been added in Favourite.", Toast.LENGTH_SHORT).show();
                        bottomSheetDialog.dismiss();

                    }
                });

                menuShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the file at this row's path through the system chooser.
                        share_Video(al_video.get(position).getStr_path());
                        bottomSheetDialog.dismiss();

                    }
                });

            }
        });


        // Every fourth row after the first, that is positions 4, 8 and 12, shows fl_adplaceholder.
        // Position 0 is excluded; it shows the ads container instead.
        if ((position % 4 == 0) && (position != 0)){
            viewHolder.fl_adplaceholder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.fl_adplaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Shows Constant.mInterstitialAd only if the host is at least STARTED, then attaches the
     * callback. Dismissal resets both counters, calls loadInter and navigates; a show failure
     * falls through to loadAdexadmobads.
     */
    public void showadmob(Class<?> navactivity, int pos) {

        // The Activity passed to the constructor must actually be an AppCompatActivity, or this
        // cast throws ClassCastException.
        if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.show(context);
        }
        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("SANU", "showadmob The ad was dismissed.");
                ((AppCompatActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        // Only this dismissal path calls Constant.loadInter before navigating; the
                        // two loader methods navigate without it.
                        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.loadInter(context);
                        CallIntent(context,navactivity,pos);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "showadmob The ad failed to show.");
                loadAdexadmobads(navactivity, pos);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clears the shared cached ad once it is on screen, so a later gated tap loads a
                // new ad instead of reusing this one.
                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * First tier of the interstitial chain: the inter_Other unit, loaded behind a non-cancelable
     * dialog. A failure here falls through to loadAdexadmobads. When offline, with ads off, or
     * with an empty unit id, it navigates straight away, so every path ends in an ad or in
     * CallIntent.
     */
    public void loadadmobads(Class<?> navactivity, int pos) {
        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(context)) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getinter_Other(context).equals("")) {

                    // The dialog is non-cancelable, so the user cannot act until the load succeeds
                    // or fails. Both outcomes dismiss it.
                    Dialog dialog = new Dialog(context);
                    View view1 = LayoutInflater.from(context).inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(view1);
                    dialog.setCancelable(false);
                    dialog.show();
                    // The transparent background is applied to the dialog window after show,
                    // replacing the default window background.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getinter_Other(context), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = interstitialAd;
                            // Set true when an ad loads and back to false after its dismissal; in
                            // this class it is only written, never read.
                            Playerr_Const.isintertial_loaded = true;
                            dialog.dismiss();
                            // If the host is below STARTED when the ad arrives, the ad is not
                            // shown and no navigation happens. The ad stays in mInterstitialAd, so
                            // the next gated tap shows it through showadmob.
                            if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.show(context);
                            }
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            CallIntent(context,navactivity,pos);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    // The dialog was already dismissed in onAdLoaded, so this
                                    // second dismiss has no effect before the fallback runs.
                                    dialog.dismiss();
                                    loadAdexadmobads(navactivity,pos);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clears the shared reference so the next gated tap does not try a
                            // stale ad, then tries the second-tier unit.
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexadmobads(navactivity,pos);
                        }
                    });

                } else {
                    CallIntent(context,navactivity,pos);

                }
            } else {
                CallIntent(context,navactivity,pos);
            }
        } else {
            CallIntent(context,navactivity,pos);
        }
    }

    /**
     * Second tier of the interstitial chain. It uses the Adex_inter_Other unit without a loading
     * dialog, and each failure here calls CallIntent directly, so the chain always ends after this
     * step.
     */
    public void loadAdexadmobads(Class<?> navactivity, int pos) {
        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(context)) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAdex_inter_Other(context).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAdex_inter_Other(context), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;
                            // As in the first tier, a host below STARTED leaves the loaded ad
                            // cached without showing it or navigating.
                            if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.show(context);
                            }
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;
                                            CallIntent(context,navactivity,pos);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");
                                    // A show failure at this tier navigates immediately, with no
                                    // further ad attempts.
                                    CallIntent(context,navactivity,pos);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                            CallIntent(context,navactivity,pos);
                        }
                    });

                } else {
                    CallIntent(context,navactivity,pos);
                }
            } else {
                CallIntent(context,navactivity,pos);
            }
        } else {
            CallIntent(context,navactivity,pos);
        }
    }

    /**
     * The context parameter is not used; the field is used instead. pos must be a valid index into
     * al_video. The list reaches the player through the static AppClass.al_video rather than as an
     * extra.
     */
    private void CallIntent(Activity context,Class<?> navactivity, int pos) {

        Intent intent = new Intent(this.context, navactivity);
        intent.putExtra("videoItem", this.al_video.get(pos) .getStr_path());
        // This is a plain reference assignment, so the player sees this same list object,
        // including any later changes made to al_video.
        AppClass.al_video = al_video;
        intent.putExtra("posss", pos);
        this.context.startActivity(intent);
    }

    /**
     * commit writes synchronously to the private "PROJECT_NAME" preferences file on the calling
     * thread, unlike apply, which writes in the background.
     */
    public void setShuffleVideoPlay(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Replaces the array instead of clearing it, redraws every row, leaves multi-select mode and
     * lets the fragment update its bottom menu.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();

        multi_select_flag = false;
        activity.BottomMenuHandler();
    }

    public void toggleSelection(int position) {

        // A position that is not stored reads as false, so the first toggle selects it and the
        // second deletes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void selectView(int position, boolean value) {

        // false deletes the key instead of storing false, so getSelectedCount counts only selected
        // rows.
        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();

        // Any call enters multi-select, and the check below leaves it again once nothing is
        // selected. For example, selecting position 3 and toggling it again brings the count to 0
        // and clears the flag.
        if (multi_select_flag == false) {
            multi_select_flag = true;
        }

        if (getSelectedCount() <= 0)
            multi_select_flag = false;
        activity.BottomMenuHandler();
    }

    public int getSelectedCount() {
        // Equals the number of selected rows, because deselected positions are removed rather than
        // stored as false.
        return mSelectedItemsIds.size();
    }

    public void share_Video(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(shareIntent, "Share Video !!!"));
    }

    /**
     * Divides by 1024 at each step and returns the largest unit whose value is strictly above 1.0,
     * formatted to one decimal in the default locale. For example, 1536 bytes gives "1.5 KB",
     * while exactly 1024 bytes gives "1024.0 B", because 1.0 is not above 1.0.
     */
    public String humanReadableByteCount(long bytes) {
        double size = bytes;
        double kilobytes = size / 1024.0d;
        double megabytes = kilobytes / 1024.0d;
        double gigabytes = megabytes / 1024.0d;
        double terabytes = gigabytes / 1024.0d;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (terabytes > 1.0d) {
            return decimalFormat.format(terabytes).concat(" TB");
        }
        if (gigabytes > 1.0d) {
            return decimalFormat.format(gigabytes).concat(" GB");
        }
        if (megabytes > 1.0d) {
            return decimalFormat.format(megabytes).concat(" MB");
        }
        if (kilobytes > 1.0d) {
            return decimalFormat.format(kilobytes).concat(" KB");
        }
        return decimalFormat.format(size).concat(" B");
    }

    public static String getDuration(long millis) {
        // Zero, negative values, and values of one day (86,400,000 ms) or more all display as
        // "00:00".
        if (millis <= 0 || millis >= 86400000) {
            return "00:00";
        }
        // For example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min, 5 s and "1:02:05"; 125,000
        // ms gives "02:05" with no hours field. The guard above keeps hours below 24.
        long totalSeconds = millis / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        // The default locale decides which digits the formatter prints.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public int getItemCount() {
        return al_video.size();
    }

    /**
     * Looks up each row view once per holder. Both row layouts are read through the same ids, and
     * an id missing from a layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout select_layout;
        RoundedImageView iv_image;
        TextView video_fName;
        TextView foldername;
        TextView video_fDuration;
        TextView video_fSize;
        RelativeLayout rl_select;
        ImageView mOtherMenu;
        View mPopMenu;
        FrameLayout fl_adplaceholder;
        public FrameLayout native_detail;
        public LinearLayout banner_native;

        LinearLayout ads;

        public RelativeLayout addcontain;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.video_img_all_Videos);
            rl_select = itemView.findViewById(R.id.mainlayout_all_Videos);
            video_fName = itemView.findViewById(R.id.video_name_all_Videos);
            video_fDuration = itemView.findViewById(R.id.video_duration_all_Videos);
            video_fSize = itemView.findViewById(R.id.size_all_Videos);
            mPopMenu = itemView.findViewById(R.id.view_all_Videos);
            mOtherMenu = itemView.findViewById(R.id.menu_more_Videos);
            select_layout = itemView.findViewById(R.id.selection_bg_all_video);
            fl_adplaceholder = itemView.findViewById(R.id.fl_adplaceholder);
            foldername = itemView.findViewById(R.id.foldername);
            ads = itemView.findViewById(R.id.ads);
            native_detail = itemView.findViewById(R.id.native_detail);
            banner_native = itemView.findViewById(R.id.banner_native);
            addcontain=itemView.findViewById(R.id.addcontain);

        }
    }

    /**
     * Takes the modelVideo field when it is made, so modelVideo must be assigned before the task
     * is created, as the details menu does; a later Details tap does not change this task's video.
     */
    class MediaMetaDataTask extends AsyncTask<Void, Void, VideoMetaData> {
        Model_Video modelVideo = AllVideosAdapter.this.modelVideo;

        @Override
        public VideoMetaData doInBackground(Void... voids) {

            VideoMetaData metaData = null;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

            try {
                // setDataSource runs here on the AsyncTask's background thread, away from the UI.
                mediaMetadataRetriever.setDataSource(modelVideo.getStr_path());

                String mDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String mMimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                String mTitle = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String mHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String mWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

                // METADATA_KEY_DURATION comes back as a string of milliseconds. A missing or
                // non-numeric value makes parseInt throw, and that goes to the catch below.
                String mDurationFormat = getDuration(Integer.parseInt(mDuration));
                String mDimension = null;

                if (mHeight != null && mWidth != null) {
                    // Width comes first, so a 1920x1080 landscape clip reads "1920 X 1080". The
                    // dimension stays null unless both values are present.
                    mDimension = mWidth + " X " + mHeight;
                }

                // The size comes from the model's stored byte count, not from the retriever. A
                // size that cannot be parsed throws inside the try, so it also leads to a null
                // result.
                VideoMetaData finalMetaData = new VideoMetaData(mDurationFormat, mTitle, mMimeType, mDimension, humanReadableByteCount(Long.parseLong(modelVideo.getStr_size())));
                metaData = finalMetaData;

                // On success the retriever is released before returning; the catch releases it on
                // failure.
                mediaMetadataRetriever.release();
                return metaData;

            } catch (Throwable th) {
                // A file whose metadata cannot be read gives a null result, so no dialog shows.
                th.printStackTrace();
                try { mediaMetadataRetriever.release(); } catch (Exception ignored) { }
                return null;
            }
        }

        @Override
        public void onPostExecute(VideoMetaData videoMetaData) {

            // A null result from doInBackground shows nothing at all, so the user gets no dialog
            // and no error message.
            if (videoMetaData != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.vdetaildialog, null);

                TextView tvCancel = dialogView.findViewById(R.id.vDialog_Cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // aDialog is assigned by create() below, before the user can tap Cancel.
                        // It refers to the most recently built details dialog.
                        aDialog.dismiss();
                    }
                });

                builder.setView(dialogView);
                TextView tvFName = dialogView.findViewById(R.id.vDialog_Fname);
                tvFName.setText(modelVideo.getStr_title());

                TextView tvDuration = dialogView.findViewById(R.id.vDialog_Duration);
                tvDuration.setText(videoMetaData.getVideoDuration());

                TextView tvLocation = dialogView.findViewById(R.id.vDialog_Location);
                tvLocation.setText(modelVideo.getStr_path());

                TextView tvSize = dialogView.findViewById(R.id.vDialog_Size);
                tvSize.setText(videoMetaData.getFileSize());

                TextView tvFormat = dialogView.findViewById(R.id.vDialog_Format);
                // The Format row shows the extension taken from the path, for example "mp4" for a
                // path ending in ".mp4". The MIME type the task extracted is not displayed.
                tvFormat.setText(FilenameUtils.getExtension(modelVideo.getStr_path()));

                TextView tvResolution = dialogView.findViewById(R.id.vDialog_resol);
                // The dimension is null unless both width and height were present, and
                // setText(null) shows an empty field.
                tvResolution.setText(videoMetaData.getVideoDimension());

                builder.setCancelable(true);
                aDialog = builder.create();
                aDialog.show();
            }
        }


    }
}
