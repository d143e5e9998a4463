/*
 * Two static pause and playing flags shared process-wide, both starting false.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VBGPlayService.receiver;

public class UtilClass {
    public static boolean pause = false;
    public static Boolean playing = false;
}
