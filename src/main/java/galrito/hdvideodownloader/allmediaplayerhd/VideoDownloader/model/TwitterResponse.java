package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model;

import java.util.ArrayList;

/**
 * Reply of the Twitter service, mapped by Gson: {"videos": [{"url": ..., "type": ...}, ...]}.
 */
public class TwitterResponse {
    private ArrayList<TwitterResponseModel> videos;

    public ArrayList<TwitterResponseModel> getVideos() {
        return videos;
    }
}
