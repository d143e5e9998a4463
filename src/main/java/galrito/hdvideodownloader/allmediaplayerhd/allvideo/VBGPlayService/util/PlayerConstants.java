package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util;

import android.os.Handler;

/**
 * State shared by the player, SongService, Controls and NotificationBroadcast. The handlers belong
 * to the running SongService and are null while it is stopped.
 */
public class PlayerConstants {
    /** Index in AppClass.al_video of the item SongService plays. */
    public static int SONG_NUMBER = 0;
    public static boolean SONG_PAUSED = true;
    /** A message makes SongService play item SONG_NUMBER from its start. */
    public static Handler SONG_CHANGE_HANDLER;
    /** A message makes SongService play or pause as SONG_PAUSED says. */
    public static Handler PLAY_PAUSE_HANDLER;
}
