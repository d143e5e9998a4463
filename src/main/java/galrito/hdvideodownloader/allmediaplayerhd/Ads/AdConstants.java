/*
 * Holds the global flag that makes app-open ad requests ask for non-personalized ads.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

public class AdConstants {
    public static boolean npaflag = false;
}
