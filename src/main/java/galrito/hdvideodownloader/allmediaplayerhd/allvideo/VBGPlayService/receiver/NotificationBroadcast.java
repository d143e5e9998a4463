/*
 * Turns media-button key presses and the player notification's actions into calls on Controls.
 * Media-button intents act only on key-down events: stop and pause both pause, play plays, next
 * and previous skip, and play/pause or headset hook toggle against PlayerConstants.SONG_PAUSED.
 * Every other action is compared with SongService's NOTIFY_ constants. Delete stops SongService
 * directly instead of calling Controls, and an action matching none of them has no effect.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.controls.Controls;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.service.SongService;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util.PlayerConstants;

public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("lllllkkkkk---->", "---onReceive---");
        // Hardware and headset buttons arrive as ACTION_MEDIA_BUTTON with the KeyEvent in the
        // extras. Any other action is treated as coming from the notification.
        if(intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)){
            Log.d("lllllkkkkk---->", "---ACTION_MEDIA_BUTTON---");
            KeyEvent key_event= (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            // One press delivers both a down and an up event. Acting only on ACTION_DOWN makes
            // each press send one command instead of two.
            if((key_event.getAction()==KeyEvent.ACTION_DOWN)){
                switch (key_event.getKeyCode()) {
                    // KEYCODE_MEDIA_STOP calls pauseControl, the same as pause. No separate stop
                    // command is issued here.
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        Log.d("lllllkkkkk---->", "Stop-000-");
                        Controls.pauseControl(context);
                        return;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        Log.d("lllllkkkkk---->", "Pause-000-");
                        Controls.pauseControl(context);
                        return;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        Log.d("lllllkkkkk---->", "Play-000-");
                        Controls.playControl(context);
                        return;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        Log.d("lllllkkkkk---->", "HEADSETHOOK-000-");
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        Log.d("TAG", "TAG: KEYCODE_MEDIA_NEXT");
                        Log.d("lllllkkkkk---->", "Next-000-");
                        Log.d("kkklllkkk;;;--->","000---nextControl---");
                        Controls.nextControl(context);
                        return;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        Log.d("TAG", "TAG: KEYCODE_MEDIA_PREVIOUS");
                        Log.d("lllllkkkkk---->", "Previous-000-");
                        Controls.previousControl(context);
                        return;
                    default:
                        return;
                }
                // Every other key returned above (stop pauses, keys not named do nothing). Only
                // play/pause and the headset hook flip state from SONG_PAUSED: playing pauses, paused plays.
                Log.d("lllllkkkkk---->", "Play-Pause-000-");
                if (!PlayerConstants.SONG_PAUSED) {
                    Controls.pauseControl(context);
                } else {
                    Controls.playControl(context);
                }
            }
        }else {
            Log.d("lllllkkkkk---->", "---Notify---");
            // These are exact string comparisons against SongService's action constants, checked
            // in order.
            if (intent.getAction().equals(SongService.NOTIFY_PLAY)) {
                Log.d("lllllkkkkk---->", "Play---");
                Controls.playControl(context);
            } else if (intent.getAction().equals(SongService.NOTIFY_PAUSE)) {
                Log.d("lllllkkkkk---->", "Pause---");
                Controls.pauseControl(context);
            } else if (intent.getAction().equals(SongService.NOTIFY_NEXT)) {
                Log.d("lllllkkkkk---->", "Next---");
                Log.d("kkklllkkk;;;--->","111---nextControl---");
                Controls.nextControl(context);
            } else if (intent.getAction().equals(SongService.NOTIFY_DELETE)) {
                Log.d("lllllkkkkk---->", "Delete---");
                // Delete bypasses Controls and stops SongService with an explicit intent aimed at
                // that class.
                Intent stopServiceIntent = new Intent(context, SongService.class);
                context.stopService(stopServiceIntent);
            } else if (intent.getAction().equals(SongService.NOTIFY_PREVIOUS)) {
                Log.d("lllllkkkkk---->", "Previous---");
                Controls.previousControl(context);
            }
        }
    }

    /**
     * Returns this receiver's fully qualified class name, the package path ending in
     * ".NotificationBroadcast".
     */
    public String ComponentName() {
        return getClass().getName();
    }
}
