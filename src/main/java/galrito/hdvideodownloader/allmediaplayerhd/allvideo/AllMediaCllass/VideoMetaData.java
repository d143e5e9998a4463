/*
 * Holds five text attributes of one video, fixed by the constructor and returned unchanged by the
 * getters. The empty-string initial values are always overwritten, so a null argument stays null.
 * getFileSize also writes a debug log line on every call.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

import android.util.Log;

public class VideoMetaData {
    private String mVideoDuration = "";
    private String mTitle = "";
    private String mMimeType = "";
    private String mVideoDimension = "";
    private String mFileSize = "";

    public VideoMetaData(String mVideoDuration, String mTitle, String mMimeType, String mVideoDimension, String mFileSize) {
        this.mVideoDuration = mVideoDuration;
        this.mTitle = mTitle;
        this.mMimeType = mMimeType;
        this.mVideoDimension = mVideoDimension;
        this.mFileSize = mFileSize;
    }

    public String getVideoDuration() {
        return mVideoDuration;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getVideoDimension() {
        return mVideoDimension;
    }

    public String getFileSize() {
        Log.d("kkk===","size==="+mFileSize);
        return mFileSize;
    }


}
