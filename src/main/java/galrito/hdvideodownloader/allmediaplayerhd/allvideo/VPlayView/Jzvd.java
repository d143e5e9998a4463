/*
 * Base player view that walks a list of Model_Video entries through the shared JZMediaSystem.
 * playIndex saves the old item's position, records the new index, path and title, and starts
 * preparation. The player's events come back as onPrepared, onCompletion, onError and onVideoSize.
 * currentJzvd marks the view that owns the player; releaseAllVideos, or detaching that view, saves
 * the position and frees the player. Subclasses redraw in onStateChanged.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.Toast;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Settings;

import java.util.ArrayList;
import java.util.Random;

/**
 * Plays a list of videos through JZMediaManager: the item at current_index, the next one at the
 * end (Settings.isautoplaynextvideo, shuffle pref), and the position where a video was left
 * (Settings.isResumeLastPlayed, kept per path in the "JZVD_PROGRESS" preferences).
 * JzvdStd draws the controls.
 */
public abstract class Jzvd extends FrameLayout {

    /**
     * Static, so every view shares it, and it keeps the last index after the view is gone.
     */
    public static int current_index = 0;
    /**
     * Only this view's progress is saved and only its surface is attached. It is null after
     * releaseAllVideos.
     */
    static Jzvd currentJzvd;
    private static final Random RANDOM = new Random();

    ArrayList<Model_Video> list = new ArrayList<>();
    String path;
    String title;
    boolean completed;
    SurfaceHolder surfaceHolder;

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The index auto-play goes to after index ends, or -1 for none: the next item, none after the
     * last, or with shuffle any other item.
     */
    public static int nextAutoIndex(int index, int size, boolean shuffle) {
        if (shuffle) {
            // Adding 1 + nextInt(size - 1) moves between 1 and size - 1 places, so shuffle never
            // returns index itself. For index 2 of 5, offsets 1 to 4 give 3, 4, 0 or 1. A single
            // item with shuffle gives -1.
            return size > 1 ? (index + 1 + RANDOM.nextInt(size - 1)) % size : -1;
        }
        // Without shuffle, index 3 of size 4 gives -1, so play stops at the end.
        return index + 1 < size ? index + 1 : -1;
    }

    public static void releaseAllVideos() {
        if (currentJzvd != null) {
            // Saved before release, because the position reads 0 once the player is released.
            currentJzvd.saveProgress();
            currentJzvd = null;
        }
        JZMediaManager.instance().jzMediaInterface.release();
    }

    void playIndex(int index) {
        playIndex(index, null);
    }

    void playIndex(int index, String itemTitle) {
        // Progress is saved only when this view already owns the player; another view's item is
        // not saved here.
        if (currentJzvd == this) {
            saveProgress();
        }
        currentJzvd = this;
        current_index = index;
        completed = false;
        // An index outside list throws IndexOutOfBoundsException; startFullscreen clamps the index
        // and step wraps it first.
        path = list.get(index).getStr_path();
        // Falls back to the file name: "/movies/a.mp4" gives "a.mp4".
        title = itemTitle != null ? itemTitle : path.substring(path.lastIndexOf('/') + 1);
        try {
            JZMediaManager.instance().jzMediaInterface.prepare(getContext(), path, surfaceHolder, this);
        } catch (Exception e) {
            e.printStackTrace();
            // prepare can throw from setDataSource, for example for a missing file; the user then
            // sees a toast and the view stays on that item.
            onError();
        }
        onStateChanged();
    }

    void onPrepared() {
        // Resumes only with the setting on and a saved position above 0. onCompletion deletes the
        // key, so a video watched to the end starts over.
        if (Settings.isResumeLastPlayed()) {
            long at = progress().getLong(path, 0);
            if (at > 0) {
                JZMediaManager.instance().jzMediaInterface.seekTo(at);
            }
        }
        JZMediaManager.instance().jzMediaInterface.start();
        onStateChanged();
    }

    void onCompletion() {
        completed = true;
        // Removed so a finished video opens from the start next time.
        progress().edit().remove(path).apply();
        int next = Settings.isautoplaynextvideo()
                ? nextAutoIndex(current_index, list.size(), JzvdStd.getFromSP("shufflevideoplay")) : -1;
        if (next >= 0) {
            playIndex(next);
        } else {
            onStateChanged();
        }
    }

    void onError() {
        Toast.makeText(getContext(), R.string.player_cannot_play, Toast.LENGTH_SHORT).show();
        onStateChanged();
    }

    void saveProgress() {
        long at = JZMediaManager.instance().jzMediaInterface.getCurrentPosition();
        // Nothing is stored for a completed item: onCompletion has just removed its key, and the
        // player may still report the end position.
        if (path != null && !completed && at > 0) {
            progress().edit().putLong(path, at).apply();
        }
    }

    private SharedPreferences progress() {
        return getContext().getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (currentJzvd == this) {
            releaseAllVideos();
        }
    }

    abstract void onStateChanged();

    abstract void onVideoSize(int width, int height);
}
