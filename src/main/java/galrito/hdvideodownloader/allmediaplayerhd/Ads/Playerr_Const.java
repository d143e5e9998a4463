/*
 * Holds app-wide mutable settings and counters; start_admob is the seconds count that MyService
 * raises while it runs.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

public class Playerr_Const {

    public static String HOST_URL1 = "http://services-host.example/services/";

    public static String HOST_URL = "https://api-host.example/api.php";


    public static int btn_click = 0;

    public static int start_admob = 0;

    public static boolean isintertial_loaded = false;
    public static String adexappopen = "";

}
