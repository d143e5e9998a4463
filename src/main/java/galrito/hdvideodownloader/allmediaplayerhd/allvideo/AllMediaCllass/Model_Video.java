/*
 * Plain carrier of one video's details, all held as strings, including size, date and duration.
 * The accessors for duration, bucket name and folder path are named getSet_duration,
 * getSetStr_bucketname/setSetStr_bucketname and setStr_FPath, and callers use them under those
 * names.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

import java.io.Serializable;

/**
 * One video as the lists, the favourites table and the player pass it around (it travels in
 * intents, so it is Serializable). str_fpath is the folder that holds the file.
 */
public class Model_Video implements Serializable {
    /**
     * Full path of the file; after a move, MoveVideoData sets str_thumb to this same path.
     */
    private String str_path;
    private String str_thumb;
    private String str_title;
    private String str_size;
    private String str_date;
    private String str_duration;
    /**
     * Name of the folder that holds the file, while str_fpath holds that folder's full path;
     * FolderMedia takes its parent from the first video's str_fpath.
     */
    private String str_bucketname;
    private String str_fpath;

    public String getStr_path() {
        return str_path;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public String getStr_thumb() {
        return str_thumb;
    }

    public void setStr_thumb(String str_thumb) {
        this.str_thumb = str_thumb;
    }

    public String getStr_title() {
        return str_title;
    }

    public void setStr_title(String str_title) {
        this.str_title = str_title;
    }

    public String getStr_size() {
        return str_size;
    }

    public void setStr_size(String str_size) {
        this.str_size = str_size;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public String getSet_duration() {
        return str_duration;
    }

    public void setStr_duration(String str_duration) {
        this.str_duration = str_duration;
    }

    public String getSetStr_bucketname() {
        return str_bucketname;
    }

    public void setSetStr_bucketname(String str_bucketname) {
        this.str_bucketname = str_bucketname;
    }

    public String getStr_fpath() {
        return str_fpath;
    }

    public void setStr_FPath(String str_fpath) {
        this.str_fpath = str_fpath;
    }
}
