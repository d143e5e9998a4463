package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model;

/**
 * Reply of the TikTok service, mapped by Gson: {"responsecode": "200", "data": {"mainvideo": url}}.
 */
public class TiktokModel {
    private String responsecode;
    private Data data;

    public String getResponsecode() {
        return responsecode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String mainvideo;

        public String getMainvideo() {
            return mainvideo;
        }
    }
}
