package galrito.hdvideodownloader.allmediaplayerhd.allvideo.DataHideMAinn;

import android.content.Context;

/**
 * Sort choices of the library lists, stored as ints in the "SettingPreferences" file under the
 * caller's key ("Allvideos", "FolderInAllvideos", "Allfolders"). Videos: 0 title, 1 duration,
 * 2 size, 3 date. Folders: 0 name, 1 video count. Nothing stored means 0.
 */
public class SettingPreferences {
    private static final String PREFS = "SettingPreferences";

    public static int getAllVideos(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static int getFolderInAllvideos(Context context, String key) {
        return getAllVideos(context, key);
    }

    public static int getAllfolder(Context context, String key) {
        return getAllVideos(context, key);
    }
}
