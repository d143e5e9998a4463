package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils;

/**
 * One app of the more-apps list: icon address, name and Play Store package.
 */
public class icDatas {
    /**
     * Each field is read and written only through its own getter and setter, with no checks or
     * defaults, so an unset field reads back as null.
     */
    private String App_icon;
    private String App_name;
    private String Package_name;

    public String getApp_icon() {
        return App_icon;
    }

    public void setApp_icon(String app_icon) {
        App_icon = app_icon;
    }

    public String getApp_name() {
        return App_name;
    }

    public void setApp_name(String app_name) {
        App_name = app_name;
    }

    public String getPackage_name() {
        return Package_name;
    }

    public void setPackage_name(String package_name) {
        Package_name = package_name;
    }
}
