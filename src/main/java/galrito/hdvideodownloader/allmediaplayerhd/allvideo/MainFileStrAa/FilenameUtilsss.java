package galrito.hdvideodownloader.allmediaplayerhd.allvideo.MainFileStrAa;

/**
 * File name helpers of the details dialogs.
 */
public class FilenameUtilsss {

    /**
     * The text after the last dot of the file name, e.g. "mp4" for "/a/b.c/clip.mp4"; "" when
     * the name has no dot, null for a null path.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
    }
}
