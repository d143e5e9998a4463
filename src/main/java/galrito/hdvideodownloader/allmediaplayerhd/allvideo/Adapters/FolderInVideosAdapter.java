/*
 * Shows the videos of one folder as a RecyclerView list, each row with a thumbnail, title,
 * duration and size, and routes a row tap through an interstitial-ad gate before opening
 * VideoViewActivity with the whole list and the tapped position. A tap either opens at once, shows
 * a cached interstitial (showadmob), or loads one from a first unit (loadadmobads) and then from a
 * fallback unit (loadAdexadmobads); dismissal, load or show failure, and the ads-off branches all
 * lead to CallIntent. Ad state lives in static fields of Constant and Playerr_Const that are
 * shared with the rest of the app, and the counters there are reset after each dismissed ad. A
 * long press starts multi-select, kept as a SparseBooleanArray of positions, and each change calls
 * back into VideoFolder.BottomMenuHandler. The row's overflow menu plays, shows details through a
 * background metadata task, hides or shares the video.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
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

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.VideoMetaData;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import org.apache.commons.io.FilenameUtils;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoFolder;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * Row positions index fInVideoList directly, and the same index is used as the selection key, for
 * ad placement and as the posss extra sent to the player.
 */
public class FolderInVideosAdapter extends RecyclerView.Adapter<FolderInVideosAdapter.ViewHolder> {
    final int adFrameLayoutSize = 300;
    FrameLayout frameLayout;
    Activity acttt;
    ViewGroup parent1;
    public int poss;
    /**
     * Backing list owned by the caller; it is read by position and also sent whole as the
     * videoList extra, and CallIntent may publish it through AppClass.al_video.
     */
    public ArrayList<Model_Video> fInVideoList;
    public Activity mContext;
    /**
     * Activity that starts the player and the share chooser, hosts the details dialog, and
     * receives the HideVideos and BottomMenuHandler callbacks.
     */
    public VideoFolder fInVideo_activity;
    private int deviceHeight = 0;
    /**
     * True while at least one row is selected; while it is set, CallIntent toggles a row instead
     * of opening it.
     */
    public boolean multi_select_flag = false;
    /**
     * Last position handed to CallIntent.
     */
    int pos = 0;
    private int screenwidth = 0;
    /**
     * Selected positions; only true entries are stored because selectView deletes on deselect, so
     * size() is the selected count.
     */
    private SparseBooleanArray mSelectedItemsIds;

    /**
     * Starts with nothing selected and multi-select off.
     */
    public FolderInVideosAdapter(ArrayList<Model_Video> fInVideoList, Activity activity, VideoFolder vFoInVideos) {
        this.fInVideoList = fInVideoList;
        this.mContext = activity;
        this.fInVideo_activity = vFoInVideos;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        parent1 = viewGroup;
        // Every row inflates the same layout; the ad header and the ad placeholder it contains are
        // switched on or off per position in onBindViewHolder.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_all_videos, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Glide loads the thumbnail from the file path and ties the request to mContext's
        // lifecycle.
        Glide.with(mContext).load(Uri.fromFile(new File(fInVideoList.get(position).getStr_path()))).into(viewHolder.iv_image);
        viewHolder.video_fName.setText(fInVideoList.get(position).getStr_title());

        // set_duration and str_size must be decimal digit strings, because Long.parseLong throws
        // on anything else, including null. A duration of 90000 ms shows as 01:30.
        viewHolder.video_fDuration.setText(getDuration(Long.parseLong(fInVideoList.get(position).getSet_duration())));

        viewHolder.video_fSize.setText(humanReadableByteCount(Long.parseLong(fInVideoList.get(position).getStr_size())));
        // The folder name, folder icon and selection overlay from the shared layout are hidden
        // first, and the overlay is shown again below only for selected positions, since a
        // recycled holder may still carry a previous row's state.
        viewHolder.foldername.setVisibility(View.GONE);
        viewHolder.select_layout.setVisibility(View.GONE);
        viewHolder.folderimg.setVisibility(View.GONE);


        if (mSelectedItemsIds.get(position)) {
            viewHolder.select_layout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.select_layout.setVisibility(View.GONE);
        }
        // Only row 0 carries the native ad header; every other row hides it, so a recycled header
        // holder does not show it again.
        if (position == 0) {
            viewHolder.ads.setVisibility(View.VISIBLE);
            // The nested checks require being online, a remote ad status of "on" in any case, and
            // a non-empty small native unit id; when offline, nothing here changes the container's
            // layout params.
            if (Constant.isOnline(mContext)) {
                if (Constant.getAD_STATUS(mContext).equalsIgnoreCase("on")) {
                    if (!Constant.getsmallnative(mContext).equalsIgnoreCase("")) {
                        // With is_twist set to "true", the container is switched to wrap its
                        // content before the native ad loads.
                        if (Constant.getis_twist(mContext).equalsIgnoreCase("true")) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewHolder.addcontain.setLayoutParams(params);
                        }
                        Constant.load_Medium_NativeAds(mContext, viewHolder.native_detail, viewHolder.banner_native);
                        Constant.GoogleNativeSmall = null;
                        Constant.load_Medium_NativeAds(mContext, viewHolder.native_detail, viewHolder.banner_native);

                    } else {
                        // With no small native unit id, the container still gets wrap-content
                        // params.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        viewHolder.addcontain.setLayoutParams(params);
                    }
                } else {
                    // With ads turned off, the container gets the same wrap-content params.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHolder.addcontain.setLayoutParams(params);
                }
            }
        } else {
            viewHolder.ads.setVisibility(View.GONE);
        }
        // Each tap increments the shared click counter first, even in multi-select mode, and then
        // picks one of three routes.
        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Playerr_Const.btn_click++;
                // An interstitial is due when the start_admob counter has reached the configured
                // ad seconds or the click counter has reached the configured click count. For
                // example, with a click threshold of 3 the third counted tap opens an ad, and the
                // dismiss handler then resets both counters to 0.
                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(mContext)) {
                    if (Constant.mInterstitialAd != null) {
                        // A cached interstitial is shown at once; without one, loadadmobads
                        // fetches one behind a loading dialog.
                        showadmob(VideoViewActivity.class, position);
                    } else
                        loadadmobads(VideoViewActivity.class, position);

                } else if (Playerr_Const.btn_click >= Constant.getButton_click_no(mContext)) {
                    if (Constant.mInterstitialAd != null) {
                        showadmob(VideoViewActivity.class, position);
                    } else
                        loadadmobads(VideoViewActivity.class, position);
                } else {
                    // Below both thresholds the row opens with no ad.
                    CallIntent(mContext, VideoViewActivity.class, position);

                }

            }
        });
        // A long press starts or extends multi-select by toggling this row; returning true
        // consumes the event, so no click follows.
        viewHolder.rl_select.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggleSelection(position);
                return true;
            }
        });
        viewHolder.mOtherMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new bottom sheet is built on every menu tap, and each item dismisses it after
                // acting.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
                bottomSheetDialog.setContentView(R.layout.folder_video_bottumview);
                bottomSheetDialog.show();
                ((TextView) bottomSheetDialog.findViewById(R.id.menuPlay)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Play bypasses both the ad gate and multi-select, and turns shuffle off
                        // before launching the player with the full list and this position.
                        setShuffleVideoPlay("shufflevideoplay", false);
                        Intent intent = new Intent(mContext, VideoViewActivity.class);
                        intent.putExtra("videoItem", fInVideoList.get(position).getStr_path());
                        intent.putExtra("videoList", fInVideoList);
                        intent.putExtra("posss", position);
                        fInVideo_activity.startActivity(intent);
                        bottomSheetDialog.dismiss();
                    }
                });
                ((TextView) bottomSheetDialog.findViewById(R.id.menuDetails)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // modelVideo must be assigned before the task is created, because the task
                        // copies it in its field initializer.
                        modelVideo = fInVideoList.get(position);
                        Log.d("kkk--->", "Path---" + fInVideoList.get(position).getStr_path());
                        new MediaMetaDataTask().execute(new Void[0]);
                        bottomSheetDialog.dismiss();
                    }
                });
                ((TextView) bottomSheetDialog.findViewById(R.id.menuHide)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hiding is allowed only once the isLogin flag in the checkbox preferences
                        // is true; otherwise a toast asks the user to set up the lock and nothing
                        // is hidden.
                        boolean isLogin = mContext.getSharedPreferences("checkbox", Context.MODE_PRIVATE).getBoolean("isLogin", false);
                        if (isLogin) {
                            ArrayList<Model_Video> videos = new ArrayList<>();
                            videos.add(fInVideoList.get(position));
                            // HideVideos takes a list, so the single video is wrapped in a
                            // one-item list.
                            fInVideo_activity.HideVideos(videos);
                            Toast.makeText(mContext, "Successfully Hide Video", Toast.LENGTH_LONG).show();

                        } else if (!isLogin) {
                            Toast.makeText(mContext, "Please Set Pin Lock & Security Question", Toast.LENGTH_LONG).show();

                        }
                        bottomSheetDialog.dismiss();
                    }
                });

                ((TextView) bottomSheetDialog.findViewById(R.id.menuShare)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share_Video(fInVideoList.get(position).getStr_path());
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });
        // The in-list ad placeholder shows on positions 4, 8, 12 and so on; position 0 is excluded
        // because it already carries the header ad.
        if (position % 4 == 0 && position != 0) {
            viewHolder.fl_adplaceholder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.fl_adplaceholder.setVisibility(View.GONE);
        }


    }

    /**
     * Must be called only while Constant.mInterstitialAd is non-null, which the tap handler checks
     * before choosing this route.
     */
    public void showadmob(final Class<?> navactivity, final int position) {

        // The ad is shown only while the activity is at least STARTED; otherwise the show call is
        // skipped.
        if (((AppCompatActivity) mContext).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(mContext);
        }
        // The callback is attached to the shared ad object after the show call, and it reports
        // dismissal, show failure and showing.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("SANU", "showadmob The ad was dismissed.");

                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resets both shared gate counters so the next ad waits for fresh
                        // thresholds, preloads the next interstitial, and only then opens the row.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(mContext);
                        CallIntent(mContext, navactivity, position);
                    }
                });


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("SANU", "showadmob The ad failed to show.");

                // A show failure falls back to the second ad unit, which opens the row whatever
                // its result.
                loadAdexadmobads(navactivity, position);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the shared reference once the ad is shown stops the same ad object from
                // being shown again on a later tap.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * This is the first-tier load on the getinter_Other unit, used when no interstitial is
     * cached. If it fails to load or show, it falls through to loadAdexadmobads. Each branch,
     * including offline, ads off or an empty unit id, ends in CallIntent, so the tap still opens
     * the row.
     */
    public void loadadmobads(final Class<?> navactivity, final int pos) {


        if (Constant.isOnline(mContext)) {
            if (Constant.getAD_STATUS(mContext).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Other(mContext).equals("")) {

                    // A non-cancelable dialog covers the screen while the ad loads; the load
                    // callbacks dismiss it before going on.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.ad_load_dialog, null);
                    Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(mContext, Constant.getinter_Other(mContext),
                            adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    Constant.mInterstitialAd = interstitialAd;
                                    // Both the shared ad and the isintertial_loaded flag are set
                                    // before showing; the dismiss handler clears the flag again.
                                    Playerr_Const.isintertial_loaded = true;
                                    dialog.dismiss();
                                    if (((AppCompatActivity) mContext).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        Constant.mInterstitialAd.show(mContext);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Same reset as in showadmob, plus clearing
                                                    // isintertial_loaded, before the row opens.
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    Constant.loadInter(mContext);
                                                    CallIntent(mContext, navactivity, pos);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            dialog.dismiss();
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
                                    // Handle the error
                                    super.onAdFailedToLoad(loadAdError);
                                    // A load failure clears any earlier shared ad and moves on to
                                    // the second unit.
                                    Constant.mInterstitialAd = null;
                                    dialog.dismiss();
                                    loadAdexadmobads(navactivity, pos);

                                }
                            });
                } else {
                    // A missing unit id, ads turned off, or being offline each open the row
                    // directly.
                    CallIntent(mContext, navactivity, pos);
                }
            } else {
                CallIntent(mContext, navactivity, pos);
            }
        } else {
            CallIntent(mContext, navactivity, pos);
        }

    }


    /**
     * Second tier, reached after a first-tier load or show failure. It shows no loading dialog,
     * and every failure here opens the row directly, so the fallback chain ends with this unit.
     */
    public void loadAdexadmobads(final Class<?> navactivity, final int pos) {

        if (Constant.isOnline(mContext)) {
            if (Constant.getAD_STATUS(mContext).equalsIgnoreCase("on")) {
                // Uses the Adex unit id from Constant; an empty id skips straight to CallIntent.
                if (!Constant.getAdex_inter_Other(mContext).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(mContext, Constant.getAdex_inter_Other(mContext),
                            adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    Constant.mInterstitialAd = interstitialAd;
                                    Playerr_Const.isintertial_loaded = true;

                                    if (((AppCompatActivity) mContext).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        Constant.mInterstitialAd.show(mContext);
                                    }
                                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Playerr_Const.isintertial_loaded = false;
                                                    Playerr_Const.start_admob = 0;
                                                    Playerr_Const.btn_click = 0;
                                                    Constant.loadInter(mContext);
                                                    CallIntent(mContext, navactivity, pos);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                            // A show failure goes straight to the row, not to
                                            // another ad.
                                            CallIntent(mContext, navactivity, pos);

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
                                    // Handle the error
                                    super.onAdFailedToLoad(loadAdError);
                                    // A load failure clears the shared ad and opens the row.
                                    Constant.mInterstitialAd = null;

                                    CallIntent(mContext, navactivity, pos);
                                }
                            });
                } else {
                    CallIntent(mContext, navactivity, pos);
                }
            } else {
                CallIntent(mContext, navactivity, pos);
            }
        } else {
            CallIntent(mContext, navactivity, pos);
        }
    }

    /**
     * Final step of every ad route. In multi-select mode it toggles the row instead of opening it;
     * otherwise it turns shuffle off and starts VideoViewActivity with the path, the whole list
     * and the position.
     */
    private void CallIntent(Activity mContext, Class<?> navactivity, int position) {

        // Records the last opened or toggled position in the pos field.
        this.pos = position;
        Intent i;

        // Positions 4, 8, 12 and so on take the first branch and all others the second; both
        // behave the same, except that only the second also stores the list in AppClass.al_video
        // before launching.
        if (position != 0 && position % 4 == 0) {
            if (multi_select_flag) {
                toggleSelection(position);
            } else {
                setShuffleVideoPlay("shufflevideoplay", false);
                i = new Intent(this.mContext, VideoViewActivity.class);
                i.putExtra("videoItem", fInVideoList.get(position).getStr_path());
                i.putExtra("videoList", fInVideoList);
                i.putExtra("posss", position);
                fInVideo_activity.startActivity(i);
            }
        } else {
            if (multi_select_flag) {
                toggleSelection(position);
            } else {
                setShuffleVideoPlay("shufflevideoplay", false);
                AppClass.al_video = fInVideoList;
                i = new Intent(this.mContext, VideoViewActivity.class);
                i.putExtra("videoItem", fInVideoList.get(position).getStr_path());
                i.putExtra("videoList", fInVideoList);
                i.putExtra("posss", position);
                fInVideo_activity.startActivity(i);
            }
        }
    }

    /**
     * Looks up each row view once by id, so binds only set content and visibility; native_detail
     * and banner_native are the targets passed to Constant.load_Medium_NativeAds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_image;
        RelativeLayout rl_select;
        TextView video_fName;
        TextView foldername;
        TextView video_fDuration;
        TextView video_fSize;
        ImageView folderimg;
        View mPopMenu;
        ImageView mOtherMenu;
        FrameLayout select_layout, fl_adplaceholder;
        LinearLayout ads;
        public FrameLayout native_detail;
        public LinearLayout banner_native;
        public RelativeLayout addcontain;


        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.video_img_all_Videos);
            rl_select = view.findViewById(R.id.mainlayout_all_Videos);
            video_fName = view.findViewById(R.id.video_name_all_Videos);
            video_fDuration = view.findViewById(R.id.video_duration_all_Videos);
            video_fSize = view.findViewById(R.id.size_all_Videos);
            foldername = view.findViewById(R.id.foldername);
            mPopMenu = view.findViewById(R.id.view_all_Videos);
            mOtherMenu = view.findViewById(R.id.menu_more_Videos);
            folderimg = view.findViewById(R.id.folderimg);
            select_layout = view.findViewById(R.id.selection_bg_all_video);
            fl_adplaceholder = view.findViewById(R.id.fl_adplaceholder);
            ads = view.findViewById(R.id.ads);
            native_detail = view.findViewById(R.id.native_detail);
            banner_native = view.findViewById(R.id.banner_native);
            addcontain = view.findViewById(R.id.addcontain);
        }
    }

    /**
     * Sends the file as a file Uri with a video MIME type through the system chooser, started from
     * the folder activity.
     */
    public void share_Video(String filePath1) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath1)));
        fInVideo_activity.startActivity(Intent.createChooser(intent, "Share Video !!!"));
    }

    /**
     * Returns the live selection array, not a copy, so callers see later toggles; removeSelection
     * replaces it, so a kept reference goes stale after that.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Clears all selections by replacing the array, rebinds every row so the overlays disappear,
     * leaves multi-select, and tells the activity to update its bottom menu.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
        multi_select_flag = false;
        fInVideo_activity.BottomMenuHandler();
    }

    /**
     * Flips one position: an unselected position becomes selected, and a selected one is removed.
     */
    public void toggleSelection(int position_) {
        selectView(position_, !mSelectedItemsIds.get(position_));
    }

    /**
     * Stores only true values and deletes on false, so getSelectedCount equals the number of
     * selected rows. The flag is first forced on and then turned off again when the count drops to
     * 0; for example, selecting rows 2 and 5 and then deselecting both ends with a count of 0 and
     * the flag false.
     */
    public void selectView(int position_, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position_, value);
        } else {
            mSelectedItemsIds.delete(position_);
        }
        // notifyDataSetChanged rebinds all rows, so each one shows or hides its selection overlay.
        notifyDataSetChanged();

        if (!multi_select_flag) {
            multi_select_flag = true;
        }

        if (this.getSelectedCount() <= 0) {
            multi_select_flag = false;
        }
        // The activity is told after every change so it can refresh its bottom menu.
        fInVideo_activity.BottomMenuHandler();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Divides by 1024 once per step from the largest unit down and returns the first unit whose
     * value exceeds 1, with one decimal. 1572864 bytes gives 1.5 MB. Because the test is strictly
     * greater, exactly 1024 bytes gives 1024.0 B and exactly 1048576 gives 1024.0 KB. The decimal
     * separator follows the default locale.
     */
    public String humanReadableByteCount(long bytes) {
        double size = bytes;
        double terabytes = (((size / 1024.0) / 1024.0) / 1024.0) / 1024.0;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (terabytes > 1.0d) {
            return decimalFormat.format(terabytes).concat(" TB");
        }
        double gigabytes = (((size / 1024.0) / 1024.0) / 1024.0);
        if (gigabytes > 1.0d) {
            return decimalFormat.format(gigabytes).concat(" GB");
        }
        double megabytes = ((size / 1024.0) / 1024.0);
        if (megabytes > 1.0d) {
            return decimalFormat.format(megabytes).concat(" MB");
        }
        double kilobytes = (size / 1024.0);
        if (kilobytes > 1.0d) {
            return decimalFormat.format(kilobytes).concat(" KB");
        }
        return decimalFormat.format(size).concat(" B");
    }

    /**
     * Formats milliseconds as H:MM:SS, or MM:SS when there are no hours. Zero, negative values and
     * anything from one day (86400000 ms) up give 00:00. 3725000 ms is 3725 s, so hours 1, minutes
     * 2 and seconds 5 give 1:02:05; 90000 ms gives 01:30.
     */
    public static String getDuration(long millis) {
        if (millis <= 0 || millis >= 86400000) {
            return "00:00";
        }
        long totalSeconds = millis / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        // A fresh Formatter is built per call, so the method keeps no shared state; digits follow
        // the default locale.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public int getItemCount() {
        // One row per video; the ad views sit inside rows rather than being extra items.
        return fInVideoList.size();
    }

    /**
     * Holds the latest details dialog so that the Cancel button's listener can dismiss it.
     */
    public AlertDialog aDialog = null;
    /**
     * Video chosen by the last Details tap; each MediaMetaDataTask reads it once, when the task is
     * created.
     */
    public Model_Video modelVideo;

    /**
     * Writes one boolean into the PROJECT_NAME preferences; commit writes synchronously, so the
     * value is stored before the caller goes on to start the player.
     */
    public void setShuffleVideoPlay(String key, boolean value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The task takes the modelVideo field when it is made, so modelVideo must be set before the
     * task is created; a later Details tap does not change this task's video.
     */
    class MediaMetaDataTask extends AsyncTask<Void, Void, VideoMetaData> {
        Model_Video modelVideo = FolderInVideosAdapter.this.modelVideo;
        /**
         * Runs off the main thread. Any exception, such as an unreadable path or a null key 9
         * value that makes Integer.parseInt throw, is caught and yields null, and onPostExecute
         * then shows nothing.
         */
        @Override
        public VideoMetaData doInBackground(Void... voidArr) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            VideoMetaData videoMetaData = null;
            try {
                mediaMetadataRetriever.setDataSource(modelVideo.getStr_path());
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                String extractMetadata2 = mediaMetadataRetriever.extractMetadata(12);
                String extractMetadata3 = mediaMetadataRetriever.extractMetadata(7);
                String extractMetadata4 = mediaMetadataRetriever.extractMetadata(19);
                String extractMetadata5 = mediaMetadataRetriever.extractMetadata(18);
                // The key 9 value is parsed as an int of milliseconds and formatted by
                // getDuration.
                String duration = getDuration((long) Integer.parseInt(extractMetadata));
                String str = null;
                // The dimension text is built only when both the key 19 (height) and key 18 (width)
                // values are present, width first: height "1080" and width "1920" give
                // "1920 X 1080". Otherwise it stays null.
                if (!(extractMetadata4 == null || extractMetadata5 == null)) {
                    str = extractMetadata5 + " X " + extractMetadata4;
                }
                // The key 7 and key 12 strings are passed through unchanged, and the size is
                // formatted from the model's str_size rather than read from the file.
                videoMetaData = new VideoMetaData(duration, extractMetadata3, extractMetadata2, str, humanReadableByteCount(Long.parseLong(modelVideo.getStr_size())));
                // The retriever is released on both the success and the failure path, and a
                // failing release is ignored.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception unused) {
                }
            } catch (Exception unused2) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception unused) {
                }
                return videoMetaData;
            }
            return videoMetaData;
        }

        /**
         * Runs on the main thread and builds the details dialog on the folder activity from the
         * task's own modelVideo plus the gathered metadata; a null result shows no dialog and no
         * message.
         */
        @Override
        public void onPostExecute(VideoMetaData videoMetaData) {
            if (videoMetaData != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fInVideo_activity);
                View inflate = ((LayoutInflater) fInVideo_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vdetaildialog, null);
                ((TextView) inflate.findViewById(R.id.vDialog_Cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refers to the aDialog field, which is assigned below before the dialog
                        // is shown, so it is set by the time Cancel can be tapped.
                        aDialog.dismiss();
                    }
                });
                builder.setView(inflate);
                ((TextView) inflate.findViewById(R.id.vDialog_Fname)).setText(modelVideo.getStr_title());
                ((TextView) inflate.findViewById(R.id.vDialog_Duration)).setText(videoMetaData.getVideoDuration());
                ((TextView) inflate.findViewById(R.id.vDialog_Location)).setText(modelVideo.getStr_path());

                Log.d("kkkll--->", "Path---" + modelVideo.getStr_path());
                ((TextView) inflate.findViewById(R.id.vDialog_Size)).setText(videoMetaData.getFileSize());
                ((TextView) inflate.findViewById(R.id.vDialog_Format)).setText(FilenameUtils.getExtension(modelVideo.getStr_path()));
                ((TextView) inflate.findViewById(R.id.vDialog_resol)).setText(videoMetaData.getVideoDimension());
                // Cancelable, so the back key closes the dialog as well as the Cancel button.
                builder.setCancelable(true);
                aDialog = builder.create();
                aDialog.show();
            }
        }
    }

}
