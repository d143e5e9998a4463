// Stand-in for appthemehelper's ThemeStore (not served by any registry here): stores the primary and
// accent colours in SharedPreferences, with the version that isConfigured last asked about.
package com.kabouzeid.appthemehelper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

public class ThemeStore {
    private static final String PREFS = "theme_store";
    private static final String KEY_VERSION = "configured_version";
    private static int askedVersion;

    private final Context context;
    private final SharedPreferences.Editor editor;

    private ThemeStore(Context context) {
        this.context = context;
        editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
    }

    /** True when commit() has stored the colours for this version (or a later one). */
    public static boolean isConfigured(Context context, int version) {
        askedVersion = version;
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_VERSION, 0) >= version;
    }

    public static ThemeStore editTheme(Context context) {
        return new ThemeStore(context);
    }

    public ThemeStore primaryColorRes(int colorRes) {
        editor.putInt("primary_color", ContextCompat.getColor(context, colorRes));
        return this;
    }

    public ThemeStore accentColorRes(int colorRes) {
        editor.putInt("accent_color", ContextCompat.getColor(context, colorRes));
        return this;
    }

    public void commit() {
        editor.putInt(KEY_VERSION, askedVersion).commit();
    }
}
