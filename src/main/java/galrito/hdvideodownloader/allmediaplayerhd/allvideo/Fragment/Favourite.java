/*
 * Loads the favourite videos from the database into the static all_video list and shows them
 * through a FavVideosAdapter in a one- or two-column grid. init finds the views and, when storage
 * permission is held, fn_video reloads the list and builds a fresh adapter; onRefresh and
 * refreshAllVideos rerun init to reload after a change. The bottom-bar handlers read the adapter's
 * selected positions and use them as indexes into all_video, so the adapter and the list must come
 * from the same load. Hiding runs on the LockVideos AsyncTask, which copies files into a hidden
 * folder before deleting the originals, and copy or move results come back through
 * onActivityResult. The options menu switches layout and sort order and opens search, network
 * streaming and settings.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.FavVideosAdapter;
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
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.database.DBHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Random;

import org.apache.commons.io.FileUtils;

/**
 * Lists the videos from DBHandler.getAllFavourites() and lets the user select several to hide, share
 * or delete from a bottom bar. Several fields are static, so other classes and later instances see
 * the list and adapter from the latest load.
 */
public class Favourite extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static and reassigned on every init, so it points at the RecyclerView of the most recently
     * initialised view.
     */
    public static RecyclerView rView_all_video;
    /**
     * Rebuilt by every fn_video call; the click handlers read this static field at click time, so
     * they act on the adapter of the latest load.
     */
    public static FavVideosAdapter allVideosAdapter;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    static final int REQUEST_PERMISSIONS = 100;
    /**
     * True while BottomMenuHandler has the bottom bar showing; reset to false by both refresh
     * paths.
     */
    public static boolean check_button1;
    /**
     * Set in onCreate, so it refers to the instance created last.
     */
    public static Fragment myFragment;
    /**
     * Root view kept so onRefresh and refreshAllVideos can rerun init on the same views.
     */
    View nView;
    private SwipeRefreshLayout refresh_all_video;
    TextView allvideo_text;
    TextView txt_novideo;
    LottieAnimationView novideo;
    LinearLayout bottom_main_layout, all_select_layout, hide_layout, share_layout, delete_layout, shuffle_video_play;
    /**
     * Replaced wholesale by fn_video and fetchAllVideos, so code holding an earlier reference
     * keeps the old list; adapter positions index into whichever list is current here.
     */
    public static ArrayList<Model_Video> all_video = new ArrayList<>();
    /**
     * Filled by fetchAllVideos with the .mp4 files found under external storage.
     */
    public ArrayList<File> videos;
    int count;
    /**
     * Created in onCreateView before init; LockVideos reads and writes its "oldPath" list.
     */
    public Preferenc preferenc;
    ArrayList<Model_Video> nnnVideo;


    /**
     * Ad container; smallnative gives it full width and wrapped height on most branches.
     */
    RelativeLayout addcontain2;
    FrameLayout nativelay2;
    private LinearLayout banner_native2;

    /**
     * Only the title is put into the arguments bundle, under the key "arg_title".
     */
    public static Favourite newInstance(String title, int indicatorColor) {
        Favourite taskSampleFragment = new Favourite();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        taskSampleFragment.setArguments(args);
        return taskSampleFragment;
    }

    /**
     * Runs before onCreateView, so myFragment is already set when the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myFragment = this;
    }


    /**
     * setHasOptionsMenu(true) makes the fragment receive onCreateOptionsMenu; preferenc is created
     * before init because a hide started later uses it from the background task.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allvideos, container, false);
        nnnVideo = new ArrayList<>();
        setHasOptionsMenu(true);
        nView = view;
        preferenc = new Preferenc(getContext());
        init(view);
        return view;
    }

    /**
     * Finds the views, loads the ad, then loads the list if permission is held, wires the
     * bottom-bar clicks and finally sets bar visibility from the adapter present at that moment.
     * Because the refresh paths call it again, each call re-finds the views and replaces the
     * earlier click listeners.
     */
    @SuppressLint("WrongConstant")
    private void init(View view) {
        rView_all_video = view.findViewById(R.id.rAll_all_Video);
        refresh_all_video = view.findViewById(R.id.sLayout_all_video);
        refresh_all_video.setOnRefreshListener(this);
        novideo = view.findViewById(R.id.novideo);
        txt_novideo = view.findViewById(R.id.txt_novideo);
        addcontain2 = view.findViewById(R.id.addcontain2);
        nativelay2 = view.findViewById(R.id.nativelay2);
        banner_native2 = view.findViewById(R.id.banner_native2);
        smallnative();
        allvideo_text = view.findViewById(R.id.label_allvideo);
        bottom_main_layout = view.findViewById(R.id.bMain_all_video);
        all_select_layout = view.findViewById(R.id.all_select_layout_all_video);
        hide_layout = view.findViewById(R.id.hide_layout_all_video);
        share_layout = view.findViewById(R.id.share_layout_all_video);
        delete_layout = view.findViewById(R.id.delete_layout_all_video);
        shuffle_video_play = view.findViewById(R.id.shuffle_play_video_all_video);
        // Hidden until fn_video decides from the list size whether shuffle makes sense.
        shuffle_video_play.setVisibility(View.GONE);
        fn_checkpermission();
        onBottomMenuClickEvent();
        BottomMenuHandler();
    }


    private void fn_checkpermission() {
        // The request is made only when neither permission is granted, since both checks must
        // fail; if either one is already granted the list loads at once. Both rationale branches
        // make the same request, and after a request the list load is left to
        // onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // After an earlier denial the permissions are asked for again.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS);

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS);
            }
        } else {
            // Permission is already held: load now and stop any swipe-refresh spinner still
            // turning.
            Log.d("Else-----", "Else");
            fn_video();
            refresh_all_video.setRefreshing(false);
        }
    }

    /**
     * Reads the favourites table into all_video, sets the empty-state views from the count, picks
     * the column count from the saved view mode and installs a new adapter, passing this fragment
     * so the adapter can call back into it.
     */
    public void fn_video() {

        all_video = new DBHandler(getActivity()).getAllFavourites();
        Log.d("SANU11", "fn_video: " + all_video);
        SettingPreferences.getAllVideos(getContext(), "Allvideos");

        // Three cases by count: 0 shows the empty animation, text and label; 1 hides the empty
        // views but keeps shuffle hidden and leaves the label as it was; 2 or more hides the label
        // and shows shuffle.
        if (all_video.size() == 0) {
            novideo.setVisibility(View.VISIBLE);
            txt_novideo.setVisibility(View.VISIBLE);
            allvideo_text.setVisibility(View.VISIBLE);
            shuffle_video_play.setVisibility(View.GONE);

        } else if (all_video.size() == 1) {
            novideo.setVisibility(View.GONE);
            txt_novideo.setVisibility(View.GONE);
            shuffle_video_play.setVisibility(View.GONE);

        } else {
            novideo.setVisibility(View.GONE);
            txt_novideo.setVisibility(View.GONE);
            allvideo_text.setVisibility(View.GONE);
            shuffle_video_play.setVisibility(View.VISIBLE);
        }


        // The saved mode "List" (any letter case) gives one column; any other value, including
        // "Grid", gives two.
        if (Constant.getView(getActivity()).equalsIgnoreCase("List")) {
            rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else {
            rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        // A new adapter is built on every load, so any selection held by the previous adapter is
        // not carried over.
        allVideosAdapter = new FavVideosAdapter(getActivity(), all_video, this);
        rView_all_video.setAdapter(allVideosAdapter);

        // Re-attached on every load, replacing the previous listener.
        shuffle_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shuffles a copy of all_video, so the shown rows keep their order.
                // Math.random() stays below 1, so pos is in 0..size-1; e.g. 5 videos and 0.83 give
                // 4.
                ArrayList<Model_Video> shuffled = new ArrayList<>(all_video);
                Collections.shuffle(shuffled);
                int pos = (int) (Math.random() * shuffled.size());
                Log.d("oooookkkkk----->", "-111-List---" + all_video.size());
                Log.d("oooookkkkk----->", "---Pos---" + pos);

                // Saved before the player starts; setShuffleVideoPlay commits synchronously, so
                // the value is stored by the time the intent is sent.
                setShuffleVideoPlay("shufflevideoplay", true);
                Intent intent = new Intent(getContext(), VideoViewActivity.class);
                // The chosen video's path, the whole shuffled list and its index go to the player;
                // the list is put as a Serializable extra, so every Model_Video in it must itself
                // be serializable for delivery.
                intent.putExtra("videoItem", shuffled.get(pos).getStr_path());
                intent.putExtra("videoList", shuffled);
                intent.putExtra("posss", pos);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Starts all_video as a new empty list and scans all of external storage on the calling
     * thread; findVideos fills all_video as a side effect while returning the matching files.
     */
    public void fetchAllVideos() {
        all_video = new ArrayList<Model_Video>();
        videos = findVideos(Environment.getExternalStorageDirectory());
    }

    /**
     * Walks the tree depth first and returns every .mp4 file found, while also appending one
     * Model_Video per file to all_video. The suffix test is case-sensitive, so a name ending in
     * ".MP4" is not matched.
     */
    public ArrayList<File> findVideos(File file) {
        ArrayList<File> arrayList = new ArrayList<>();

        // listFiles() returns null for a directory that cannot be read; it is skipped.
        File[] files = file.listFiles();
        if (files == null) {
            return arrayList;
        }

        for (File singleFile : files) {

            // Non-hidden directories are descended into; a hidden directory falls through to the
            // name test below instead.
            if (singleFile.isDirectory() && !singleFile.isHidden()) {
                arrayList.addAll(findVideos(singleFile));
            } else {
                if (singleFile.getName().endsWith(".mp4")) {
                    arrayList.add(singleFile);

                    Model_Video nVideo = new Model_Video();

                    nVideo.setStr_path(singleFile.getPath());
                    Log.d("hjhjhjh--->", "---Size---" + singleFile.getPath());
                    nVideo.setStr_title(singleFile.getName());
                    // setDataSource throws for a file it cannot open, and nothing in this method
                    // catches it, so such a file ends the whole scan with an exception.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(getContext(), Uri.fromFile(singleFile));
                    // The duration metadata is a text number of milliseconds, or null when the
                    // file has none.
                    String timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    Date lastModDate = new Date(singleFile.lastModified());

                    // The duration comes from the retriever above, and is 0 when it reports none.
                    nVideo.setStr_duration(timeString != null ? timeString : "0");
                    // Stored as Date.toString() text, not as a number of milliseconds.
                    nVideo.setStr_date(String.valueOf(lastModDate));
                    // Size in kilobytes by integer division, e.g. 1,500,000 bytes / 1024 gives
                    // 1464; stringSize later parses this text back with Integer.parseInt.
                    nVideo.setStr_size(String.valueOf(singleFile.length() / 1024));
                    // Parent folder path, kept separately from the full file path.
                    nVideo.setStr_FPath(singleFile.getParent());
                    all_video.add(nVideo);
                }


            }
        }
        return arrayList;
    }

    /**
     * A native ad is loaded only when online, ads are "on" and a small-native id is set; with
     * "is_twist" also "true" the container is widened first. Every other branch just gives the
     * container full width and wrapped height. FILL_PARENT is the same value as MATCH_PARENT.
     */
    public void smallnative() {
        if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.isOnline(getActivity())) {
            if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getsmallnative(getActivity()).equalsIgnoreCase("")) {
                    if (galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.getis_twist(getActivity()).equalsIgnoreCase("true")) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        addcontain2.setLayoutParams(params);

                    }
                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.load_Medium_NativeAds(getActivity(), nativelay2, banner_native2);
                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.GoogleNativeSmall = null;
                    galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant.load_Medium_NativeAds(getActivity(), nativelay2, banner_native2);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    addcontain2.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                addcontain2.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            addcontain2.setLayoutParams(params);
        }
    }

    /**
     * Writes one boolean into the "PROJECT_NAME" preferences; commit blocks until the write
     * finishes, unlike apply.
     */
    public void setShuffleVideoPlay(String key, boolean valueBoolean) {
        SharedPreferences sp = getContext().getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, valueBoolean);
        editor.commit();
    }


    /**
     * An empty list starts nothing; otherwise one LockVideos task runs on AsyncTask's default
     * executor and this call returns at once, before any file is copied.
     */
    public void HideVideos(ArrayList<Model_Video> patharraylist) {
        if (patharraylist.size() > 0) {
            new LockVideos(patharraylist).execute(new Void[]{null});
        }
    }


    /**
     * Called only because onCreateView enabled the options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Returns true for each item handled here and false otherwise, so the host can handle unknown
     * items.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            // Opens a List/Grid chooser; clearCheck runs before the listener is set, so clearing
            // does not trigger it.
            case R.id.action_lock:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.view_list, null);
                builder.setView(dialogLayout);
                RadioGroup rg = dialogLayout.findViewById(R.id.radioGroup);
                rg.clearCheck();
                final AlertDialog alertDialog = builder.create();


                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton rb = group.findViewById(checkedId);
                        // A cleared RadioGroup reports -1 as the checked id, which is ignored
                        // here.
                        if (null != rb && checkedId > -1) {

                            // Matched on the button text as written, so the dialog labels must
                            // read exactly "List" and "Grid"; any other text only closes the
                            // dialog.
                            switch (rb.getText().toString()) {
                                case "List":
                                    rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                    Constant.setView(getActivity(), "List");
                                    alertDialog.dismiss();
                                    // With permission held this reloads through fn_video, which
                                    // sets the layout manager again from the saved mode and
                                    // installs a new adapter, so the notify after it reaches that
                                    // new adapter.
                                    fn_checkpermission();
                                    allVideosAdapter.notifyDataSetChanged();
                                    break;
                                case "Grid":
                                    rView_all_video.setLayoutManager(new GridLayoutManager(getContext(), 2));
                                    Constant.setView(getActivity(), "Grid");
                                    alertDialog.dismiss();
                                    fn_checkpermission();
                                    allVideosAdapter.notifyDataSetChanged();
                                    break;
                                default:
                                    alertDialog.dismiss();
                                    break;
                            }

                        }
                    }
                });

                alertDialog.show();

                return true;
            // Reloads through init and hides the bottom bar.
            case R.id.action_refresh:
                refreshAllVideos();
                return true;
            case R.id.action_sss:
                startActivity(new Intent(getActivity(), VideoSearchActivity.class));
                return true;
            case R.id.action_network_stream:
                // Opens a dialog that asks for a stream address.
                networkStreamVideo(getContext());
                return true;
            case R.id.action_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                return true;
            // Saves the chosen order through Constant.setSORT, calls LaunchActivity.allvideo() and
            // reloads this list. The stored values are MediaStore column names followed by ASC or
            // DESC, in the shape of an SQL ORDER BY clause.
            case R.id.action_sort_by:
                final RadioGroup rg1;

                AlertDialog.Builder sortByDialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = getLayoutInflater();
                View dialogLayout1 = inflater1.inflate(R.layout.sort_order, null);
                sortByDialog.setView(dialogLayout1);
                rg1 = (RadioGroup) dialogLayout1.findViewById(R.id.radioGroup);
                rg1.clearCheck();
                final AlertDialog alertDialog1 = sortByDialog.create();


                rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton rb = group.findViewById(checkedId);
                        if (null != rb && checkedId > -1) {

                            // Case labels must match the radio button text exactly as written,
                            // including spelling and capitals; unmatched text only closes the
                            // dialog.
                            switch (rb.getText().toString()) {
                                case "Date added - ASE":
                                    Constant.setSORT(getActivity(), "date_added ASC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "Date added - DESC":
                                    Constant.setSORT(getActivity(), "date_added DESC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "Date modified - ASE":
                                    Constant.setSORT(getActivity(), "date_modified ASC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "Date modified - DESC":
                                    Constant.setSORT(getActivity(), "date_modified DESC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "Date taken - ASE":
                                    Constant.setSORT(getActivity(), "datetaken ASC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "Date taken - DESC":
                                    Constant.setSORT(getActivity(), "datetaken DESC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "SIZE - DESC":
                                    Constant.setSORT(getActivity(), "_size DESC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                case "SIZE - ASE":
                                    Constant.setSORT(getActivity(), "_size ASC");
                                    alertDialog1.dismiss();
                                    LaunchActivity.allvideo();
                                    fn_checkpermission();
                                    break;
                                default:
                                    alertDialog1.dismiss();
                                    break;
                            }
                        }
                    }
                });
                alertDialog1.show();

                return true;


        }


        return false;
    }

    /**
     * The button handlers use the aDialog field, which is assigned just before show, so it is set
     * by the time either button can be tapped.
     */
    private void networkStreamVideo(Context context) {
        Context mContext = context;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.nstream_dialog, null);

        EditText url_edit = layout.findViewById(R.id.url_edit);
        // Focuses the field and puts the cursor at its start.
        url_edit.requestFocus();
        url_edit.setSelection(0);

        TextView url_cancel = layout.findViewById(R.id.url_cancel);
        url_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });
        TextView url_ok = layout.findViewById(R.id.url_ok);
        url_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues only when the mobile or the wifi network reports CONNECTED; other
                // transports are treated as offline by this check.
                ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Devices without a mobile or wifi radio return null here.
                if (conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                    String url;
                    // Surrounding spaces are trimmed before the URL is checked.
                    url = url_edit.getText().toString().trim();
                    if (isValidURL(url)) {
                        Intent intent = new Intent(mContext, VideoViewActivity.class);
                        // The player gets index 0 and the address under "videoItemurl"; the input
                        // dialog closes whether or not the address was accepted.
                        intent.putExtra("posss", 0);
                        intent.putExtra("videoItemurl", url);
                        getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Video Url Is InValid.", Toast.LENGTH_SHORT).show();
                    }
                    aDialog.dismiss();
                } else {
                    // Offline: a separate alert is shown and the input dialog is closed.
                    AlertDialog.Builder alertDiaog = new AlertDialog.Builder(mContext, R.style.MyDialogTheme);
                    alertDiaog.setTitle("No Internet Connection");
                    alertDiaog.setMessage("Please Turn On Internet Connection To Continue.");
                    alertDiaog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDiaog.create();
                    alertDialog.setCancelable(true);
                    alertDialog.show();
                    aDialog.dismiss();
                }

            }
        });

        alertDialog.setView(layout);
        alertDialog.setCancelable(true);
        aDialog = alertDialog.create();
        aDialog.show();
    }

    public static boolean isValidURL(String url) {
        if (TextUtils.isEmpty(url))
            return false;

        return URLUtil.isValidUrl(url);
    }

    /**
     * Holds the stream dialog most recently built by networkStreamVideo.
     */
    AlertDialog aDialog = null;

    /**
     * Sorts the given list in place by the mode from SettingPreferences: 0 by title, 1 by
     * duration, 2 by size, 3 by date newest first; any other value leaves the order alone. The
     * sort is run once per element, each pass re-sorting the already sorted list, and an empty
     * list is not touched.
     */
    public void sortArrayList(ArrayList<Model_Video> all_video) {
        for (int i = 0; i < all_video.size(); i++) {
            if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 0) {
                Collections.sort(all_video, new Comparator<Model_Video>() {
                    @Override
                    public int compare(Model_Video v1, Model_Video v2) {
                        Log.d("kkkkkk>>>>----->", "---000---" + v1.getStr_title());
                        Log.d("kkkkkk>>>>----->", "---111---" + v2.getStr_title());
                        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple"; a
                        // null title on either side compares as equal.
                        if (v1.getStr_title() != null && v2.getStr_title() != null) {
                            return v1.getStr_title().compareTo(v2.getStr_title());
                        }
                        return 0;
                    }
                });
            } else if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 1) {
                Collections.sort(all_video, stringDuration);
            } else if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 2) {
                Collections.sort(all_video, stringSize);
            } else if (SettingPreferences.getAllVideos(getContext(), "Allvideos") == 3) {
                Collections.sort(all_video, new Comparator<Model_Video>() {
                    @Override
                    public int compare(Model_Video v1, Model_Video v2) {
                        // Arguments are swapped to give descending order, and the dates are
                        // compared as text.
                        return (v2.getStr_date().compareTo(v1.getStr_date()));
                    }
                });
            }
        }
    }


    /**
     * Ascending by size parsed as an integer, so "900" comes before "1464" even though it is
     * larger as text; non-numeric or null sizes throw NumberFormatException.
     */
    public static Comparator<Model_Video> stringSize = new Comparator<Model_Video>() {
        @Override
        public int compare(Model_Video v1, Model_Video v2) {
            if (Integer.parseInt(String.valueOf(v1.getStr_size())) > (Integer.parseInt(String.valueOf(v2.getStr_size())))) {
                return 1;
            }
            if ((Integer.parseInt(String.valueOf(v1.getStr_size()))) < Integer.parseInt(String.valueOf(v2.getStr_size()))) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    /**
     * Ascending by duration through subtraction: 3000 and 12000 give -9000, so the shorter video
     * comes first. Non-numeric values throw NumberFormatException.
     */
    public static Comparator<Model_Video> stringDuration = new Comparator<Model_Video>() {
        @Override
        public int compare(Model_Video v1, Model_Video v2) {
            return Integer.parseInt(String.valueOf(v1.getSet_duration())) - (Integer.parseInt(String.valueOf(v2.getSet_duration())));
        }
    };

    /**
     * Handles the storage request: each granted entry calls fn_video, so two granted permissions
     * load the list twice, and each denied entry shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int i = 0; i < grantResult.length; i++) {
                if (grantResult.length > 0 && grantResult[i] == PackageManager.PERMISSION_GRANTED) {
                    fn_video();
                } else {
                    Toast toast = Toast.makeText(getContext(),
                            "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }


    /**
     * Shows the bar and sets check_button1 only when an adapter exists with at least one selected
     * row; before the first load the adapter is null and the bar stays hidden.
     */
    public void BottomMenuHandler() {
        if (allVideosAdapter != null && allVideosAdapter.getSelectedCount() > 0) {
            bottom_main_layout.setVisibility(View.VISIBLE);
            check_button1 = true;
        } else {
            check_button1 = false;
            bottom_main_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the select-all, hide, delete and share handlers; each reads the static adapter and
     * list when clicked.
     */
    public void onBottomMenuClickEvent() {
        all_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles: when every row is selected the selection is cleared, otherwise
                // positions 0 to size-1 are selected one by one.
                if (allVideosAdapter.getSelectedCount() == all_video.size()) {
                    allVideosAdapter.removeSelection();
                } else {

                    for (int i = 0; i < all_video.size(); i++) {
                        // allsele starts false on each pass and turns true once selectView leaves
                        // any row selected, so the bar becomes visible on the first pass and stays
                        // so.
                        boolean allsele = false;
                        allVideosAdapter.selectView(i, true);


                        if (allVideosAdapter.getSelectedCount() > 0) {
                            allsele = true;
                        }

                        if (allsele != false && bottom_main_layout.getVisibility() == View.GONE) {
                            bottom_main_layout.setVisibility(View.VISIBLE);
                        } else if (allsele == false && bottom_main_layout.getVisibility() == View.VISIBLE) {

                            bottom_main_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        hide_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding goes ahead only when the "isLogin" flag in the "checkbox" preferences is
                // true; otherwise a toast asks for a PIN lock and security question.
                SharedPreferences sharedpreferences = getActivity().getSharedPreferences("checkbox", Context.MODE_PRIVATE);

                Boolean isLogin = sharedpreferences.getBoolean("isLogin", false);

                if (isLogin) {
                    try {
                        if (allVideosAdapter.getSelectedCount() >= 1) {
                            // Keys are adapter positions in ascending order; only entries whose
                            // value is true are used, and slots for false entries stay 0 in
                            // selectIdarry.
                            SparseBooleanArray selected = allVideosAdapter
                                    .getSelectedIds();
                            int[] selectIdarry = new int[selected.size()];
                            ArrayList<Model_Video> patharraylist = new ArrayList<Model_Video>();
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < (selected.size()); i++) {
                                if (selected.valueAt(i)) {
                                    selectIdarry[i] = selected.keyAt(i);
                                    stringBuilder.append(selected.keyAt(i) + ":");

                                    Model_Video selectedItem = all_video
                                            .get(selectIdarry[i]);
                                    patharraylist.add(selectedItem);
                                    // The favourite row is deleted by path before any copying
                                    // starts, so a video that later fails to copy is still gone
                                    // from favourites.
                                    new DBHandler(getActivity()).deleteFavourite(selectedItem.getStr_path());
                                }
                            }
                            // HideVideos only starts the background copy; the refresh below
                            // already drops the hidden videos because their favourite rows were
                            // deleted above, and the toast shows before copying ends.
                            HideVideos(patharraylist);
                            bottom_main_layout.setVisibility(View.GONE);
                            allVideosAdapter.removeSelection();
                            refreshAllVideos();
                            Toast.makeText(getContext(), "Successfully Hide Video", Toast.LENGTH_SHORT).show();

                            Random random = new Random();
                            int r = random.nextInt(2);
                            Log.d("r---", "r numbver - " + r);


                        } else {
                            Toast.makeText(getContext(), "Select video", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!isLogin) {
                        Toast.makeText(getContext(), "Please Set Pin Lock & Security Question", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is deleted until the user confirms with "Yes".
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);

                builder.setTitle(" Delete ");
                builder.setMessage("Are you sure?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SparseBooleanArray selected = allVideosAdapter
                                .getSelectedIds();
                        // Same position-to-video collection as in the hide handler.
                        int[] selectIdarry = new int[selected.size()];
                        ArrayList<Model_Video> patharraylist = new ArrayList<Model_Video>();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < (selected.size()); i++) {
                            if (selected.valueAt(i)) {
                                selectIdarry[i] = selected.keyAt(i);
                                stringBuilder.append(selected.keyAt(i) + ":");

                                Model_Video selectedItem = all_video
                                        .get(selectIdarry[i]);
                                patharraylist.add(selectedItem);
                            }
                        }

                        // Remove from the end so the remaining indices stay valid
                        for (int i = selectIdarry.length - 1; i >= 0; i--) {
                            // Each removal is guarded on its own, so one failing file does not
                            // stop the rest.
                            try {
                                File file = new File(all_video.get(selectIdarry[i]).getStr_path());
                                // Only paths that exist as regular files are deleted and removed
                                // from the list; missing ones stay listed.
                                if (file.exists() && file.isFile()) {

                                    deleteVideoFromMediaStore(all_video.get(selectIdarry[i]).getStr_path());
                                    new DBHandler(getActivity()).deleteFavourite(all_video.get(selectIdarry[i]).getStr_path());
                                    // selectIdarry holds ints, so this calls List.remove(int) and
                                    // removes by position; with positions 2 and 5 selected, 5 goes
                                    // first and position 2 still names the same video.
                                    all_video.remove(selectIdarry[i]);

                                    try {
                                        // Folders.foldersAdapter is another class's static field;
                                        // if it is null the exception is caught and printed, after
                                        // this adapter has already been notified.
                                        Favourite.allVideosAdapter.notifyDataSetChanged();
                                        Folders.foldersAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        Toast.makeText(getContext(), "Delete Successfully...", Toast.LENGTH_SHORT).show();


                        Random random = new Random();
                        int r = random.nextInt(2);
                        Log.d("r---", "r numbver - " + r);

                        allVideosAdapter.notifyDataSetChanged();
                        bottom_main_layout.setVisibility(View.GONE);
                        // When the list is empty the fragment pops the back stack instead of
                        // clearing the selection.
                        if (all_video.size() > 0) {
                            allVideosAdapter.removeSelection();
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        // Builds one ACTION_SEND_MULTIPLE intent with a file URI per selected video; with nothing
        // selected the chooser opens with no EXTRA_STREAM. The selection is cleared and the bar
        // updated as soon as the chooser is started.
        share_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent sharingIntent;

                SparseBooleanArray selected = allVideosAdapter
                        .getSelectedIds();
                int[] selectIdarry = new int[selected.size()];
                ArrayList<Model_Video> patharraylist = new ArrayList<Model_Video>();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < (selected.size()); i++) {
                    if (selected.valueAt(i)) {
                        selectIdarry[i] = selected.keyAt(i);
                        stringBuilder.append(selected.keyAt(i) + ":");

                        Model_Video selectedItem = all_video
                                .get(selectIdarry[i]);
                        patharraylist.add(selectedItem);

                    }
                }
                Log.d("kkkksss---->", "---Size---" + all_video.size());
                sharingIntent = new Intent(
                        Intent.ACTION_SEND_MULTIPLE);
                sharingIntent.setType("video/*");
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                for (int count = 0; count < selectIdarry.length; count++) {


                    imageUris.add(Uri.fromFile(new File(all_video.get(selectIdarry[count]).getStr_path())));
                    // Re-puts the same growing list on each pass, so after the loop the extra
                    // holds all selected URIs.
                    sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                }
                startActivity(Intent.createChooser(sharingIntent,
                        "share Video!"));
                allVideosAdapter.removeSelection();
                BottomMenuHandler();
            }
        });

    }

    /**
     * Delegates to deleteFiles, which removes both the file and its media index row.
     */
    public void deleteVideoFromMediaStore(String filePath) {
        File file = new File(filePath);
        deleteFiles(file);

    }


    /**
     * Deletes the file, then removes rows in the media Files table whose _data equals the
     * canonical path, falling back to the absolute path if canonicalisation throws. When no row
     * matched and the two paths differ, as when the stored path goes through a symbolic link, it
     * retries with the absolute path.
     */
    public void deleteFiles(File file) {
        String filePath;
        ContentResolver resolver = getActivity().getContentResolver();
        try {
            file.delete();
            filePath = file.getCanonicalPath();
        } catch (Exception e) {
            file.delete();
            filePath = file.getAbsolutePath();
        }
        Uri uri1 = MediaStore.Files.getContentUri("external");
        if (resolver.delete(uri1, "_data=?", new String[]{filePath}) == 0
                && !file.getAbsolutePath().equals(filePath)) {

            resolver.delete(uri1, "_data=?", new String[]{file
                    .getAbsolutePath()});
        }
    }


    /**
     * Reads the destination folder from the "data" extra; a null intent or missing extras is
     * caught and leaves location null. The row index and copy-or-move flag come from the
     * "checkcopymove" preferences, and an index past the end of all_video throws at the log line
     * below before any other check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String location = null;
        try {


            location = data.getExtras().getString(
                    "data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("checkcopymove", Context.MODE_PRIVATE);

        int arrayindex = sharedpreferences.getInt("arryIndex", 0);

        boolean ischeck = sharedpreferences.getBoolean("ischeck", false);
        Log.i("ccckkk---", "---Location---" + location);
        Log.i("ccckkk---", "---File Path---" + all_video.get(arrayindex).getStr_path());
        String str_new_file_path = null;
        if (location != null) {
            // The new path is the folder plus the title, e.g. folder "/x/Movies" and title
            // "clip.mp4" give "/x/Movies/clip.mp4".
            str_new_file_path = location + "/" + all_video
                    .get(arrayindex).getStr_title();
            Log.i("ccckkk---", "---New File Path---" + str_new_file_path);
            if (all_video.get(arrayindex).getStr_path() != null || location != null) {
                Log.d("kkkkffff--->>>", "--All Videos--" + ischeck);
                if (ischeck) {
                    Log.d("kkkkffff--->>>", "----000--All Copy--");
                    try {
                        // A copy leaves the favourites table unchanged, since the original file
                        // stays where it was.
                        MoveFolder.startCopy(false, all_video.get(arrayindex), str_new_file_path, getContext(), true);
                        Toast.makeText(getActivity(), "Successfully Video Copy", Toast.LENGTH_SHORT).show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    Random random = new Random();
                    int r = random.nextInt(2);
                    Log.d("r---", "r numbver - " + r);

                } else if (!ischeck) {
                    Log.d("kkkkffff--->>>", "----000--All Move--");
                    try {
                        // Read before startMove so the old path is kept for deleting the
                        // favourites row below, whatever startMove does to the entry.
                        String oldPath = all_video.get(arrayindex).getStr_path();
                        MoveVideoData.startMove(false, all_video, all_video.get(arrayindex), arrayindex, str_new_file_path, getContext(), true);
                        // The favourites row follows the file: dropped under the old path, stored under the new one.
                        Model_Video moved = all_video.get(arrayindex);
                        DBHandler dbHandler = new DBHandler(getActivity());
                        dbHandler.deleteFavourite(oldPath);
                        dbHandler.addFavourite(moved.getStr_path(), moved.getStr_thumb(), moved.getStr_title(),
                                moved.getSet_duration(), moved.getStr_size(), moved.getStr_date(), moved.getSetStr_bucketname());
                        Toast.makeText(getActivity(), "Successfully Video Move", Toast.LENGTH_SHORT).show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    Random random = new Random();
                    int r = random.nextInt(2);
                    Log.d("r---", "r numbver - " + r);
                }

            }
        }
        // Reloads after every result, including a cancelled pick with no location.
        refreshAllVideos();
    }

    /**
     * Reads a flag from the "Permissioncheck" preferences, false when it was never written.
     */
    public boolean getPermissionCheck(String key) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Permissioncheck", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Called by the swipe gesture; the bar is hidden and the flag reset after init, because
     * BottomMenuHandler inside init may have shown the bar again.
     */
    @Override
    public void onRefresh() {
        refresh_all_video.setRefreshing(false);
        init(nView);
        check_button1 = false;
        bottom_main_layout.setVisibility(View.GONE);

    }

    /**
     * Same reload as onRefresh without touching the spinner; used after hiding, after menu actions
     * and after onActivityResult.
     */
    public void refreshAllVideos() {
        init(nView);
        check_button1 = false;
        bottom_main_layout.setVisibility(View.GONE);

    }


    /**
     * Inner AsyncTask, so it holds the fragment: doInBackground copies files and deletes originals
     * off the main thread, and onPostExecute updates the list on the main thread.
     */
    public class LockVideos extends AsyncTask<Void, Void, Void> {
        ArrayList<Model_Video> patharraylist = new ArrayList<Model_Video>();
        /**
         * Videos whose copy failed; their originals are kept and they stay in all_video.
         */
        ArrayList<Model_Video> notCopied = new ArrayList<Model_Video>();
        /**
         * Built with getActivity() when the task object is created, so the task must be created
         * while the fragment is attached.
         */
        ProgressDialog progress = new ProgressDialog(getActivity());

        public LockVideos(ArrayList<Model_Video> patharraylist2) {
            this.patharraylist = patharraylist2;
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
        public Void doInBackground(Void... arg0) {
            ArrayList<Model_Video> nVideo_List = new ArrayList<Model_Video>();
            Model_Video model_video;
            ArrayList<String> oldpath;
            // The saved list is loaded first, so the paths hidden now are appended to earlier
            // entries rather than replacing them.
            oldpath = preferenc.getListString("oldPath");

            // mkdirs creates any missing parent folders; an existing folder is left as it is.
            File Videofolderpath = new File(Environment.getExternalStorageDirectory() + File.separator + ".MyGallery/video/");

            Videofolderpath.mkdirs();

            for (int i = 0; i < patharraylist.size(); i++) {

                File old = new File(patharraylist.get(i).getStr_path());
                Log.d("UUU---", "path---" + old);
                // The target keeps only the file name, e.g. "/x/Movies/clip.mp4" becomes
                // ".MyGallery/video/clip.mp4" under the storage root; one already there is not
                // overwritten.
                File new1 = new File(Environment.getExternalStorageDirectory() + File.separator + ".MyGallery/video/" + old.getName());
                String patha = new1.getParent();
                try {
                    if (new1.exists()) {
                        throw new IOException(new1 + " exists");
                    }
                    FileUtils.copyFile(old, new1);
                    // The old path is recorded only after its copy succeeds.
                    oldpath.add(patharraylist.get(i).getStr_path());
                } catch (IOException e) {
                    // A video that was not copied keeps its original.
                    e.printStackTrace();
                    // Any IOException, including the "exists" one above, lands the video in
                    // notCopied.
                    notCopied.add(patharraylist.get(i));
                }
                model_video = new Model_Video();
                nVideo_List.add(model_video);

                // Originals are deleted only after the last file is copied, so every source still
                // exists while copying.
                if (patharraylist.size() - 1 == i) {
                    // Runs once, on the last pass of the copy loop, and skips every video in
                    // notCopied.
                    for (int j = 0; j < patharraylist.size(); j++) {
                        if (notCopied.contains(patharraylist.get(j))) {
                            continue;
                        }
                        File old0 = new File(patharraylist.get(j).getStr_path());
                        Log.d("UUU---", "path-0-" + old0);

                        old0.delete();
                        try {
                            // Removes the matching video row from the media index by path; if the
                            // fragment has been detached, getActivity() returns null and the
                            // exception is caught here.
                            getActivity().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{old0.getPath()});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The path list is saved once, after every copy has been attempted.
                    preferenc.putListString("oldPath", oldpath);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed only if still showing.
            if (progress != null && progress.isShowing()) {

                progress.dismiss();

            }

            // Runs on the main thread: the hidden videos leave all_video here (matched as the same
            // Model_Video objects that were taken from it), and the list view is told.
            patharraylist.removeAll(notCopied);
            // By now patharraylist holds only the copied videos, because notCopied was taken out
            // of it just above; removal uses Model_Video.equals.
            all_video.removeAll(patharraylist);
            allVideosAdapter.notifyDataSetChanged();
        }
    }
}
