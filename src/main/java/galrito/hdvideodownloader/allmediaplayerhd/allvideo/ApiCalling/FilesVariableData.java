/*
 * Process-wide static values shared between screens: preference key names, the Retrofit base URL,
 * ad display flags and two lists. Nothing here is persisted, so every field returns to its initial
 * value when the process restarts.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling;

import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.ImageModel;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.icDatas;

import java.util.ArrayList;

public class FilesVariableData {
    public static String Ad_Mode="App_Mode";
    public static String Ad_Status="Ad_Status";
    public static String isadd="";

    public static String Ad_Banner_id="Ad_Banner_id";
    public static String Ad_Native_id="Ad_Native_id";
    public static String Ad_Inter_id="Ad_Inter_id";
    public static String More_Apps="More_Apps";
    public static String PrivacyPolicy="PrivacyPolicy";
    public static String App_id="App_id";
    /**
     * Retrofit requires a base URL that ends in a slash; without one, the builder throws.
     */
    public static String BASE_URL = "https://videoapps.example/";
    public static Boolean first_page=true;
    public static Boolean is_game=false;
    public static Boolean is_Inter_one=false;
    public static Boolean is_Inter_two=false;
    public static Boolean is_Inter_folder=false;
    public static Boolean is_Inter_three=false;
    public static Boolean is_Inter_five=false;
    public static Boolean is_Inter_four=false;
    public static boolean isshow=true;
    public static ArrayList<ImageModel> imageModels = new ArrayList<>();
    /**
     * Filled by AppClass.getadapterresponse, which only appends, so each parse adds entries after
     * those already present.
     */
    public static ArrayList<icDatas> models = new ArrayList<>();
    public static String PREF_NAME = "PREF_PROFILE";

}
