/*
 * Robolectric tests that seed the fake MediaStore with six videos in three folders, launch the
 * library and check the rules the library's views apply. They cover how the folder tab groups and
 * orders folders in list and grid, how each sort choice from the menu is stored and reorders the
 * video list, how a folder's videos follow the stored folder mode, and how the selection bars
 * toggle, confirm deletes and turn a folder tap into a selection toggle. Each test starts from the
 * rows written by the @Before method and reads the screen through helpers imported from
 * LibraryJobsTest.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.click;
import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.folderRow;
import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.launch;
import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.latest;
import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.started;
import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.tab;
import static galrito.hdvideodownloader.allmediaplayerhd.allvideo.LibraryJobsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.FolderMedia;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.AllVideos;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Folders;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the library jobs rest on: grouping by folder, sort orders, the selection bars' branches. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {
    /**
     * The three Movies files are kept so the delete test can check them on disk and remove beta's
     * file before confirming a delete.
     */
    File alpha, beta, cut;

    /** Movies: Alpha (3000 B, 65 s, date 300), beta (1000 B, 5 s, 100), Cut (2000 B, 125 s, 200); Camera 1 video; Zoo 2. */
    @Before
    public void videos() throws Exception {
        // Registers the "media" provider first, since each video(...) call below inserts its row
        // through the content resolver under that authority.
        TestMedia.install();
        // Sizes and dates rise together across all six videos (Lion 100 B/10, Seal 150/20, beta
        // 1000/100, Cut 2000/200, Alpha 3000/300, Gamma 4000/400), so every ascending sort gives
        // Lion,Seal,beta,Cut,Alpha,Gamma and every descending one the reverse.
        alpha = TestMedia.video("Movies", "Alpha.mp4", 3000, 65000, 300);
        beta = TestMedia.video("Movies", "beta.mp4", 1000, 5000, 100);
        cut = TestMedia.video("Movies", "Cut.mp4", 2000, 125000, 200);
        TestMedia.video("Camera", "Gamma.mp4", 4000, 1000, 400);
        TestMedia.video("Zoo", "Lion.mp4", 100, 1000, 10);
        TestMedia.video("Zoo", "Seal.mp4", 150, 1000, 20);
    }

    @Test
    public void foldersGroupVideosByFolderAndSortByNameOrCountInListOrGrid() {
        RecyclerView rows = TestMedia.laidOut(tab(launch(), 1, Folders.class).getView().findViewById(R.id.rAll_folders));
        // With no stored folder setting, folders come out by name: Camera, Movies, Zoo.
        assertEquals("Camera 1 video|Movies 3 videos|Zoo 2 videos", folderRows(rows));

        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the activity launched next already sees count ordering
        // (value 1) and the grid view setting.
        app.getSharedPreferences("SettingPreferences", 0).edit().putInt("Allfolders", 1).commit();
        Constant.setView(app, "Grid");
        rows = TestMedia.laidOut(tab(launch(), 1, Folders.class).getView().findViewById(R.id.rAll_folders));
        assertEquals(3, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        // Count ordering puts Zoo's 2 videos before Movies' 3, unlike the name order above.
        assertEquals("Camera 1 video|Zoo 2 videos|Movies 3 videos", folderRows(rows));
    }

    @Test
    public void eachSortChoiceIsStoredAsItsMediaStoreOrder() {
        LaunchActivity launch = launch();
        // Each row holds the radio label as the dialog spells it, the sort string the choice must
        // store, and the resulting titles of LaunchActivity.all_video with ".mp4" removed.
        String[][] choices = {
                {"Date modified - ASE", "date_modified ASC", "Lion,Seal,beta,Cut,Alpha,Gamma"},
                {"Date modified - DESC", "date_modified DESC", "Gamma,Alpha,Cut,beta,Seal,Lion"},
                {"Date added - ASE", "date_added ASC", "Lion,Seal,beta,Cut,Alpha,Gamma"},
                {"Date added - DESC", "date_added DESC", "Gamma,Alpha,Cut,beta,Seal,Lion"},
                {"Date taken - ASE", "datetaken ASC", "Lion,Seal,beta,Cut,Alpha,Gamma"},
                {"Date taken - DESC", "datetaken DESC", "Gamma,Alpha,Cut,beta,Seal,Lion"},
                {"SIZE - ASE", "_size ASC", "Lion,Seal,beta,Cut,Alpha,Gamma"},
                {"SIZE - DESC", "_size DESC", "Gamma,Alpha,Cut,beta,Seal,Lion"}};
        for (String[] choice : choices) {
            // The sort dialog is reopened for every choice, and only the button whose text equals
            // the label is clicked.
            shadowOf(launch).clickMenuItem(R.id.action_sort_by);
            RadioGroup group = latest().findViewById(R.id.radioGroup);
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (button.getText().toString().equals(choice[0])) button.performClick();
            }
            // Runs the work the click posted to the main looper before the stored order and the
            // list are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(choice[1], Constant.getSORT(launch));
            assertEquals(choice[2], titles(LaunchActivity.all_video).replace(".mp4", ""));
        }
    }

    @Test
    public void aFoldersVideosFollowTheStoredSortMode() {
        LaunchActivity launch = launch();
        // Row 1 is Movies in the default name order, so the folder opened holds Alpha, beta and
        // Cut.
        TestMedia.laidOut(tab(launch, 1, Folders.class).getView().findViewById(R.id.rAll_folders)).getChildAt(1).performClick();
        Intent open = started(launch, VideoFolder.class);
        // Traced through the Movies numbers: mode 1 follows durations 5 s, 65 s, 125 s; mode 2
        // follows size or date ascending; modes 0 and 3 give the same order, with the capitalised
        // names before "beta".
        String[] expected = {"Alpha,Cut,beta", "beta,Alpha,Cut", "beta,Cut,Alpha", "Alpha,Cut,beta"};
        for (int mode = 0; mode < 4; mode++) {
            launch.getSharedPreferences("SettingPreferences", 0).edit().putInt("FolderInAllvideos", mode).commit();
            // A fresh VideoFolder is built from the same intent for each mode, so each one reads
            // the mode just committed.
            VideoFolder folder = Robolectric.buildActivity(VideoFolder.class, open).setup().get();
            assertEquals(expected[mode], titles(folder.mMediaItems.getVideoList()).replace(".mp4", ""));
        }
    }

    @Test
    public void selectAllTogglesAndDeleteAsksFirstAndKeepsEntriesWhoseFileIsGone() {
        LaunchActivity launch = launch();
        View screen = tab(launch, 0, AllVideos.class).getView();
        // Two taps on select-all select everything and then clear it, so nothing stays selected
        // and the bottom bar is hidden again.
        click(screen, R.id.all_select_layout_all_video);
        click(screen, R.id.all_select_layout_all_video);
        assertEquals(0, AllVideos.allVideosAdapter.getSelectedCount());
        assertEquals(View.GONE, screen.findViewById(R.id.bMain_all_video).getVisibility());

        click(screen, R.id.all_select_layout_all_video);
        click(screen, R.id.delete_layout_all_video);
        // The negative button of the confirmation leaves every file and all six list entries in
        // place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(alpha.exists() && beta.exists());
        assertEquals(6, LaunchActivity.all_video.size());

        // beta's file is removed by hand so its delete cannot succeed; all six videos are still
        // selected from the last select-all.
        beta.delete();
        click(screen, R.id.delete_layout_all_video);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the five videos whose files existed are gone from disk, the list and
        // the store, while beta, whose file was already missing, stays in both.
        assertFalse(alpha.exists() || cut.exists());
        assertEquals("beta.mp4", titles(LaunchActivity.all_video));
        assertEquals("beta.mp4", TestMedia.paths());
    }

    @Test
    public void aFolderLongPressStartsSelectingThenTapsToggleInsteadOfOpening() {
        LaunchActivity launch = launch();
        View screen = tab(launch, 1, Folders.class).getView();
        RecyclerView rows = TestMedia.laidOut(screen.findViewById(R.id.rAll_folders));
        // A long press on Camera starts selecting it; the list is laid out again so the rebound
        // rows exist as views before Zoo (row 2) is tapped.
        rows.getChildAt(0).performLongClick();
        rows = TestMedia.laidOut(rows);
        rows.getChildAt(2).performClick();
        assertEquals(2, Folders.foldersAdapter.getSelectedCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bMain_folders).getVisibility());
        // While selecting, a tap adds the folder rather than starting VideoFolder.
        assertNull(shadowOf(launch).getNextStartedActivity());

        rows = TestMedia.laidOut(rows);
        // After the long press on Camera and the tap on Zoo the bar is hidden, so the following
        // tap on Zoo opens it instead of selecting it.
        rows.getChildAt(0).performLongClick();
        rows.getChildAt(2).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.bMain_folders).getVisibility());
        TestMedia.laidOut(rows).getChildAt(2).performClick();
        assertEquals("Zoo", ((FolderMedia) started(launch, VideoFolder.class).getSerializableExtra("fInVideos")).getVideoFolderName());
    }

    /**
     * Joins the row texts from folderRow with "|" and no leading separator; a list with no child
     * views gives "".
     */
    static String folderRows(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) out.append(i == 0 ? "" : "|").append(folderRow(rows, i));
        return out.toString();
    }
}
