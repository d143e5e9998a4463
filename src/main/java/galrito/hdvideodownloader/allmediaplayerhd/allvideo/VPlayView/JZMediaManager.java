/*
 * Keeps one lazily created JZMediaManager whose JZMediaSystem owns the MediaPlayer of the
 * on-screen player. Jzvd calls prepare for each item, and the player's listeners call back into
 * that Jzvd for prepared, completion, error and video size. The prepared flag guards every read
 * and control: while preparing or after release they return 0 or false, or do nothing. prepare and
 * release both reset the flag.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Holds the one MediaPlayer of the player view, so the activity can read its position and pause it.
 */
public class JZMediaManager {

    private static JZMediaManager jzMediaManager;
    public JZMediaSystem jzMediaInterface = new JZMediaSystem();

    /**
     * Created on the first call and never cleared, so the same JZMediaSystem, and its player,
     * outlives any one view.
     */
    public static JZMediaManager instance() {
        if (jzMediaManager == null) {
            jzMediaManager = new JZMediaManager();
        }
        return jzMediaManager;
    }

    public static void pause() {
        instance().jzMediaInterface.pause();
    }

    /**
     * Wraps android.media.MediaPlayer. Every call is safe before the video is prepared and after
     * release (it then does nothing or reads 0).
     */
    public static class JZMediaSystem {
        public MediaPlayer mediaPlayer;
        boolean prepared;

        void prepare(Context context, String path, SurfaceHolder holder, final Jzvd jzvd) throws IOException {
            // The previous item's player is freed first, so only one MediaPlayer exists, and late
            // callbacks from the old item cannot reach jzvd.
            release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                jzvd.onPrepared();
            });
            mediaPlayer.setOnCompletionListener(mp -> jzvd.onCompletion());
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                jzvd.onError();
                return true;
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> jzvd.onVideoSize(width, height));
            // Content Uris (from "open with") need the Context form; files and http(s) URLs take the string.
            if (path.startsWith("content://")) {
                mediaPlayer.setDataSource(context, Uri.parse(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
            // The holder may still be null if the surface does not exist yet; surfaceCreated
            // attaches it later through setDisplay.
            setDisplay(holder);
            // Preparation runs in the background. Until onPrepared sets prepared, the getters read
            // 0.
            mediaPlayer.prepareAsync();
        }

        void setDisplay(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        public long getCurrentPosition() {
            // Right after prepare, both position and duration read 0, so the seek bar shows 0:00
            // of 0:00.
            return prepared ? mediaPlayer.getCurrentPosition() : 0;
        }

        public long getDuration() {
            return prepared ? mediaPlayer.getDuration() : 0;
        }

        public boolean isPlaying() {
            return prepared && mediaPlayer.isPlaying();
        }

        public void start() {
            if (prepared) {
                mediaPlayer.start();
            }
        }

        public void pause() {
            // Checking isPlaying also skips pause when the player is already paused or has
            // finished.
            if (isPlaying()) {
                mediaPlayer.pause();
            }
        }

        public void seekTo(long ms) {
            if (prepared) {
                mediaPlayer.seekTo((int) ms);
            }
        }

        public void release() {
            // prepared is cleared before freeing, so no getter touches the released player. Only
            // setDisplay and release check mediaPlayer for null.
            prepared = false;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
