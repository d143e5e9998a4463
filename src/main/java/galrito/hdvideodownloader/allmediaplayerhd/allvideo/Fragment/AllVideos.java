/*
 * Shows the videos held in the shared LaunchActivity.all_video list in a RecyclerView and lets the
 * user play them, shuffle-play them, stream a typed URL, sort, switch between one and two columns,
 * and act on a multi-selection (select all, hide, delete, share). onCreateView calls init, which
 * binds the views, checks storage permission and, when permission is held, calls fn_video to build
 * a new adapter over the shared list; the permission result, pull-to-refresh, the refresh item and
 * onActivityResult rebuild the screen through init or fn_video. Hiding runs on the LockVideos
 * AsyncTask, which copies the selected files into a hidden folder, deletes the originals and then
 * drops them from the list. The settings item opens SettingActivity either directly or after one
 * of the interstitial-ad helpers finishes or fails. State is shared through static fields (the
 * RecyclerView, the adapter, check_button1) and several SharedPreferences files.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.AllVideosAdapter;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.MoveFolder;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.MoveVideoData;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn.Preferenc;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn.SettingPreferences;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.LaunchActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.SettingActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoSearchActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Random;

import org.apache.commons.io.FileUtils;

public class AllVideos extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so the latest fragment instance to run init overwrites it; init reassigns it each
     * time the view is rebuilt.
     */
    public static RecyclerView rView_all_video;
    /**
     * Static and replaced on every fn_video call, so the click listeners, LockVideos and the
     * layout dialog always act on the newest adapter. It can still be null if permission was never
     * granted, which is why BottomMenuHandler checks it.
     */
    public static AllVideosAdapter allVideosAdapter;
    ArrayList<Model_Video> nnnVideo;
    int count;
    /**
     * Root view kept from onCreateView so refreshAllVideos and onRefresh can run init on it again
     * without inflating a new layout.
     */
    View nView;
    /**
     * Filled by fetchAllVideos with every .mp4 file that findVideos finds under external storage.
     */
    public ArrayList<File> videos;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    static final int REQUEST_PERMISSIONS = 100;
    /**
     * Backs the "oldPath" string list that LockVideos reads, appends to and saves.
     */
    public Preferenc preferenc;

    /**
     * True while the bottom selection bar is showing. BottomMenuHandler sets it, and
     * refreshAllVideos and onRefresh reset it to false.
     */
    public static boolean check_button1 = false;

    /**
     * Bottom action bar and its four buttons; onBottomMenuClickEvent attaches their click
     * handlers.
     */
    LinearLayout bottom_main_layout, all_select_layout, hide_layout, share_layout, delete_layout;

    private SwipeRefreshLayout refresh_all_video;

    /**
     * ll_ads is hidden in init. shuffle_video_play is shown by fn_video only when the list holds
     * two or more videos.
     */
    LinearLayout ll_ads, shuffle_video_play;
    /**
     * Label shown when the video list is empty.
     */
    TextView allvideo_text;

    /**
     * Stores the title text in the arguments bundle under "arg_title".
     */
    public static AllVideos newInstance(String text, int color) {
        AllVideos allVideos = new AllVideos();
        Bundle arg = new Bundle();
        arg.putString("arg_title", text);
        allVideos.setArguments(arg);
        return allVideos;
    }

    /**
     * Inflates the layout, turns on the options menu, keeps the root in nView and creates
     * preferenc before init runs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_allvideos, container, false);

        nnnVideo = new ArrayList<>();

        // Without this call the host never calls onCreateOptionsMenu or onOptionsItemSelected on
        // this fragment.
        setHasOptionsMenu(true);

        nView = view;

        preferenc = new Preferenc(getContext());

        init(view);

        return view;
    }

    /**
     * Runs on every rebuild, so views are looked up again and listeners are attached again each
     * time. fn_checkpermission runs before BottomMenuHandler so that the handler sees the adapter
     * just built, whose selection is empty, and hides the bar.
     */
    private void init(View view) {

        rView_all_video = view.findViewById(R.id.rAll_all_Video);

        refresh_all_video = view.findViewById(R.id.sLayout_all_video);
        // Pull-to-refresh gestures go to onRefresh in this class.
        refresh_all_video.setOnRefreshListener(this);

        ll_ads = view.findViewById(R.id.ll_ads);
        allvideo_text = view.findViewById(R.id.label_allvideo);

        bottom_main_layout = view.findViewById(R.id.bMain_all_video);
        all_select_layout = view.findViewById(R.id.all_select_layout_all_video);
        hide_layout = view.findViewById(R.id.hide_layout_all_video);
        share_layout = view.findViewById(R.id.share_layout_all_video);
        delete_layout = view.findViewById(R.id.delete_layout_all_video);

        shuffle_video_play = view.findViewById(R.id.shuffle_play_video_all_video);
        // Hidden until fn_video has counted the list.
        shuffle_video_play.setVisibility(View.GONE);

        // Either builds the list now, when permission is held, or asks for permission and leaves
        // the build to onRequestPermissionsResult.
        fn_checkpermission();

        // Add Bottom Menu
        onBottomMenuClickEvent();

        BottomMenuHandler();

        // The ad container stays hidden on this screen.
        ll_ads.setVisibility(View.GONE);
    }

    /**
     * Requests both storage permissions, or, when the check passes, loads the list through
     * fn_video and stops the refresh spinner.
     */
    private void fn_checkpermission() {
        // The request branch runs only when neither permission is granted, because the test uses
        // &&. For example, with READ granted and WRITE denied the else branch runs and the list
        // loads directly.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is sent whether or not both rationale checks return true (an earlier
            // denial).
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }
        } else {
            // Reached when at least one of the two storage permissions is already granted.
            Log.d("Else-----", "Else");
            fn_video();
            // fn_video finishes synchronously, so the spinner can stop as soon as it returns.
            refresh_all_video.setRefreshing(false);
        }
    }

    /**
     * Sets the visibility of the empty label and the shuffle button from the list size, picks the
     * column count, builds a new adapter over the shared list and wires the shuffle button. The
     * size rules are: 0 shows the label and hides shuffle, 1 hides shuffle and leaves the label as
     * it is, and 2 or more hide the label and show shuffle.
     */
    public void fn_video() {
        SettingPreferences.getAllVideos(getContext(), "Allvideos");

        // Counts the shared list that LaunchActivity holds; this method reads that list and never
        // reloads it.
        if (LaunchActivity.all_video.size() == 0) {
            allvideo_text.setVisibility(View.VISIBLE);
            shuffle_video_play.setVisibility(View.GONE);
        } else if (LaunchActivity.all_video.size() == 1) {
            shuffle_video_play.setVisibility(View.GONE);
        } else {
            allvideo_text.setVisibility(View.GONE);
            shuffle_video_play.setVisibility(View.VISIBLE);
        }

        // The stored view mode is compared case-insensitively; any value other than "List" gives
        // the two-column grid.
        if (Constant.getView(getActivity()).equalsIgnoreCase("List")) {
            rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else {
            rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        // The adapter is given the shared list itself, so removals made from that list elsewhere
        // show up after notifyDataSetChanged.
        allVideosAdapter = new AllVideosAdapter(getActivity(), LaunchActivity.all_video, this);
        rView_all_video.setAdapter(allVideosAdapter);

        // Only reachable when the list has at least two videos, because the button is hidden
        // otherwise.
        shuffle_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shuffle reorders a copy, so the shown rows keep the order of
                // LaunchActivity.all_video.
                ArrayList<Model_Video> shuffled = new ArrayList<>(LaunchActivity.all_video);
                Collections.shuffle(shuffled);

                // pos is uniform over 0..max-1. For example, max 5 and Math.random() 0.73 give
                // 3.65, which truncates to 3. The list is already shuffled, so pos picks a random
                // starting point within that order.
                int max = shuffled.size();
                int pos = (int) (Math.random() * max);
                Log.d("oooookkkkk----->", "-111-List---" + LaunchActivity.all_video.size());
                Log.d("oooookkkkk----->", "---Pos---" + pos);
                // Saves the "shufflevideoplay" flag before the player starts, so the player can
                // read it when it opens.
                setShuffleVideoPlay("shufflevideoplay", true);
                Intent in = new Intent(getContext(), VideoViewActivity.class);
                // The player receives the chosen path, the whole shuffled list (an ArrayList, sent
                // through the Serializable overload of putExtra) and the start index.
                in.putExtra("videoItem", shuffled.get(pos).getStr_path());
                in.putExtra("videoList", shuffled);
                in.putExtra("posss", pos);
                getActivity().startActivity(in);
            }
        });

    }

    /**
     * Replaces the shared list with a new empty one, then walks external storage; findVideos
     * appends an entry to the new list for each video it finds.
     */
    public void fetchAllVideos() {
        LaunchActivity.all_video = new ArrayList<>();
        videos = findVideos(Environment.getExternalStorageDirectory());
    }

    /**
     * Depth-first walk that descends into non-hidden directories and tests every other entry's
     * name for an ".mp4" ending. Each match is added both to the returned file list and, as a
     * Model_Video, to LaunchActivity.all_video, so the returned list also contains every match
     * from subdirectories.
     */
    public ArrayList<File> findVideos(File file) {
        ArrayList<File> arrayList = new ArrayList<>();
        // listFiles() returns null for a directory that cannot be read; it is skipped.
        File[] files = file.listFiles();
        if (files == null) {
            return arrayList;
        }
        for (File singleFile : files) {
            if (singleFile.isDirectory() && !singleFile.isHidden()) {
                arrayList.addAll(findVideos(singleFile));
            } else {
                // The test is case-sensitive, so "clip.MP4" is not matched.
                if (singleFile.getName().endsWith(".mp4")) {
                    arrayList.add(singleFile);
                    Model_Video songsData = new Model_Video();
                    songsData.setStr_path(singleFile.getPath());
                    Log.d("hjhjhjh--->", "---Size---" + singleFile.getPath());
                    songsData.setStr_title(singleFile.getName());
                    // Duration is read from the file's metadata through a file Uri, using a new
                    // retriever for each file.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(getContext(), Uri.fromFile(singleFile));
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                    // lastModified is in milliseconds since the epoch, and is 0 when the file
                    // cannot be read.
                    Date date = new Date(singleFile.lastModified());

                    // The duration comes from the retriever above, and is 0 when it reports none.
                    songsData.setStr_duration(duration != null ? duration : "0");
                    // Stored as Date.toString() text; sort mode 3 in sortArrayList compares this
                    // text.
                    songsData.setStr_date(String.valueOf(date));
                    // Size in whole KiB, truncated: 1,536,000 bytes gives "1500" and a 1,023-byte
                    // file gives "0".
                    songsData.setStr_size(String.valueOf(singleFile.length() / 1024));
                    // Parent folder path.
                    songsData.setStr_FPath(singleFile.getParent());

                    LaunchActivity.all_video.add(songsData);
                }
            }
        }

        return arrayList;
    }

    /**
     * commit() writes synchronously, so the flag is already stored when the next line starts the
     * player activity.
     */
    public void setShuffleVideoPlay(String key, boolean value) {
        SharedPreferences sp = getContext().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * An empty list starts nothing. Otherwise LockVideos starts, and execute returns at once while
     * the copy continues in the background.
     */
    public void HideVideos(ArrayList<Model_Video> hidelist) {
        if (hidelist.size() > 0) {
            new LockVideos(hidelist).execute(new Void[]{(Void) null});
        }
    }

    /**
     * Ascending by the numeric text from getSet_duration. For example, "90000" against "120000"
     * gives -30000, so the shorter video sorts first. Text that is not a number makes parseInt
     * throw NumberFormatException.
     */
    public static Comparator<Model_Video> stringDuration = new Comparator<Model_Video>() {
        public int compare(Model_Video s1, Model_Video s2) {
            return Integer.parseInt(String.valueOf(s1.getSet_duration())) - Integer.parseInt(String.valueOf(s2.getSet_duration()));
        }
    };

    /**
     * Ascending by the KiB text that findVideos stores, parsed as numbers: "1500" against "200"
     * gives 1300, so 200 sorts before 1500, unlike plain text order.
     */
    public static Comparator<Model_Video> stringSize = new Comparator<Model_Video>() {
        public int compare(Model_Video s1, Model_Video s2) {
            return Integer.parseInt(String.valueOf(s1.getStr_size())) - Integer.parseInt(String.valueOf(s2.getStr_size()));
        }
    };

    /**
     * Adds the main_menu items; the host calls this only because onCreateView turned the options
     * menu on.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true for each item handled here and false otherwise, so other handlers still get the
     * items this fragment doesn't know.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_sss:
                Intent intent = new Intent(getActivity(), VideoSearchActivity.class);
                startActivity(intent);
                return true;

            // Rebuilds the screen from the list as it stands; unlike onRefresh, this does not call
            // LaunchActivity.allvideo first.
            case R.id.action_refresh: {
                refreshAllVideos();
                return true;
            }

            case R.id.action_network_stream: {
                networkStreamVideo(getContext());
                return true;
            }

            case R.id.action_settings: {
                // Counts each settings tap. The ad path runs when start_admob reaches the stored
                // ad threshold or the tap count reaches the stored click threshold; otherwise
                // SettingActivity opens at once. For example, with a click threshold of 3 and
                // start_admob below its threshold, taps 1 and 2 open settings directly and tap 3
                // goes through an ad. The ad callbacks reset both counters to 0.
                Playerr_Const.btn_click = Playerr_Const.btn_click + 1;
                if (Playerr_Const.start_admob >= galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_SECOND(getActivity())) {
                    // A cached interstitial is shown at once; without one, loadadmobads loads one
                    // behind a waiting dialog.
                    if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd != null) {
                        showadmob(SettingActivity.class);
                    } else {
                        loadadmobads(SettingActivity.class);
                    }
                } else if (Playerr_Const.btn_click >= galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getButton_click_no(getActivity())) {
                    if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd != null) {
                        showadmob(SettingActivity.class);
                    } else {
                        loadadmobads(SettingActivity.class);
                    }
                } else {
                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), SettingActivity.class);
                }
                return true;
            }

            // Layout dialog. The radio choice is matched by its button text, so the labels in
            // view_list must read exactly "Grid" or "List".
            case R.id.action_lock: {
                AlertDialog.Builder dialogBuilder;
                AlertDialog dialog;
                dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = this.getLayoutInflater();

                final View dialogView = inflater1.inflate(R.layout.view_list, null);

                dialogBuilder.setView(dialogView);

                RadioGroup rg = dialogView.findViewById(R.id.radioGroup);
                // Clearing first means no button starts checked, so even a tap on the current mode
                // fires the listener.
                rg.clearCheck();
                // The dialog exists before the listener is built, so the listener can capture it
                // and dismiss it.
                dialog = dialogBuilder.create();

                RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton rb = group.findViewById(checkedId);
                        // checkedId is -1 when the group is cleared, and findViewById can return
                        // null, so both cases are ignored.
                        if (null != rb && checkedId > -1) {
                            switch (rb.getText().toString()) {

                                case "Grid":
                                    // The layout manager is set here and set again by fn_video,
                                    // which reads the mode that Constant.setView has just stored.
                                    rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 2));

                                    Constant.setView(getActivity(), "Grid");
                                    dialog.dismiss();
                                    // fn_checkpermission replaces the static adapter when
                                    // permission is held, so the notify on the next line goes to
                                    // the new adapter.
                                    fn_checkpermission();
                                    AllVideos.allVideosAdapter.notifyDataSetChanged();
                                    break;

                                case "List":
                                    rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 1));

                                    Constant.setView(getActivity(), "List");
                                    dialog.dismiss();
                                    fn_checkpermission();
                                    AllVideos.allVideosAdapter.notifyDataSetChanged();
                                    break;

                                default:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }
                };
                rg.setOnCheckedChangeListener(radioListener);
                dialog.show();
                return true;
            }

            // Sort dialog. Each choice stores an SQL-style order clause built from a MediaStore
            // column name plus " ASC" or " DESC", for example DATE_ADDED + " DESC". The labels in
            // sort_order must match these strings exactly, including the "ASE" spelling.
            case R.id.action_sort_by: {
                AlertDialog.Builder dialogBuilder;
                AlertDialog dialog;
                dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = this.getLayoutInflater();

                final View dialogView = inflater1.inflate(R.layout.sort_order, null);

                dialogBuilder.setView(dialogView);

                RadioGroup rg = dialogView.findViewById(R.id.radioGroup);
                rg.clearCheck();
                dialog = dialogBuilder.create();

                RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton rb = group.findViewById(checkedId);
                        if (null != rb && checkedId > -1) {
                            switch (rb.getText().toString()) {
                                case "Date modified - ASE":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.DATE_MODIFIED + " ASC");
                                    dialog.dismiss();
                                    // LaunchActivity.allvideo runs before fn_checkpermission, so
                                    // the new adapter is built over the list as that call leaves
                                    // it.
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "Date modified - DESC":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.DATE_MODIFIED + " DESC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "Date added - ASE":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.DATE_ADDED + " ASC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "Date added - DESC":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.DATE_ADDED + " DESC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "Date taken - ASE":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.DATE_TAKEN + " ASC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "Date taken - DESC":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.DATE_TAKEN + " DESC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "SIZE - ASE":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.SIZE + " ASC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                case "SIZE - DESC":
                                    Constant.setSORT(getActivity(), MediaStore.Video.Media.SIZE + " DESC");
                                    dialog.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;

                                default:
                                    dialog.dismiss();
                                    break;

                            }
                        }
                    }
                };
                rg.setOnCheckedChangeListener(radioListener);
                dialog.show();
                return true;
            }

            // Lets items this fragment doesn't handle pass on to other handlers.
            default:
                return false;
        }
    }

    /**
     * Holds the stream dialog so that its button listeners, created before the dialog exists, can
     * dismiss it. It is assigned before show(), so it is set by the time any click can happen.
     */
    AlertDialog aDialog = null;

    /**
     * Asks for a video URL. OK checks that there is a connection, validates the URL and opens
     * VideoViewActivity with "videoItemurl" and start index 0. Every path through OK, and Cancel,
     * dismisses the input dialog.
     */
    private void networkStreamVideo(Context context) {

        final Context cntxt = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.nstream_dialog, null);
        final EditText url_edit = view.findViewById(R.id.url_edit);
        // Focus goes to the URL field with the cursor at the start.
        url_edit.requestFocus();
        url_edit.setSelection(0);
        TextView url_cancel = view.findViewById(R.id.url_cancel);
        url_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });

        TextView url_ok = view.findViewById(R.id.url_ok);
        url_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, on OK, rather than when the dialog opens.
                final ConnectivityManager connMgr = (ConnectivityManager) cntxt.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Either mobile data or Wi-Fi must be CONNECTED. Otherwise a notice replaces the
                // input dialog. Devices without a mobile or wifi radio return null here.
                if (!(connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                    // With no connection a notice appears and the input dialog closes, so the
                    // typed URL is dropped.
                    AlertDialog.Builder builder = new AlertDialog.Builder(cntxt, R.style.MyDialogTheme);
                    builder.setTitle("No Internet Connection");
                    builder.setMessage("Please Turn On Internet Connection To Continue.");

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(true);
                    alert.show();
                    aDialog.dismiss();

                    return;
                }
                String url = url_edit.getText().toString().trim();
                if (isValidURL(url)) {
                    Intent in = new Intent(cntxt, VideoViewActivity.class);
                    // Index 0 because the player gets a single URL and no list.
                    in.putExtra("posss", 0);
                    in.putExtra("videoItemurl", url);
                    getActivity().startActivity(in);
                } else {
                    Toast.makeText(cntxt, "Video Url Is InValid.", Toast.LENGTH_SHORT).show();
                }
                aDialog.dismiss();
            }
        });

        builder.setView(view);
        builder.setCancelable(true);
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
     * Sorts in place by the mode stored under "Allvideos": 0 by title, 1 by duration, 2 by size, 3
     * by date text descending, and any other value leaves the order unchanged. The mode check and
     * sort are repeated once per element, which gives the same order as a single pass; an empty
     * list is not sorted at all.
     */
    public void sortArrayList(ArrayList<Model_Video> video_list) {
        for (int i = 0; i < video_list.size(); i++) {
            if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 0) {
                Collections.sort(video_list, new Comparator<Model_Video>() {
                    @Override
                    public int compare(Model_Video o1, Model_Video o2) {
                        Log.d("kkkkkk>>>>----->", "---000---" + o1.getStr_title());
                        Log.d("kkkkkk>>>>----->", "---111---" + o2.getStr_title());
                        // A null title compares equal to anything. String.compareTo is
                        // case-sensitive, so "Zoo" sorts before "apple" because uppercase letters
                        // have lower code points.
                        if ((o1.getStr_title() != null) && (o2.getStr_title() != null)) {
                            return o1.getStr_title().compareTo(o2.getStr_title());
                        }
                        return 0;
                    }
                });
            } else if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 1) {
                Collections.sort(video_list, AllVideos.stringDuration);

            } else if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 2) {
                Collections.sort(video_list, AllVideos.stringSize);

            } else if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 3) {
                Collections.sort(video_list, new Comparator<Model_Video>() {
                    @Override
                    public int compare(Model_Video o1, Model_Video o2) {
                        // Arguments are swapped (o2 before o1) to give descending order.
                        return o2.getStr_date().compareTo(o1.getStr_date());
                    }
                });
            }
        }
    }

    /**
     * Handles only REQUEST_PERMISSIONS. Each granted entry runs fn_video and each denied entry
     * shows a toast, so with both granted the adapter is built twice; with WRITE denied and READ
     * granted there is one toast and one build.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    fn_video();
                } else {
                    Toast.makeText(getContext(), "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    /**
     * Runs init again on the kept root view (permission check, adapter rebuild, listener wiring)
     * without reloading the list, then clears the selection flag and hides the bar.
     */
    public void refreshAllVideos() {

        init(nView);
        check_button1 = false;
        bottom_main_layout.setVisibility(View.GONE);
    }

    //ADD Bottom Menu On All Video---------------------------------------------------------------------------------------------------------------------------------------

    public void BottomMenuHandler() {
        // A null adapter, for example before permission is granted, counts as no selection.
        if (allVideosAdapter != null && allVideosAdapter.getSelectedCount() > 0) {
            bottom_main_layout.setVisibility(View.VISIBLE);
            check_button1 = true;
        } else {
            check_button1 = false;
            bottom_main_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the four bottom-bar buttons. Each reads the adapter's selection, whose keys are
     * positions in LaunchActivity.all_video, so the adapter and the shared list must stay in the
     * same order.
     */
    public void onBottomMenuClickEvent() {

        all_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle. With 5 videos and 5 selected it clears the selection; with 3 of 5
                // selected it marks all five.
                if (allVideosAdapter.getSelectedCount() == LaunchActivity.all_video.size()) {
                    allVideosAdapter.removeSelection();
                } else {
                    for (int i = 0; i < LaunchActivity.all_video.size(); i++) {
                        allVideosAdapter.selectView(i, true);

                        // After the first selectView the count is at least 1, so the bar becomes
                        // visible on the first pass and later passes leave it as it is.
                        boolean hasCheckedItems = allVideosAdapter.getSelectedCount() > 0;//checks if any of the items are checked

                        if (hasCheckedItems && bottom_main_layout.getVisibility() == View.GONE)//there are checked items and button is not visible
                            bottom_main_layout.setVisibility(View.VISIBLE);  //so show the button
                        else if (!hasCheckedItems && bottom_main_layout.getVisibility() == View.VISIBLE) //there are no checked items and button is visible
                            bottom_main_layout.setVisibility(View.GONE);
                    }
                }
            }
        });


        hide_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding is allowed only when the "isLogin" flag in the "checkbox" preferences is
                // true; otherwise a toast asks the user to set a PIN lock and security question.
                SharedPreferences preferences = getActivity().getSharedPreferences("checkbox", Context.MODE_PRIVATE);
                boolean Login = preferences.getBoolean("isLogin", false);

                if (Login) {
                    try {
                        if (allVideosAdapter.getSelectedCount() >= 1) {
                            SparseBooleanArray selected = allVideosAdapter.getSelectedIds();
                            int[] selectedPos = new int[selected.size()];
                            StringBuilder stringBuilder = new StringBuilder();
                            ArrayList<Model_Video> hideLock_arraylist = new ArrayList<>();
                            // Positions with a true value go into selectedPos at the same index
                            // and into the hide list. stringBuilder builds text such as "2:5:" for
                            // keys 2 and 5.
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.valueAt(i)) {
                                    selectedPos[i] = selected.keyAt(i);
                                    stringBuilder.append(selected.keyAt(i));
                                    stringBuilder.append(":");
                                    hideLock_arraylist.add((LaunchActivity.all_video.get(selectedPos[i])));
                                }
                            }
                            // HideVideos returns at once. refreshAllVideos then rebuilds the
                            // adapter before LockVideos.onPostExecute, which runs later on this
                            // same thread, removes the hidden entries and notifies that new
                            // adapter. The toast appears before the copy finishes.
                            HideVideos(hideLock_arraylist);
                            bottom_main_layout.setVisibility(View.GONE);
                            allVideosAdapter.removeSelection();
                            refreshAllVideos();
                            Toast.makeText(getContext(), "Successfully Hide Video", Toast.LENGTH_SHORT).show();

                            Log.d("r---", "r numbver - " + new Random().nextInt(2));
                        } else {
                            Toast.makeText(getContext(), "Select video", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (!Login) {
                    Toast.makeText(getContext(), "Please Set Pin Lock & Security Question", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Delete asks for confirmation first; all work happens in the Yes handler.
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                alertDialogBuilder.setTitle(" Delete ");
                alertDialogBuilder.setMessage("Are you sure?");
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        // SparseBooleanArray keeps its keys in ascending order, so selectedPos is
                        // ascending and the reverse loop below removes from the highest position
                        // first. For example, with positions 1 and 4 selected, 4 goes first;
                        // removing 1 first would shift the old 4 to 3.
                        SparseBooleanArray selected = allVideosAdapter.getSelectedIds();
                        int selectedCount = selected.size();
                        int[] selectedPos = new int[selected.size()];
                        StringBuilder stringBuilder = new StringBuilder();
                        ArrayList<Model_Video> hideLock_arraylist = new ArrayList<Model_Video>();

                        for (int i = 0; i < selected.size(); i++) {
                            if (selected.valueAt(i)) {
                                selectedPos[i] = selected.keyAt(i);
                                stringBuilder.append(selected.keyAt(i)).append(":");
                                hideLock_arraylist.add(LaunchActivity.all_video.get(selectedPos[i]));
                            }
                        }
                        // Remove from the highest position down so earlier removals don't shift later positions
                        for (int i = selectedCount - 1; i >= 0; i--) {
                            try {

                                File file = new File(LaunchActivity.all_video.get(selectedPos[i]).getStr_path());
                                // Only an existing regular file is deleted and removed from the
                                // list; a selected entry whose file is missing stays in the list.
                                if (file.exists() && file.isFile()) {
                                    // Deletes the file from disk and its MediaStore row, then
                                    // drops the entry from the shared list by position.
                                    deleteVideoFromMediaStore(LaunchActivity.all_video.get(selectedPos[i]).getStr_path());
                                    LaunchActivity.all_video.remove(selectedPos[i]);
                                    try {

                                        allVideosAdapter.notifyDataSetChanged();
                                        // Folders.foldersAdapter belongs to another screen. Any
                                        // exception here is printed by the inner catch, and the
                                        // removal above has already happened.
                                        Folders.foldersAdapter.notifyDataSetChanged();


                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                        Toast.makeText(getContext(), "Delete Successfully...", Toast.LENGTH_SHORT).show();
                        Log.d("r---", "r numbver - " + new Random().nextInt(2));
                        allVideosAdapter.notifyDataSetChanged();
                        bottom_main_layout.setVisibility(View.GONE);
                        // When entries remain the selection is cleared; when the list is now empty
                        // this fragment is popped from the back stack.
                        if (LaunchActivity.all_video.size() > 0) {
                            allVideosAdapter.removeSelection();
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        // Sends every selected file in one ACTION_SEND_MULTIPLE intent through a chooser, then
        // clears the selection. BottomMenuHandler then sees a count of 0 and hides the bar.
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SparseBooleanArray selected = allVideosAdapter.getSelectedIds();
                final int selectedCount = selected.size();
                final int[] selectedPos = new int[selected.size()];
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<Model_Video> hideLock_arraylist = new ArrayList<>();


                for (int i = 0; i < selected.size(); i++) {
                    if (selected.valueAt(i)) {
                        selectedPos[i] = selected.keyAt(i);
                        stringBuilder.append(selected.keyAt(i)).append(":");
                        hideLock_arraylist.add(LaunchActivity.all_video.get(selectedPos[i]));
                    }
                }
                Log.d("kkkksss---->", "---Size---" + LaunchActivity.all_video.size());
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("video/*");
                ArrayList<Uri> files = new ArrayList<>();

                for (int i = 0; i < selectedCount; i++) {
                    files.add(Uri.fromFile(new File(LaunchActivity.all_video.get(selectedPos[i]).getStr_path())));

                    // The extra is put again on each pass; after the last pass it holds all
                    // selectedCount Uris.
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                }
                startActivity(Intent.createChooser(intent, "share Video!"));
                allVideosAdapter.removeSelection();
                BottomMenuHandler();
            }
        });


    }


    /**
     * Removes the file and its MediaStore entry by path.
     */
    public void deleteVideoFromMediaStore(String filePath) {
        File file = new File(filePath);
        deleteFiles(file);
    }

    /**
     * Deletes the file, then deletes MediaStore rows whose _data column equals the canonical path.
     * If none match and the absolute path differs, for example when the path goes through a
     * symbolic link, it tries again with the absolute path. If getCanonicalPath throws, delete is
     * attempted again and the absolute path is used instead.
     */
    public void deleteFiles(File f) {
        ContentResolver resolver = getActivity().getContentResolver();
        String where = MediaStore.MediaColumns.DATA + "=?";
        String canonicalPath;
        try {
            f.delete();
            canonicalPath = f.getCanonicalPath();
        } catch (Exception e) {
            f.delete();
            canonicalPath = f.getAbsolutePath();
        }
        Uri filesUri = MediaStore.Files.getContentUri("external");
        // ContentResolver.delete returns the number of rows removed; 0 triggers the retry with the
        // absolute path.
        int deletedRows = resolver.delete(filesUri, where, new String[]{canonicalPath});
        if (deletedRows == 0 && !f.getAbsolutePath().equals(canonicalPath)) {
            resolver.delete(filesUri, where, new String[]{f.getAbsolutePath()});
        }


    }


    /**
     * Handles the folder picker's reply. The "data" extra is the target folder; a missing intent
     * or extras leave str null. The source index and the copy-or-move choice come from the
     * "checkcopymove" preferences. Folder F and title "clip.mp4" give the target F/clip.mp4. The
     * screen is rebuilt at the end in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String str = null;
        try {
            str = data.getExtras().getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getActivity().getSharedPreferences("checkcopymove", Context.MODE_PRIVATE);
        // Defaults to position 0 when no index was saved.
        int pos = prefs.getInt("arryIndex", 0);
        boolean checkcopy = prefs.getBoolean("ischeck", false);


        Log.i("ccckkk---", "---Location---" + str);

        Log.i("ccckkk---", "---File Path---" + LaunchActivity.all_video.get(pos).getStr_path());
        if (str != null) {
            String NewPath = str + "/" + LaunchActivity.all_video.get(pos).getStr_title();
            Log.i("ccckkk---", "---New File Path---" + NewPath);
            if (LaunchActivity.all_video.get(pos).getStr_path() != null || str != null) {

                Log.d("kkkkffff--->>>", "--All Videos--" + checkcopy);

                if (checkcopy == true) {

                    Log.d("kkkkffff--->>>", "----000--All Copy--");
                    try {
                        // The success toast appears only when startCopy returns without throwing.
                        MoveFolder.startCopy(false, LaunchActivity.all_video.get(pos), NewPath, getContext(), true);
                        Toast.makeText(getActivity(), "Successfully Video Copy", Toast.LENGTH_SHORT).show();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    Log.d("r---", "r numbver - " + new Random().nextInt(2));

                } else if (checkcopy == false) {
                    Log.d("kkkkffff--->>>", "----000--All Move--");
                    try {
                        // The move gets the shared list and the position as well as the entry.
                        MoveVideoData.startMove(false, LaunchActivity.all_video, LaunchActivity.all_video.get(pos), pos, NewPath, getContext(), true);
                        Toast.makeText(getActivity(), "Successfully Video Move", Toast.LENGTH_SHORT).show();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }


                    Log.d("r---", "r numbver - " + new Random().nextInt(2));
                }

            }

        }
        // Runs whether or not a folder came back, so the list is rebuilt after the copy or move
        // has been attempted.
        refreshAllVideos();

    }

    /**
     * Reads a boolean flag from the "Permissioncheck" preferences; a key never stored gives false.
     */
    public boolean getPermissionCheck(String keyString) {
        return getContext().getSharedPreferences("Permissioncheck", Context.MODE_PRIVATE).getBoolean(keyString, false);
    }


    @Override
    public void onRefresh() {
        // The spinner stops at once because the reload from MediaStore is synchronous.
        refresh_all_video.setRefreshing(false);
        // The reload runs before init so that fn_video builds the adapter over the fresh list.
        LaunchActivity.allvideo();
        init(nView);

        check_button1 = false;
        bottom_main_layout.setVisibility(View.GONE);

    }

    /**
     * Inner AsyncTask (it uses the fragment's activity and preferenc) that moves the given videos
     * into ".MyGallery/video/" under external storage. Each video is copied in turn and its
     * original path recorded; after the last one, the originals that copied are deleted along with
     * their MediaStore rows, and the path list is saved. onPostExecute then removes the hidden
     * entries from the shared list.
     */
    public class LockVideos extends AsyncTask<Void, Void, Void> {
        /**
         * The constructor replaces this initial list with the caller's list, which onPostExecute
         * later changes.
         */
        ArrayList<Model_Video> patharraylist = new ArrayList<Model_Video>();
        /**
         * Videos whose copy threw; they keep their original file and stay in the shared list.
         */
        ArrayList<Model_Video> notCopied = new ArrayList<Model_Video>();
        ProgressDialog progress;


        public LockVideos(ArrayList<Model_Video> arrayList) {
            // Built in the constructor on the calling thread, since ProgressDialog needs the
            // activity context.
            this.progress = new ProgressDialog(getActivity());
            this.patharraylist = arrayList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progress.setMessage("Hidden Videos Loading...");
            // 0 is ProgressDialog.STYLE_SPINNER.
            this.progress.setProgressStyle(0);
            this.progress.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss the dialog while files are being moved.
            this.progress.setCancelable(false);
            ProgressDialog progressDialog = this.progress;
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            ArrayList<Model_Video> addedVideos = new ArrayList<>();
            new ArrayList<Model_Video>();
            // Loads the stored list first so new paths are appended to it.
            ArrayList<String> listString = preferenc.getListString("oldPath");
            File hideFolder = new File(Environment.getExternalStorageDirectory() + File.separator + ".MyGallery/video/");
            // mkdirs returns false when the folder already exists; the result is not checked, and
            // a folder that cannot be created makes each copy fail.
            hideFolder.mkdirs();
            for (int i = 0; i < patharraylist.size(); i++) {
                File sourceFile = new File(patharraylist.get(i).getStr_path());
                Log.d("UUU---", "path---" + sourceFile);
                // The target keeps only the file name, so files with the same name from different
                // folders map to the same target path; one already there is not overwritten.
                File targetFile = new File(Environment.getExternalStorageDirectory() + File.separator + ".MyGallery/video/" + sourceFile.getName());
                targetFile.getParent();
                try {
                    if (targetFile.exists()) {
                        throw new IOException(targetFile + " exists");
                    }
                    // Commons IO copyFile copies the content and, by default, keeps the source's
                    // modification time.
                    FileUtils.copyFile(sourceFile, targetFile);
                    // Each copied original path is added to the stored list, but the list is saved
                    // only once, after the last item.
                    listString.add(patharraylist.get(i).getStr_path());
                } catch (IOException e) {
                    // A video that was not copied keeps its original.
                    e.printStackTrace();
                    notCopied.add(patharraylist.get(i));
                }
                addedVideos.add(new Model_Video());
                // True only on the last pass. With 3 videos the cleanup runs once, at i = 2.
                if (patharraylist.size() - 1 == i) {
                    for (int j = 0; j < patharraylist.size(); j++) {
                        // contains uses Model_Video.equals to skip the entries whose copy failed.
                        if (notCopied.contains(patharraylist.get(j))) {
                            continue;
                        }
                        File originalFile = new File(patharraylist.get(j).getStr_path());

                        Log.d("UUU---", "path-0-" + originalFile);
                        // delete returns false on failure and that result is ignored; the
                        // MediaStore row is still deleted below.
                        originalFile.delete();
                        try {
                            // Removes the video's MediaStore row by matching its _data column to
                            // the original path.
                            getActivity().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{originalFile.getPath()});
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Saved once, after the last item.
                    preferenc.putListString("oldPath", listString);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            ProgressDialog progressDialog = this.progress;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progress.dismiss();
            }
            // The hidden videos leave the shared list here, on the UI thread. Removal is by
            // object, so the entries must be the ones taken from LaunchActivity.all_video.
            patharraylist.removeAll(notCopied);
            // patharraylist now holds only videos that copied; with 3 selected and 1 failed, 2
            // entries leave the shared list.
            LaunchActivity.all_video.removeAll(patharraylist);
            // Goes to the current static adapter, the one refreshAllVideos built when the hide was
            // clicked.
            allVideosAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the target activity through an interstitial. It needs a connection, an ad status of
     * "on" (any case) and a non-empty unit id; otherwise it opens the target at once. While the ad
     * loads, a non-cancelable transparent dialog blocks the screen. A load or show failure moves
     * on to loadAdexadmobads, and dismissing the ad resets the counters, preloads the next ad and
     * opens the target.
     */
    public void loadadmobads(final Class<?> activity) {

        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(getActivity())) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getinter_Other(getActivity()).equals("")) {
                    final Dialog dialog = new Dialog(getActivity());

                    final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.ad_load_dialog, null);

                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(getActivity(), galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getinter_Other(getActivity()), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;

                            dialog.dismiss();

                            // If the fragment is below STARTED the ad is not shown and the target
                            // is not opened; the ad stays cached in mInterstitialAd.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.show(getActivity());
                            }

                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    // The reset and navigation are posted to the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;

                                            // Another interstitial is preloaded before the target
                                            // opens, ready for the next threshold.
                                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.loadInter(getActivity());
                                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    dialog.dismiss();
                                    loadAdexadmobads(activity);
                                }

                                // Clearing the shared ad once it is shown makes the next settings
                                // tap load a new one rather than reuse a spent ad.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Cleared so that the settings handler's null check sends the next
                            // attempt through loading.
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                            dialog.dismiss();
                            loadAdexadmobads(activity);
                        }
                    });
                } else {
                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                }
            } else {
                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
            }
        } else {
            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
        }
    }

    /**
     * Second attempt with the other unit id from getAdex_inter_Other. It uses the same gates but
     * shows no waiting dialog. Every failure here opens the target directly, so the chain ends at
     * this method and does not loop.
     */
    public void loadAdexadmobads(final Class<?> activity) {

        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(getActivity())) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAdex_inter_Other(getActivity()).equals("")) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(getActivity(), galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAdex_inter_Other(getActivity()), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = interstitialAd;
                            Playerr_Const.isintertial_loaded = true;

                            // Below STARTED the ad is kept but not shown, and the target does not
                            // open.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.show(getActivity());
                            }

                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Playerr_Const.isintertial_loaded = false;
                                            Playerr_Const.start_admob = 0;
                                            Playerr_Const.btn_click = 0;

                                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.loadInter(getActivity());
                                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // A failed show goes straight to the target, with no further
                                    // ad attempt.
                                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                            // A failed load opens the target directly.
                            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                        }
                    });
                } else {
                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                }
            } else {
                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
            }
        } else {
            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
        }
    }

    /**
     * Shows the already cached interstitial, so mInterstitialAd must be non-null; the settings
     * handler checks this before calling. Dismissal resets the counters, preloads the next ad and
     * opens the target, and leaves isintertial_loaded as it is. A failed show moves on to
     * loadAdexadmobads.
     */
    public void showadmob(final Class<?> activity) {
        // Below STARTED nothing is shown, but the callback below is still attached and the target
        // is not opened.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.show(getActivity());
        }
        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("SANU", "showadmob The ad was dismissed.");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.loadInter(getActivity());
                        galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.CallIntent(getActivity(), activity);
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("SANU", "showadmob The ad failed to show.");
                // A failed show moves on to the second ad unit, which opens the target in every
                // outcome.
                loadAdexadmobads(activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.mInterstitialAd = null;
                Log.d("SANU", "showadmob The ad was shown.");
            }
        });
    }
}
