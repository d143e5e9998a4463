/*
 * Groups constants shared across the app with one helper, setMode, which turns the saved
 * night-mode flag into AppCompat's process-wide default night mode so that activities created
 * afterwards use the matching theme.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

public class Util {
    public static final long UNKNOWN_DOWNLOADED_BYTES_PER_SECOND = 0L;
    public static final long UNKNOWN_REMAINING_TIME = -1L;
    public static final String FACEBOOK_URL = "https://m.facebook.com/";
    public static final String FACEBOOK_PKG_NAME = "com.facebook.katana";
    public static final String FETCH_NAMESPACE = "HomeActivity";
    public static final String STARTED_FROM = "started_from";
    /**
     * Not final, so this is one process-wide value that any class can reassign at run time.
     */
    public static String DOWNLOAD_LOCATION = "";

    public Util() {
    }

    /**
     * Reads the "night_mode" default preference, false when unset, and applies it app-wide: true
     * forces the night theme, false forces the day theme.
     */
    public static void setMode(Context context) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("night_mode", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

    }
}
