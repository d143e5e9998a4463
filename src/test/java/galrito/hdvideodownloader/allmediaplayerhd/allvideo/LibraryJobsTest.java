/*
 * Robolectric tests that drive the video library screens the way a user would: through the bottom
 * bar, row taps and long presses, row menus, selection bars, dialogs and option menus, against
 * three videos added before each test. Most helpers idle the main looper after a click, so posted
 * work and dialogs appear before anything is asserted. tab, row and latest hand back the fragment,
 * laid-out row or dialog view to act on next. Checks read started intents, toasts, dialogs,
 * preferences, files on external storage, MediaStore rows, and static lists such as
 * LaunchActivity.all_video that the screens share, so a later launch sees an earlier one's
 * choices.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.FolderMedia;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Settings;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn.Preferenc;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.AllVideos;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Favourite;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Folders;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.database.DBHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** One test per job of the video library, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    /**
     * Application context, used for the database, Preferenc and MediaStore queries.
     */
    Context app = RuntimeEnvironment.getApplication();
    File a, b, c;

    /** Three videos; by date taken (the default order) Alpha, Gamma, beta. */
    @Before
    public void videos() throws Exception {
        TestMedia.install();
        // The third arguments 3000, 1000 and 2000 are what the size checks below rest on: size
        // ascending gives beta, Gamma, Alpha, and 3000/1024 ≈ 2.9 KB is Alpha's Details size.
        a = TestMedia.video("Movies", "Alpha.mp4", 3000, 65000, 300);
        b = TestMedia.video("Movies", "beta.mp4", 1000, 5000, 100);
        c = TestMedia.video("Camera", "Gamma.mp4", 2000, 125000, 200);
    }

    /**
     * setup runs the activity through its full start-up lifecycle, so its views and tabs exist on
     * return.
     */
    static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Taps the bar's child at position, idles, then returns the first attached fragment of the
     * wanted type; the isInstance check guards the unchecked cast. Throws if the tap left no such
     * fragment.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(LaunchActivity launch, int position, Class<T> type) {
        ((ViewGroup) launch.findViewById(R.id.bottom_navigation_view_linear)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type + " not shown");
    }

    /**
     * position counts laid-out child views, not adapter items.
     */
    static View row(Fragment tab, int id, int position) {
        return TestMedia.laidOut(tab.getView().findViewById(id)).getChildAt(position);
    }

    /**
     * Idling afterwards lets the click's posted work, such as a dialog, happen before the caller
     * looks.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The decor view of the newest dialog, so findViewById reaches the popup a click just opened.
     */
    static View latest() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Comma-joins titles in list order, e.g. beta.mp4,Gamma.mp4,Alpha.mp4; an empty list gives an
     * empty string.
     */
    static String titles(List<Model_Video> list) {
        StringBuilder out = new StringBuilder();
        for (Model_Video v : list) out.append(out.length() == 0 ? "" : ",").append(v.getStr_title());
        return out.toString();
    }

    /** The content type of the share the app just offered through a chooser. */
    static String sharedType(Activity activity) {
        // The chooser wraps the real share intent in EXTRA_INTENT. Reading it consumes the next
        // started activity.
        return ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType();
    }

    /** Opens a row's Details with tasks run at once, so a failure in the task reaches the test. */
    static void detailsAtOnce(View row) {
        // Running tasks on the calling thread makes any exception surface inside this click;
        // passing null afterwards restores the default executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(row, R.id.menu_more_Videos);
        click(latest(), R.id.menuDetails);
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    static Intent started(Activity activity, Class<?> type) {
        // Pops the next started activity, so calls must follow the order of the starts. If nothing
        // was started, getComponent fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tabsFollowTheBottomBarAndViewAndSortChoicesAreKeptAndApplied() {
        LaunchActivity launch = launch();
        ViewPager pager = launch.findViewById(R.id.view_pager);
        ViewGroup bar = launch.findViewById(R.id.bottom_navigation_view_linear);
        // The bar drives the pager: tapping its third child shows page 2.
        tab(launch, 2, Favourite.class);
        assertEquals(2, pager.getCurrentItem());
        // The pager also drives the bar: paging selects the matching child.
        pager.setCurrentItem(1);
        assertTrue(bar.getChildAt(1).isSelected());
        // The active tab and the toolbar title stand out from their backgrounds.
        assertEquals(launch.getColor(R.color.blue_active), ((ColorDrawable) bar.getChildAt(1).getBackground().getCurrent()).getColor());
        assertEquals(launch.getColor(R.color.red_inactive), ((ColorDrawable) bar.getChildAt(0).getBackground().getCurrent()).getColor());
        TextView title = (TextView) ((ViewGroup) launch.findViewById(R.id.toolbar)).getChildAt(0);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        tab(launch, 0, AllVideos.class);

        // The action_lock menu item opens the dialog that holds the layout choices.
        shadowOf(launch).clickMenuItem(R.id.action_lock);
        click(latest(), R.id.view_grid);
        assertEquals("Grid", Constant.getView(launch));
        // Grid mode lays the list out in two columns.
        assertEquals(2, ((GridLayoutManager) AllVideos.rView_all_video.getLayoutManager()).getSpanCount());
        shadowOf(launch).clickMenuItem(R.id.action_sort_by);
        click(latest(), R.id.sort_size_asc);
        // Sizes 1000, 2000 and 3000 put beta, Gamma and Alpha in that order.
        assertEquals("beta.mp4,Gamma.mp4,Alpha.mp4", titles(LaunchActivity.all_video));

        // Both choices hold for the next library screen.
        launch();
        // Read after the new launch, so both the sort and the layout come from the stored choices.
        assertEquals("beta.mp4,Gamma.mp4,Alpha.mp4", titles(LaunchActivity.all_video));
        assertEquals(2, ((GridLayoutManager) AllVideos.rView_all_video.getLayoutManager()).getSpanCount());
    }

    @Test
    public void allVideosRowPlaysAndItsMenuPlaysShowsDetailsAddsFavouriteAndShares() throws Exception {
        LaunchActivity launch = launch();
        AllVideos tab = tab(launch, 0, AllVideos.class);
        // Row 1 in date order is Gamma, so the player gets c and position 1.
        click(row(tab, R.id.rAll_all_Video, 1), R.id.mainlayout_all_Videos);
        Intent play = started(launch, VideoViewActivity.class);
        assertEquals(c.getPath(), play.getStringExtra("videoItem"));
        assertEquals(1, play.getIntExtra("posss", -1));
        // assertSame: the application holds the very same list object, not an equal one.
        assertSame(LaunchActivity.all_video, AppClass.al_video);

        // Row 2 is beta; the whole three-item list travels with it.
        click(row(tab, R.id.rAll_all_Video, 2), R.id.menu_more_Videos);
        click(latest(), R.id.menuPlay);
        play = started(launch, VideoViewActivity.class);
        assertEquals(b.getPath(), play.getStringExtra("videoItem"));
        assertEquals(2, play.getIntExtra("posss", -1));
        assertEquals(3, ((ArrayList<?>) play.getSerializableExtra("videoList")).size());

        // These values trace to the dialog below: 65000 ms shows as 01:05, and 1280 with 720 shows
        // as 1280 X 720.
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), 9, "65000");
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), 19, "720");
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), 18, "1280");
        click(row(tab, R.id.rAll_all_Video, 0), R.id.menu_more_Videos);
        click(latest(), R.id.menuDetails);
        // Details load in a task, so the test waits for the dialog to appear.
        TestMedia.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View details = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("Alpha.mp4", text(details, R.id.vDialog_Fname));
        assertEquals("01:05", text(details, R.id.vDialog_Duration));
        assertEquals(a.getPath(), text(details, R.id.vDialog_Location));
        // 3000 bytes / 1024 ≈ 2.93, shown as 2.9 KB; some locales write the decimal with a comma.
        assertEquals("2.9 KB", text(details, R.id.vDialog_Size).replace(',', '.'));
        assertEquals("mp4", text(details, R.id.vDialog_Format));
        assertEquals("1280 X 720", text(details, R.id.vDialog_resol));
        // beta has no readable metadata: no dialog, and no crash.
        detailsAtOnce(row(tab, R.id.rAll_all_Video, 2));
        // The latest alert dialog is still Alpha's, so beta opened none.
        assertSame(details, ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());

        click(row(tab, R.id.rAll_all_Video, 0), R.id.menu_more_Videos);
        // The item with id menuHide stores the video as a favourite, which the database check
        // confirms.
        click(latest(), R.id.menuHide);
        assertEquals(a.getPath(), new DBHandler(app).getAllFavourites().get(0).getStr_path());
        click(row(tab, R.id.rAll_all_Video, 0), R.id.menu_more_Videos);
        click(latest(), R.id.menuShare);
        // A single share: ACTION_SEND with the file Uri as the stream.
        Intent share = shadowOf(launch).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(a), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shufflePlaysARandomVideoOfTheListAndSwipeRefreshResetsTheSelection() throws Exception {
        LaunchActivity launch = launch();
        AllVideos tab = tab(launch, 0, AllVideos.class);
        // Shuffle picks at random, so six rounds check that the named video sits at the sent
        // position of the sent list each time.
        for (int i = 0; i < 6; i++) {
            click(tab.getView(), R.id.shuffle_play_video_all_video);
            Intent play = started(launch, VideoViewActivity.class);
            ArrayList<?> list = (ArrayList<?>) play.getSerializableExtra("videoList");
            assertEquals(((Model_Video) list.get(play.getIntExtra("posss", -1))).getStr_path(), play.getStringExtra("videoItem"));
            assertEquals(3, list.size());
        }
        // Shuffling leaves this flag set in the PROJECT_NAME preferences.
        assertTrue(launch.getSharedPreferences("PROJECT_NAME", 0).getBoolean("shufflevideoplay", false));
        // After shuffling, each row still plays the video it shows.
        for (int i = 0; i < 3; i++) {
            // Each row's shown name must equal the file name the player receives.
            click(row(tab, R.id.rAll_all_Video, i), R.id.mainlayout_all_Videos);
            assertEquals(text(row(tab, R.id.rAll_all_Video, i), R.id.video_name_all_Videos),
                    new File(started(launch, VideoViewActivity.class).getStringExtra("videoItem")).getName());
        }

        click(tab.getView(), R.id.all_select_layout_all_video);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.bMain_all_video).getVisibility());
        // A fourth video appears on refresh, which also drops the selection and hides the bar.
        TestMedia.video("Movies", "New.mp4", 100, 1000, 400);
        tab.onRefresh();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.bMain_all_video).getVisibility());
        assertEquals(0, AllVideos.allVideosAdapter.getSelectedCount());
        assertEquals(4, AllVideos.rView_all_video.getAdapter().getItemCount());
    }

    @Test
    public void selectionBarOnAllVideosSelectsAllSharesThemDeletesAfterConfirmationAndHides() throws Exception {
        LaunchActivity launch = launch();
        AllVideos tab = tab(launch, 0, AllVideos.class);
        View screen = tab.getView();
        // Select all marks all three rows and shows the selection bar.
        click(screen, R.id.all_select_layout_all_video);
        assertEquals(3, AllVideos.allVideosAdapter.getSelectedCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bMain_all_video).getVisibility());
        click(screen, R.id.share_layout_all_video);
        Intent share = shadowOf(launch).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Sharing ends the selection, so the bar hides.
        assertEquals(View.GONE, screen.findViewById(R.id.bMain_all_video).getVisibility());

        click(screen, R.id.all_select_layout_all_video);
        click(screen, R.id.delete_layout_all_video);
        // Delete waits for the positive button of a confirmation dialog; idling then runs the
        // removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All three files are gone from disk, not only from the list.
        assertFalse(a.exists() || b.exists() || c.exists());
        assertEquals("", TestMedia.paths());
        assertEquals(0, AllVideos.rView_all_video.getAdapter().getItemCount());

        // Two videos of one name: the second is not copied over the first, and keeps its original.
        File one = TestMedia.video("One", "Clip.mp4", 10, 1000, 500);
        File two = TestMedia.video("Two", "Clip.mp4", 20, 1000, 400);
        tab.onRefresh();
        // With this flag set, hiding goes ahead; the folder test shows the toast given without it.
        launch.getSharedPreferences("checkbox", 0).edit().putBoolean("isLogin", true).commit();
        click(screen, R.id.all_select_layout_all_video);
        screen.findViewById(R.id.hide_layout_all_video).performClick();
        // The hide task closes its dialog when done, so the test waits for that.
        TestMedia.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        File hidden = new File(Environment.getExternalStorageDirectory(), ".MyGallery/video/Clip.mp4");
        // Exactly one Clip.mp4 moves. Worked case: if one stays, two (20 bytes) was moved, so the
        // hidden file holds 20 bytes and oldPath records two's old path.
        assertTrue(one.exists() ^ two.exists());
        assertEquals(one.exists() ? 20 : 10, hidden.length());
        assertEquals(List.of((one.exists() ? two : one).getPath()), new Preferenc(app).getListString("oldPath"));
    }

    @Test
    public void hidingAFoldersVideoNeedsThePinFlagThenMovesItToTheHiddenFolder() throws Exception {
        LaunchActivity launch = launch();
        // Folder row 1 is Movies; the folder screen is built from the intent that the tap started.
        row(tab(launch, 1, Folders.class), R.id.rAll_folders, 1).performClick();
        VideoFolder folder = Robolectric.buildActivity(VideoFolder.class, started(launch, VideoFolder.class)).setup().get();
        RecyclerView rows = TestMedia.laidOut(folder.findViewById(R.id.rView_fInVideo));
        // A long press on row 1 starts a selection and shows the bar.
        rows.getChildAt(1).findViewById(R.id.mainlayout_all_Videos).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, folder.findViewById(R.id.bMain_fInVideo).getVisibility());
        click(folder.getWindow().getDecorView(), R.id.hide_layout_fInVideo);
        // Without the flag, hiding is refused with a toast and beta stays.
        assertEquals("Please Set Pin Lock & Security Question", ShadowToast.getTextOfLatestToast());
        assertTrue(b.exists());

        folder.getSharedPreferences("checkbox", 0).edit().putBoolean("isLogin", true).commit();
        // A beta.mp4 hidden earlier from another folder is not overwritten: this beta stays.
        File hidden = new File(Environment.getExternalStorageDirectory(), ".MyGallery/video/");
        // This pre-existing 7-byte file is what shows that beta is not overwritten.
        hidden.mkdirs();
        Files.write(new File(hidden, "beta.mp4").toPath(), new byte[7]);
        rows.getChildAt(0).findViewById(R.id.mainlayout_all_Videos).performLongClick();
        // The hide task ends with onPostExecute, which updates the rows and closes the dialog.
        folder.findViewById(R.id.hide_layout_fInVideo).performClick();
        TestMedia.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.exists());
        assertTrue(b.exists() && new File(hidden, "Alpha.mp4").exists());
        assertEquals(7, new File(hidden, "beta.mp4").length());
        // Only Alpha moved, so oldPath holds one path and the media paths lose Alpha.
        assertEquals(List.of(a.getPath()), new Preferenc(app).getListString("oldPath"));
        assertEquals("beta.mp4,Gamma.mp4", TestMedia.paths());

        // Shares offer video types; after beta is deleted, shuffle on the empty folder does nothing.
        rows = TestMedia.laidOut(folder.findViewById(R.id.rView_fInVideo));
        // One row is left: beta.
        assertEquals(1, rows.getAdapter().getItemCount());
        click(rows.getChildAt(0), R.id.menu_more_Videos);
        click(latest(), R.id.menuShare);
        assertEquals("video/*", sharedType(folder));
        // A fresh long press before each bar action selects beta again.
        rows.getChildAt(0).findViewById(R.id.mainlayout_all_Videos).performLongClick();
        click(folder.getWindow().getDecorView(), R.id.share_layout_fInVideo);
        assertEquals("video/*", sharedType(folder));
        rows.getChildAt(0).findViewById(R.id.mainlayout_all_Videos).performLongClick();
        click(folder.getWindow().getDecorView(), R.id.delete_layout_fInVideo);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.exists());
        // With the folder now empty, shuffle starts no activity.
        click(folder.getWindow().getDecorView(), R.id.shuffle_play_video_finvideo);
        assertNull(shadowOf(folder).getNextStartedActivity());
    }

    @Test
    public void aPickedFolderCopiesOrMovesTheVideoAndTheListFollows() {
        LaunchActivity launch = launch();
        AllVideos tab = tab(launch, 0, AllVideos.class);
        File picked = new File(Environment.getExternalStorageDirectory(), "Picked");
        picked.mkdirs();
        // arryIndex picks the list position to act on, and ischeck chooses copy (true) or move
        // (false), as the toasts confirm; index 0 is Alpha.
        launch.getSharedPreferences("checkcopymove", 0).edit().putInt("arryIndex", 0).putBoolean("ischeck", true).commit();
        // Delivers a result with request code 7 and the picked folder's path in the data extra.
        tab.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("data", picked.getPath()));
        assertEquals("Successfully Video Copy", ShadowToast.getTextOfLatestToast());
        // The copy keeps Alpha in place and adds a copy to Picked.
        assertTrue(a.exists() && new File(picked, "Alpha.mp4").exists());
        // The copy adds a fourth entry, a second Alpha.mp4, while the original stays.
        assertEquals("Alpha.mp4,beta.mp4,Gamma.mp4,Alpha.mp4", TestMedia.paths());
        assertEquals(4, AllVideos.rView_all_video.getAdapter().getItemCount());

        launch.getSharedPreferences("checkcopymove", 0).edit().putInt("arryIndex", 1).putBoolean("ischeck", false).commit();
        tab.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("data", picked.getPath()));
        assertEquals("Successfully Video Move", ShadowToast.getTextOfLatestToast());
        File moved = new File(picked, "Gamma.mp4");
        assertTrue(moved.exists() && !c.exists());
        // The moved Gamma keeps position 1 with its new path, and MediaStore holds exactly one row
        // for it.
        assertEquals(moved.getPath(), LaunchActivity.all_video.get(1).getStr_path());
        assertEquals(1, count("_data=?", moved.getPath()));
        assertEquals(4, AllVideos.rView_all_video.getAdapter().getItemCount());
    }

    @Test
    public void foldersTabGroupsTheVideosOpensAFolderSortedShowsInfoAndDeletesSelectedFolders() throws Exception {
        // A fourth folder, Zoo, with one video that must survive the deletion below.
        File d = TestMedia.video("Zoo", "Delta.mp4", 500, 1000, 50);
        LaunchActivity launch = launch();
        Folders tab = tab(launch, 1, Folders.class);
        RecyclerView rows = TestMedia.laidOut(tab.getView().findViewById(R.id.rAll_folders));
        assertEquals(1, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        // Rows run Camera, Movies, Zoo, with singular and plural counts.
        assertEquals("Camera 1 video", folderRow(rows, 0));
        assertEquals("Movies 2 videos", folderRow(rows, 1));
        assertEquals("Zoo 1 video", folderRow(rows, 2));
        shadowOf(launch).clickMenuItem(R.id.action_lock);
        click(latest(), R.id.view_list_item);
        rows = TestMedia.laidOut(tab.getView().findViewById(R.id.rAll_folders));
        assertEquals("Movies 2 videos", folderRow(rows, 1));

        // Stored before the tap so the folder screen reads it; with value 2 it lists beta before
        // Alpha.
        launch.getSharedPreferences("SettingPreferences", 0).edit().putInt("FolderInAllvideos", 2).commit();
        rows.getChildAt(1).performClick();
        Intent open = started(launch, VideoFolder.class);
        // The intent carries the folder as a serialized FolderMedia.
        assertEquals("Movies", ((FolderMedia) open.getSerializableExtra("fInVideos")).getVideoFolderName());
        VideoFolder folder = Robolectric.buildActivity(VideoFolder.class, open).setup().get();
        RecyclerView videos = TestMedia.laidOut(folder.findViewById(R.id.rView_fInVideo));
        assertEquals("beta.mp4", text(videos.getChildAt(0), R.id.video_name_all_Videos));
        assertEquals("Alpha.mp4", text(videos.getChildAt(1), R.id.video_name_all_Videos));

        rows.getChildAt(1).performLongClick();
        click(tab.getView(), R.id.info_layout_folders);
        View info = latest();
        // Movies holds 3000 + 1000 = 4000 bytes; 4000/1024 ≈ 3.91, shown as 3.9 KB.
        assertEquals("3.9 KB", text(info, R.id.containfff_name).replace(',', '.'));
        assertEquals("2 video(s)", text(info, R.id.totalfffsize_name));

        rows = TestMedia.laidOut(tab.getView().findViewById(R.id.rAll_folders));
        // Long presses on Camera and Movies select both folders for deletion.
        rows.getChildAt(0).performLongClick();
        rows.getChildAt(1).performLongClick();
        click(tab.getView(), R.id.delete_layout_folders);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists() || b.exists() || c.exists());
        assertTrue(d.exists());
        // Only Delta is left on disk and in the MediaStore paths.
        assertEquals("Delta.mp4", TestMedia.paths());
        // Deleting folders updates every shared list: one folder and one video remain.
        assertEquals(1, Folders.foldersAdapter.getItemCount());
        assertEquals("Delta.mp4", titles(LaunchActivity.all_video));
        assertEquals(1, AllVideos.rView_all_video.getAdapter().getItemCount());
    }

    @Test
    public void favouritesListTheStoredVideosPlayDeleteHideMoveAndTheRowMenuRemovesOne() throws Exception {
        // Added in the order beta, Alpha, Gamma, which is the order in which the tab lists them.
        for (File f : new File[]{b, a, c}) new DBHandler(app).addFavourite(f.getPath(), f.getPath(), f.getName(), "5000", "1000", "100", "Movies");
        LaunchActivity launch = launch();
        Favourite tab = tab(launch, 2, Favourite.class);
        assertEquals("beta.mp4", text(row(tab, R.id.rAll_all_Video, 0), R.id.video_name_all_Videos));
        click(row(tab, R.id.rAll_all_Video, 0), R.id.mainlayout_all_Videos);
        Intent play = started(launch, VideoViewActivity.class);
        assertEquals(b.getPath(), play.getStringExtra("videoItem"));
        assertEquals(0, play.getIntExtra("posss", -1));
        // beta has no readable metadata: Details shows nothing, and does not crash.
        detailsAtOnce(row(tab, R.id.rAll_all_Video, 0));
        // Nothing in this test opened an alert dialog, so none exists.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Shares offer video types, from the row menu and from the selection bar.
        click(row(tab, R.id.rAll_all_Video, 0), R.id.menu_more_Videos);
        click(latest(), R.id.menuShare);
        assertEquals("video/*", sharedType(launch));
        click(tab.getView(), R.id.all_select_layout_all_video);
        click(tab.getView(), R.id.share_layout_all_video);
        assertEquals("video/*", sharedType(launch));
        tab.onRefresh();

        // Deleted, hidden and moved favourites leave their old rows for good.
        // A selection starts from Select all; taps then toggle rows. Alpha is deleted, beta hidden.
        click(tab.getView(), R.id.all_select_layout_all_video);
        // Rows are beta, Alpha, Gamma: unticking 0 and 2 leaves Alpha. Later, with Alpha gone,
        // unticking row 1 (Gamma) leaves beta.
        click(row(tab, R.id.rAll_all_Video, 0), R.id.mainlayout_all_Videos);
        click(row(tab, R.id.rAll_all_Video, 2), R.id.mainlayout_all_Videos);
        click(tab.getView(), R.id.delete_layout_all_video);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launch.getSharedPreferences("checkbox", 0).edit().putBoolean("isLogin", true).commit();
        click(tab.getView(), R.id.all_select_layout_all_video);
        click(row(tab, R.id.rAll_all_Video, 1), R.id.mainlayout_all_Videos);
        // A beta.mp4 hidden earlier from another folder is not overwritten: this beta stays.
        File hidden = new File(Environment.getExternalStorageDirectory(), ".MyGallery/video/");
        hidden.mkdirs();
        Files.write(new File(hidden, "beta.mp4").toPath(), new byte[7]);
        tab.getView().findViewById(R.id.hide_layout_all_video).performClick();
        TestMedia.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(7, new File(hidden, "beta.mp4").length());
        File picked = new File(Environment.getExternalStorageDirectory(), "Picked");
        picked.mkdirs();
        // A move (ischeck false) of position 0, which is Gamma once Alpha and beta have left the
        // list.
        launch.getSharedPreferences("checkcopymove", 0).edit().putInt("arryIndex", 0).putBoolean("ischeck", false).commit();
        tab.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("data", picked.getPath()));
        tab.onRefresh();
        // After refresh the moved row remains, now playing from Picked.
        assertEquals(1, Favourite.allVideosAdapter.getItemCount());
        click(row(tab, R.id.rAll_all_Video, 0), R.id.mainlayout_all_Videos);
        assertEquals(new File(picked, "Gamma.mp4").getPath(), started(launch, VideoViewActivity.class).getStringExtra("videoItem"));

        click(row(tab, R.id.rAll_all_Video, 0), R.id.menu_more_Videos);
        click(latest(), R.id.menuHide);
        // On this tab menuHide removes the favourite, while the file stays in Picked.
        assertEquals(0, new DBHandler(app).getAllFavourites().size());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.txt_novideo).getVisibility());
        assertTrue(new File(picked, "Gamma.mp4").exists());

        // Denied once before: the tab asks again instead of staying empty.
        shadowOf((Application) app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Denied with a rationale: refresh requests both storage permissions again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        tab.onRefresh();
        // Two entries: write and read storage.
        assertEquals(2, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void searchFiltersTitlesLiveIgnoringCaseAndPlaysTheTappedMatch() {
        LaunchActivity launch = launch();
        // The search screen is built from the intent the menu started.
        shadowOf(launch).clickMenuItem(R.id.action_sss);
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class, started(launch, VideoSearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The SearchView comes from the options menu; idling lets the menu and its listeners
        // settle.
        SearchView field = (SearchView) shadowOf(search).getOptionsMenu().findItem(R.id.search).getActionView();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // Case is ignored: alpha.mp4, beta.mp4 and gamma.mp4 all contain a.mp, while only Gamma
        // contains gam.
        field.setQuery("A.MP", false);
        assertEquals(3, rows.getAdapter().getItemCount());
        field.setQuery("gAM", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(TestMedia.laidOut(rows).getChildAt(0), R.id.mainlayout_all_Videos);
        Intent play = started(search, VideoViewActivity.class);
        assertEquals(c.getPath(), play.getStringExtra("videoItem"));
        // The position counts within the filtered list, where Gamma is 0.
        assertEquals(0, play.getIntExtra("posss", -1));
        field.setQuery("nothing", false);
        // No match empties the list and shows the empty view.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(android.R.id.empty).getVisibility());

        // Without storage the screen asks first, and loads the videos once it is granted.
        shadowOf((Application) app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built with both permissions denied, so it requests them on start.
        VideoSearchActivity asked = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // -1 and 0 are PackageManager's denied and granted codes, given in the order of the
        // requested permissions.
        asked.onRequestPermissionsResult(100, shadowOf(asked).getLastRequestedPermission().requestedPermissions, new int[]{-1, 0});
        shadowOf(Looper.getMainLooper()).idle();
        field = (SearchView) shadowOf(asked).getOptionsMenu().findItem(R.id.search).getActionView();
        shadowOf(Looper.getMainLooper()).idle();
        field.setQuery("gAM", false);
        // Granting read alone is enough for the list to load and filter.
        assertEquals(1, ((RecyclerView) asked.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void settingsStoreTheFivePreferencesAndResetRestoresThem() {
        LaunchActivity launch = launch();
        shadowOf(launch).clickMenuItem(R.id.action_settings);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(launch, SettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceScreen screen = ((SettingActivity.SettingPrefFragment) settings.getFragmentManager()
                .findFragmentById(R.id.fragment_container)).getPreferenceScreen();
        Settings.clear();
        assertTrue(Settings.isHideControlOnTouch()); // the player has read the settings once
        // Clicking items 0 to 3 flips each switch: three turn off, and background play turns on.
        for (int i = 0; i < 4; i++) screen.onItemClick(null, null, i, 0);
        assertFalse(Settings.isHideControlOnTouch());
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertFalse(prefs.getBoolean(settings.getString(R.string.switch_pref_resume_video_last_played), true));
        assertFalse(prefs.getBoolean(settings.getString(R.string.auto_play_next_video), true));
        assertFalse(prefs.getBoolean(settings.getString(R.string.switch_pref_hide_control_on_touch), true));
        assertTrue(prefs.getBoolean(settings.getString(R.string.bg_play_video), false));
        // Background play is also mirrored into the PROJECT_NAME preferences.
        assertTrue(settings.getSharedPreferences("PROJECT_NAME", 0).getBoolean("checkbgplayer", false));
        String orientation = settings.getString(R.string.list_pref_video_screen_orientation);
        screen.onItemClick(null, null, 4, 0);
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // This is the orientation list; choosing item 2 stores the string 2.
        shadowOf(choices).clickOnItem(2);
        choices.dismiss(); // the dialog's own dismiss is posted to its unattached window
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", prefs.getString(orientation, null));
        // The next video plays in the chosen orientation.
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, new Intent(app, VideoViewActivity.class)
                .putExtra("videoItem", a.getPath()).putExtra("videoList", LaunchActivity.all_video).putExtra("posss", 0)).setup().get();
        // With 2 stored, the next player asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        shadowOf(settings).clickMenuItem(R.id.action_reset);
        // Reset returns the orientation to 1 and the switches to their first values.
        assertEquals("1", prefs.getString(orientation, null));
        assertTrue(prefs.getBoolean(settings.getString(R.string.switch_pref_resume_video_last_played), false));
        assertTrue(prefs.getBoolean(settings.getString(R.string.auto_play_next_video), false));
        assertTrue(prefs.getBoolean(settings.getString(R.string.switch_pref_hide_control_on_touch), false));
        assertFalse(settings.getSharedPreferences("PROJECT_NAME", 0).getBoolean("checkbgplayer", true));
        // The shown switch is unchecked too, not only the stored value.
        assertFalse(((android.preference.SwitchPreference) ((SettingActivity.SettingPrefFragment) settings.getFragmentManager()
                .findFragmentById(R.id.fragment_container)).findPreference(settings.getString(R.string.bg_play_video))).isChecked());
    }

    @Test
    public void networkStreamRefusesEmptyOrInvalidUrlsAndPlaysAValidOne() {
        LaunchActivity launch = launch();
        // Both an empty string and a non-URL are refused with a toast, and nothing starts.
        for (String url : new String[]{"", "not a link"}) {
            shadowOf(launch).clickMenuItem(R.id.action_network_stream);
            ((EditText) latest().findViewById(R.id.url_edit)).setText(url);
            click(latest(), R.id.url_ok);
            assertEquals("Video Url Is InValid.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(launch).getNextStartedActivity());
        }
        shadowOf(launch).clickMenuItem(R.id.action_network_stream);
        ((EditText) latest().findViewById(R.id.url_edit)).setText("http://127.0.0.1/clip.mp4");
        click(latest(), R.id.url_ok);
        // A valid URL reaches the player in videoItemurl.
        assertEquals("http://127.0.0.1/clip.mp4", started(launch, VideoViewActivity.class).getStringExtra("videoItemurl"));

        // A device without a mobile radio streams over Wi-Fi from All videos, Favourites and a folder.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network info is present, and Wi-Fi is connected.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The stored permission flag is set before the screens are shown.
        launch.getSharedPreferences("Permissioncheck", 0).edit().putBoolean("savepermission", true).commit();
        tab(launch, 0, AllVideos.class);
        // Screens 0, 1 and 2 are All videos, Favourites and the first folder's own activity; the
        // menu is clicked on whichever activity hosts it.
        for (int screen = 0; screen < 3; screen++) {
            Activity host = launch;
            if (screen == 1) tab(launch, 2, Favourite.class);
            if (screen == 2) {
                row(tab(launch, 1, Folders.class), R.id.rAll_folders, 0).performClick();
                host = Robolectric.buildActivity(VideoFolder.class, started(launch, VideoFolder.class)).setup().get();
            }
            shadowOf(host).clickMenuItem(R.id.action_network_stream);
            ((EditText) latest().findViewById(R.id.url_edit)).setText("http://127.0.0.1/clip.mp4");
            click(latest(), R.id.url_ok);
            assertEquals("http://127.0.0.1/clip.mp4", started(host, VideoViewActivity.class).getStringExtra("videoItemurl"));
        }
    }

    @Test
    public void drawerHomeOpensFoldersAtStartAndAllVideosOrFoldersFromTheDrawer() {
        LaunchActivity.activity = null; // no library screen ran before this one
        // An empty shared list, so the count below comes from this home screen's own loading.
        LaunchActivity.all_video = new ArrayList<>();
        ActionMainActivity home = Robolectric.buildActivity(ActionMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Folders fills the content frame at start.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Folders);
        click(home.getWindow().getDecorView(), R.id.drawer_vplayer);
        // The drawer item swaps in All videos, which loads all three videos.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AllVideos);
        assertEquals(3, AllVideos.rView_all_video.getAdapter().getItemCount());
        shadowOf(home).clickMenuItem(R.id.action_sort_by);
        // The home screen's sort menu reorders the same shared list.
        click(latest(), R.id.sort_size_asc);
        assertEquals("beta.mp4,Gamma.mp4,Alpha.mp4", titles(LaunchActivity.all_video));
        click(home.getWindow().getDecorView(), R.id.drawer_mplayer);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Folders);
    }

    /**
     * Fails with a cast error if the view under id is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String folderRow(RecyclerView rows, int position) {
        // Name and count joined by a space, e.g. Movies 2 videos.
        return text(rows.getChildAt(position), R.id.folder_name) + " " + text(rows.getChildAt(position), R.id.folder_count);
    }

    int count(String selection, String arg) {
        // Counts the external video MediaStore rows that match selection with arg;
        // try-with-resources closes the cursor.
        try (android.database.Cursor cursor = app.getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, selection, new String[]{arg}, null)) {
            return cursor.getCount();
        }
    }
}
