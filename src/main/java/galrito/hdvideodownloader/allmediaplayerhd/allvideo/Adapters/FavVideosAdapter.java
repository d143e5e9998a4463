/*
 * Binds a list of favourite videos to RecyclerView rows, in a list or grid layout depending on a
 * stored view setting, and shows each video's thumbnail, title, duration, size and folder. Tapping
 * a row does one of two things: in multi-select mode it toggles the row's selection; otherwise it
 * opens VideoViewActivity, sometimes after an interstitial ad whose timing depends on counters in
 * Playerr_Const. The ad path tries the primary unit in loadadmobads, falls back to
 * loadAdexadmobads, and every branch ends in CallIntent. The overflow menu can play the video,
 * show details through a background metadata task, remove the video from favourites through
 * DBHandler, or share it. Selection lives in a SparseBooleanArray keyed by position, and the
 * Favourite host is told through BottomMenuHandler after each change.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.VideoMetaData;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Favourite;
import org.apache.commons.io.FilenameUtils;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.database.DBHandler;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class FavVideosAdapter extends RecyclerView.Adapter<FavVideosAdapter.ViewHolder> {
    /**
     * Held as the same list object passed to the constructor. Row positions used for binding,
     * selection, menu actions and CallIntent all index into it.
     */
    ArrayList<Model_Video> al_video;
    Activity context;
    /**
     * When true, a row tap toggles selection instead of playing. selectView sets it and clears it
     * again when no row is left selected, and removeSelection clears it.
     */
    boolean multi_select_flag;
    /**
     * Keys are adapter positions. Only true values are stored, because deselected keys are
     * deleted, so size() equals the number of selected rows.
     */
    SparseBooleanArray mSelectedItemsIds;
    /**
     * The host that gets BottomMenuHandler calls after selection changes and fn_video after a
     * removal, and that starts the activity for the menu's Play action.
     */
    Favourite activity;
    int poss;
    /**
     * Keeps the last details dialog so its Cancel button can dismiss it.
     */
    AlertDialog aDialog = null;
    /**
     * Set by the Details menu click just before a MediaMetaDataTask is created; the task copies it
     * when it is constructed.
     */
    Model_Video modelVideo;
    /**
     * Set when an ad loads and set back to null once the ad has shown or failed to load.
     */
    private InterstitialAd mInterstitialAd;
    private int deviceHeight = 0;
    private int screenwidth = 0;
    final int adFrameLayoutSize = 300;
    /**
     * Created once in the constructor from the activity context and used to delete favourites by
     * path.
     */
    private final DBHandler dbHandler;

    @Override
    public int getItemCount() {
        return al_video.size();
    }

    /**
     * Selection starts empty and multi-select starts off, so every row first binds unselected.
     */
    public FavVideosAdapter(Activity context, ArrayList<Model_Video> al_video, Favourite activity) {
        this.al_video = al_video;
        this.context = context;
        this.activity = activity;
        mSelectedItemsIds = new SparseBooleanArray();
        dbHandler = new DBHandler(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // The stored view setting is compared with "List" ignoring case; any other value, such as
        // "Grid", inflates the grid layout. Both layouts must contain the ids that ViewHolder
        // looks up.
        if (Constant.getView(context).equalsIgnoreCase("List")) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_videos, parent, false));
        } else {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_videos_grid, parent, false));
        }
        return viewHolder;
    }

    /**
     * Grabs the sync frame nearest to 1000 microseconds into the video. If the data source or
     * frame extraction throws, the exception is printed and null is returned. Releasing the
     * retriever is attempted in every case.
     */
    public static Bitmap getThumbVideo(Context context, Uri fileUri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, fileUri);
            bitmap = retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Glide decodes the path as a bitmap and first shows a version at 60% of the full size. A null
     * or empty path loads nothing, and any exception is swallowed, so the image view keeps
     * whatever it showed before.
     */
    public static void loadLocalVideoThumbanail(Context context, String videoUrl, RoundedImageView imageView) {
        try {
            if (videoUrl != null && !videoUrl.isEmpty()) {
                Glide.with(context)
                        .asBitmap()
                        .load(videoUrl)
                        .thumbnail(0.6f)
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.e("asaa", String.valueOf(al_video.get(position).getStr_path()));
        // From Android Q on, the thumbnail loads from a file Uri with the launcher icon as
        // placeholder. Older versions pass the raw path string to the helper, with no placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Glide.with(context).load(Uri.fromFile(new File(al_video.get(position).getStr_path()))).placeholder(R.mipmap.ic_launcher).into(holder.iv_image);
        } else {
            loadLocalVideoThumbanail(context, al_video.get(position).getStr_path(), holder.iv_image);
        }

        holder.video_fName.setText(al_video.get(position).getStr_title());
        // Duration and size are stored as strings and must parse as longs, in milliseconds and
        // bytes respectively. A non-numeric string makes parseLong throw out of the bind call.
        holder.video_fDuration.setText(getDuration(Long.parseLong(al_video.get(position).getSet_duration())));
        holder.video_fSize.setText(humanReadableByteCount(Long.parseLong(al_video.get(position).getStr_size())));
        Log.d("SANU11", "onBindViewHolder: " + al_video.get(position).getSetStr_bucketname());
        holder.foldername.setText(al_video.get(position).getSetStr_bucketname());
        // Holders are recycled, so the selection overlay is reset before being set from this
        // position's state.
        holder.select_layout.setVisibility(View.GONE);

        // SparseBooleanArray.get returns false for a missing key, so positions never selected show
        // no overlay.
        if (mSelectedItemsIds.get(position)) {
            holder.select_layout.setVisibility(View.VISIBLE);
        } else {
            holder.select_layout.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time, and every later action uses that
        // captured index into al_video.
        holder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multi_select_flag) {
                    toggleSelection(position);
                } else {
                    try {
                        // Every normal tap increments btn_click. The ad path is taken once
                        // start_admob reaches the AD_SECOND threshold or btn_click reaches the
                        // button-click threshold. For example, with a threshold of 3, taps 1 and 2
                        // open the video directly and tap 3 goes through the ad. Both counters go
                        // back to 0 only when an ad is dismissed.
                        Playerr_Const.btn_click++;
                        if (Playerr_Const.start_admob >= galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_SECOND(context)) {
                            loadadmobads(VideoViewActivity.class, position);
                        } else if (Playerr_Const.btn_click >= galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getButton_click_no(context)) {
                            loadadmobads(VideoViewActivity.class, position);
                        } else {
                            CallIntent(context, VideoViewActivity.class, position);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Returning true consumes the long press so it triggers nothing else; selection here
        // starts only through toggleSelection calls.
        holder.rl_select.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        holder.mOtherMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new bottom sheet is created each time the menu icon is tapped. Each of its
                // four actions dismisses it after doing its work.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(R.layout.video_unfav_bottumview);
                bottomSheetDialog.show();

                ((TextView) bottomSheetDialog.findViewById(R.id.menuPlay)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Log.d("kkk--->", "Path---" + al_video.get(position).getStr_path());
                        // Shuffle is stored as off before launch. This path passes the whole list
                        // as an intent extra, while CallIntent hands it over through AppClass
                        // instead.
                        setShuffleVideoPlay("shufflevideoplay", false);
                        Intent intent = new Intent(context, VideoViewActivity.class);
                        intent.putExtra("videoItem", al_video.get(position).getStr_path());
                        intent.putExtra("videoList", al_video);
                        intent.putExtra("posss", position);
                        activity.startActivity(intent);
                        bottomSheetDialog.dismiss();
                    }
                });
                ((TextView) bottomSheetDialog.findViewById(R.id.menuDetails)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The chosen video is stored first because MediaMetaDataTask reads this
                        // field when it is constructed on the next line.
                        modelVideo = al_video.get(position);
                        Log.d("kkk--->", "Path---" + al_video.get(position).getStr_path());
                        new MediaMetaDataTask().execute(new Void[0]);
                        bottomSheetDialog.dismiss();
                    }
                });
                ((TextView) bottomSheetDialog.findViewById(R.id.menuHide)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The favourite entry is deleted by file path. al_video itself is not
                        // edited here; after the notifications, the host's fn_video runs.
                        dbHandler.deleteFavourite(al_video.get(position).getStr_path());
                        Toast.makeText(context, "Video has been removed in Favourite.", Toast.LENGTH_SHORT).show();
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                        activity.fn_video();
                        bottomSheetDialog.dismiss();
                    }
                });
                ((TextView) bottomSheetDialog.findViewById(R.id.menuShare)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        share_Video(al_video.get(position).getStr_path());
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });
        // Every fourth item (except the first) shows the ad placeholder
        if (position % 4 == 0 && position != 0) {
            holder.fl_adplaceholder.setVisibility(View.VISIBLE);
        } else {
            holder.fl_adplaceholder.setVisibility(View.GONE);
        }

    }

    /**
     * Three checks must all pass before an ad is tried: the device is online, the ad status is
     * "on" ignoring case, and the primary unit id is not empty. If any check fails, the video
     * opens directly. While the ad loads, a loading dialog with a transparent background is shown
     * that the user cannot cancel.
     */
    public void loadadmobads(Class<?> Class, int position) {
        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(context)) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getinter_Other(context).equals("")) {
                    final Dialog dialog1 = new Dialog(context);
                    dialog1.setContentView(LayoutInflater.from(context).inflate(R.layout.ad_load_dialog, null));
                    dialog1.setCancelable(false);
                    dialog1.show();
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getinter_Other(context), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    dialog1.dismiss();
                                    // The cast requires the context to be an AppCompatActivity.
                                    // The ad is shown only while that activity is at least
                                    // STARTED.
                                    if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(context);
                                    }
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    CallIntent(context, Class, position);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            dialog1.dismiss();
                                            loadAdexadmobads(Class, position);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // The reference is cleared once the ad is on screen so
                                            // the same ad object is not shown again.
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;
                                    dialog1.dismiss();
                                    loadAdexadmobads(Class, position);
                                }
                            });


                } else {
                    CallIntent(context, Class, position);
                }
            } else {
                CallIntent(context, Class, position);
            }
        } else {
            CallIntent(context, Class, position);
        }

    }

    /**
     * Uses the same three checks as loadadmobads but with the fallback unit id and no loading
     * dialog. Every failure here, whether a check, a load or a show, opens the video directly, so
     * the fallback chain ends at this method.
     */
    public void loadAdexadmobads(Class<?> Class, int position) {

        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(context)) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAdex_inter_Other(context).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAdex_inter_Other(context), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;
                                    if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                        mInterstitialAd.show(context);
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    CallIntent(context, Class, position);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            CallIntent(context, Class, position);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });


                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;
                                    CallIntent(context, Class, position);
                                }
                            });

                } else {
                    CallIntent(context, Class, position);
                }
            } else {
                CallIntent(context, Class, position);
            }
        } else {
            CallIntent(context, Class, position);
        }
    }

    /**
     * The target is VideoViewActivity. The list is handed over through the static
     * AppClass.al_video rather than as an extra, and the position goes under "posss".
     */
    private void CallIntent(Activity context, Class<?> cls, int position) {
        setShuffleVideoPlay("shufflevideoplay", false);
        Intent intent = new Intent(this.context, VideoViewActivity.class);
        intent.putExtra("videoItem", al_video.get(position).getStr_path());
        AppClass.al_video = al_video;
        intent.putExtra("posss", position);
        this.context.startActivity(intent);
    }

    public void setShuffleVideoPlay(String key, boolean value) {
        // commit() writes synchronously, so the flag is already stored when the next activity
        // reads it.
        SharedPreferences.Editor edit = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Looks up each row view by id. The same ids must exist in both the list and grid layouts,
     * because findViewById returns null for an id the inflated layout lacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_image;
        TextView video_fName, video_fDuration, video_fSize, foldername;
        View mPopMenu;
        RelativeLayout rl_select;
        FrameLayout select_layout;
        ImageView mOtherMenu;
        FrameLayout fl_adplaceholder;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_image = view.findViewById(R.id.video_img_all_Videos);
            rl_select = view.findViewById(R.id.mainlayout_all_Videos);
            video_fName = view.findViewById(R.id.video_name_all_Videos);
            video_fDuration = view.findViewById(R.id.video_duration_all_Videos);
            video_fSize = view.findViewById(R.id.size_all_Videos);
            foldername = view.findViewById(R.id.foldername);
            mPopMenu = view.findViewById(R.id.view_all_Videos);
            mOtherMenu = view.findViewById(R.id.menu_more_Videos);
            select_layout = view.findViewById(R.id.selection_bg_all_video);
            fl_adplaceholder = view.findViewById(R.id.fl_adplaceholder);
        }
    }

    /**
     * Returns the live array, not a copy. removeSelection replaces the field, so a caller still
     * holding the old array keeps the old entries.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Clears selection by swapping in a new empty array, turns multi-select off, and then lets the
     * host refresh its bottom menu.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
        multi_select_flag = false;
        activity.BottomMenuHandler();
    }

    /**
     * Flips the stored state. For example, if position 2 is unselected, this calls selectView(2,
     * true) and stores it; a second call deletes key 2.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Any selection change switches multi-select on, and the check below switches it off again
     * when nothing is left selected. The whole list is rebound so the overlays match the array.
     */
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
        if (!multi_select_flag)
            multi_select_flag = true;

        // Selection mode turns itself off when the last item is deselected. BottomMenuHandler runs
        // after every change so the host can refresh its bottom menu.
        if (getSelectedCount() <= 0)
            multi_select_flag = false;
        activity.BottomMenuHandler();
    }

    /**
     * Because deselected keys are deleted rather than stored as false, size() is the exact count
     * of selected rows.
     */
    public int getSelectedCount() {

        return mSelectedItemsIds.size();
    }

    /**
     * Reads the video's metadata off the main thread, then shows the details dialog on the main
     * thread.
     */
    class MediaMetaDataTask extends AsyncTask<Void, Void, VideoMetaData> {
        // Taken from the field that the Details click sets just before the task is made, so a
        // later Details tap does not change this task's video.
        Model_Video modelVideo = FavVideosAdapter.this.modelVideo;

        /**
         * Runs on a background thread. Any failure, such as a missing file or a value that cannot
         * be parsed, falls into the catch and makes the result null.
         */
        public VideoMetaData doInBackground(Void... voidArr) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(modelVideo.getStr_path());
                String extractMetadata = retriever.extractMetadata(9);
                String extractMetadata2 = retriever.extractMetadata(12);
                String extractMetadata3 = retriever.extractMetadata(7);
                String extractMetadata4 = retriever.extractMetadata(19);
                String extractMetadata5 = retriever.extractMetadata(18);

                String str = null;
                // The dimension text, width (key 18) X height (key 19), is built only when both
                // values are present. Otherwise it is passed on as null.
                if (!(extractMetadata4 == null || extractMetadata5 == null)) {
                    str = extractMetadata5 + " X " + extractMetadata4;
                }
                // The first value is parsed as an int and formatted by getDuration. The next two
                // are passed through as strings, then the dimension text, then the file size
                // formatted from the model's byte string.
                VideoMetaData videoMetaData = new VideoMetaData(getDuration(Integer.parseInt(extractMetadata)),
                        extractMetadata3, extractMetadata2, str, humanReadableByteCount(Long.parseLong(modelVideo.getStr_size())));
                // The retriever is released on both the success and failure paths before
                // returning, and an IOException from release is ignored.
                try { retriever.release(); } catch (java.io.IOException ignored) { }
                return videoMetaData;
            } catch (Exception e) {
                // A deleted file or one without a duration gives a null result and no dialog.
                e.printStackTrace();
                try { retriever.release(); } catch (java.io.IOException ignored) { }
                return null;
            }
        }

        /**
         * Runs on the main thread. A null result shows no dialog at all.
         */
        public void onPostExecute(VideoMetaData videoMetaData) {
            if (videoMetaData != null) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                // "layout_inflater" is the system service name for LayoutInflater.
                View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.vdetaildialog, null);
                ((TextView) inflate.findViewById(R.id.vDialog_Cancel)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // aDialog is assigned below, before the dialog can be tapped, so Cancel
                        // dismisses this same dialog.
                        aDialog.dismiss();
                    }
                });
                builder.setView(inflate);
                ((TextView) inflate.findViewById(R.id.vDialog_Fname)).setText(modelVideo.getStr_title());
                ((TextView) inflate.findViewById(R.id.vDialog_Duration)).setText(videoMetaData.getVideoDuration());
                ((TextView) inflate.findViewById(R.id.vDialog_Location)).setText(modelVideo.getStr_path());
                ((TextView) inflate.findViewById(R.id.vDialog_Size)).setText(videoMetaData.getFileSize());
                ((TextView) inflate.findViewById(R.id.vDialog_Format)).setText(FilenameUtils.getExtension(modelVideo.getStr_path()));
                ((TextView) inflate.findViewById(R.id.vDialog_resol)).setText(videoMetaData.getVideoDimension());
                builder.setCancelable(true);
                aDialog = builder.create();
                aDialog.show();
            }
        }
    }

    public void share_Video(String str) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(str)));
        context.startActivity(Intent.createChooser(intent, "Share Video !!!"));
    }

    /**
     * Each unit divides by 1024, and the largest unit whose value is strictly above 1 wins, shown
     * with one decimal in the default locale. For example, 1,572,864 bytes gives 1.5 MB. Because
     * the comparison is strict, exactly 1,048,576 bytes gives "1024.0 KB", and exactly 1024 bytes
     * gives "1024.0 B".
     */
    @SuppressLint("DefaultLocale")
    public String humanReadableByteCount(long bytes) {
        Double unit = 1024.0d;
        Double kilobytes = bytes / unit;
        Double megabytes = kilobytes / unit;
        Double gigabytes = megabytes / unit;
        Double terabytes = gigabytes / unit;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        if (terabytes > 1.0d) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format(terabytes));
            sb.append(" TB");
            return sb.toString();
        } else if (gigabytes > 1.0d) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decimalFormat.format(gigabytes));
            sb2.append(" GB");
            return sb2.toString();
        } else if (megabytes > 1.0d) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decimalFormat.format(megabytes));
            sb3.append(" MB");
            return sb3.toString();
        } else if (kilobytes <= 1.0d) {
            return decimalFormat.format(bytes) + " B";
        } else {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(decimalFormat.format(kilobytes));
            sb4.append(" KB");
            return sb4.toString();
        }
    }

    /**
     * Zero, negative values, and anything of a day or longer all give "00:00". Hours appear only
     * when non-zero. For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
     * "1:02:05", while 65,000 ms gives "01:05".
     */
    public static String getDuration(long millis) {
        if (millis <= 0 || millis >= 86400000) {
            return "00:00";
        }
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 60000) % 60;
        long hours = (millis / 3600000) % 24;
        // A new Formatter is made on each call because Formatter appends to its buffer, so reusing
        // one would join earlier results onto later ones.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
