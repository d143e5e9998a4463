package galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass;

/**
 * One page of the image pager: the image address and the Play Store package it links to.
 */
public class ImageModel {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
