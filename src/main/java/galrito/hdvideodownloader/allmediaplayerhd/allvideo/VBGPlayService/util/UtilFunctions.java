/*
 * Compares serviceName with the class name of each service ActivityManager reports as running, and
 * stops at the first match.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.util;

import android.app.ActivityManager;
import android.content.Context;

public class UtilFunctions {

    /**
     * True when the app's service of that class name is running.
     */
    public static boolean isServiceRunning(String serviceName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry. From API 26, getRunningServices reports only the
        // caller's own services, and the name must be fully qualified.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
