package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.subtitle;

/**
 * Holder that AppClass keeps for subtitle downloads from a site. Nothing reads it yet: the player
 * only shows the .srt files found beside the video (see SrtParser).
 */
public class DownloadSiteContent {
}
