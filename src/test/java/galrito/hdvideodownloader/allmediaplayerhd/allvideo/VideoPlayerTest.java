/*
 * Robolectric tests that start VideoViewActivity with the extras the library passes (the path, the
 * whole list and a position) and play files that ShadowMediaPlayer treats as 10-second videos.
 * They check the title and controls, the in-player list, subtitles, auto-play, shuffle, resume,
 * tap and orientation settings, content and stream URIs, and the hand-off of playback to
 * SongService, whose notification actions and media keys are driven through NotificationBroadcast.
 * setUp resets the static Settings and PlayerConstants and records every MediaPlayer created, and
 * tearDown releases the Jzvd players. Time is moved forward with idle(ms) on the main looper clock
 * rather than waited out.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Settings;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.receiver.NotificationBroadcast;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.service.SongService;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util.PlayerConstants;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.JZMediaManager;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.Jzvd;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.JzvdStd;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 5: the player and background play, started as the library starts them. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * A fresh folder per test holds the empty video files and any .srt files written beside them.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final ArrayList<Model_Video> list = new ArrayList<>();
    /**
     * Every MediaPlayer that ShadowMediaPlayer creates is added here, so the background test can
     * take the last one as the service's player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Application app;
    /**
     * Static because MediaRows, which Robolectric instantiates itself, reads the folder from a
     * static context.
     */
    private static File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir = tmp.getRoot();
        // Settings is cleared here, after each preference write and in tearDown, so the player
        // reads the preferences as they now stand.
        Settings.clear();
        // PlayerConstants is static and outlives a test, so the song index and paused flag start
        // from known values.
        PlayerConstants.SONG_NUMBER = 0;
        PlayerConstants.SONG_PAUSED = true;
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (int i = 0; i < 3; i++) {
            // The files are empty; the media info registered below is what lets ShadowMediaPlayer
            // play them.
            File file = tmp.newFile("v" + i + ".mp4");
            Model_Video video = new Model_Video();
            video.setStr_path(file.getPath());
            video.setStr_title(file.getName());
            list.add(video);
            media(file.getPath());
        }
    }

    @After
    public void tearDown() {
        Jzvd.releaseAllVideos();
        Settings.clear();
    }

    private static void media(String source) {
        // MediaInfo(10000, 0) gives a 10 000 ms duration and no preparation delay, which is where
        // "0:10" and the 10001 ms idles in the tests come from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private static void idle(long ms) {
        // idleFor moves the looper's clock, so posted progress and completion work runs as if that
        // time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private ActivityController<VideoViewActivity> start(Intent intent) {
        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
        // Idling 1 ms runs the work posted while the activity was set up, so the video is playing
        // when the controller is returned.
        idle(1);
        return controller;
    }

    /** As the library's rows and folders start the player. */
    private ActivityController<VideoViewActivity> play(int pos) {
        // The extras "videoItem", "videoList" and "posss" carry the path, the whole list and the
        // index to start at.
        return start(new Intent(app, VideoViewActivity.class).putExtra("videoItem", list.get(pos).getStr_path())
                .putExtra("videoList", list).putExtra("posss", pos));
    }

    private static String text(VideoViewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MediaPlayer player() {
        // Read from the static JZMediaManager instance; after a release it is null, as the last
        // test checks.
        return JZMediaManager.instance().jzMediaInterface.mediaPlayer;
    }

    /**
     * The key is a string resource id; a Boolean is stored as a boolean and any other value is
     * cast to String, so only these two types can be passed.
     */
    private void pref(int key, Object value) {
        android.content.SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(app).edit();
        if (value instanceof Boolean) {
            edit.putBoolean(app.getString(key), (Boolean) value);
        } else {
            edit.putString(app.getString(key), (String) value);
        }
        edit.commit();
        Settings.clear();
    }

    private void projectPref(String key) {
        // Writes true into the "PROJECT_NAME" store, which holds the shuffle and background-play
        // switches these tests turn on.
        app.getSharedPreferences("PROJECT_NAME", 0).edit().putBoolean(key, true).commit();
    }

    @Test
    public void playsHandedListAtPositionWithControls() {
        VideoViewActivity a = play(1).get();
        assertEquals("v1.mp4", text(a, R.id.jz_title));
        assertTrue(player().isPlaying());
        assertEquals(1, Jzvd.current_index);
        // The total follows the 10 000 ms duration; after 3200 ms of looper time the current
        // position reads 0:03.
        assertEquals("0:10", text(a, R.id.jz_total));
        idle(3200);
        assertEquals("0:03", text(a, R.id.jz_current));
        a.findViewById(R.id.jz_play).performClick();
        assertFalse(player().isPlaying());
        assertEquals("Play", text(a, R.id.jz_play));
        a.findViewById(R.id.jz_next).performClick();
        idle(1);
        assertEquals("v2.mp4", text(a, R.id.jz_title));
        assertTrue(player().isPlaying());
        a.findViewById(R.id.jz_next).performClick();
        // From the last video at index 2, one next and two previous presses end at index 1.
        a.findViewById(R.id.jz_previous).performClick();
        a.findViewById(R.id.jz_previous).performClick();
        idle(1);
        assertEquals(1, Jzvd.current_index);
    }

    @Test
    public void choosingARowOfTheInPlayerListPlaysIt() {
        VideoViewActivity a = play(0).get();
        a.findViewById(R.id.jz_list).performClick();
        assertTrue(JzvdStd.listDialog.isShowing());
        ListView listView = find(JzvdStd.listDialog.getWindow().getDecorView(), ListView.class);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(3, adapter.getCount());
        // Choosing row 2 finishes this activity, closes the dialog and starts a new player for v2.
        adapter.getView(2, null, listView).findViewById(R.id.menu_rootview).performClick();
        assertTrue(a.isFinishing());
        assertFalse(JzvdStd.listDialog.isShowing());
        VideoViewActivity next = start(shadowOf(a).getNextStartedActivity()).get();
        assertEquals("v2.mp4", text(next, R.id.jz_title));
        assertEquals(2, Jzvd.current_index);

        // The row plays from the dialog's own list even when the global list has changed since.
        next.findViewById(R.id.jz_list).performClick();
        listView = find(JzvdStd.listDialog.getWindow().getDecorView(), ListView.class);
        // The global list is cut to v1 and v2, yet row 0 of the open dialog still plays v0, and
        // AppClass.al_video holds all three videos again afterwards.
        AppClass.al_video = new ArrayList<>(list.subList(1, 3));
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.menu_rootview).performClick();
        VideoViewActivity third = start(shadowOf(next).getNextStartedActivity()).get();
        assertEquals("v0.mp4", text(third, R.id.jz_title));
        assertEquals(0, Jzvd.current_index);
        assertEquals(3, AppClass.al_video.size());
    }

    @Test
    public void listsSrtFilesBesideTheVideoAndShowsTheChosenOneInTime() throws Exception {
        // Two cues: "Hello" from 1.0 s to 2.0 s, and an italic two-line cue from 3.0 s to 4.5 s.
        Files.write(tmp.newFile("v0.srt").toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHello\n\n2\n00:00:03,000 --> 00:00:04,500\n<i>Second</i>\nline\n".getBytes("UTF-8"));
        tmp.newFile("other.srt");
        VideoViewActivity a = play(0).get();
        a.findViewById(R.id.jz_subtitles).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter adapter = dialog.getListView().getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("v0.srt", ((TextView) adapter.getView(1, null, dialog.getListView()).findViewById(R.id.gName)).getText().toString());
        shadowOf(dialog).clickOnItem(1);
        // At about 1.5 s "Hello" is shown, at 2.5 s the gap between cues leaves the text empty,
        // and at 3.5 s the second cue appears with its <i> tags removed.
        idle(1500);
        assertEquals("Hello", text(a, R.id.jz_subtitle));
        idle(1000);
        assertEquals("", text(a, R.id.jz_subtitle));
        idle(1000);
        assertEquals("Second\nline", text(a, R.id.jz_subtitle));
    }

    @Test
    public void noSrtFileShowsAMessage() {
        VideoViewActivity a = play(0).get();
        a.findViewById(R.id.jz_subtitles).performClick();
        assertEquals(a.getString(R.string.player_no_subtitles), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoPlayGoesToTheNextVideoAndStopsAfterTheLast() {
        play(1);
        // 10001 ms passes the 10 s end of v1, so play moves on to v2; another 10001 ms ends v2,
        // the last video, and play stops there.
        idle(10001);
        assertEquals(2, Jzvd.current_index);
        assertTrue(player().isPlaying());
        idle(10001);
        assertEquals(2, Jzvd.current_index);
        assertFalse(player().isPlaying());
    }

    @Test
    public void shuffleStartedPlayerGoesToAnotherVideoAtTheEnd() {
        projectPref("shufflevideoplay");
        play(2);
        // With shuffle on, the end of the last video starts a different index and keeps playing
        // instead of stopping.
        idle(10001);
        assertNotEquals(2, Jzvd.current_index);
        assertTrue(player().isPlaying());
    }

    @Test
    public void autoPlayOffStopsAtTheEnd() {
        pref(R.string.auto_play_next_video, false);
        play(0);
        idle(10001);
        assertEquals(0, Jzvd.current_index);
        assertFalse(player().isPlaying());
    }

    @Test
    public void resumesWhereTheVideoWasLeftWhenSet() {
        ActivityController<VideoViewActivity> first = play(0);
        idle(4000);
        // Pausing after 4000 ms finishes the activity, and the next start of the same video begins
        // at 4000 ms or later; with the resume setting off it starts under 100 ms.
        first.pause();
        assertTrue(first.get().isFinishing());
        play(0);
        assertTrue(player().getCurrentPosition() >= 4000);

        pref(R.string.switch_pref_resume_video_last_played, false);
        play(0);
        assertTrue(player().getCurrentPosition() < 100);
    }

    @Test
    public void tapTogglesControlsOnlyWhenSet() {
        VideoViewActivity a = play(0).get();
        View player = a.findViewById(R.id.videoplayer);
        // With the default setting a tap hides the bottom controls and a second tap shows them;
        // with the setting off a tap leaves the top bar visible.
        player.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.jz_bottom).getVisibility());
        player.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.jz_bottom).getVisibility());

        pref(R.string.switch_pref_hide_control_on_touch, false);
        player.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.jz_top).getVisibility());
    }

    @Test
    public void orientationSettingIsApplied() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play(0).get().getRequestedOrientation());
        pref(R.string.list_pref_video_screen_orientation, "2");
        // The default is sensor landscape; the list value "2" gives portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play(0).get().getRequestedOrientation());
    }

    @Test
    public void playsAVideoUriFromAnotherAppAndAStreamUrl() {
        // MediaRows answers the content URI with v1.mp4's path, so the player shows that file's
        // name as the title.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        VideoViewActivity a = start(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/video/media/7"),
                app, VideoViewActivity.class)).get();
        assertEquals("v1.mp4", text(a, R.id.jz_title));
        assertTrue(player().isPlaying());

        String url = "http://127.0.0.1:8080/live/clip.mp4";
        // The stream URL gets its own media info, and its title is taken from the last path
        // segment, "clip.mp4".
        media(url);
        a = start(new Intent(app, VideoViewActivity.class).putExtra("posss", 0).putExtra("videoItemurl", url)).get();
        assertEquals("clip.mp4", text(a, R.id.jz_title));
        assertTrue(player().isPlaying());
    }

    @Test
    public void unplayableVideoShowsAMessage() {
        // The path points at a file that was never created and has no media info, so playback
        // fails and the cannot-play toast appears.
        list.get(0).setStr_path(new File(tmp.getRoot(), "broken.mp4").getPath());
        play(0);
        assertEquals(app.getString(R.string.player_cannot_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundPlayHandsTheItemToSongServiceWithWorkingNotificationAndKeys() throws Exception {
        projectPref("checkbgplayer");
        ActivityController<VideoViewActivity> controller = play(1);
        idle(3000);
        // With background play on, pausing at 3000 ms finishes the activity and starts SongService
        // with START_FROM near 3000 (within 100) and SONG_NUMBER set to the position 1.
        controller.pause();
        assertTrue(controller.get().isFinishing());
        Intent svc = shadowOf(app).getNextStartedService();
        assertEquals(SongService.class.getName(), svc.getComponent().getClassName());
        assertEquals(3000, svc.getLongExtra("START_FROM", 0), 100);
        assertEquals(1, PlayerConstants.SONG_NUMBER);

        SongService service = Robolectric.buildService(SongService.class, svc).create().startCommand(0, 1).get();
        idle(1);
        // The service's player is the last MediaPlayer created; it plays v1 from the handed
        // position.
        MediaPlayer bg = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(list.get(1).getStr_path()), shadowOf(bg).getDataSource());
        assertTrue(bg.isPlaying());
        assertTrue(bg.getCurrentPosition() >= 3000);
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals(4, n.actions.length);
        assertTrue(shadowOf(n.actions[1].actionIntent).getSavedIntent().getAction().endsWith("SongService.pause"));

        send(n.actions[1].actionIntent);
        assertFalse(bg.isPlaying());
        // The notification is read again after pausing, and action 1 of the new one resumes;
        // action 2 moves to v2 and action 0 back to v1.
        n = shadowOf(service).getLastForegroundNotification();
        send(n.actions[1].actionIntent);
        assertTrue(bg.isPlaying());
        send(n.actions[2].actionIntent);
        assertEquals(DataSource.toDataSource(list.get(2).getStr_path()), shadowOf(bg).getDataSource());
        send(n.actions[0].actionIntent);
        assertEquals(DataSource.toDataSource(list.get(1).getStr_path()), shadowOf(bg).getDataSource());
        assertTrue(bg.isPlaying());

        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(DataSource.toDataSource(list.get(2).getStr_path()), shadowOf(bg).getDataSource());
        assertTrue(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(DataSource.toDataSource(list.get(1).getStr_path()), shadowOf(bg).getDataSource());
        assertTrue(bg.isPlaying());
        // Fast forward keeps playing, a second pause leaves it paused, stop pauses, and the
        // headset hook starts it again.
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        assertTrue(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(bg.isPlaying());
        key(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(bg.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_STOP);
        assertFalse(bg.isPlaying());

        // Action 3 stops SongService.
        send(n.actions[3].actionIntent);
        assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withBackgroundPlayOffLeavingPausesAndFinishes() {
        ActivityController<VideoViewActivity> controller = play(0);
        controller.pause();
        assertTrue(controller.get().isFinishing());
        // With background play off, pausing finishes the activity, starts no service and releases
        // the player.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(player());
    }

    /** The MediaStore row of the shared video: its "_data" is v1.mp4 of the test folder. */
    public static class MediaRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{new File(dir, "v1.mp4").getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A media button's key-down, as the system hands it to NotificationBroadcast. */
    private static void key(int code) {
        // Only a key-down event is sent, followed by 1 ms of looper time so the reaction to the
        // key runs before the caller's check.
        new NotificationBroadcast().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        idle(1);
    }

    /** What the notification's button does: its broadcast reaches NotificationBroadcast. */
    private void send(PendingIntent action) throws Exception {
        // The PendingIntent's saved intent is passed to onReceive directly, standing in for the
        // system delivering the broadcast.
        new NotificationBroadcast().onReceive(app, shadowOf(action).getSavedIntent());
        idle(1);
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order, returning
     * the first match or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
