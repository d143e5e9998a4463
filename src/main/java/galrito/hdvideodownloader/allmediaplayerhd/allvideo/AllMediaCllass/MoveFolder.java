package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import galrito.hdvideodownloader.allmediaplayerhd.allvideo.LaunchActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Copies a video to a folder chosen in the folder picker (the "copy" branch of the screens'
 * onActivityResult).
 */
public class MoveFolder {

    /**
     * Copies the video's file to newPath. An existing target is only replaced with overwrite.
     * With updateMedia the copy gets its own MediaStore row and the library list is read again,
     * so the copy is listed.
     */
    public static void startCopy(boolean overwrite, Model_Video video, String newPath, Context context, boolean updateMedia) throws IOException {
        File target = new File(newPath);
        if (target.exists() && !overwrite) {
            throw new IOException("File already exists: " + newPath);
        }
        FileUtils.copyFile(new File(video.getStr_path()), target);
        if (updateMedia) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, target.getPath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, target.getName());
            values.put(MediaStore.MediaColumns.TITLE, target.getName());
            values.put(MediaStore.MediaColumns.SIZE, target.length());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.VideoColumns.DURATION, video.getSet_duration());
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, target.lastModified() / 1000);
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (LaunchActivity.activity != null) {
                LaunchActivity.allvideo();
            }
        }
    }
}
