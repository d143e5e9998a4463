/*
 * Lists the device's videos in a RecyclerView and filters them by title as the user types in a
 * toolbar SearchView. On create, the storage permission check leads to fn_video, which takes a
 * serialized list from the launching intent or else reads the MediaStore, then builds the
 * SearchVideosAdapter; search narrows the shared all_video list on every text change. Leaving the
 * screen, whether by the toolbar home arrow, collapsing the search item or the back key, goes
 * through onBackPressed, which may show or load an interstitial before calling Constant.CallIntent
 * with LaunchActivity. Static helpers load native ads into Constant fields, falling back from one
 * ad unit to a second on failure.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.SearchVideosAdapter;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

public class VideoSearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Bundle key under which the current search text is saved and restored across recreation.
     */
    public static final String QUERY = "query";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the storage
     * request.
     */
    static final int REQUEST_PERMISSIONS = 100;
    RelativeLayout addcontain;
    /**
     * Full, unfiltered video list; search reads it and hands only filtered copies to the adapter,
     * so it must be set by fn_video before any text change arrives. findVideos also appends to it.
     */
    ArrayList<Model_Video> all_video;
    private LinearLayout banner_native;
    TextView empty;
    ArrayAdapter mAdapter;
    ListView mListView;
    FrameLayout nativelay;
    private String query;
    RecyclerView rView_all_video;
    SearchVideosAdapter searchVideosAdapter;
    SearchView searchView;
    Toolbar toolbar;
    /**
     * Filled by fetchAllVideos with every .mp4 file found by the recursive walk of external
     * storage.
     */
    public ArrayList<File> videos;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        this.toolbar = findViewById(R.id.toolbar);
        this.empty = findViewById(android.R.id.empty);
        setUpToolBar();
        // A non-null bundle only arrives on recreation; the restored query is later written back
        // into the SearchView by onCreateOptionsMenu.
        if (savedInstanceState != null) {
            this.query = savedInstanceState.getString(QUERY);
        }
        // Must run after empty is looked up, because fn_video can run synchronously from here and
        // sets the empty view's visibility.
        init();
        Log.d("r---", "r numbver - " + new Random().nextInt(4));
        this.nativelay = findViewById(R.id.nativelay);
        this.addcontain = findViewById(R.id.addcontain);
        this.banner_native = findViewById(R.id.banner_native);
    }

    /**
     * Collapses addcontain to match_parent width and wrap_content height when offline, when the ad
     * status is not "on" (case-insensitive, so "ON" also passes), or when the small native id is
     * empty; otherwise hands nativelay and banner_native to Constant.load_Medium_NativeAds.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT.
                this.addcontain.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            } else if (!Constant.getsmallnative(this).equalsIgnoreCase("")) {
                // With a native id present, the layout is resized only when getis_twist returns
                // "true"; the native load runs either way.
                if (Constant.getis_twist(this).equalsIgnoreCase("true")) {
                    this.addcontain.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                }
                Constant.load_Medium_NativeAds(this, this.nativelay, this.banner_native);
                Constant.GoogleNativeSmall = null;
                Constant.load_Medium_NativeAds(this, this.nativelay, this.banner_native);
            } else {
                this.addcontain.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            }
        } else {
            this.addcontain.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /**
     * The layout manager is set before any adapter so the RecyclerView can lay out rows once
     * fn_video attaches the adapter.
     */
    public void init() {
        this.rView_all_video = findViewById(R.id.recycler_view);
        this.rView_all_video.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        fn_checkpermission();
    }

    /**
     * Videos load at once unless both storage permissions are missing; then they are requested,
     * and onRequestPermissionsResult loads them once one is granted.
     */
    private void fn_checkpermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // After an earlier denial the permissions are asked for again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
                return;
            }
            // First-time request with no rationale needed; it uses the same permissions and
            // request code, so onRequestPermissionsResult treats both paths alike.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            // Loading is deferred here; only the permission callback calls fn_video on this path.
            return;
        }
        fn_video();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either permission granted loads the videos; without both there is nothing to search.
        if (requestCode == REQUEST_PERMISSIONS) {
            // Example: grantResults {DENIED, GRANTED} loads the videos on the second entry. An
            // empty array, as when the request is cancelled, falls through to the toast and
            // finish.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    fn_video();
                    return;
                }
            }
            Toast.makeText(this, R.string.notpermission, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void fn_video() {
        // Use the list handed over by the caller, otherwise query the MediaStore
        ArrayList<Model_Video> arrayList = (ArrayList) getIntent().getSerializableExtra("searchvideoList");
        this.all_video = arrayList;
        if (arrayList == null) {
            this.all_video = new ArrayList<>();
            // Rows are sorted newest first by datetaken; the projection names _data twice, and
            // both path and thumbnail are read from it.
            Cursor cursor_vid = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "_data", "bucket_display_name", "_display_name", "duration", "_size", "date_modified"}, null, null, "datetaken DESC");
            int columnIndexOrThrow = cursor_vid.getColumnIndexOrThrow("_data");
            // Same column as the path, so each video's thumbnail string equals its file path.
            int column_thumb = cursor_vid.getColumnIndexOrThrow("_data");
            int column_setBucketname = cursor_vid.getColumnIndexOrThrow("bucket_display_name");
            int column_title = cursor_vid.getColumnIndexOrThrow("_display_name");
            int column_duration = cursor_vid.getColumnIndexOrThrow("duration");
            int column_size = cursor_vid.getColumnIndexOrThrow("_size");
            int column_date = cursor_vid.getColumnIndexOrThrow("date_modified");
            while (cursor_vid.moveToNext()) {
                // Rows missing a title, duration or size are skipped; bucket name and date may
                // still be null on the rows that are kept.
                if (!(cursor_vid.getString(column_title) == null || cursor_vid.getString(column_duration) == null || cursor_vid.getString(column_size) == null)) {
                    // The duration from this cursor is milliseconds as text, and the size is
                    // bytes, unlike the units findVideos stores.
                    String str_video = cursor_vid.getString(columnIndexOrThrow);
                    Model_Video model_Video = new Model_Video();
                    model_Video.setStr_path(str_video);
                    model_Video.setStr_thumb(cursor_vid.getString(column_thumb));
                    model_Video.setSetStr_bucketname(cursor_vid.getString(column_setBucketname));
                    model_Video.setStr_title(cursor_vid.getString(column_title));
                    model_Video.setStr_duration(cursor_vid.getString(column_duration));
                    model_Video.setStr_size(cursor_vid.getString(column_size));
                    model_Video.setStr_date(cursor_vid.getString(column_date));
                    this.all_video.add(model_Video);
                }
            }
            cursor_vid.close();
        }
        // The empty view reflects the initial list; search updates it again for each filter
        // result.
        if (this.all_video.size() == 0) {
            this.empty.setVisibility(View.VISIBLE);
        } else {
            this.empty.setVisibility(View.GONE);
        }
        // The adapter starts with the full list; search later replaces its rows through setFilter
        // without touching all_video.
        SearchVideosAdapter searchVideosAdapter2 = new SearchVideosAdapter(getApplicationContext(), this.all_video, this);
        this.searchVideosAdapter = searchVideosAdapter2;
        this.rView_all_video.setAdapter(searchVideosAdapter2);
    }

    /**
     * Resets all_video before the walk because findVideos appends to it as a side effect while
     * returning the matching File objects.
     */
    public void fetchAllVideos() {
        this.all_video = new ArrayList<>();
        this.videos = findVideos(Environment.getExternalStorageDirectory());
    }

    /**
     * Recursive walk: returns every matching file under root and, for each one, also appends a
     * Model_Video to all_video. A directory whose listFiles returns null contributes an empty
     * list.
     */
    public ArrayList<File> findVideos(File root) {
        ArrayList<File> filelist = new ArrayList<>();
        File[] filesAndDirs = root.listFiles();
        if (filesAndDirs == null) {
            return filelist;
        }
        for (File singleFile : filesAndDirs) {
            // Plain files and hidden directories both take this branch, so a hidden directory such
            // as ".cache" is only checked by name and never descended into.
            if (!singleFile.isDirectory() || singleFile.isHidden()) {
                // The suffix test is case-sensitive: "clip.mp4" is kept, "clip.MP4" is not.
                if (singleFile.getName().endsWith(".mp4")) {
                    filelist.add(singleFile);
                    Model_Video model_Video = new Model_Video();
                    model_Video.setStr_path(singleFile.getPath());
                    Log.d("hjhjhjh--->", "---Size---" + singleFile.getPath());
                    model_Video.setStr_title(singleFile.getName());
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(getApplicationContext(), Uri.fromFile(singleFile));
                    // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, returned as
                    // milliseconds in a string.
                    String time = retriever.extractMetadata(9);
                    Date lastModDate = new Date(singleFile.lastModified());
                    // Long.parseLong throws NumberFormatException when the retriever gives no
                    // duration, which ends the whole walk.
                    long timeInMillisec = Long.parseLong(time);
                    // Released once the metadata has been read; an IOException from release is
                    // ignored.
                    try { retriever.release(); } catch (java.io.IOException ignored) { }
                    model_Video.setStr_duration(String.valueOf(timeInMillisec));
                    // Stored as Date.toString text, not the seconds-since-epoch string that the
                    // MediaStore path stores.
                    model_Video.setStr_date(String.valueOf(lastModDate));
                    // Size in KiB by integer division: 1,536,000 bytes gives "1500".
                    model_Video.setStr_size(String.valueOf(singleFile.length() / 1024));
                    model_Video.setStr_FPath(singleFile.getParent());
                    this.all_video.add(model_Video);
                }
            } else {
                filelist.addAll(findVideos(singleFile));
            }
        }
        return filelist;
    }

    /**
     * Saves the query, which search has already lower-cased, so a restored query is lower case.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(QUERY, this.query);
    }

    private void setUpToolBar() {
        // setSupportActionBar must come first; until it runs, getSupportActionBar returns null.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance);
        this.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
    }

    /**
     * Inflates the search menu, opens the search field at once, and routes collapsing it to
     * onBackPressed.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setQueryHint(getString(R.string.search_video_hint));
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        searchItem.expandActionView();
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            // Returning false stops the collapse itself; onBackPressed decides how the screen is
            // left.
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                VideoSearchActivity.this.onBackPressed();
                return false;
            }
        });
        // Restores the saved text without submitting it.
        this.searchView.setQuery(this.query, false);
        // The listener is attached in a posted Runnable after the restored text is set, so that
        // text does not reach onQueryTextChange; the list stays unfiltered until the user edits
        // the query.
        this.searchView.post(new Runnable() {
            public final void run() {
                VideoSearchActivity.this.searchView.setOnQueryTextListener(VideoSearchActivity.this);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same ad-aware back path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Case-insensitive substring match on titles: the query "Cat" becomes "cat" and matches
     * "My_Cat.mp4". An empty query matches every title, because contains("") is true, which
     * restores the full list.
     */
    private void search(String query) {
        this.query = query;
        this.query = this.query.toLowerCase();
        ArrayList<Model_Video> temp = new ArrayList<>();
        Iterator<Model_Video> it = this.all_video.iterator();
        while (it.hasNext()) {
            Model_Video d = it.next();
            if (d.getStr_title().toLowerCase().contains(this.query)) {
                temp.add(d);
            }
        }
        // Only the adapter's rows change; all_video is untouched, so widening the query brings
        // earlier matches back.
        this.searchVideosAdapter.setFilter(temp);
        this.empty.setVisibility(temp.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Filtering already runs on every keystroke, so submitting only hides the keyboard; returning
     * false leaves the SearchView's default handling in place.
     */
    public boolean onQueryTextSubmit(String query) {
        hideSoftKeyboard();
        return false;
    }

    public boolean onQueryTextChange(String query) {
        search(query);
        return false;
    }

    private void hideSoftKeyboard() {
        if (this.searchView != null) {
            // Clearing focus from the SearchView dismisses the soft keyboard.
            this.searchView.clearFocus();
        }
    }

    /**
     * Each press counts in Playerr_Const.btn_click. An interstitial is attempted when start_admob
     * has reached getAD_SECOND, or else when the click count has reached getButton_click_no; for
     * example, with a limit of 3 the third press takes the ad path. super.onBackPressed is never
     * called; leaving the screen is left to Constant.CallIntent.
     */
    public void onBackPressed() {
        Playerr_Const.btn_click++;
        // An empty back interstitial id skips every ad branch.
        if (!Constant.getinter_Back(this).equals("")) {
            // The elapsed-time check is tested before the click count, so either one reaching its
            // limit leads to an ad.
            if (Playerr_Const.start_admob >= Constant.getAD_SECOND(this)) {
                // A cached interstitial is shown at once; otherwise one is loaded behind a dialog
                // first.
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

    /**
     * Shows the shared cached interstitial only while the activity is at least STARTED. Dismissal
     * resets both counters, asks Constant to load the next interstitial, and then navigates; a
     * failure to show falls back to the second ad unit.
     */
    public void showadmob(final Class<?> navactivity) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Constant.mInterstitialAd.show(this);
        }
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                Log.d("InterAd", "showadmob The ad was dismissed.");
                // The reset and navigation are posted to the UI thread because they touch the
                // activity.
                VideoSearchActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Playerr_Const.start_admob = 0;
                        Playerr_Const.btn_click = 0;
                        Constant.loadInter(VideoSearchActivity.this);
                        Constant.CallIntent(VideoSearchActivity.this, navactivity);
                    }
                });
            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("InterAd", "showadmob The ad failed to show.");
                VideoSearchActivity.this.loadAdexBackadmobads(navactivity);
            }

            public void onAdShowedFullScreenContent() {
                // The shared reference is cleared once shown, so the same ad is not shown twice.
                Constant.mInterstitialAd = null;
                Log.d("InterAd", "showadmob The ad was shown.");
            }
        });
    }

    /**
     * First step of a fallback chain: it loads the back unit behind a non-cancelable dialog; a
     * failure to load or show moves on to loadAdexBackadmobads, and being offline, ads off or an
     * empty id navigates straight away.
     */
    public void loadBackadmobads(final Class<?> navactivity) {
        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
            Constant.CallIntent(this, navactivity);
        } else if (!Constant.getinter_Back(this).equals("")) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // Colour 0 is fully transparent ARGB, so only the inflated dialog layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, Constant.getinter_Back(this), adRequest, new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Constant.mInterstitialAd = interstitialAd;
                    // Marks an interstitial as held; the dismissal callback sets it back to false.
                    Playerr_Const.isintertial_loaded = true;
                    dialog.dismiss();
                    if (VideoSearchActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        Constant.mInterstitialAd.show(VideoSearchActivity.this);
                    }
                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            VideoSearchActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    Playerr_Const.isintertial_loaded = false;
                                    Playerr_Const.start_admob = 0;
                                    Playerr_Const.btn_click = 0;
                                    Constant.loadInter(VideoSearchActivity.this);
                                    Constant.CallIntent(VideoSearchActivity.this, navactivity);
                                }
                            });
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            dialog.dismiss();
                            VideoSearchActivity.this.loadAdexBackadmobads(navactivity);
                        }

                        public void onAdShowedFullScreenContent() {
                            Constant.mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                // The dialog is dismissed before the fallback because the second loader shows
                // none.
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.mInterstitialAd = null;
                    dialog.dismiss();
                    VideoSearchActivity.this.loadAdexBackadmobads(navactivity);
                }
            });
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Last step of the chain: it loads the other ad unit with no dialog, and any failure to load
     * or show navigates directly with no further fallback.
     */
    public void loadAdexBackadmobads(final Class<?> navactivity) {
        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else if (!Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
            Constant.CallIntent(this, navactivity);
        } else if (!Constant.getAdex_inter_Other(this).equals("")) {
            InterstitialAd.load(this, Constant.getAdex_inter_Other(this), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Constant.mInterstitialAd = interstitialAd;
                    Playerr_Const.isintertial_loaded = true;
                    if (VideoSearchActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        Constant.mInterstitialAd.show(VideoSearchActivity.this);
                    }
                    Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            VideoSearchActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    Playerr_Const.isintertial_loaded = false;
                                    Playerr_Const.start_admob = 0;
                                    Playerr_Const.btn_click = 0;
                                    Constant.loadInter(VideoSearchActivity.this);
                                    Constant.CallIntent(VideoSearchActivity.this, navactivity);
                                }
                            });
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            Constant.CallIntent(VideoSearchActivity.this, navactivity);
                        }

                        public void onAdShowedFullScreenContent() {
                            Constant.mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.mInterstitialAd = null;
                    Constant.CallIntent(VideoSearchActivity.this, navactivity);
                }
            });
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Loads only when no big native ad is cached; the ad is just stored in
     * Constant.GoogleNativeBig, not displayed. A failure tries the second big unit once.
     */
    public static void loadBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            new AdLoader.Builder(activity, Constant.getbignative(activity)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    Log.e("NativeAd.....111", "admob Loading: ");
                    Constant.GoogleNativeBig = nativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    VideoSearchActivity.loadAdexBig_NativeAds(activity);
                    Log.e("NativeAd.....", "admob onAdFailedToLoad: " + loadAdError);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fallback for the big native slot; a failure here only clears the field and logs, ending the
     * chain.
     */
    public static void loadAdexBig_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeBig == null) {
            new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    Log.e("NativeAd.....", "adex Loading: ");
                    Constant.GoogleNativeBig = nativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeBig = null;
                    Log.e("NativeAd.....", "adex onAdFailedToLoad: " + loadAdError);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same pattern for Constant.GoogleNativeSmall: it skips when one is cached, and on failure
     * tries the second small unit.
     */
    public static void loadMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            new AdLoader.Builder(activity, Constant.getsmallnative(activity)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    Log.e("NativeAd.....", "admob Medium Loading: ");
                    Constant.GoogleNativeSmall = nativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    VideoSearchActivity.loadAdexMedium_NativeAds(activity);
                    Log.e("NativeAd.....", "admob Medium onAdFailedToLoad: " + loadAdError);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fallback for the small native slot; a failure only clears the field and logs, with no
     * further retry.
     */
    public static void loadAdexMedium_NativeAds(final Activity activity) {
        if (Constant.GoogleNativeSmall == null) {
            new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    Log.e("NativeAd.....", "adex Medium Loading: ");
                    Constant.GoogleNativeSmall = nativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Constant.GoogleNativeSmall = null;
                    Log.e("NativeAd.....", "adex Medium onAdFailedToLoad: " + loadAdError);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }
}
