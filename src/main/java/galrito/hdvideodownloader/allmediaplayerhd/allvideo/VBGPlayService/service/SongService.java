/*
 * Keeps one MediaPlayer running in a foreground service so an entry of AppClass.al_video goes on
 * playing after the on-screen player hands over. onStartCommand calls play, which resets the
 * player, sets the data source and prepares asynchronously. The prepared listener then seeks to
 * the saved offset, starts unless SONG_PAUSED is set, and redraws the notification. onCreate puts
 * the two PlayerConstants handlers on the main looper, so Controls and NotificationBroadcast drive
 * the service by setting SONG_NUMBER or SONG_PAUSED first and then sending an empty message.
 * onDestroy clears those handlers before freeing the player, and Controls skips a null handler.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Settings;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.receiver.NotificationBroadcast;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util.PlayerConstants;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.Jzvd;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.JzvdStd;

/**
 * Background play: item PlayerConstants.SONG_NUMBER of AppClass.al_video, from the "START_FROM"
 * position (ms), with a notification whose actions NotificationBroadcast reads.
 */
public class SongService extends Service {

    /**
     * Intent actions carried by the notification buttons' PendingIntents and read by
     * NotificationBroadcast.
     */
    public static final String NOTIFY_PLAY = "galrito.playerfor.allvideo.VBGPlayService.service.SongService.play";
    public static final String NOTIFY_PAUSE = "galrito.playerfor.allvideo.VBGPlayService.service.SongService.pause";
    public static final String NOTIFY_NEXT = "galrito.playerfor.allvideo.VBGPlayService.service.SongService.next";
    public static final String NOTIFY_PREVIOUS = "galrito.playerfor.allvideo.VBGPlayService.service.SongService.previous";
    public static final String NOTIFY_DELETE = "galrito.playerfor.allvideo.VBGPlayService.service.SongService.delete";
    private static final String CHANNEL_ID = "background_play";
    /**
     * The same id is passed to startForeground on every redraw, so each call replaces the one
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 5150;

    MediaPlayer mp;
    long startFrom;
    /**
     * Index handed to the player last. It is -1 until the first play, so any SONG_NUMBER differs
     * from it then.
     */
    int playingIndex = -1;
    ComponentName mediaButtons;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mp = new MediaPlayer();
        mp.setOnPreparedListener(player -> {
            // startFrom is set by play before prepareAsync. seekTo takes int milliseconds, which
            // covers about 24 days.
            player.seekTo((int) startFrom);
            // A pause pressed while the item was still preparing is kept: the item is prepared and
            // seeked but not started.
            if (!PlayerConstants.SONG_PAUSED) {
                player.start();
            }
            showNotification();
        });
        mp.setOnCompletionListener(player -> {
            // Chooses the next item as the on-screen player does: with shuffle any other index,
            // otherwise the next one. It gives -1 past the last item or with auto-play off. For
            // example, index 4 of 5 without shuffle gives -1, so playback stops paused.
            int next = Settings.isautoplaynextvideo() ? Jzvd.nextAutoIndex(PlayerConstants.SONG_NUMBER,
                    AppClass.al_video.size(), JzvdStd.getFromSP("shufflevideoplay")) : -1;
            if (next >= 0) {
                PlayerConstants.SONG_NUMBER = next;
                // Each following item starts at 0, not at a saved position.
                play(0);
            } else {
                PlayerConstants.SONG_PAUSED = true;
                showNotification();
            }
        });
        // A new SONG_NUMBER plays from its start; the item already playing goes on (the player's
        // back press and onPause both hand over).
        PlayerConstants.SONG_CHANGE_HANDLER = new Handler(Looper.getMainLooper(), msg -> {
            if (PlayerConstants.SONG_NUMBER != playingIndex) {
                play(0);
            }
            return true;
        });
        PlayerConstants.PLAY_PAUSE_HANDLER = new Handler(Looper.getMainLooper(), msg -> {
            try {
                // SONG_PAUSED is read when the message is handled, so the sender must set it
                // before sending.
                if (PlayerConstants.SONG_PAUSED) {
                    mp.pause();
                } else {
                    mp.start();
                }
            } catch (IllegalStateException e) {
                // A call in a state MediaPlayer does not allow can throw IllegalStateException. It
                // is only logged, and the notification is still redrawn from SONG_PAUSED.
                e.printStackTrace();
            }
            showNotification();
            return true;
        });
        // Media-button presses go to NotificationBroadcast while this registration lasts.
        // onDestroy undoes it with the same ComponentName.
        mediaButtons = new ComponentName(this, NotificationBroadcast.class);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).registerMediaButtonEventReceiver(mediaButtons);
        // Notification channels exist only from API 26; older systems ignore the channel id.
        // IMPORTANCE_LOW keeps the ongoing notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.player_background), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent, play starts from the beginning. START_NOT_STICKY means the system does
        // not recreate the service after killing it, so the handlers stay null until something
        // starts it again.
        play(intent == null ? 0 : intent.getLongExtra("START_FROM", 0));
        return START_NOT_STICKY;
    }

    void play(long from) {
        int index = PlayerConstants.SONG_NUMBER;
        // An index outside the current list stops the service rather than throwing in get.
        if (index < 0 || index >= AppClass.al_video.size()) {
            stopSelf();
            return;
        }
        // Stored for the prepared listener, which runs later on the main thread and seeks to it.
        startFrom = from;
        // Recorded before preparing, so a SONG_CHANGE message for this same index during
        // preparation is ignored.
        playingIndex = index;
        String path = AppClass.al_video.get(index).getStr_path();
        try {
            // reset returns the player to the idle state, so setDataSource is allowed again
            // whatever the player was doing.
            mp.reset();
            if (path.startsWith("content://")) {
                mp.setDataSource(this, Uri.parse(path));
            } else {
                mp.setDataSource(path);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            // Any failure, such as a missing file, a bad Uri or a refused permission, stops the
            // service, and no notification is shown for that item.
            e.printStackTrace();
            stopSelf();
            return;
        }
        // Shown at once, before preparation ends, so the service is in the foreground before the
        // item is ready.
        showNotification();
    }

    void showNotification() {
        // The title is the path's last segment: "/a/b/clip.mp4" gives "clip.mp4". A path without
        // '/' is used whole, since lastIndexOf returns -1.
        String path = AppClass.al_video.get(PlayerConstants.SONG_NUMBER).getStr_path();
        // While paused, the notification is not ongoing and can be swiped away. The middle button
        // then offers play and sends NOTIFY_PLAY; otherwise it offers pause.
        boolean paused = PlayerConstants.SONG_PAUSED;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(path.substring(path.lastIndexOf('/') + 1))
                .setContentText(getString(R.string.player_background))
                .setOngoing(!paused)
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.player_previous), action(NOTIFY_PREVIOUS))
                .addAction(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause,
                        getString(paused ? R.string.player_play : R.string.player_pause), action(paused ? NOTIFY_PLAY : NOTIFY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.player_next), action(NOTIFY_NEXT))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.player_close), action(NOTIFY_DELETE));
        // Each redraw posts under the same id and keeps the service in the foreground.
        startForeground(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent action(String action) {
        // The explicit target class sends the broadcast to NotificationBroadcast.
        Intent intent = new Intent(action).setClass(this, NotificationBroadcast.class);
        // Both the request code and the action differ per button, so FLAG_UPDATE_CURRENT updates
        // each button's own PendingIntent without touching the others. FLAG_IMMUTABLE exists only
        // from API 23.
        return PendingIntent.getBroadcast(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    @Override
    public void onDestroy() {
        // Cleared first, so Controls treats the service as stopped and sends nothing more here.
        PlayerConstants.SONG_CHANGE_HANDLER = null;
        PlayerConstants.PLAY_PAUSE_HANDLER = null;
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).unregisterMediaButtonEventReceiver(mediaButtons);
        stopForeground(true);
        // Frees the native player; mp must not be used after this.
        mp.release();
        super.onDestroy();
    }
}
