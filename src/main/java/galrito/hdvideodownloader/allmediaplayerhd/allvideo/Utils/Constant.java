/*
 * Persists two user choices, a video sort order and a view mode, each as a string in its own
 * private SharedPreferences file whose name matches its key. Each getter falls back to a fixed
 * default if nothing is stored or the read throws. Setters and getters can be called in any order.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

public class Constant {
    private static final String SORT = "SORT";
    private static final String View = "View";

    /**
     * Stores the string as given, with no check. apply() updates the in-memory preferences at once
     * and writes to disk later, so a getSORT call right after reads the new value.
     */
    public static void setSORT(Context context, String sort){
        SharedPreferences preferences = context.getSharedPreferences(SORT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SORT, sort);
        editor.apply();
    }

    public static String getSORT(Context context){
        String str = "";
        try
        {
            SharedPreferences preferences = context.getSharedPreferences(SORT, Context.MODE_PRIVATE);
            // The default is an ORDER BY style clause, the MediaStore DATE_TAKEN column followed
            // by DESC, so newest videos come first. The catch below returns this same clause.
            str = preferences.getString(SORT, MediaStore.Video.Media.DATE_TAKEN+" DESC");
        }
        catch (Exception e) {
            str = MediaStore.Video.Media.DATE_TAKEN+" DESC";
        }
        return str;
    }

    public static void setView(Context context, String view){
        SharedPreferences preferences = context.getSharedPreferences(View, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(View, view);
        editor.apply();
    }

    public static String getView(Context context){
        String str = "";
        try
        {
            SharedPreferences preferences = context.getSharedPreferences(View, Context.MODE_PRIVATE);
            // Until setView stores something, or if reading fails, the mode is the literal "List".
            str = preferences.getString(View, "List");
        }
        catch (Exception e) {
            str = "List";
        }
        return str;
    }
}
