/*
 * Keeps the video player settings in a static map that getInstance builds from stored preferences
 * on first use and reuses afterwards. initSettings reads each value with a fallback default, and
 * the public getters read the map with type checks. updatePref and updateScreenRotation change
 * only the map, not the stored preferences. clear drops the map so the next read rebuilds it from
 * storage, which discards any unsaved changes. AppClass.onCreate must have run first, because
 * every stored value is reached through AppClass.getContext.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.AppClass;

import java.util.HashMap;

public class Settings {

    // Application Settings
    private static final String HIDE_CONTROL_ON_TOUCH = "HIDE_CONTROL_ON_TOUCH";
    private static final String RESUME_LAST_PLAYED = "RESUME_LAST_PLAYED";
    private static final String AUTO_PLAY_NEXT_VIDEO = "AUTO_PLAY_NEXT_IDEO";
    private static final String BG_PLAY_VIDEO = "BG_PLAY_VIDEO";
    /**
     * Unlike the other keys, SORT_TYPE is also the key the value is stored under, in the
     * AppClass.getDefaultPref file rather than the default preferences.
     */
    private static final String SORT_TYPE = "Settings.SORT_TYPE";
    private static final String VIDEO_SCREEN_ORIENTATION = "VIDEO_SCREEN_ORIENTATION";

    /**
     * Null until the first getInstance call, and null again after clear.
     */
    private static HashMap<String, Object> smSettingsMap;

    private static HashMap<String, Object> getInstance() {

        if (smSettingsMap == null) {
            smSettingsMap = initSettings();
        }
        return smSettingsMap;
    }

    private static HashMap<String, Object> initSettings() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppClass.getContext());

        // The stored preference keys come from string resources, so the map keys above only name
        // entries inside this cache.
        final String VAL_HIDE_CONTROL_ON_TOUCH = AppClass.getStringRes(R.string.switch_pref_hide_control_on_touch);
        final String VAL_RESUME_LAST_PLAYED = AppClass.getStringRes(R.string.switch_pref_resume_video_last_played);
        final String VAL_AUTO_PLAY_NEXT_VIDEO = AppClass.getStringRes(R.string.auto_play_next_video);
        final String VAL_PLAY_BG_VIDEO = AppClass.getStringRes(R.string.bg_play_video);
        final String VAL_SCREEN_ORIENTATION = AppClass.getStringRes(R.string.list_pref_video_screen_orientation);

        HashMap<String, Object> settings = new HashMap<>();

        settings.put(HIDE_CONTROL_ON_TOUCH, prefs.getBoolean(VAL_HIDE_CONTROL_ON_TOUCH, true));
        settings.put(RESUME_LAST_PLAYED, prefs.getBoolean(VAL_RESUME_LAST_PLAYED, true));
        settings.put(AUTO_PLAY_NEXT_VIDEO, prefs.getBoolean(VAL_AUTO_PLAY_NEXT_VIDEO, true));
        settings.put(BG_PLAY_VIDEO, prefs.getBoolean(VAL_PLAY_BG_VIDEO, false));

        // Gives -1 when no sort type has been stored.
        settings.put(SORT_TYPE, AppClass.getDefaultPref().getInt(SORT_TYPE, -1));

        // Orientation is stored as a string: " 2 " becomes 2 after trimming, while a missing or
        // unparseable value becomes 1.
        settings.put(VIDEO_SCREEN_ORIENTATION, getInteger(
                prefs.getString(VAL_SCREEN_ORIENTATION, "1"), 1));
        return settings;
    }

    public static int getScreenOrientation() {
        return getSettingsInt(VIDEO_SCREEN_ORIENTATION);
    }

    /**
     * Caches the parsed number but persists the raw string under the resource key, and apply
     * writes it asynchronously. For "x" the map holds 1 and storage holds "x", which initSettings
     * later also parses to 1.
     */
    private static void setSettingsIntData(String key, String value, int settings_key) {
        getInstance().put(key, getInteger(value, 1));

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(AppClass.getContext());

        prefs.edit().putString(AppClass.getStringRes(settings_key), value).apply();
    }

    /**
     * Any exception, including a null val, yields the default: "12" gives 12, while "1.5" or null
     * gives defaultVal.
     */
    public static int getInteger(String val, int defaultVal) {
        int valToChange;
        try {
            valToChange = Integer.parseInt(val.trim());
        } catch (Exception e) {
            valToChange = defaultVal;
        }
        return valToChange;
    }

    /**
     * Returns 1 when the key is absent or holds something other than an Integer.
     */
    private static int getSettingsInt(String key) {
        Object val = getInstance().get(key);
        int valToReturn = 1;
        if (val != null && val instanceof Integer) {
            valToReturn = (Integer) val;
        }
        return valToReturn;
    }

    /**
     * Only the cache changes, so the value lasts until clear or process restart.
     */
    private static void updatePref(String key, Boolean val) {
        getInstance().put(key, val);

    }

    public static boolean isHideControlOnTouch() {
        return getSettingsBoolean(HIDE_CONTROL_ON_TOUCH, true);
    }

    /**
     * Exceptions raised while building or reading the map are swallowed, and default_val is
     * returned instead.
     */
    private static boolean getSettingsBoolean(String key, boolean default_val) {
        boolean valToReturn = default_val;
        try {
            Object val = getInstance().get(key);
            if (val != null && val instanceof Boolean) {
                valToReturn = (Boolean) val;
            }
        } catch (Exception e) {
        }
        return valToReturn;
    }

    public static void setResumeVideoLastPlayedPref(Boolean val) {
        updatePref(RESUME_LAST_PLAYED, val);
    }

    public static void setAutoPlayNextVideo(Boolean val) {
        updatePref(AUTO_PLAY_NEXT_VIDEO, val);
    }

    public static void setHideControlOnTouch(Boolean val) {
        updatePref(HIDE_CONTROL_ON_TOUCH, val);
    }

    public static boolean isResumeLastPlayed() {
        return getSettingsBoolean(RESUME_LAST_PLAYED, true);
    }

    public static boolean isautoplaynextvideo() {
        return getSettingsBoolean(AUTO_PLAY_NEXT_VIDEO, true);
    }

    public static void updateScreenRotation(String value) {
        getInstance().put(VIDEO_SCREEN_ORIENTATION, Settings.getInteger(value, 1));
    }

    public static void clear() {
        smSettingsMap = null;
    }
}
