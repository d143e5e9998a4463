/*
 * Builds the controls from jz_layout_std and wires them to the shared JZMediaSystem and to Jzvd's
 * list playback. startFullscreen is the entry point: it sets window flags and orientation, puts
 * the list in AppClass.al_video and plays the chosen index in the activity's view. While the view
 * is attached, a 250 ms tick refreshes the seek bar, times and subtitle. onStateChanged does the
 * same after each player event, and also updates the title and button label. The SurfaceHolder
 * callbacks keep the player's display in step with the surface, but only for the view that owns
 * the player.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.DialogMenuListAdapter;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters.ShowSrtFileAdapter;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Settings;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.subtitle.SrtParser;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The player view (id videoplayer in activity_videoview): video surface, title, play/pause, seek
 * bar with times, previous/next, the in-player list and .srt subtitles found beside the video.
 */
public class JzvdStd extends Jzvd implements SurfaceHolder.Callback {

    /**
     * Set by startFullscreen and used as the Context of the subtitle list adapter.
     */
    public static VideoViewActivity playActivity;
    /**
     * Replaced on every showList and also passed to DialogMenuListAdapter.
     */
    public static AlertDialog listDialog;

    SurfaceView surfaceView;
    TextView titleView, currentView, totalView, subtitleView;
    Button playButton;
    SeekBar seekBar;
    View topBar, bottomBar;
    /**
     * Cues of the chosen subtitle file. They are null until a file is picked or after a read
     * fails, and they are kept when the item changes.
     */
    List<SrtParser.Cue> cues;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 250 ms while attached. onDetachedFromWindow removes it, which ends the
     * loop.
     */
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 250);
        }
    };

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.jz_layout_std, this, true);
        surfaceView = findViewById(R.id.jz_surface);
        titleView = findViewById(R.id.jz_title);
        currentView = findViewById(R.id.jz_current);
        totalView = findViewById(R.id.jz_total);
        subtitleView = findViewById(R.id.jz_subtitle);
        playButton = findViewById(R.id.jz_play);
        seekBar = findViewById(R.id.jz_progress);
        topBar = findViewById(R.id.jz_top);
        bottomBar = findViewById(R.id.jz_bottom);
        // The callback gives the surface to the player when it is created and takes it back when
        // it is destroyed.
        surfaceView.getHolder().addCallback(this);

        // A tap on the video shows or hides the controls, unless the setting keeps them shown.
        setOnClickListener(v -> {
            // With the setting off, taps leave the controls as they are.
            if (Settings.isHideControlOnTouch()) {
                int visibility = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                topBar.setVisibility(visibility);
                bottomBar.setVisibility(visibility);
            }
        });
        playButton.setOnClickListener(v -> {
            JZMediaManager.JZMediaSystem media = JZMediaManager.instance().jzMediaInterface;
            // Three cases. Playing pauses. A finished item is replayed through playIndex, which
            // also clears completed. Otherwise start resumes playback; it does nothing before
            // preparation.
            if (media.isPlaying()) {
                media.pause();
            } else if (completed) {
                playIndex(current_index);
            } else {
                media.start();
            }
            onStateChanged();
        });
        findViewById(R.id.jz_next).setOnClickListener(v -> step(1));
        findViewById(R.id.jz_previous).setOnClickListener(v -> step(-1));
        findViewById(R.id.jz_list).setOnClickListener(v -> showList());
        findViewById(R.id.jz_subtitles).setOnClickListener(v -> showSubtitles());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. The tick's setProgress calls also arrive here, with
                // fromUser false.
                if (fromUser) {
                    JZMediaManager.instance().jzMediaInterface.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Plays list item index fullscreen in the activity's videoplayer view. The list is also put in
     * AppClass.al_video, the list SongService plays when play moves to the background. _class is
     * the view class; the view itself comes from the layout.
     */
    public static void startFullscreen(Context context, Class _class, String path, String title, int index,
                                       ArrayList<Model_Video> list, VideoViewActivity activity) {
        // The window flags and orientation are set even when the list is empty and nothing plays.
        playActivity = activity;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int orientation = Settings.getScreenOrientation();
        // Setting 0 follows the sensor, 2 locks portrait, and any other value gives sensor
        // landscape; for example, 1 allows landscape either way round.
        activity.setRequestedOrientation(orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The same list object is assigned, so SongService and Controls index the list this view
        // plays.
        AppClass.al_video = list;
        JzvdStd jzvdStd = activity.findViewById(R.id.videoplayer);
        jzvdStd.list = list;
        // Clamps the index into range: -3 gives 0, and 9 with 5 items gives 4.
        int at = Math.max(0, Math.min(index, list.size() - 1));
        // The passed title is used only when path matches the clamped item; otherwise the file
        // name is shown.
        jzvdStd.playIndex(at, path != null && path.equals(list.get(at).getStr_path()) ? title : null);
    }

    /**
     * A flag of the "PROJECT_NAME" preferences ("checkbgplayer", "shufflevideoplay"), false when unset.
     */
    public static boolean getFromSP(String key) {
        // Read through AppClass's Context rather than a view's, so static callers such as
        // SongService's completion listener can use it.
        return AppClass.getContext().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Next and previous go round the list.
     */
    void step(int delta) {
        if (!list.isEmpty()) {
            // Wraps round: index 0 with delta -1 on 5 items gives (0 - 1 + 5) % 5 = 4. Adding size
            // first keeps the left operand from going negative, since Java's % keeps the sign.
            playIndex((current_index + delta + list.size()) % list.size());
        }
    }

    void showList() {
        ListView listView = new ListView(getContext());
        // A new dialog is built each time; listDialog is replaced, not reused.
        listDialog = new AlertDialog.Builder(getContext()).setTitle(R.string.player_list).setView(listView).create();
        listView.setAdapter(new DialogMenuListAdapter(getContext(), list, listDialog));
        listDialog.show();
    }

    /**
     * Lists the .srt files in the video's folder; the chosen one is shown in time over the video.
     */
    void showSubtitles() {
        final ArrayList<File> files = new ArrayList<>();
        File[] all = path == null ? null : new File(path).getAbsoluteFile().getParentFile().listFiles();
        if (all != null) {
            for (File file : all) {
                // The extension is compared in lower case with Locale.ROOT, so ".SRT" counts
                // whatever the device language.
                if (file.getName().toLowerCase(Locale.ROOT).endsWith(".srt")) {
                    files.add(file);
                }
            }
        }
        if (files.isEmpty()) {
            Toast.makeText(getContext(), R.string.player_no_subtitles, Toast.LENGTH_SHORT).show();
            return;
        }
        // Sorted in File's natural order, by path name.
        Collections.sort(files);
        new AlertDialog.Builder(getContext()).setTitle(R.string.player_subtitles)
                .setAdapter(new ShowSrtFileAdapter(playActivity, files), (dialog, which) -> {
                    try {
                        cues = SrtParser.parse(files.get(which));
                    } catch (Exception e) {
                        // A failed read clears the cues so old subtitles disappear. updateProgress
                        // then shows the new text at once instead of at the next tick.
                        cues = null;
                        Toast.makeText(getContext(), R.string.player_no_subtitles, Toast.LENGTH_SHORT).show();
                    }
                    updateProgress();
                }).show();
    }

    @Override
    void onStateChanged() {
        titleView.setText(title);
        // The label shows what a press would do: Pause while playing, Play otherwise.
        playButton.setText(JZMediaManager.instance().jzMediaInterface.isPlaying() ? R.string.player_pause : R.string.player_play);
        updateProgress();
    }

    void updateProgress() {
        JZMediaManager.JZMediaSystem media = JZMediaManager.instance().jzMediaInterface;
        // A view that does not own the shared player shows 0, so it never shows another view's
        // position.
        long duration = currentJzvd == this ? media.getDuration() : 0;
        long position = currentJzvd == this ? media.getCurrentPosition() : 0;
        // The seek bar's max and progress use the player's milliseconds, so a user's progress
        // value goes straight to seekTo.
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) position);
        currentView.setText(time(position));
        totalView.setText(time(duration));
        // Looks up the cue for the position on each refresh; "" between cues clears the line.
        subtitleView.setText(SrtParser.textAt(cues, position));
    }

    static String time(long ms) {
        // 3,725,000 ms is 3725 s and shows as 1:02:05; 65,000 ms shows as 1:05. Under an hour,
        // minutes are not padded.
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    /**
     * Keeps the video's aspect ratio inside the view.
     */
    @Override
    void onVideoSize(int width, int height) {
        // Waits until both the video size and the view's own size are known; a zero would make the
        // scale infinite.
        if (width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller factor fits the video inside the view: 1920x1080 in a 1080x1920 view gives
        // min(0.5625, 1.78) = 0.5625, a centred 1080x607 surface.
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        surfaceView.setLayoutParams(new LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, whose Jzvd override may release the player.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept even by a view that does not own the player, so a later playIndex passes it to
        // prepare.
        surfaceHolder = holder;
        if (currentJzvd == this) {
            JZMediaManager.instance().jzMediaInterface.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // Detached so the player no longer draws to a surface that is being destroyed.
        if (currentJzvd == this) {
            JZMediaManager.instance().jzMediaInterface.setDisplay(null);
        }
    }
}
