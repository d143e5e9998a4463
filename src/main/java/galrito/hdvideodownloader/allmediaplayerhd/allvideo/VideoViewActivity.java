/*
 * Hosts a fullscreen JzvdStd player and decides, on leaving, whether playback moves to
 * SongService. onCreate stops SongService, then init reads the intent and calls
 * JzvdStd.startFullscreen with a path, a title taken from the path's last "/" segment, a start
 * index and a list of Model_Video. For a data Uri, getPathFromUri first turns the content Uri into
 * a file path. onBackPressed and onPause read the "checkbgplayer" preference: when it is set, they
 * copy Jzvd.current_index into PlayerConstants and either start SongService with the current
 * position or signal its handler; otherwise they pause the shared JZMediaManager player and
 * finish.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.service.SongService;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util.PlayerConstants;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util.UtilFunctions;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.JZMediaManager;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.Jzvd;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.JzvdStd;

import java.io.File;
import java.util.ArrayList;

/**
 * Fullscreen video host. It picks one source in a fixed order: the "videoList" extra list, then
 * AppClass.al_video (only with a "videoItem" extra), then the intent data Uri, then the
 * "videoItemurl" string. Only the first non-null one is played.
 */
public class VideoViewActivity extends AppCompatActivity {
    /**
     * Evaluated once at class load, and used as the prefix when getPathFromUri rebuilds a path.
     */
    public static final String EXTERNAL_PUBLIC_DIRECTORY = Environment.getExternalStorageDirectory().getPath();


    /**
     * Bound in init; playback itself is started through the static JzvdStd.startFullscreen.
     */
    JzvdStd jzvdStd;
    Uri Open_Uri = null;
    String sharedVideoPath;
    /**
     * Set to AppClass.al_video when the intent has "videoItem" and to null otherwise, and null
     * skips the second branch of init.
     */
    ArrayList<Model_Video> sharedList = new ArrayList<>();
    String extraVideoPath;
    /**
     * Starts as an empty list, but init replaces it with the "videoList" extra, or with null when
     * that extra is absent.
     */
    ArrayList<Model_Video> extraList = new ArrayList<>();
    /**
     * Start index for startFullscreen; only the shared-list branch sets it from "posss", so the
     * Uri and url branches pass 0.
     */
    int position = 0;
    int extraPosition = 0;
    String str_url_video;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoview);

        // Stops any running SongService before the fullscreen player is set up.
        stopService(new Intent(this, SongService.class));

        init();


    }

    private void init() {

        jzvdStd = findViewById(R.id.videoplayer);

        // getSerializableExtra returns null when "videoList" is absent, which lets the later
        // branches run. If the cast throws, both fields keep their earlier values.
        try {
            sharedList = getIntent().hasExtra("videoItem") ? AppClass.al_video : null;
            extraList = (ArrayList<Model_Video>) getIntent().getSerializableExtra("videoList");
        } catch (Exception e) {

        }
        str_url_video = getIntent().getStringExtra("videoItemurl");
        Open_Uri = getIntent().getData();


        // The branches are tested in order, so an intent carrying both "videoList" and a data Uri
        // plays from the list.
        if (extraList != null) {

            Log.d("KKKKK>>>:::--->", "Set---List---" + extraList.size());
            extraVideoPath = getIntent().getStringExtra("videoItem");
            Log.d("KKKKK>>>:::--->", "Set---PATH---" + extraVideoPath);
            // getExtras() is non-null here because the "videoList" extra was present. A missing
            // "posss" reads as 0.
            extraPosition = getIntent().getExtras().getInt("posss");
            Log.d("KKKKK>>>:::--->", "Set---POS---" + extraPosition);


            String[] pathParts = null;
            if (extraVideoPath != null) {
                pathParts = extraVideoPath.split("/");
            }
            // The title is the last "/" segment of the path, so "a/b/clip.mp4" gives "clip.mp4";
            // with no path, the app name stays.
            String video_title = getString(R.string.app_name);
            if (pathParts != null && pathParts.length > 0) {
                video_title = pathParts[pathParts.length - 1];
            }
            JzvdStd.startFullscreen(this, JzvdStd.class, extraVideoPath, video_title, extraPosition, extraList, this);


        } else if (sharedList != null) {

            Log.d("KKKKK>>>:::--->", "Set---List---" + sharedList.size());
            sharedVideoPath = getIntent().getStringExtra("videoItem");
            Log.e("check91", "init: "+sharedVideoPath);


            // getExtras() is non-null here because "videoItem" was present; a missing "posss"
            // again reads as 0.
            position = getIntent().getExtras().getInt("posss");

            String[] pathParts = null;
            if (sharedVideoPath != null) {
                pathParts = sharedVideoPath.split("/");
            }
            String video_title = getString(R.string.app_name);
            if (pathParts != null && pathParts.length > 0) {
                video_title = pathParts[pathParts.length - 1];
            }
            JzvdStd.startFullscreen(this, JzvdStd.class, sharedVideoPath, video_title, position, sharedList, this);

        } else if (Open_Uri != null) {
            Log.d("kkkmmm>>>---", "Uri-000-" + Open_Uri);
            // When the resolver returns no cursor, this is the Uri's own string form, so str_path
            // is not always a file path.
            String str_path = getPathFromUri(Open_Uri);
            Log.d("kkkmmm>>>---", "Uri-222-" + str_path);


            // A null path from getPathFromUri starts nothing and leaves the activity open.
            if (str_path != null) {
                String[] pathParts = str_path.split("/");
                String video_title = getString(R.string.app_name);

                if (pathParts != null && pathParts.length > 0) {
                    video_title = pathParts[pathParts.length - 1];
                }
                // Wraps the single file in a one-item list, since startFullscreen takes a list and
                // an index into it.
                ArrayList<Model_Video> models = new ArrayList<>();
                File file = new File(str_path);
                Model_Video model_video = new Model_Video();
                model_video.setStr_title(file.getName());
                model_video.setStr_path(file.getPath());
                models.add(model_video);


                // position is still 0 here, because only the list branches read a position.
                JzvdStd.startFullscreen(this, JzvdStd.class, str_path, video_title, position, models, this);
            }
        }
        else if (str_url_video != null)
        {
            Log.d("kkkmmmkkk>>>---", "Uri-000-" + str_url_video);


            if (str_url_video != null)
            {
                // split drops trailing empty strings, so "a/b/" gives the title "b". The model
                // stores the raw string as its path, while the Uri branch stores file.getPath().
                String[] pathParts = str_url_video.split("/");
                String video_title = getString(R.string.app_name);

                if (pathParts != null && pathParts.length > 0) {
                    video_title = pathParts[pathParts.length - 1];
                }
                ArrayList<Model_Video> models = new ArrayList<>();
                File file = new File(str_url_video);
                Model_Video model_video = new Model_Video();
                model_video.setStr_title(file.getName());
                model_video.setStr_path(str_url_video);
                models.add(model_video);

                Log.d("kkkmmmkkk>>>---", "Uri-111-" + file.getName());
                Log.d("kkkmmmkkk>>>---", "Uri-222-" + file.getPath());
                Log.d("kkkmmmkkk>>>---", "Uri-333-" + video_title);


                JzvdStd.startFullscreen(this, JzvdStd.class, str_url_video, video_title, position, models, this);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reset on every back press, whichever playback branch follows.
        AppClass.data_whatsapp = 0;

        if (JzvdStd.getFromSP("checkbgplayer")) {

            Log.d("CCCKKK>>>---", "True-111-");
            PlayerConstants.SONG_PAUSED = false;
            // Publishes the player's current index through PlayerConstants before SongService is
            // started or signalled.
            PlayerConstants.SONG_NUMBER = Jzvd.current_index;

            if (!UtilFunctions.isServiceRunning(SongService.class.getName(), getApplicationContext())) {

                Log.d("CCCKKK>>>---", "--111--");
                Intent svc = new Intent(this, SongService.class);
                // START_FROM carries the shared player's current playback position at the moment
                // of leaving.
                svc.putExtra("START_FROM", JZMediaManager.instance().jzMediaInterface.getCurrentPosition());
                startService(svc);

                finish();

            } else {

                Log.d("CCCKKK>>>---", "--222--");
                // When the service is already running, an empty message on SONG_CHANGE_HANDLER
                // signals it instead; this branch calls no finish, so only super.onBackPressed
                // closes the activity.
                PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());


            }


        } else {
            if (!JzvdStd.getFromSP("checkbgplayer")) {

                Log.d("CCCKKK>>>---", "False-111-");
                JZMediaManager.pause();
            }

            finish();
        }


    }


    @Override
    public void onPause() {
        // Runs the same hand-over as onBackPressed each time the activity leaves the foreground;
        // here a failure sending to SONG_CHANGE_HANDLER is caught and logged.
        super.onPause();


        if (JzvdStd.getFromSP("checkbgplayer")) {

            Log.d("CCCKKK>>>---", "True-111-");


            PlayerConstants.SONG_PAUSED = false;
            PlayerConstants.SONG_NUMBER = Jzvd.current_index;

            if (!UtilFunctions.isServiceRunning(SongService.class.getName(), getApplicationContext())) {

                Log.d("CCCKKK>>>---", "--111--");
                Intent svc = new Intent(this, SongService.class);
                svc.putExtra("START_FROM", JZMediaManager.instance().jzMediaInterface.getCurrentPosition());
                startService(svc);

                finish();

            } else {

                Log.d("CCCKKK>>>---", "--222--");

                try {

                    PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } else {
            if (!JzvdStd.getFromSP("checkbgplayer")) {

                Log.d("CCCKKK>>>---", "False-111-");
                JZMediaManager.pause();
                // Without background play, the paused player is also released and the activity is
                // finished, so coming back needs a new launch.
                Jzvd.releaseAllVideos();
            }

            finish();
        }

    }






    // Resolves a content Uri to a file path; if the query fails, rebuilds the path
    // from the Uri path (dropping its second segment) under the external storage directory.
    public String getPathFromUri(Uri uri) {
        // Reads the MediaStore "_data" column. A null cursor returns the Uri's string form. The
        // cursor is closed on every path.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor == null) return String.valueOf(uri);
            int i = cursor.getColumnIndexOrThrow("_data");
            // The result of moveToFirst is not checked; an empty cursor makes getString throw, and
            // that exception leads into the path rebuild below.
            cursor.moveToFirst();
            return cursor.getString(i);
        } catch (Exception e) {
            e.printStackTrace();


            try {
                // uri.getPath() can be null; split then throws, and the inner catch returns that
                // null.
                String filePath = uri.getPath();
                try {
                    Log.d("sssvvvsss===:::===>", "===Path===" + filePath);

                    String[] segments = null;            //4/part2/mnt/sdcard/.preview/video_20200720015423.mp4
                    segments = filePath.split("/");

                    StringBuilder stringBuilder = new StringBuilder();

                    // Skips index 1. Since the path starts with "/", index 0 is "" and index 1 is
                    // the first real segment. Example: "/4/part2/mnt/x.mp4" becomes
                    // "/part2/mnt/x.mp4", with no trailing slash.
                    for (int i = 0; i < segments.length; i++) {
                        if (i != 1) {
                            stringBuilder.append(i == 0 ? "" : "/").append(segments[i]);
                        }
                    }

                    String Dir_path = EXTERNAL_PUBLIC_DIRECTORY;

                    Log.d("sssvvvsss===:::===>", "===Path Dir===" + Dir_path);
                    String rebuiltPath = null;

                    // A rebuilt path already under the storage directory is returned as it is;
                    // otherwise the directory is prefixed, so "/part2/mnt/x.mp4" under
                    // "/storage/emulated/0" becomes "/storage/emulated/0/part2/mnt/x.mp4".
                    if (stringBuilder.toString().startsWith(Dir_path)) {
                        rebuiltPath = stringBuilder.toString();
                        Log.d("sssvvvsss===:::===>", "===Path 000===" + rebuiltPath);

                        return rebuiltPath;

                    } else if (stringBuilder.toString().startsWith(Dir_path)) {
                        return filePath;

                    } else {
                        rebuiltPath = Dir_path + stringBuilder.toString();
                        Log.d("sssvvvsss===:::===>", "===Path 111===" + rebuiltPath);

                        return rebuiltPath;
                    }

                } catch (Exception e3) {
                    e3.printStackTrace();
                    return filePath;
                }

            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }

        }

    }



}
