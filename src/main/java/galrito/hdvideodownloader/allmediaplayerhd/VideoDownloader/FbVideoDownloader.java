/*
 * Resolves a Facebook link to a direct video address off the main thread and queues that address
 * for download. DownloadVideo rewrites the host and starts FetchVideoUrl. doInBackground returns
 * the address, or null. onPostExecute, on the main thread, then either shows fb_no_video or
 * creates the folder and names the file from the id in the original link.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Util;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Downloads the video of a Facebook page: the page is fetched (desktop links through the mobile
 * site, Util.FACEBOOK_URL), the video address is read from its og:video meta tag or from the
 * page's hd_src/sd_src data, and the file is saved through Utils.startDownload.
 */
public class FbVideoDownloader implements VideoDownloader {
    /**
     * Takes whichever of hd_src or sd_src appears first in the page, with no preference for hd.
     * The captured value still holds JSON-escaped slashes.
     */
    private static final Pattern SRC = Pattern.compile("\"(?:hd_src|sd_src)\":\"([^\"]+)\"");
    private Context context;
    private String videoUrl;

    public FbVideoDownloader(Context context, String videoUrl) {
        this.context = context;
        this.videoUrl = videoUrl;
    }

    /** The numeric id after "v=" or "/videos/", or "" when the link has none. */
    @Override
    public String getVideoId(String videoUrl) {
        // The first match wins: "watch/?v=123" gives "123" and "/videos/456/" gives "456".
        Matcher matcher = Pattern.compile("(?:v=|/videos/)(\\d+)").matcher(videoUrl);
        return matcher.find() ? matcher.group(1) : "";
    }

    @Override
    public String createDirectory() {
        Utils.createFileFolder();
        return Utils.DownloadFolder.getPath();
    }

    @Override
    public void DownloadVideo() {
        new FetchVideoUrl().execute(videoUrl.trim().replaceFirst("^https?://(www\\.|web\\.)?facebook\\.com/", Util.FACEBOOK_URL));
    }

    class FetchVideoUrl extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            try {
                Document doc = Jsoup.connect(strings[0]).get();
                Element meta = doc.select("meta[property^=og:video]").first();
                if (meta != null && !meta.attr("content").equals("")) {
                    return meta.attr("content");
                }
                Matcher matcher = SRC.matcher(doc.html());
                if (matcher.find()) {
                    // Unescapes JSON slashes, so a\/b.mp4 becomes a/b.mp4.
                    return matcher.group(1).replace("\\/", "/");
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.d("FbVideoDownloader", "doInBackground: " + e.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(String url) {
            if (url == null) {
                Utils.setToast(context, context.getResources().getString(R.string.fb_no_video));
                return;
            }
            createDirectory();
            String id = getVideoId(videoUrl);
            // An id of 123 gives facebook_123.mp4. Without an id, the current time in milliseconds
            // keeps the names apart.
            Utils.startDownload(url, Utils.DownloadSubPath, context, "facebook_" + (id.equals("") ? String.valueOf(System.currentTimeMillis()) : id) + ".mp4");
        }
    }
}
