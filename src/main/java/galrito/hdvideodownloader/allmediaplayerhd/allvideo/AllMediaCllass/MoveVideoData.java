package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Moves a video to a folder chosen in the folder picker (the "move" branch of the screens'
 * onActivityResult).
 */
public class MoveVideoData {

    /**
     * Moves the video's file to newPath and points the list entry at pos to the new place. An
     * existing target is only replaced with overwrite. With updateMedia the MediaStore row follows
     * the file.
     */
    public static void startMove(boolean overwrite, ArrayList<Model_Video> list, Model_Video video, int pos, String newPath, Context context, boolean updateMedia) throws IOException {
        File source = new File(video.getStr_path());
        File target = new File(newPath);
        if (target.exists()) {
            if (!overwrite) {
                throw new IOException("File already exists: " + newPath);
            }
            FileUtils.forceDelete(target);
        }
        FileUtils.moveFile(source, target);
        if (updateMedia) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, target.getPath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, target.getName());
            context.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{source.getPath()});
        }
        video.setStr_path(target.getPath());
        video.setStr_thumb(target.getPath());
        video.setStr_title(target.getName());
        video.setStr_FPath(target.getParent());
        video.setSetStr_bucketname(target.getParentFile().getName());
        list.set(pos, video);
    }
}
