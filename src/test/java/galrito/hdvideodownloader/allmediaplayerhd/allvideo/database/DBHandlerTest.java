/*
 * Exercises DBHandler's favourites table under Robolectric, with a plain Application as the
 * context. Rows go in through addFavourite, come back through getAllFavourites in the order they
 * were stored, and are removed through deleteFavourite. JUnit makes a new test instance, and so a
 * new DBHandler, for each test method. The @After hook closes that handler once the method ends.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;

/** The favourites store: one row per path, read back as Model_Video, deleted by path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHandlerTest {

    /**
     * Built when JUnit creates the instance, so it exists before any test body runs.
     */
    private final DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());

    @After
    public void closeStore() {
        db.close();
    }

    @Test
    public void addListAndDeleteFavourites() {
        // Argument order as AllVideosAdapter passes it: path, thumb, title, duration, size, date, bucket.
        db.addFavourite("/v/a.mp4", "/t/a", "a.mp4", "01:00", "1 MB", "2024-01-01", "v");
        db.addFavourite("/v/b.mp4", "/t/b", "b.mp4", "02:00", "2 MB", "2024-01-02", "v");

        ArrayList<Model_Video> all = db.getAllFavourites();
        assertEquals(2, all.size());
        // Index 0 is the first row added, so this test relies on getAllFavourites returning rows
        // in insertion order.
        Model_Video a = all.get(0);
        assertEquals("/v/a.mp4", a.getStr_path());
        assertEquals("/t/a", a.getStr_thumb());
        assertEquals("a.mp4", a.getStr_title());
        assertEquals("01:00", a.getSet_duration());
        assertEquals("1 MB", a.getStr_size());
        assertEquals("2024-01-01", a.getStr_date());
        assertEquals("v", a.getSetStr_bucketname());

        // Only the path is passed; every column of the matching row goes with it.
        db.deleteFavourite("/v/a.mp4");
        all = db.getAllFavourites();
        assertEquals(1, all.size());
        assertEquals("/v/b.mp4", all.get(0).getStr_path());
    }

    @Test
    public void secondAddOfSamePathReplacesTheRow() {
        db.addFavourite("/v/a.mp4", "/t/a", "a.mp4", "01:00", "1 MB", "2024-01-01", "v");
        db.addFavourite("/v/b.mp4", "/t/b", "b.mp4", "02:00", "2 MB", "2024-01-02", "v");
        db.addFavourite("/v/a.mp4", "/t/a", "renamed.mp4", "01:00", "1 MB", "2024-01-03", "v");

        ArrayList<Model_Video> all = db.getAllFavourites();
        // Two rows, not three: the repeated path did not add a row of its own.
        assertEquals(2, all.size());
        // REPLACE deletes the old row and inserts a new one, so the path moves to the end.
        assertEquals("/v/b.mp4", all.get(0).getStr_path());
        // The new title shows that the second add overwrote the stored row rather than being
        // ignored.
        assertEquals("renamed.mp4", all.get(1).getStr_title());
    }
}
