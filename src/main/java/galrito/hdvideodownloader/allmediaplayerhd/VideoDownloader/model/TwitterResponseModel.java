package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model;

/**
 * One media item of a tweet: its address and its type ("image" for a picture).
 */
public class TwitterResponseModel {
    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
