/*
 * Shows the videos of one folder, received through the starting intent, as a sorted list with a
 * bottom bar for select-all, hide, delete and share, plus shuffle play, network streaming and a
 * back flow that may show an interstitial ad. init builds the screen and is rerun by the swipe
 * refresh, the refresh menu item and onActivityResult, so each rebuild re-reads the intent,
 * re-sorts and creates a new adapter. Selection is held by FolderInVideosAdapter; the click
 * handlers turn its selected keys into list indices and change mMediaItems's video list in place.
 * Hiding copies files into a dot-named folder on a background task and drops originals only after
 * every copy was tried. The static check_button2 flag, kept by BottomMenuHandler, decides whether
 * back clears the selection or leaves the screen.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.FolderInVideosAdapter;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.FolderMedia;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.MoveFolder;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.MoveVideoData;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn.Preferenc;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn.SettingPreferences;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Folders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.apache.commons.io.FileUtils;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the pull-down gesture on sLayout_fInVideo
 * reaches onRefresh, which rebuilds everything through init.
 */
public class VideoFolder extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView rView_fInVideo;
    /**
     * Folder being shown; init reloads it from the "fInVideos" extra, and delete, hide and
     * copy/move all work on indices into its video list, so the list order must match the
     * adapter's rows.
     */
    public FolderMedia mMediaItems;
    /**
     * Replaced by a new instance on every init call; stays null only if the folder's video list is
     * null, which BottomMenuHandler guards against.
     */
    public FolderInVideosAdapter folderInVideosAdapter;
    Activity activity;
    public Preferenc preferenc;
    /**
     * The bottom action bar and its buttons; bottom_main_layout is shown only while the adapter
     * reports at least one selected row.
     */
    LinearLayout bottom_main_layout, share_layout, hide_layout, all_select_layout, delete_layout, shuffle_video_play;
    private SwipeRefreshLayout sRefreshLayout_fInVideo;
    /**
     * Static, so it outlives this activity instance; BottomMenuHandler sets it from the selection
     * count and onBackPressed reads it to decide between clearing the selection and leaving.
     */
    public static boolean check_button2 = false;
    /**
     * Holds the network stream dialog so the cancel and OK listeners, built before the dialog
     * exists, can dismiss it; they only run after show, when this field is already set.
     */
    AlertDialog aDialog = null;
    FrameLayout nativelay;
    /**
     * Its layout params are replaced with LinearLayout.LayoutParams in bignative, so its parent in
     * the layout has to be a LinearLayout for those params to apply.
     */
    RelativeLayout addcontain;
    private LinearLayout banner_native;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_in_video);
        preferenc = new Preferenc(getApplicationContext());
        // init needs the content view set just above and registers every list and bottom bar
        // listener; the ad views are looked up afterwards and must exist before bignative uses
        // addcontain.
        init();
        Random r = new Random();
        Log.d("r---",
                "r numbver - " + r.nextInt(5));

        nativelay = findViewById(R.id.nativelay);

        addcontain = findViewById(R.id.addcontain);
        banner_native = findViewById(R.id.banner_native);

        bignative();
    }

    /**
     * Loads the small native ad only when all of these hold: Constant.isOnline is true, the ad
     * status is "on" (any case), a small native id is set and dual ads is "true". Every other
     * branch just resets addcontain to full width and wrap-content height, so the container
     * shrinks to its content when no ad loads.
     */
    public void bignative() {
        if (Constant.isOnline(VideoFolder.this)) {
            if (Constant.getAD_STATUS(VideoFolder.this).equalsIgnoreCase("on")) {
                if (!Constant.getsmallnative(VideoFolder.this).equalsIgnoreCase("")) {

                    if (Constant.getis_dualads(VideoFolder.this).equalsIgnoreCase("true")) {
                        // With twist also "true", addcontain is reset to wrap-content before the
                        // load, the same params the no-ad branches use.
                        if (Constant.getis_twist(VideoFolder.this).equalsIgnoreCase("true")) {
                            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            addcontain.setLayoutParams(lpp);
                        }
                        // LoadSmall_NativeAdsID1 runs twice here, with Constant.GoogleNativeSmall
                        // cleared between the two calls.
                        Constant.LoadSmall_NativeAdsID1(VideoFolder.this, nativelay, banner_native);
                        Constant.GoogleNativeSmall = null;
                        Constant.LoadSmall_NativeAdsID1(VideoFolder.this, nativelay, banner_native);
                    } else {
                        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addcontain.setLayoutParams(lpp);
                    }
                } else {
                    LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(lpp);
                }
            } else {
                LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(lpp);
            }
        } else {
            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(lpp);
        }
    }

    /**
     * Also called from onRefresh, refreshAllVideos and, through refreshAllVideos,
     * onActivityResult; each call re-runs setSupportActionBar, re-reads the intent extra,
     * re-sorts, builds a fresh adapter and re-attaches every click listener, so the rebuilt screen
     * drops any earlier selection.
     */
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar_fInVideo);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // The starting intent must carry a FolderMedia under "fInVideos". The title and the
        // list are read from it without a null check.
        mMediaItems = (FolderMedia) getIntent().getSerializableExtra("fInVideos");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mMediaItems.getVideoFolderName());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        rView_fInVideo = findViewById(R.id.rView_fInVideo);
        sRefreshLayout_fInVideo = findViewById(R.id.sLayout_fInVideo);
        // The activity itself is the refresh listener, which sends the gesture to onRefresh.
        sRefreshLayout_fInVideo.setOnRefreshListener(this);

        bottom_main_layout = findViewById(R.id.bMain_fInVideo);
        all_select_layout = findViewById(R.id.all_select_layout_fInVideo);
        hide_layout = findViewById(R.id.hide_layout_fInVideo);
        share_layout = findViewById(R.id.share_layout_fInVideo);
        delete_layout = findViewById(R.id.delete_layout_fInVideo);
        shuffle_video_play = findViewById(R.id.shuffle_play_video_finvideo);
        shuffle_video_play.setVisibility(View.GONE);

        // A new LinearLayoutManager is set on each init call, giving a plain vertical list.
        rView_fInVideo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        SettingPreferences.getAllVideos(getApplicationContext(), "FolderInAllvideos");

        // Sorting happens before the adapter is built, so row positions and list indices agree for
        // the select, delete and share handlers.
        sortArrayList(mMediaItems.getVideoList());

        // One video gives nothing to shuffle, so the button hides; an empty list still shows it,
        // which the click handler's empty check covers.
        if (mMediaItems.getVideoList().size() == 1) {
            shuffle_video_play.setVisibility(View.GONE);
        } else {
            shuffle_video_play.setVisibility(View.VISIBLE);
        }

        // The adapter is only created for a non-null list; the size check above already reads the
        // list before this test.
        if (mMediaItems.getVideoList() != null) {
            folderInVideosAdapter = new FolderInVideosAdapter(mMediaItems.getVideoList(), this, VideoFolder.this);
            rView_fInVideo.setAdapter(folderInVideosAdapter);
        }

        shuffle_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shuffles a copy, so the shown rows keep their order and the player receives the
                // order that b indexes into.
                ArrayList<Model_Video> shuffled = new ArrayList<>(mMediaItems.getVideoList());
                // A folder whose videos were all deleted or hidden has nothing to play.
                if (shuffled.isEmpty()) {
                    return;
                }
                Collections.shuffle(shuffled);

                int min = 0;
                int max = shuffled.size();
                // Math.random is in [0, 1), so b is in [0, size); with 4 videos and 0.73 the
                // product is 2.92, truncated to index 2.
                int b = (int) (Math.random() * (max - min));

                Log.d("oooookkkkk----->", "-111-List---" + mMediaItems.getVideoList().size());
                Log.d("oooookkkkk----->", "---Pos---" + b);

                // The flag is written before the player starts so the player can find it in the
                // "PROJECT_NAME" preferences.
                setShuffleVideoPlay("shufflevideoplay", true);

                Intent mIntent = new Intent(getApplicationContext(), VideoViewActivity.class);
                // The path, the shuffled list and b all describe the same entry, because b indexes
                // into the shuffled copy, not into the displayed list.
                mIntent.putExtra("videoItem", shuffled.get(b).getStr_path());
                mIntent.putExtra("videoList", shuffled);
                mIntent.putExtra("posss", b);
                startActivity(mIntent);
            }
        });

        onBottomMenuClickEvent();
        BottomMenuHandler();
    }

    /**
     * Writes one boolean into the "PROJECT_NAME" preferences; commit writes synchronously, so the
     * value is stored before the caller goes on to start another activity.
     */
    public void setShuffleVideoPlay(String key, boolean value) {
        SharedPreferences.Editor edittor = getApplicationContext().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        edittor.putBoolean(key, value);
        edittor.commit();
    }

    /**
     * Brings the bottom bar and check_button2 in line with the adapter's selection count; returns
     * early when no adapter was built because the video list was null.
     */
    public void BottomMenuHandler() {
        if (folderInVideosAdapter == null) {
            return;
        }

        if (folderInVideosAdapter.getSelectedCount() > 0) {
            bottom_main_layout.setVisibility(View.VISIBLE);
            check_button2 = true;
        } else {
            check_button2 = false;
            bottom_main_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once because the rebuild in init runs on the UI thread and
        // finishes before this method returns.
        sRefreshLayout_fInVideo.setRefreshing(false);
        init();
        check_button2 = false;
        // init already rebuilt the adapter, so the bar is hidden here to match the empty
        // selection.
        bottom_main_layout.setVisibility(View.GONE);
    }

    /**
     * Same rebuild as onRefresh without the spinner; used by the refresh menu item and after a
     * copy or move result.
     */
    public void refreshAllVideos() {
        init();
        check_button2 = false;
        bottom_main_layout.setVisibility(View.GONE);
    }

    /**
     * Wires the four bottom bar buttons; each reads the adapter's current selection, so it must
     * run after init has set folderInVideosAdapter.
     */
    public void onBottomMenuClickEvent() {
        all_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts as a toggle: with every row selected it clears the selection, otherwise it
                // selects each row, so a partial selection becomes a full one.
                if (folderInVideosAdapter.getSelectedCount() == mMediaItems.getVideoList().size()) {
                    folderInVideosAdapter.removeSelection();
                } else {
                    for (int i = 0; i < mMediaItems.getVideoList().size(); i++) {
                        folderInVideosAdapter.selectView(i, true);

                        boolean check = (folderInVideosAdapter.getSelectedCount() > 0);

                        // After the first selectView the count is above zero, so this shows the
                        // bar on the first pass and leaves it visible for the rest.
                        if (check && bottom_main_layout.getVisibility() == View.GONE) {
                            bottom_main_layout.setVisibility(View.VISIBLE);
                        } else if (!check && bottom_main_layout.getVisibility() == View.VISIBLE) {
                            bottom_main_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        hide_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding requires the "isLogin" flag in the "checkbox" preferences; without it
                // only a toast appears and no files are touched.
                SharedPreferences lockpinsetting = getSharedPreferences("checkbox", Context.MODE_PRIVATE);
                boolean getcheckpin = lockpinsetting.getBoolean("isLogin", false);

                if (getcheckpin) {

                    try {
                        if (folderInVideosAdapter.getSelectedCount() >= 1) {

                            // SparseBooleanArray keeps its keys in ascending order, so
                            // selectedpositions and videoList follow the list order.
                            SparseBooleanArray selected = folderInVideosAdapter.getSelectedIds();//Get selected ids
                            int selectedpositions[] = new int[selected.size()];
                            ArrayList<Model_Video> videoList = new ArrayList<>();
                            StringBuilder selectedIds = new StringBuilder();

                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.valueAt(i)) {
                                    selectedpositions[i] = selected.keyAt(i);
                                    selectedIds.append(selected.keyAt(i));
                                    selectedIds.append(":");
                                    videoList.add(mMediaItems.getVideoList().get(selectedpositions[i]));
                                }
                            }

                            // HideVideos only starts the background task, so the toast and the
                            // selection reset below happen before the copies finish; the list
                            // itself shrinks later in LockVideo.onPostExecute.
                            HideVideos(videoList);

                            bottom_main_layout.setVisibility(View.GONE);

                            folderInVideosAdapter.removeSelection();
                            Toast.makeText(getApplicationContext(), "Successfully Hide Video", Toast.LENGTH_LONG).show();

                            Random r = new Random();
                            Log.d("r---",
                                    "r numbver - " + r.nextInt(2));
                        } else {
                            Toast.makeText(VideoFolder.this, "Select video", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception from gathering the selection or starting the task is
                        // printed and the bar, selection and toast steps after it are skipped.
                        e.printStackTrace();
                    }
                } else if (!getcheckpin) {
                    Toast.makeText(getApplicationContext(), "Please Set Pin Lock & Security Question", Toast.LENGTH_LONG).show();
                }
            }
        });

        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the user confirms; "No" just cancels the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VideoFolder.this, R.style.MyDialogTheme);
                alertDialogBuilder.setTitle(" Delete ");
                alertDialogBuilder.setMessage("Are you sure?");
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        // The selection is read when "Yes" is pressed, not when the dialog opened.
                        SparseBooleanArray selected = folderInVideosAdapter.getSelectedIds();//Get selected ids
                        int selectedpositions[] = new int[selected.size()];
                        ArrayList<Model_Video> videoList = new ArrayList<>();
                        StringBuilder selectedIds = new StringBuilder();

                        for (int i = 0; i < selected.size(); i++) {
                            if (selected.valueAt(i)) {
                                selectedpositions[i] = selected.keyAt(i);
                                selectedIds.append(selected.keyAt(i));
                                selectedIds.append(":");
                                videoList.add(mMediaItems.getVideoList().get(selectedpositions[i]));
                            }
                        }

                        // Highest positions first, so removing an item does not shift the ones still to delete
                        for (int i = selectedpositions.length - 1; i >= 0; i--) {
                            // Each file is handled in its own try, so one failed delete is skipped
                            // silently and the loop goes on with the remaining positions.
                            try {
                                File f = new File(mMediaItems.getVideoList().get(selectedpositions[i]).getStr_path());
                                // Only existing regular files are deleted and removed from the
                                // list; a selected entry whose file is missing or is a directory
                                // stays in the list.
                                if (f.exists()) {
                                    if (f.isFile()) {
                                        deleteVideoFromMediaStore(mMediaItems.getVideoList().get(selectedpositions[i]).getStr_path());
                                        // Because the loop starts from the highest key, for keys
                                        // {1, 4} position 4 goes first and position 1 still points
                                        // at the same video; the other order would move item 4 to
                                        // index 3 first.
                                        mMediaItems.getVideoList().remove(selectedpositions[i]);
                                        try {
                                            folderInVideosAdapter.notifyDataSetChanged();
                                            // Folders.foldersAdapter is a static adapter of the
                                            // folder list; a failure notifying it is caught so it
                                            // does not abort the delete loop.
                                            Folders.foldersAdapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        // The toast is shown whether or not any file was actually deleted.
                        Toast.makeText(getApplicationContext(), "Delete Successfully...", Toast.LENGTH_SHORT).show();
                        Random r = new Random();
                        Log.d("r---",
                                "r numbver - " + r.nextInt(2));

                        folderInVideosAdapter.notifyDataSetChanged();
                        bottom_main_layout.setVisibility(View.GONE);
                        // When videos remain only the selection is cleared; when the folder is now
                        // empty the platform fragment back stack is popped instead.
                        if (mMediaItems.getVideoList().size() > 0) {
                            folderInVideosAdapter.removeSelection();
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                });

                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the same position array as hide and delete; only selectedpositions is
                // used below to find the files to send.
                SparseBooleanArray selected = folderInVideosAdapter.getSelectedIds();//Get selected ids
                int selectedpositions[] = new int[selected.size()];
                ArrayList<Model_Video> videoList = new ArrayList<>();
                StringBuilder selectedIds = new StringBuilder();

                for (int i = 0; i < selected.size(); i++) {
                    if (selected.valueAt(i)) {
                        selectedpositions[i] = selected.keyAt(i);
                        selectedIds.append(selected.keyAt(i));
                        selectedIds.append(":");
                        videoList.add(mMediaItems.getVideoList().get(selectedpositions[i]));
                    }
                }

                Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                share.setType("video/*");
                ArrayList<Uri> list = new ArrayList<Uri>();
                for (int i = 0; i < selectedpositions.length; i++) {
                    // Each Uri is a file: Uri built straight from the stored path.
                    Uri uri = Uri.fromFile(new File(mMediaItems.getVideoList().get(selectedpositions[i]).getStr_path()));
                    list.add(uri);
                    Log.e("usi path", String.valueOf(uri));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
                }
                startActivity(Intent.createChooser(share, "share Video!"));
                // The selection is cleared right after the chooser starts and BottomMenuHandler
                // then hides the bar, since the count is now zero.
                folderInVideosAdapter.removeSelection();
                BottomMenuHandler();
            }
        });
    }

    /**
     * Takes a file path, not a MediaStore id, and passes it as a File to deleteFiles.
     */
    public void deleteVideoFromMediaStore(String id) {
        File file = new File(id);
        deleteFiles(file);
    }

    /**
     * Removes the file from disk, then removes its MediaStore row whose DATA column equals the
     * file's path, so media lists stop showing it.
     */
    public void deleteFiles(File file) {
        ContentResolver mResolver = getContentResolver();
        String canonicalPath;
        try {
            file.delete();
            // getCanonicalPath resolves links, so a path under a symlinked root such as /sdcard
            // becomes the real storage path the MediaStore row probably holds; if it throws, the
            // absolute path is used instead and the delete is simply retried.
            canonicalPath = file.getCanonicalPath();
        } catch (Exception e) {
            file.delete();
            canonicalPath = file.getAbsolutePath();
        }
        // The "external" Files table spans all media types, so the row is found whatever its MIME
        // type.
        Uri uri = MediaStore.Files.getContentUri("external");
        int result = mResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
                new String[]{canonicalPath});
        // When the canonical path matched no row, a second delete tries the absolute path, but
        // only if it differs, to avoid repeating the same query.
        if (result == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                mResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{
                        absolutePath});
            }
        }
    }

    /**
     * An empty list starts no task, so no progress dialog is shown.
     */
    public void HideVideos(ArrayList<Model_Video> list) {
        if (list.size() > 0) {
            new LockVideo(list).execute((Void) null);
        }
    }

    /**
     * Moves videos into a dot-named folder under external storage by copying and then deleting the
     * originals; must be started on the UI thread because its ProgressDialog is created at
     * construction and onPostExecute updates the adapter.
     */
    public class LockVideo extends AsyncTask<Void, Void, Void> {

        ArrayList<Model_Video> patharraylist = new ArrayList<Model_Video>();
        /**
         * Filled on the background thread with videos whose copy failed; read in doInBackground's
         * delete pass and in onPostExecute, so those videos keep both their file and their row in
         * the list.
         */
        ArrayList<Model_Video> notCopied = new ArrayList<Model_Video>();
        /**
         * Created together with the task, on the thread that constructs it, which is the UI thread
         * when started from HideVideos.
         */
        ProgressDialog progress = new ProgressDialog(VideoFolder.this);

        public LockVideo(ArrayList<Model_Video> patharraylist) {
            this.patharraylist = patharraylist;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress.setMessage("Hidden Videos Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.setCancelable(false);
            if (progress != null) {
                progress.show();
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            File newdir;
            File from;
            File to;
            ArrayList<Model_Video> oldPaths = new ArrayList<Model_Video>();
            ArrayList<String> oldPath = new ArrayList<String>();
            // Loads the saved list of original paths so new entries are appended to the earlier
            // ones instead of replacing them.
            oldPath = preferenc.getListString("oldPath");
            newdir = new File(Environment.getExternalStorageDirectory() + File.separator + ".MyGallery" + "/"
                    + "video" + "/");
            // mkdirs also creates the parent ".MyGallery" folder if needed and does nothing when
            // the folder already exists.
            newdir.mkdirs();

            for (int j = 0; j < patharraylist.size(); j++) {

                from = new File(patharraylist.get(j).getStr_path());
                Log.d("UUU---", "path---" + from);
                // The target keeps only the source file name, so /DCIM/a.mp4 and /Download/a.mp4
                // both map to .MyGallery/video/a.mp4; an existing target is not overwritten.
                to = new File(Environment.getExternalStorageDirectory() + File.separator + ".MyGallery" + "/" + "video"
                        + "/" + from.getName());
                String oldPathParent = to.getParent();

                try {
                    if (to.exists()) {
                        throw new IOException(to + " exists");
                    }
                    FileUtils.copyFile(from, to);
                    // An original path is recorded only after a successful copy.
                    oldPath.add(patharraylist.get(j).getStr_path());
                } catch (IOException e) {
                    // A video that was not copied keeps its original.
                    e.printStackTrace();
                    notCopied.add(patharraylist.get(j));
                }

                oldPaths.add(new Model_Video());

                // Example: three videos where the second's name already exists in the target;
                // notCopied holds the second, the first and third are deleted with their
                // MediaStore rows, and oldPath gains two paths.
                if (patharraylist.size() - 1 == j) {
                    for (int i = 0; i < patharraylist.size(); i++) {
                        // notCopied holds the same Model_Video instances as patharraylist, so
                        // contains finds the failed ones.
                        if (notCopied.contains(patharraylist.get(i))) {
                            continue;
                        }
                        final File file = new File(patharraylist.get(i).getStr_path());
                        Log.d("UUU---", "path-0-" + file);

                        file.delete();
                        try {
                            // The MediaStore row is deleted by the path string; a failure there is
                            // printed and the loop continues with the next video.
                            getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?", new String[]{file.getPath()});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The grown list is saved once, after all deletes, under the same "oldPath"
                    // key it was read from.
                    preferenc.putListString("oldPath", oldPath);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            // Runs on the UI thread, which is where the list may shrink and the adapter be told.
            // Removal is by object, not by index, so removing one entry does not shift the others.
            patharraylist.removeAll(notCopied);
            mMediaItems.getVideoList().removeAll(patharraylist);
            folderInVideosAdapter.notifyDataSetChanged();
            Log.d("SSSSS----", "-----");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_network_stream:
                // From Android M on, the stream dialog opens only when the "savepermission" flag
                // in the "Permissioncheck" preferences is true; earlier versions open it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getPermissionCheck("savepermission")) {
                        networkStreamVideo(getApplicationContext());
                    }
                } else {
                    networkStreamVideo(getApplicationContext());
                }
                return true;

            case R.id.action_refresh:
                refreshAllVideos();
                return true;

            case R.id.action_settings:
                Intent intent2 = new Intent(VideoFolder.this, SettingActivity.class);
                startActivity(intent2);
                return true;

            // The sort item consumes the click and does nothing else here.
            case R.id.action_sort_by:
                return true;

            case R.id.action_sss:
                Intent intent = new Intent(VideoFolder.this, VideoSearchActivity.class);
                // The search screen gets the whole current video list of this folder as an extra.
                intent.putExtra("searchvideoList", mMediaItems.getVideoList());
                startActivity(intent);
                return true;
        }
        return false;
    }

    /**
     * Reads a stored boolean from the "Permissioncheck" preferences; a missing key counts as
     * false.
     */
    public boolean getPermissionCheck(String name) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "Permissioncheck", Context.MODE_PRIVATE);
        return prefs.getBoolean(name, false);
    }

    /**
     * Shows a dialog asking for a video URL; OK checks for a connected mobile or Wi-Fi network,
     * then for a valid URL, and only then starts the player with the URL and position 0.
     */
    private void networkStreamVideo(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(VideoFolder.this, R.style.MyDialogTheme);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);


        View view = inflater.inflate(R.layout.nstream_dialog, (ViewGroup) null);
        final EditText editText = view.findViewById(R.id.url_edit);
        // Focus and a cursor at the start put the user straight into the URL field.
        editText.requestFocus();
        editText.setSelection(0);
        TextView cancel = view.findViewById(R.id.url_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        TextView ok = view.findViewById(R.id.url_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                // Streaming needs either a mobile or a Wi-Fi connection to be in the CONNECTED
                // state. Devices without a mobile or wifi radio return null here.
                if (mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                        || mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        .getState() == NetworkInfo.State.CONNECTED) {

                    String str = editText.getText().toString().trim();
                    // The trimmed text is checked, so leading or trailing spaces do not make a URL
                    // invalid.
                    if (isValidURL(str)) {
                        Intent local = new Intent(context, VideoViewActivity.class);
                        local.putExtra("posss", 0);
                        local.putExtra("videoItemurl", str);
                        startActivity(local);
                    } else {
                        Toast.makeText(context, "Video Url Is InValid.", Toast.LENGTH_SHORT).show();
                    }
                    // The input dialog closes in both the valid and invalid case.
                    aDialog.dismiss();
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(VideoFolder.this, R.style.MyDialogTheme);
                    alert.setTitle("No Internet Connection");
                    alert.setMessage("Please Turn On Internet Connection To Continue.");
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });
                    AlertDialog al1 = alert.create();
                    al1.setCancelable(true);
                    al1.show();
                    // Without a connection the input dialog is closed and a separate cancelable
                    // notice is shown instead.
                    aDialog.dismiss();
                }
            }
        });

        builder.setView(view);
        builder.setCancelable(true);
        // aDialog is assigned before show, so it is set by the time either button can be pressed.
        aDialog = builder.create();
        aDialog.show();
    }

    public static boolean isValidURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return URLUtil.isValidUrl(url);
    }

    /**
     * Ascending by duration; each value goes through String.valueOf and Integer.parseInt, so a
     * non-numeric duration throws NumberFormatException out of the sort.
     */
    public static Comparator<Model_Video> stringDuration = new Comparator<Model_Video>() {

        public int compare(Model_Video s1, Model_Video s2) {
            // Example: durations "120" and "45" give 120 - 45 = 75, a positive result, so the 45
            // one sorts first.
            int duration1 = Integer.parseInt(String.valueOf(s1.getSet_duration()));
            int duration2 = Integer.parseInt(String.valueOf(s2.getSet_duration()));

                    /* For ascending order */
            return duration1 - duration2;
        }
    };

    /**
     * Ascending by size, parsed the same way as stringDuration, so sizes must be whole numbers
     * that fit in an int.
     */
    public static Comparator<Model_Video> stringSize = new Comparator<Model_Video>() {

        public int compare(Model_Video s1, Model_Video s2) {
            int size1 = Integer.parseInt(String.valueOf(s1.getStr_size()));
            int size2 = Integer.parseInt(String.valueOf(s2.getStr_size()));

                    /* For ascending order */
            return size1 - size2;
        }
    };

    /**
     * Orders the list in place by the "FolderInAllvideos" setting: 0 title, 1 duration, 2 size, 3
     * date newest first; any other value keeps the order. Each loop pass sorts the whole list
     * again with the same comparator, so the result equals a single sort, and an empty list is
     * never sorted.
     */
    public void sortArrayList(ArrayList<Model_Video> list) {
        for (int i = 0; i < list.size(); i++) {
            if (SettingPreferences.getFolderInAllvideos(this, "FolderInAllvideos") == 0) {
                Collections.sort(list, new Comparator<Model_Video>() {
                    @Override
                    public int compare(Model_Video list1, Model_Video list2) {
                        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple"
                        // because uppercase letters come first.
                        return list1.getStr_title().compareTo(list2.getStr_title());
                    }
                });
            } else if (SettingPreferences.getFolderInAllvideos(this, "FolderInAllvideos") == 1) {
                Collections.sort(list, stringDuration);
            } else if (SettingPreferences.getFolderInAllvideos(this, "FolderInAllvideos") == 2) {
                Collections.sort(list, stringSize);
            } else if (SettingPreferences.getFolderInAllvideos(this, "FolderInAllvideos") == 3) {
                Collections.sort(list, new Comparator<Model_Video>() {
                    @Override
                    public int compare(Model_Video o1, Model_Video o2) {
                        // Arguments are swapped for descending order; the date strings are
                        // compared as text, so their format decides whether text order matches
                        // time order.
                        return o2.getStr_date().compareTo(o1.getStr_date());
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String path = null;
        try {
            // A cancelled pick with null data makes this throw; the exception is caught, path
            // stays null and only the refresh at the end runs.
            path = data.getExtras().getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getSharedPreferences("checkcopymove", Context.MODE_PRIVATE);
        int pos = prefs.getInt("arryIndex", 0);
        boolean check = prefs.getBoolean("ischeck", false);

        Log.i("ccckkk---", "---Location---" + path);
        Log.i("ccckkk---", "---File Path---" + mMediaItems.getVideoList().get(pos).getStr_path());

        if (path != null) {
            // The target is the picked folder plus the video's title: folder /x/Movies and title
            // clip give /x/Movies/clip.
            String NewLocation_NewFilenamepath = path + "/" + mMediaItems.getVideoList().get(pos).getStr_title();
            Log.i("ccckkk---", "---New File Path---" + NewLocation_NewFilenamepath);
            if (mMediaItems.getVideoList().get(pos).getStr_path() != null || path != null) {

                try {
                    Log.d("kkkkffff--->>>", "--All Videos--" + check);
                    if (check) {
                        Log.d("kkkkffff--->>>", "----000--All Copy--");
                        MoveFolder.startCopy(false, mMediaItems.getVideoList().get(pos), NewLocation_NewFilenamepath, getApplicationContext(), true);
                        Toast.makeText(VideoFolder.this, "Successfully Video Copy", Toast.LENGTH_LONG).show();
                        Random r = new Random();
                        Log.d("r---",
                                "r numbver - " + r.nextInt(2));
                    } else if (!check) {
                        Log.d("kkkkffff--->>>", "----000--All Move--");
                        // Move gets the whole list and the index as well as the video, unlike
                        // copy, which gets only the video.
                        MoveVideoData.startMove(false, mMediaItems.getVideoList(), mMediaItems.getVideoList().get(pos), pos, NewLocation_NewFilenamepath, getApplicationContext(), true);
                        Toast.makeText(VideoFolder.this, "Successfully Video Move", Toast.LENGTH_LONG).show();
                        Random r = new Random();
                        Log.d("r---",
                                "r numbver - " + r.nextInt(2));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

        }
        // Runs in every case, including a cancelled pick, so the list is rebuilt from the intent
        // and re-sorted.
        refreshAllVideos();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (VideoFolder.check_button2) {
            folderInVideosAdapter.removeSelection();
        } else {

            if (!Constant.getinter_Back(VideoFolder.this).equals("")) {

                if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {

                    // A cached interstitial in Constant.mInterstitialAd is shown at once; with
                    // none cached, loadBackadmobads fetches one first behind a loading dialog.
                    if (Constant.mInterstitialAd != null) {
                        showadmob(LaunchActivity.class);
                    } else {
                        loadBackadmobads(LaunchActivity.class);
                    }
                } else if (Playerr_Const.btn_click >= Constant.getButton_click_no(this)) {

                    if (Constant.mInterstitialAd != null) {
                        showadmob(LaunchActivity.class);
                    } else {
                        loadBackadmobads(LaunchActivity.class);
                    }
                } else {
                    Constant.CallIntent(this, LaunchActivity.class);
                }
            } else {
                Constant.CallIntent(this, LaunchActivity.class);
            }
        }
    }

    /**
     * Shows the cached interstitial only when the activity is at least STARTED, then registers
     * callbacks on it: dismissal resets both Playerr_Const counters, preloads the next ad and
     * opens navactivity; a show failure falls back to the second ad unit.
     */
    public void showadmob(final Class<?> navactivity) {

        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.d("SANU", "showadmob The ad was dismissed.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both counters to zero restarts the count towards the next ad.
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(VideoFolder.this);
                        Constant.CallIntent(VideoFolder.this, navactivity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                Log.d("SANU", "showadmob The ad failed to show.");
                loadAdexBackadmobads(navactivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the shared reference once shown means the next back press loads a new
                // ad rather than reusing this one.
                Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * Shows a non-cancelable loading dialog, loads the back interstitial and shows it on arrival;
     * when offline, when ads are not "on" or when no back ad id is set, it falls back to the
     * activity's default back handling.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (Constant.isOnline(VideoFolder.this)) {
            if (Constant.getAD_STATUS(VideoFolder.this).equalsIgnoreCase("on")) {
                if (!Constant.getinter_Back(VideoFolder.this).equals("")) {
                    final Dialog dialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    @SuppressLint("InflateParams")
                    final View DialogView = inflater.inflate(R.layout.ad_load_dialog, null);
                    dialog.setContentView(DialogView);
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window background is made transparent after show, when the dialog's
                    // window is in use.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(this, Constant.getinter_Back(VideoFolder.this), adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    Constant.mInterstitialAd = interstitialAd;
                                    dialog.dismiss();

                                    // The ad is only shown while the activity is at least STARTED;
                                    // when it is not, it stays cached in Constant.mInterstitialAd
                                    // for the next back press.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        Constant.mInterstitialAd.show(VideoFolder.this);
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
                                                    Constant.loadInter(VideoFolder.this);
                                                    // VideoFolder.super calls AppCompatActivity's back
                                                    // handling from inside the callback, skipping this
                                                    // class's override so the ad logic does not run
                                                    // again.
                                                    VideoFolder.super.onBackPressed();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                                            Log.d("TAG", "The ad failed to show.");

                                            dialog.dismiss();

                                            // A show failure closes the loading dialog and tries
                                            // the other ad unit via loadAdexBackadmobads.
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
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // A failed load clears any cached ad and the loading dialog
                                    // before trying the second ad unit.
                                    Constant.mInterstitialAd = null;
                                    dialog.dismiss();

                                    loadAdexBackadmobads(navactivity);
                                }
                            }
                    );
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Last fallback: loads an interstitial from the getAdex_inter_Other id without a loading
     * dialog; every failure path and every missing condition ends in the default back handling, so
     * this step never tries another ad.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {

        if (Constant.isOnline(VideoFolder.this)) {
            if (Constant.getAD_STATUS(VideoFolder.this).equalsIgnoreCase("on")) {
                if (!Constant.getAdex_inter_Other(VideoFolder.this).equals("")) {

                    AdRequest adRequest = new AdRequest.Builder().build();


                    InterstitialAd.load(this, Constant.getAdex_inter_Other(this), adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    Constant.mInterstitialAd = interstitialAd;

                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        Constant.mInterstitialAd.show(VideoFolder.this);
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
                                                    Constant.loadInter(VideoFolder.this);
                                                    VideoFolder.super.onBackPressed();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                                            Log.d("TAG", "The ad failed to show.");

                                            // Unlike loadBackadmobads, a show failure here goes
                                            // straight to the default back handling.
                                            VideoFolder.super.onBackPressed();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            Constant.mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    Constant.mInterstitialAd = null;
                                    // A failed load ends the chain: the cached ad is cleared and
                                    // the activity's default back handling runs.
                                    VideoFolder.super.onBackPressed();
                                }
                            }
                    );
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


}
