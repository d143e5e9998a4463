/*
 * Declares a downloader contract: video id, target directory, download.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

public interface VideoDownloader {

    public String getVideoId(String videoUrl);

    public String createDirectory();

    public void DownloadVideo();
}
