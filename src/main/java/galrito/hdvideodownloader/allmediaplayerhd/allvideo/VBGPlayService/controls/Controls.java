package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.controls;

import android.content.Context;
import android.os.Handler;

import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util.PlayerConstants;

/**
 * The actions of SongService's notification and the media keys. They reach the service through
 * the PlayerConstants handlers, and do nothing while it is stopped. Next and previous go round the list.
 */
public class Controls {

    public static void playControl(Context context) {
        PlayerConstants.SONG_PAUSED = false;
        send(PlayerConstants.PLAY_PAUSE_HANDLER);
    }

    public static void pauseControl(Context context) {
        PlayerConstants.SONG_PAUSED = true;
        send(PlayerConstants.PLAY_PAUSE_HANDLER);
    }

    public static void nextControl(Context context) {
        change(1);
    }

    public static void previousControl(Context context) {
        change(-1);
    }

    private static void change(int delta) {
        int size = AppClass.al_video.size();
        if (size > 0) {
            PlayerConstants.SONG_NUMBER = ((PlayerConstants.SONG_NUMBER + delta) % size + size) % size;
            PlayerConstants.SONG_PAUSED = false;
            send(PlayerConstants.SONG_CHANGE_HANDLER);
        }
    }

    private static void send(Handler handler) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
