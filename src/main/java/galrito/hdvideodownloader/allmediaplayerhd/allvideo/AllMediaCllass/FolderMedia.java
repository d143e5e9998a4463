package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of videos. Two folders are equal when their names are equal, so a probe carrying only
 * the name finds the folder in a list. The parent path is the folder of the first video.
 */
public class FolderMedia implements Serializable {
    private String mVideoFolderName;
    private final ArrayList<Model_Video> mVideoList;
    private final long mModified;
    private int mNoOfVideos;
    private String mParent;

    public FolderMedia(String name, ArrayList<Model_Video> list, long modified) {
        mVideoFolderName = name;
        mVideoList = list;
        mModified = modified;
        if (list != null && !list.isEmpty()) {
            mParent = list.get(0).getStr_fpath();
        }
        setNoOfVideos();
    }

    public String getVideoFolderName() {
        return mVideoFolderName;
    }

    public void setmVideoFolderName(String name) {
        mVideoFolderName = name;
    }

    public ArrayList<Model_Video> getVideoList() {
        return mVideoList;
    }

    /** Recounts the videos after the list has changed. */
    public void setNoOfVideos() {
        mNoOfVideos = mVideoList == null ? 0 : mVideoList.size();
    }

    public int getNoOfVideos() {
        return mNoOfVideos;
    }

    public String getParent() {
        return mParent;
    }

    public void setParent(String parent) {
        mParent = parent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FolderMedia
                && String.valueOf(mVideoFolderName).equals(String.valueOf(((FolderMedia) o).mVideoFolderName));
    }

    @Override
    public int hashCode() {
        return String.valueOf(mVideoFolderName).hashCode();
    }
}
