/*
 * Shows the device's videos grouped into one entry per parent directory, in a list or grid, with
 * swipe-to-refresh. fn_video queries the MediaStore video table, builds a Model_Video per row, and
 * groups the rows into FolderMedia entries through classifyAsFolders and addFileToFolder. It then
 * sorts the groups by a stored preference and hands them to a new FoldersAdapter. Selecting
 * folders in the adapter reveals a bottom bar with select-all, info (total size and video count)
 * and delete. Many actions rebuild the screen by calling init again, which requeries and replaces
 * both foldeData and the static adapter.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Video;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.FoldersAdapter;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.FolderMedia;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn.SettingPreferences;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.LaunchActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.SettingActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoSearchActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Random;

/**
 * Implementing OnRefreshListener lets the swipe layout call onRefresh directly, which rebuilds the
 * screen through init.
 */
public class Folders extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, and replaced with a new instance on every fn_video call, so any code reaching it
     * sees the adapter for the most recent query. The bottom-bar listeners read it at click time,
     * not at wiring time.
     */
    public static FoldersAdapter foldersAdapter;

    /**
     * Request code passed to ActivityCompat.requestPermissions with the host activity, so the
     * result is delivered to that activity rather than to this fragment.
     */
    static final int REQUEST_PERMISSIONS = 100;
    RecyclerView rView_folders;
    LinearLayout bottom_main_layout, all_select_layout, info_layout, delete_layout;
    TextView folders_text;
    /**
     * Mirrors the bottom bar: true while at least one folder is selected and the bar is shown.
     * BottomMenuHandler sets it, and onRefresh and refreshAllVideos clear it.
     */
    public static boolean check_button7 = false;
    /**
     * Flat list of video rows from the latest scan, before grouping; fn_video and fetchAllVideos
     * each start it afresh.
     */
    ArrayList<Model_Video> folders;
    /**
     * Holds whichever dialog was created most recently (rename, folder details or network stream).
     * Their Cancel and OK handlers dismiss through this field, so opening another dialog changes
     * what those handlers close.
     */
    public AlertDialog aDialog = null;
    /**
     * Files found by the filesystem walk in fetchAllVideos.
     */
    public ArrayList<File> videos;
    /**
     * Root view kept so refresh paths and the menu can run init again without re-inflating.
     */
    View nView;
    private SwipeRefreshLayout refresh_folders;
    /**
     * The exact list the adapter displays, so adapter positions index into it; removing an entry
     * and calling notifyDataSetChanged changes what is shown.
     */
    ArrayList<FolderMedia> foldeData;

    /**
     * Stores the title in the arguments bundle under "arg_title", which the fragment keeps when it
     * is recreated.
     */
    public static Folders newInstance(String str, int pos) {
        Folders fragment_folders = new Folders();
        Bundle bundle = new Bundle();
        bundle.putString("arg_title", str);
        fragment_folders.setArguments(bundle);
        return fragment_folders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_folders, container, false);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
        nView = view;
        // init needs the inflated view for its findViewById lookups, so it runs before the view is
        // returned.
        init(nView);
        return view;
    }

    /**
     * Builds the whole screen: fresh lists, view lookups, loading (if permission allows), click
     * wiring and bottom-bar state. It runs again on refresh, on the refresh menu item and after
     * rename or delete. Each run replaces the earlier click listeners, because setOnClickListener
     * keeps only the last one set.
     */
    private void init(View nView) {

        folders = new ArrayList<>();
        foldeData = new ArrayList<FolderMedia>();
        rView_folders = nView.findViewById(R.id.rAll_folders);
        refresh_folders = nView.findViewById(R.id.sLayout_folders);
        // Registered on every init run; the new registration replaces the old one.
        refresh_folders.setOnRefreshListener(this);

        folders_text = nView.findViewById(R.id.label_folders);
        bottom_main_layout = nView.findViewById(R.id.bMain_folders);
        all_select_layout = nView.findViewById(R.id.all_select_layout_folders);
        info_layout = nView.findViewById(R.id.info_layout_folders);
        delete_layout = nView.findViewById(R.id.delete_layout_folders);

        // This must run before the listener wiring and BottomMenuHandler, because it creates the
        // foldersAdapter they read.
        fn_checkpermission();

        onBottomMenuClickEvent();
        BottomMenuHandler();
    }

    /**
     * The request branch runs only when both WRITE and READ are denied. If either one is granted,
     * the videos load here. When a request is made, nothing loads in this call, so foldersAdapter
     * may still be null. BottomMenuHandler's catch then hides the bar.
     */
    private void fn_checkpermission() {
        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {

            // When the system wants a rationale for both permissions (an earlier denial), they are
            // asked for again.
            if ((ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    && (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS);
            } else {
                // Same request when no rationale is due, for example on the first ask.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS);
            }
        } else {
            Log.e("Else", "Else");
            // Loads and groups the videos and installs a new adapter before the caller's listener
            // wiring reads foldersAdapter.
            fn_video();
            // Stops the swipe spinner in case this load was started by a pull gesture.
            refresh_folders.setRefreshing(false);
        }
    }

    /**
     * Each run reads every video row from the MediaStore and rebuilds foldeData from scratch. It
     * chooses the one- or three-column layout from the saved view mode and installs a new adapter,
     * so earlier selections do not carry over.
     */
    public void fn_video() {
        folders = new ArrayList<>();

        Uri allVideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // Columns are looked up by name below, so their order here does not matter.
        // getColumnIndexOrThrow throws IllegalArgumentException for any column missing from the
        // result.
        String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED};

        // The order clause uses the Images DATE_TAKEN constant, whose column name "datetaken" also
        // exists in the video table, giving newest-first rows.
        Cursor allVideosCursor = getContext().getContentResolver().query(allVideosuri, proj, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " " + "DESC");

        int column_index_data = allVideosCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        // This index also points at the DATA column, so setStr_thumb below receives the full file
        // path.
        int column_index_folder_name = allVideosCursor
                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int column_index_vtitle = allVideosCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int column_index_vduration = allVideosCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int column_index_vsize = allVideosCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int column_index_date = allVideosCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
        // The cursor starts before the first row, so each moveToNext call visits one row until it
        // returns false.
        while (allVideosCursor.moveToNext()) {
            // Rows with a null title, duration or size are skipped. The date column is not checked
            // and may be stored as null.
            if ((allVideosCursor.getString(column_index_vtitle) != null)
                    && (allVideosCursor.getString(column_index_vduration) != null)
                    && (allVideosCursor.getString(column_index_vsize) != null)) {

                String absolutePathOfVideo = allVideosCursor.getString(column_index_data);
                Model_Video obj_model = new Model_Video();
                obj_model.setStr_path(absolutePathOfVideo);
                obj_model.setStr_thumb(allVideosCursor.getString(column_index_folder_name));
                obj_model.setStr_title(allVideosCursor.getString(column_index_vtitle));
                obj_model.setStr_duration(allVideosCursor.getString(column_index_vduration));
                obj_model.setStr_size(allVideosCursor.getString(column_index_vsize));
                obj_model.setStr_date(allVideosCursor.getString(column_index_date));

                // The parent directory becomes the grouping key. For
                // "/storage/emulated/0/Movies/a.mp4" this stores "/storage/emulated/0/Movies",
                // which getFileName later turns into the folder label "Movies".
                File temp = new File(absolutePathOfVideo);
                obj_model.setStr_FPath(temp.getParent());
                folders.add(obj_model);

            }
        }
        allVideosCursor.close();


        // Groups the flat rows by parent directory name; see classifyAsFolders.
        foldeData = classifyAsFolders(folders);
        int folderby = SettingPreferences.getAllfolder(getContext(), "Allfolders");

        // The empty label shows only when no rows passed the filter; sorting is needed only when
        // there is something to order.
        if (folders.size() == 0) {
            folders_text.setVisibility(View.VISIBLE);
        } else {
            folders_text.setVisibility(View.GONE);
            sortArrayList(foldeData);
        }

        // The saved mode is compared case-insensitively: "List" gives one column, and any other
        // value gives a three-column grid.
        if (Constant.getView(getActivity()).equalsIgnoreCase("List")) {
            rView_folders.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else {
            rView_folders.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        // The adapter shares foldeData and receives this fragment, so both sides see the same list
        // object.
        foldersAdapter = new FoldersAdapter(getActivity(), this, foldeData);
        rView_folders.setAdapter(foldersAdapter);
    }

    /**
     * Alternative loader that walks external storage directly instead of querying the MediaStore.
     * It fills folders and videos but does not group them or touch the adapter.
     */
    public void fetchAllVideos() {
        folders = new ArrayList<>();
        videos = findVideos(Environment.getExternalStorageDirectory());
    }

    /**
     * Depth-first recursion into every directory that is not hidden, returning matching files. As
     * a side effect it appends a Model_Video for each one to folders. The match is case-sensitive,
     * so "clip.mp4" is found and "clip.MP4" is not.
     */
    public ArrayList<File> findVideos(File root) {
        ArrayList<File> a = new ArrayList<>();
        // listFiles() returns null for a directory that cannot be read; it is skipped.
        File[] files = root.listFiles();
        // An unreadable directory yields an empty result, so the walk continues through its
        // siblings.
        if (files == null) {
            return a;
        }
        for (File singleFile : files) {
            if (singleFile.isDirectory() && !singleFile.isHidden()) {
                a.addAll(findVideos(singleFile));
            } else {
                if (singleFile.getName().endsWith(".mp4")) {
                    a.add(singleFile);
                    Model_Video obj_model = new Model_Video();
                    obj_model.setStr_path(singleFile.getPath());
                    Log.d("hjhjhjh--->", "---Size---" + singleFile.getPath());
                    obj_model.setStr_title(singleFile.getName());

                    // A fresh retriever per file reads the container's duration, which is reported
                    // in milliseconds as a string.
                    MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                    metaRetriver.setDataSource(getContext(), Uri.fromFile(singleFile));

                    String file = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Date.toString produces a text date here, while fn_video stores the
                    // MediaStore's numeric DATE_MODIFIED seconds, so str_date differs in format
                    // between the two loaders.
                    Date lastModDate = new Date(singleFile.lastModified());
                    long duration = Long.parseLong(file);
                    // release() declares a checked IOException, which the catch absorbs so the
                    // walk keeps going.
                    try { metaRetriver.release(); } catch (IOException ignored) { }

                    obj_model.setStr_duration(String.valueOf(duration));
                    obj_model.setStr_date(String.valueOf(lastModDate));
                    // Integer division gives whole kibibytes: 5,000,000 bytes becomes 4882.
                    // fn_video stores MediaStore SIZE in bytes, so the units differ between
                    // loaders.
                    obj_model.setStr_size(String.valueOf(singleFile.length() / 1024));
                    obj_model.setStr_FPath(singleFile.getParent());

                    folders.add(obj_model);
                }
            }
        }
        return a;
    }

    /**
     * Shows the bar and sets check_button7 when the adapter reports any selection, otherwise hides
     * it. The catch covers a foldersAdapter that is still null because loading waited on a
     * permission request, leaving the bar hidden.
     */
    public void BottomMenuHandler() {
        try {
            if (foldersAdapter.getSelectedCount() > 0) {
                bottom_main_layout.setVisibility(View.VISIBLE);
                check_button7 = true;
            } else {
                check_button7 = false;
                bottom_main_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            check_button7 = false;
            bottom_main_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the bar's three buttons. Each handler reads foldersAdapter and foldeData when it is
     * clicked, so it always acts on the latest load.
     */
    public void onBottomMenuClickEvent() {
        all_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle: when every folder is already selected, the tap clears the selection;
                // otherwise it selects every index. For example, with 3 folders and 1 selected,
                // indexes 0, 1 and 2 are selected, giving 3; the next tap matches the size and
                // clears them.
                if (foldersAdapter.getSelectedCount() == foldeData.size()) {
                    foldersAdapter.removeSelection();
                } else {
                    for (int i = 0; i < foldeData.size(); i++) {
                        boolean isActionModeCurrentlyActive;
                        foldersAdapter.selectView(i, true);
                        if (foldersAdapter.getSelectedCount() > 0)
                            isActionModeCurrentlyActive = true;
                        else
                            isActionModeCurrentlyActive = false;

                        // The bar is shown as soon as the first selection lands, so the later
                        // iterations leave it unchanged.
                        if (isActionModeCurrentlyActive && bottom_main_layout.getVisibility() == View.GONE) {
                            bottom_main_layout.setVisibility(View.VISIBLE);
                        } else if (!isActionModeCurrentlyActive && bottom_main_layout.getVisibility() == View.VISIBLE) {
                            bottom_main_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Collects the selected folders, sums their on-disk size and video counts, shows the
        // totals in a dialog, then clears the selection.
        info_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keys are adapter positions, which are also indexes into foldeData. Only entries
                // whose value is true are copied.
                SparseBooleanArray selected = foldersAdapter.getSelectedIds();
                int[] selectedItemPositions = new int[selected.size()];
                ArrayList<FolderMedia> list = new ArrayList<>();

                StringBuilder posBUilder = new StringBuilder();
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.valueAt(i)) {
                        selectedItemPositions[i] = selected.keyAt(i);
                        posBUilder.append(selected.keyAt(i));
                        posBUilder.append(":");
                        list.add(foldeData.get(selectedItemPositions[i]));
                    }
                }

                long total = 0l;
                String maxValue = null;
                int totalVideo = 0;
                // Each pass reads one slot of selectedItemPositions. Once i passes the number of
                // selected entries, the index throws and the empty catch below moves on. For 5
                // folders with positions 1 and 3 selected, passes 0 and 1 sum those two folders,
                // and passes 2 to 4 add nothing.
                for (int i = 0; i < foldeData.size(); i++) {
                    try {
                        // The folder's stored path is measured recursively by getFolderSize, so
                        // nested subdirectories count toward the total.
                        File mFilePath = new File(foldeData.get(selectedItemPositions[i]).getParent());
                        Log.d("klklklk--->", "---Folder Path---" + mFilePath);
                        long dSize = getFolderSize(mFilePath);
                        Log.d("kmkmkmkm:::--->", "---Folder Size---" + dSize);
                        total = total + dSize;
                        int items = foldeData.get(selectedItemPositions[i]).getNoOfVideos();
                        Log.d("klklklk:::--->", "---total 000 Videos---" + items);
                        totalVideo += items;
                        Log.d("klklklk:::--->", "---total 111 Videos---" + totalVideo);

                        // The label reflects the running total: exactly 1 gives "1 video", and any
                        // other count gives "N video(s)". If no pass completes, maxValue stays
                        // null.
                        if (totalVideo == 1) {
                            maxValue = totalVideo + " video";
                        } else {
                            maxValue = totalVideo + " video(s)";
                        }

                        try {
                            // The all-videos screen's static adapter may be null; the catch keeps
                            // that from stopping the total.
                            AllVideos.allVideosAdapter.notifyDataSetChanged();
                            foldersAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {

                    }
                }

                Log.d("jkjkjkjk--->", "---Total Folder Size---" + total);
                // Converts the byte total to a readable string such as "1.5 MB" before it is
                // shown.
                String grandF = getFileSize(total);
                Log.d("jkjkjkjk--->", "---Total Folder Size Convert---" + grandF);
                Log.d("kmkmkmkm:::--->", "---Total Video Size---" + maxValue);
                showFolderDetails(grandF, maxValue);

                foldersAdapter.notifyDataSetChanged();
                bottom_main_layout.setVisibility(View.GONE);
                // With folders left, the selection is cleared; with none left, the fragment pops
                // the back stack.
                if (foldeData.size() > 0) foldersAdapter.removeSelection();
                else getFragmentManager().popBackStack();
            }
        });

        // Asks for confirmation first; nothing is deleted unless Yes is pressed.
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                alert.setTitle(" Delete ");
                alert.setMessage("Are you sure?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The selection is read again when Yes is pressed, so it reflects the
                        // state at confirmation rather than at the first tap.
                        SparseBooleanArray selected = foldersAdapter.getSelectedIds();
                        int[] selectedItemPositions = new int[selected.size()];
                        ArrayList<FolderMedia> list = new ArrayList<>();

                        StringBuilder posBUilder = new StringBuilder();
                        for (int i = 0; i < selected.size(); i++) {
                            if (selected.valueAt(i)) {
                                selectedItemPositions[i] = selected.keyAt(i);
                                posBUilder.append(selected.keyAt(i));
                                posBUilder.append(":");
                                list.add(foldeData.get(selectedItemPositions[i]));
                            }
                        }

                        // For each selected folder, deleteTmpFile removes the folder's files and
                        // their MediaStore rows and then rebuilds the screen. The surrounding
                        // catch lets one failing folder leave the others to be processed.
                        for (int i = 0; i < list.size(); i++) {
                            try {

                                Log.d("kkkksss---->", "---111---" + list.get(i).getParent());

                                Log.d("kkkksss---->", "---pos---" + selectedItemPositions[i]);
                                deleteTmpFile(list.get(i).getParent(), selectedItemPositions[i]);
                                foldeData.remove(selectedItemPositions[i]);
                                try {
                                    AllVideos.allVideosAdapter.notifyDataSetChanged();
                                    foldersAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                            }
                        }
                        // All videos lists LaunchActivity.all_video, so the deleted videos leave it too.
                        for (int j = LaunchActivity.all_video.size() - 1; j >= 0; j--) {
                            // Walking from the end keeps the indexes still to be visited valid
                            // after each remove(j).
                            if (!new File(LaunchActivity.all_video.get(j).getStr_path()).exists()) LaunchActivity.all_video.remove(j);
                        }
                        if (AllVideos.allVideosAdapter != null) AllVideos.allVideosAdapter.notifyDataSetChanged();

                        Toast.makeText(getContext(), "Delete Successfully...", Toast.LENGTH_SHORT).show();

                        Random random = new Random();
                        int randomNumber = random.nextInt(2);
                        Log.d("r---", "r numbver - " + randomNumber);

                        foldersAdapter.notifyDataSetChanged();
                        // Requeries the MediaStore, so the list reflects which files are actually
                        // gone.
                        refreshAllVideos();

                        bottom_main_layout.setVisibility(View.GONE);
                        if (foldeData.size() > 0) foldersAdapter.removeSelection();
                        else getFragmentManager().popBackStack();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Closes the confirmation without touching the selection.
                        dialog.cancel();
                    }
                });
                alert.create().show();
            }
        });


    }

    /*--------------Rename dialog--------------*/
    private void renameDialog(final FolderMedia mm, int position) {
        // Prefills the dialog with the folder's current name and places the cursor at its end. OK
        // renames the directory on disk, updates the FolderMedia in place, asks the media scanner
        // to rescan both paths and rebuilds the screen.
        Log.d("kkk--->", "Path---" + mm.getParent());
        // custom dialog
        AlertDialog.Builder rename_dialog = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View inflator_layout = inflater.inflate(R.layout.rename_dialog, null);
        final EditText edit = inflator_layout.findViewById(R.id.rename_edit);

        Log.d("kkk--->", "Title---" + mm.getVideoFolderName());
        final String getEn = mm.getVideoFolderName();
        Log.d("rrrkkk:::--->", "111---Rename---" + getEn);
        edit.setText(getEn);
        edit.setSelection(edit.getText().length());

        TextView txt_Rename_Cancel = inflator_layout.findViewById(R.id.rename_cancel);
        txt_Rename_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });

        TextView txt_Rename_OK = inflator_layout.findViewById(R.id.rename_ok);
        txt_Rename_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean rFlag = false;
                String newFileName = edit.getText().toString().trim();
                Log.d("rrrkkk1:::--->", "000---Path---" + mm.getParent());
                // Rebuilds the folder's parent with a trailing slash by keeping every segment
                // except the last. "/storage/emulated/0/Movies" splits into "", "storage",
                // "emulated", "0", "Movies" and becomes "/storage/emulated/0/".
                String[] getPath = mm.getParent().split("/");
                String fPath = "";
                for (int e = 0; e < getPath.length; e++) {
                    if (e == getPath.length - 1) break;
                    fPath += getPath[e] + "/";
                }
                Log.d("rrrkkk1:::--->", "111---Path---" + fPath);
                File video = new File(fPath, mm.getVideoFolderName());
                video.setWritable(true);
                // The current name equals getEn, so the replace yields exactly the typed name;
                // "Movies" renamed to "Clips" targets "/storage/emulated/0/Clips".
                File movedFile = new File(fPath, mm.getVideoFolderName().replace(getEn, newFileName));
                Log.d("rrrkkk1:::--->", "111---To---" + movedFile);
                // Checks run in order: empty input errors; an unchanged name just closes; an
                // existing target errors; a successful renameTo updates state; any other failure
                // shows "Invalid format".
                if (newFileName.isEmpty()) {
                    edit.setError("Invalid input");
                } else if (newFileName.equals(getEn)) {
                    rFlag = true;
                } else if (movedFile.exists()) {
                    edit.setError("File name already exists");
                } else if (video.renameTo(movedFile)) {
                    rFlag = true;
                    mm.setmVideoFolderName(mm.getVideoFolderName().replace(getEn, newFileName));
                    // Updates the folder's stored path so later actions in this dialog point at
                    // the renamed directory.
                    mm.setParent(mm.getParent().replace(getEn, newFileName));
                    // Broadcasts a scan request for both the old and the new path so the media
                    // index can drop the former and pick up the latter.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(video)));
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(movedFile)));
                    try {
                        foldersAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshAllVideos();

                } else {
                    edit.setError("Invalid format");
                }
                // On any error the dialog stays open so the user can correct the name.
                if (rFlag) {
                    aDialog.dismiss();
                }
            }
        });
        rename_dialog.setView(inflator_layout);
        rename_dialog.setCancelable(true);
        // Kept in aDialog because the Cancel and OK handlers above dismiss through that field.
        aDialog = rename_dialog.create();
        aDialog.show();
    }

    /**
     * Fills the details layout with the formatted size and the video-count label passed in.
     */
    public void showFolderDetails(String grandTotal, String maxValue) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.totalfdetail, null);
        alertDialog.setView(dialogView);

        TextView txtSize = dialogView.findViewById(R.id.containfff_name);
        txtSize.setText(grandTotal);

        TextView txttcsize = dialogView.findViewById(R.id.totalfffsize_name);
        txttcsize.setText(maxValue);

        TextView txtCancal = dialogView.findViewById(R.id.txtfff_Cancel);
        txtCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });

        alertDialog.setCancelable(true);
        // Stored in aDialog so the Cancel text view can dismiss it.
        aDialog = alertDialog.create();
        aDialog.show();
    }

    /**
     * For an existing directory, deletes each direct child and its MediaStore row, removes the
     * entry at index from foldeData and rebuilds the screen. It then asks the scanner to look at
     * the folder path. A path that no longer exists only shows a toast. The folder itself is not
     * deleted.
     */
    public void deleteTmpFile(String vPath, int index) {

        String IN_PATH = vPath.toString();
        Log.d("kkk:::---", "All Videos---Size---" + foldeData.size());
        Log.d("kkk:::---", "vPath---0---" + vPath);

        File f = new File(IN_PATH);
        if (f.exists()) {
            if (f.isDirectory()) {
                String[] children = f.list();
                for (String str : children) {
                    File temp = new File(f, str);
                    Log.d("kkk:::---", "vPath---1---" + temp);
                    // Each child's MediaStore row is removed right after the file, so the index
                    // stops listing it even before any rescan.
                    temp.delete();
                    deleteFileFromMediaStore(getContext().getContentResolver(), temp);
                }
            }
            foldeData.remove(index);
            refreshAllVideos();

            // The scan callback only logs the path and the URI the scanner reports.
            MediaScannerConnection.scanFile(getContext(), new String[]{f.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } else {
            Toast.makeText(getContext(), "Video Does Not Delete...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Deletes the Files-table row whose DATA equals the canonical path. If no row matched and the
     * absolute path differs, it retries with that, for example "/sdcard/x.mp4" versus its resolved
     * "/storage/emulated/0/x.mp4". MediaStore.Files arrived in Honeycomb, hence the version check.
     */
    public void deleteFileFromMediaStore(final ContentResolver resolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            final Uri uri = MediaStore.Files.getContentUri("external");
            final int result = resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
            if (result == 0) {
                final String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        }
    }

    /**
     * Recursive byte total of every file under f, including subdirectories; a path that does not
     * exist yields 0.
     */
    public static long getFolderSize(File f) {
        long size = 0;
        if (f.exists()) {
            // listFiles() returns null for a directory that cannot be read; it adds nothing.
            File[] files = f.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
            }
            Log.d("jkjkjkjk--->", "---000---" + size);
        }
        return size;
    }

    /**
     * digitGroups is the whole number of powers of 1024 in size. For 1,572,864 bytes, log10 ratio
     * is about 2.06, so 2; 1,572,864 / 1024² = 1.5 gives "1.5 MB". 1023 bytes give "1,023 B". Zero
     * or negative input returns "0".
     */
    public static String getFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the shared main menu; the items are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true marks an item as handled; unknown ids return false so other handlers may
        // take them.
        switch (item.getItemId()) {

            case R.id.action_sss:
                startActivity(new Intent(getActivity(), VideoSearchActivity.class));

                return true;

            case R.id.action_settings:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                return true;

            // Layout chooser. The chosen radio button's text selects the column count, which is
            // applied at once and saved. fn_checkpermission then reloads, so fn_video picks the
            // same mode from the saved value.
            case R.id.action_lock:
                android.app.AlertDialog.Builder alert2 = new android.app.AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.view_list, null);
                alert2.setView(dialogView);
                final RadioGroup radio2 = dialogView.findViewById(R.id.radioGroup);
                radio2.clearCheck();
                final android.app.AlertDialog alertDialog = alert2.create();
                radio2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {

                                RadioButton checkedRadioButton = group.findViewById(checkedId);
                                // checkedId is -1 when no button is checked; the null check guards
                                // an id that does not match a view in the group.
                                if (checkedRadioButton != null && checkedId > -1) {

                                    String rdText = checkedRadioButton.getText().toString();
                                    switch (rdText) {

                                        case "Grid":
                                            rView_folders.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                            Constant.setView(getActivity(), "Grid");
                                            alertDialog.dismiss();
                                            fn_checkpermission();
                                            foldersAdapter.notifyDataSetChanged();
                                            break;

                                        case "List":
                                            rView_folders.setLayoutManager(new GridLayoutManager(getContext(), 1));
                                            Constant.setView(getActivity(), "List");
                                            alertDialog.dismiss();
                                            fn_checkpermission();
                                            foldersAdapter.notifyDataSetChanged();
                                            break;

                                        default:
                                            alertDialog.dismiss();
                                    }
                                }
                            }
                        }
                );
                alertDialog.show();
                return true;

            case R.id.action_network_stream:
                // Below Android M the stream dialog opens directly; from M on it opens only when
                // the "savepermission" flag in the "Permissioncheck" preferences is true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    networkStreamVideo(getContext());
                } else {
                    if (getPermissionCheck("savepermission")) {
                        networkStreamVideo(getContext());
                    }
                }
                return true;

            case R.id.action_refresh:
                // Same rebuild as a swipe refresh, but it does not touch the spinner or the bar
                // flag.
                init(nView);
                return true;

            // Saves a sort clause through Constant.setSORT, asks LaunchActivity to reload its
            // list, then reloads this screen. fn_video's own query in this file uses its fixed
            // date-taken order and does not read this clause.
            case R.id.action_sort_by:
                android.app.AlertDialog.Builder alert1 = new android.app.AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = getLayoutInflater();

                View dialogView1 = inflater1.inflate(R.layout.sort_order, null);
                alert1.setView(dialogView1);

                RadioGroup radio1 = dialogView1.findViewById(R.id.radioGroup);
                radio1.clearCheck();
                final android.app.AlertDialog alertDialog1 = alert1.create();
                radio1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {

                                RadioButton checkedRadioButton = group.findViewById(checkedId);
                                if (checkedRadioButton != null && checkedId > -1) {

                                    String rdText = checkedRadioButton.getText().toString();

                                    switch (rdText) {

                                        case "SIZE - ASE":
                                            Constant.setSORT(getActivity(), Video.Media.SIZE + " ASC");
                                            alertDialog1.dismiss();
                                            LaunchActivity.allvideo();
                                            fn_checkpermission();

                                            break;

                                        case "SIZE - DESC":
                                            Constant.setSORT(getActivity(), Video.Media.SIZE + " DESC");
                                            alertDialog1.dismiss();
                                            LaunchActivity.allvideo();
                                            fn_checkpermission();

                                            break;

                                        case "Date taken - ASE":
                                            // "datetaken" is the column name of the date-taken
                                            // field, written as a literal here.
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

                                        case "Date modified - ASE":
                                            Constant.setSORT(getActivity(), Video.Media.DATE_MODIFIED + " ASC");
                                            alertDialog1.dismiss();
                                            LaunchActivity.allvideo();
                                            fn_checkpermission();

                                            break;

                                        case "Date modified - DESC":
                                            Constant.setSORT(getActivity(), Video.Media.DATE_MODIFIED + " DESC");
                                            alertDialog1.dismiss();
                                            LaunchActivity.allvideo();
                                            fn_checkpermission();

                                            break;

                                        case "Date added - ASE":
                                            Constant.setSORT(getActivity(), Video.Media.DATE_ADDED + " ASC");
                                            alertDialog1.dismiss();
                                            LaunchActivity.allvideo();
                                            fn_checkpermission();

                                            break;

                                        case "Date added - DESC":
                                            Constant.setSORT(getActivity(), Video.Media.DATE_ADDED + " DESC");
                                            alertDialog1.dismiss();
                                            LaunchActivity.allvideo();
                                            fn_checkpermission();

                                            break;

                                        default:
                                            alertDialog1.dismiss();
                                    }
                                }
                            }
                        }
                );
                alertDialog1.show();
                return true;

            default:
                return false;

        }

    }

    /**
     * Asks for a URL. OK first checks for a connected mobile or wifi network, then opens
     * VideoViewActivity with the trimmed URL under "videoItemurl" and 0 under "posss". An invalid
     * URL shows a toast instead.
     */
    private void networkStreamVideo(final Context context) {

        AlertDialog.Builder rename_dialog = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View inflator_layout = inflater.inflate(R.layout.nstream_dialog, null);
        final EditText edit = inflator_layout.findViewById(R.id.url_edit);
        edit.requestFocus();
        edit.setSelection(0);

        TextView txt_Rename_Cancel = inflator_layout.findViewById(R.id.url_cancel);
        txt_Rename_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });

        TextView txt_Rename_OK = inflator_layout.findViewById(R.id.url_ok);
        txt_Rename_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                        .CONNECTIVITY_SERVICE);
                // Devices without a mobile or wifi radio return null here
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean isConnectedMobile = mobileInfo != null
                        && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
                boolean isConnectedWifi = wifiInfo != null
                        && wifiInfo.getState() == NetworkInfo.State.CONNECTED;

                if (!(isConnectedMobile || isConnectedWifi)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme);
                    alertDialog.setTitle("No Internet Connection");
                    alertDialog.setMessage("Please Turn On Internet Connection To Continue.");
                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = alertDialog.create();
                    alert.setCancelable(true);
                    alert.show();
                } else {

                    String newFileName = edit.getText().toString().trim();

                    // Blank input fails here, so an empty field never starts the player.
                    if (isValidURL(newFileName)) {
                        Intent intent = new Intent(context, VideoViewActivity.class);
                        intent.putExtra("posss", 0);
                        intent.putExtra("videoItemurl", newFileName);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Video Url Is InValid.", Toast.LENGTH_SHORT).show();
                    }
                }
                // The URL dialog closes after every OK tap, including when the no-connection alert
                // or the invalid-URL toast appears.
                aDialog.dismiss();
            }
        });

        rename_dialog.setView(inflator_layout);
        rename_dialog.setCancelable(true);
        aDialog = rename_dialog.create();
        aDialog.show();
    }

    public static boolean isValidURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return URLUtil.isValidUrl(url);
    }

    /**
     * Orders folders by video count, ascending: counts 7, 2, 5 sort to 2, 5, 7. The parseInt and
     * valueOf round trip returns the same int.
     */
    public static Comparator<FolderMedia> noofAllvideos = new Comparator<FolderMedia>() {
        @Override
        public int compare(FolderMedia o1, FolderMedia o2) {
            return Integer.parseInt(String.valueOf(o1.getNoOfVideos())) - Integer.parseInt(String.valueOf(o2.getNoOfVideos()));
        }
    };

    /**
     * Preference 0 sorts by folder name with String.compareTo, which is case-sensitive, so
     * "Camera" and "WhatsApp" come before "movies". Preference 1 sorts by video count, ascending.
     * Any other value keeps the order in which folders were first seen.
     */
    public void sortArrayList(ArrayList<FolderMedia> list) {

        for (int i = 0; i < list.size(); i++) {

            if (SettingPreferences.getAllfolder(getContext(), "Allfolders") == 0) {

                Collections.sort(list, new Comparator<FolderMedia>() {
                    @Override
                    public int compare(FolderMedia lhs, FolderMedia rhs) {

                        return lhs.getVideoFolderName().compareTo(rhs.getVideoFolderName());
                    }
                });

            } else if (SettingPreferences.getAllfolder(getContext(), "Allfolders") == 1) {


                Collections.sort(list, noofAllvideos);

            }

        }
    }

    /**
     * Deletes the file at vPath and then its MediaStore row; see deleteFiles.
     */
    public void deleteVideoFromMediaStore(String vPath) {

        File file = new File(vPath);
        deleteFiles(file);
    }

    /**
     * Needs the fragment to be attached, because it gets the resolver from getActivity().
     */
    public void deleteFiles(File file) {

        ContentResolver resolver = getActivity().getContentResolver();
        String canonicalPath;
        try {
            file.delete();
            // The canonical path is resolved after the delete; getCanonicalPath does not need the
            // file to exist.
            canonicalPath = file.getCanonicalPath();
        } catch (Exception e) {
            file.delete();
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        // Same two-step match as deleteFileFromMediaStore: canonical path first, then the absolute
        // path if nothing matched and the two differ.
        final int result = resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{absolutePath});
            }
        }

    }

    /**
     * Reads a flag from the private "Permissioncheck" preferences; a key that was never written
     * reads as false.
     */
    public boolean getPermissionCheck(String key) {
        SharedPreferences prefs = getContext().getSharedPreferences(
                "Permissioncheck", Context.MODE_PRIVATE);

        return prefs.getBoolean(key, false);

    }

    @Override
    public void onRefresh() {
        // Stops the spinner, rebuilds the screen, then clears the selection flag and hides the
        // bar, so no stale selection stays visible over the new adapter.
        refresh_folders.setRefreshing(false);
        init(nView);
        check_button7 = false;
        bottom_main_layout.setVisibility(View.GONE);
    }

    public void refreshAllVideos() {
        // Same rebuild as onRefresh, without the spinner, for use after rename or delete. The
        // explicit hide leaves the bar closed whatever BottomMenuHandler chose during init.
        init(nView);
        check_button7 = false;
        bottom_main_layout.setVisibility(View.GONE);

    }
    /*-------------To classify videos into folders-----------------*/

    private static ArrayList<FolderMedia> classifyAsFolders(ArrayList<Model_Video> tempArrayList1) {
        // Groups videos by the last segment of their parent path, one FolderMedia per distinct
        // folder, each holding its videos. A null input returns null, and an empty list returns an
        // empty list. "/a/Movies/x.mp4" and "/a/Movies/y.mp4" both end up in one "Movies" entry.
        ArrayList<FolderMedia> folderList;

        {
            folderList = new ArrayList<>();
            if (tempArrayList1 == null)
                return null;
            for (int i = 0; i < tempArrayList1.size(); i++) {
                String mVideoFolderName;

                Model_Video mItem = tempArrayList1.get(i);
                String videoPath = mItem.getStr_fpath();
                // TextUtils.isEmpty is true for null as well, which covers a file with no parent,
                // since File.getParent returns null for a bare name.
                if (TextUtils.isEmpty(videoPath)) {
                    addFileToFolder(folderList, "Video Files", mItem);
                } else {
                    // The label is the directory's own name, such as "Camera" for
                    // "/storage/emulated/0/DCIM/Camera".
                    mVideoFolderName = getFileName(videoPath);
                    addFileToFolder(folderList, mVideoFolderName, mItem);
                }
            }
        }
        return folderList;
    }

    /*-------------Add files in folder---------------*/
    private static void addFileToFolder(ArrayList<FolderMedia> folderList, String folderName, Model_Video mItem) {
        // The timestamp comes from the video's directory, not the video file, so every video in
        // one directory produces the same probe.
        long modifiedDate = getLastModifiedDate(mItem.getStr_fpath());
        // The lookup finds an existing folder only as far as FolderMedia.equals matches this
        // probe, which carries the folder name, a null video list and the file's modified time.
        // Folders keep the order in which their first video was seen.
        int i = folderList.indexOf(new FolderMedia(folderName, null, modifiedDate));
        if (i > -1) {
            FolderMedia mFolderItem = folderList.get(i);
            // A match whose video list is null is not reused; a fresh entry with its own list is
            // appended instead.
            if (mFolderItem != null && mFolderItem.getVideoList() != null) {
                mFolderItem.getVideoList().add(mItem);
                mFolderItem.setNoOfVideos();
            } else {
                ArrayList<Model_Video> tVideos = new ArrayList<>();
                tVideos.add(mItem);
                folderList.add(new FolderMedia(folderName, tVideos, modifiedDate));
            }
        } else {
            ArrayList<Model_Video> tVideos = new ArrayList<>();
            tVideos.add(mItem);
            folderList.add(new FolderMedia(folderName, tVideos, modifiedDate));
        }
    }

    /*-----------To get file name--------*/
    private static String getFileName(String videoPath) {
        // Returns the text after the last '/'. A slash at index 0 ("/Movies") or no slash at all
        // keeps the "Video Files" label, because end must be positive.
        String mVideoFolderName = "Video Files";
        try {
            int end = videoPath.lastIndexOf("/");
            if (end > 0)
                mVideoFolderName = videoPath.substring((end + 1), videoPath.length());
        } catch (Exception ignored) {
        }
        return mVideoFolderName;
    }

    /**
     * File.lastModified returns 0 for a path that does not exist, and a null path throws when the
     * File is built; both cases leave 0.
     */
    private static long getLastModifiedDate(String filePath) {
        long modifiedDate = 0L;
        try {
            File f = new File(filePath);
            modifiedDate = f.lastModified();
        } catch (Exception ignored) {
        }
        return modifiedDate;
    }
}
