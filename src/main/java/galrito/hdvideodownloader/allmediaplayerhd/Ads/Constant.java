/*
 * Stores the app's ad settings in SharedPreferences and loads Google Mobile Ads native, banner and
 * interstitial ads into views that callers supply. Each setter and getter pair owns one
 * preferences file, named by a private static string, and keeps its value under the key "color";
 * the getters turn any read failure into a fixed default. The native loaders read their unit ids
 * from those getters and form fallback chains: a native unit, then a second native unit, then a
 * banner, then a second banner, with each stage started only from the previous stage's failure
 * callback. Loaded native ads are cached in the static GoogleNativeBig and GoogleNativeSmall
 * fields and reused until a click clears them. The two populate methods draw those cached ads and
 * replace the target container's contents. Unit ids are read when a load starts, so a setter
 * called later affects only later loads.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import galrito.hdvideodownloader.allmediaplayerhd.R;

import java.util.ArrayList;

public class Constant {
    public static String downloadpath = "Vid Player and Downloader";
    //PREFERENCES.------------------------------------------
    public static NativeAd GoogleNativeBig;
    /**
     * Cache for the last loaded small or medium native ad, shared by load_Medium_NativeAds,
     * load_AdexMedium_NativeAds and both LoadSmall loaders. While it is non-null, these loaders
     * draw it again instead of requesting a new ad, and a click on a shown ad sets it back to
     * null. GoogleNativeBig plays the same part for the two big native loaders.
     */
    public static NativeAd GoogleNativeSmall;
    /**
     * Each string from here on names its own SharedPreferences file. Every accessor below stores
     * its single value in that file under the key "color", so the file name, not the key, tells
     * the values apart, and two accessors that use the same file share one value.
     */
    private static String applive = "APPLIVE";
    private static String BIG_NATIVE = "big_native";
    private static String SMALL_NATIVE = "SMALL_NATIVE";

    private static String AppOPEN = "Appopen";
    private static final String GUIDE = "guide";
    private static final String RATE = "rate";
    private static final String twist = "twist";
    private static String AppopenAdex = "AdexAppopen";

    /**
     * Appopen_statr is the file read and written by setAppopen_SPLASHID and getAppopen_SPLASHID,
     * while Appopen_SPLESHID on the next line backs setAppopen_Visibility and
     * getAppopen_Visibility. Match accessors to files by the code, not by the names.
     */
    private static String Appopen_statr = "Appopen_statr";
    private static String Appopen_SPLESHID = "Appopen_SPLESHID";
    private static String Banner = "Banner";
    private static String Banner_rect = "Banner_rect";
    private static String ADEXBanner = "AdexBanner";
    private static String is_rectbanner = "is_rectbanner";
    /**
     * AppopenAdex_statr backs the Adex_Appopen_SPLASHID accessors, and AppopenAdex above backs the
     * Adex_Appopen accessors.
     */
    private static String AppopenAdex_statr = "AdexAppopen_statr";
    private static String INTER = "inter";
    private static String ADEX_Small_native = "ADEX_Small_native";
    private static String ADEX_Big_native = "ADEX_Big_native";
    private static String AppOPENSPLESH ="AppopenSplesh";

    private static String qurekaon ="querekaon";
    private static String aa_is_rating ="aa_is_rating";
    private static String Button_click_no ="Button_click_no";
    private static String Click_Count="Click_Count";

    private static String GUIDESCREEN ="guidscreen";
    private static String CHECK = "CHECK";
    private static String appid="APPID";
    private static String INTER_splesh="INTER_splesh";
    private static String INTER_back="INTER_back";
    private static String aa_qureka_url ="aa_qureka_url";
    private static String doublenative = "dublenative";
    private static String privacylink ="PRIVACYY";

    private static String AD_STATUS="STATUS";
    private static String AD_SECOND="AD_SECOND";

    /**
     * INTER_60SEC is the file behind setinter_Other and getinter_Other, which hold the unit id
     * that loadInter requests; the INTER_other string further down is a different file name.
     */
    private static String INTER_60SEC="INTER_60SEC";
    private static String ADEXINTER_splesh="ADEX_INTER_splesh";
    private static String ADEXINTER_start="AdexINTER_start";
    private static String ADEXINTER_other="ADEXINTER_other";
    private static String INTER_start="INTER_start";
    private static String INTER_other="INTER_other";
    private static String INTER_4click="INTER_4click";
    /**
     * Overwritten with the call-to-action view of each newly inflated native layout in the load
     * callbacks.
     */
    private static TextView ad_call_to_action;
    private static String launch="launch";

    /**
     * Writes through apply(), which updates the in-memory preferences at once and saves to disk in
     * the background, so a getter called right after it already sees the new value. Every setter
     * below follows this pattern.
     */
    public static void setappopen(Context mContext,String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AppOPEN, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Returns "" when nothing has been stored. getString throws ClassCastException if the value
     * under "color" is not a String, and the catch maps that failure, and any other one, to the
     * same default.
     */
    public static String getappopen(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(AppOPEN, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }

    public static void setIs_Rating(Context mContext,String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(aa_is_rating, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * The flag is kept and returned as text, and it defaults to the string "false", so callers
     * compare it as a string rather than as a boolean.
     */
    public static String getIs_Rating(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(aa_is_rating, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }

    /**
     * Uses its own file (AppOPENSPLESH), separate from the one setappopen writes, so the two
     * values change independently.
     */
    public static void setappopenSplash(Context mContext,String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AppOPENSPLESH, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getappopenSplash(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(AppOPENSPLESH, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }



    public static void setGuideScreen_Visibility(Context mContext,String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(GUIDESCREEN, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Returns "false" as text when the value is unset or cannot be read.
     */
    public static String getGuideScreen_Visibility(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(GUIDESCREEN, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }




    /**
     * Uses the same file and key as setguideDONE, so the two setters and their getters read and
     * write one shared value.
     */
    public static void setguide(Context mContext, Boolean name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).edit();
        editor.putBoolean("color", name);
        editor.apply();
    }
    /**
     * getBoolean throws ClassCastException when a non-boolean is stored under "color"; the catch
     * maps that case to false.
     */
    public static Boolean getguide(Context mContext){
        Boolean value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
            value = prefs.getBoolean("color", false);
        }
        catch (Exception e){
            value=false;
        }
        return value;
    }

    /**
     * Stored with putBoolean, unlike most flags here, which are strings; getrate returns false
     * when the value is unset.
     */
    public static void setrate(Context mContext, Boolean name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(RATE, Context.MODE_PRIVATE).edit();
        editor.putBoolean("color", name);
        editor.apply();
    }
    public static Boolean getrate(Context mContext){
        Boolean value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(RATE, Context.MODE_PRIVATE);
            value = prefs.getBoolean("color", false);
        }
        catch (Exception e){
            value=false;
        }
        return value;
    }

    /**
     * Read by both populate methods. A value equal to "true", ignoring case, selects the native_bg
     * and adbox drawables; any other value, including the default "false", selects native_bg1 and
     * adbox1.
     */
    public static void setis_twist(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(twist, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getis_twist(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(twist, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }






    public static void setguideDONE(Context mContext, Boolean name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).edit();
        editor.putBoolean("color", name);
        editor.apply();
    }
    public static Boolean getguideDONE(Context mContext){
        Boolean value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
            value = prefs.getBoolean("color", false);
        }
        catch (Exception e){
            value=false;
        }
        return value;
    }


    /**
     * Writes the file named by Appopen_statr. getAppopen_SPLASHID reads that same file and returns
     * "false" when nothing is stored.
     */
    public static void setAppopen_SPLASHID(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Appopen_statr, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAppopen_SPLASHID(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(Appopen_statr, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }

    /**
     * Writes the file named by Appopen_SPLESHID, the file that getAppopen_Visibility reads.
     */
    public static void setAppopen_Visibility(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAppopen_Visibility(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }

    public static void setAD_STATUS(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Returns the text "false" when unset or on a read failure, so callers compare strings.
     */
    public static String getAD_STATUS(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    /**
     * Stored with putInt; getAD_SECOND returns 0 when the value is unset or when the stored value
     * is not an int.
     */
    public static void setAD_SECOND(Context mContext, int name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE).edit();
        editor.putInt("color", name);
        editor.apply();
    }
    public static int getAD_SECOND(Context mContext){
        int value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
            value = prefs.getInt("color", 0);
        }
        catch (Exception e){
            value=0;
        }
        return value;
    }
    /**
     * Stores text even though the name suggests a count. The getter's default is "false", not a
     * digit string, so any numeric use depends on a numeric string having been stored first.
     */
    public static void setClick_Count(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Click_Count, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getClick_Count(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(Click_Count, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    public static void setis_rectbanner(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Returns "false" when no value has been stored, so a caller cannot tell a missing entry from
     * a stored "false".
     */
    public static String getprivacy(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(privacylink, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    public static void setprivacy(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(privacylink, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getis_rectbanner(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }

    /**
     * Int counter kept with putInt; getButton_click_no returns 0 when unset or on a read failure.
     */
    public static void setButton_click_no(Context mContext, int name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE).edit();
        editor.putInt("color", name);
        editor.apply();
    }
    public static int getButton_click_no(Context mContext){
        int value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
            value = prefs.getInt("color", 0);
        }
        catch (Exception e){
            value=0;
        }
        return value;
    }

    public static void setis_applive(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(applive, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Unlike most flags here, defaults to "true", both when the value is unset and when the read
     * fails.
     */
    public static String getis_applive(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(applive, Context.MODE_PRIVATE);
            value = prefs.getString("color", "true");
        }
        catch (Exception e){
            value="true";
        }
        return value;
    }


    public static  void setapp(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(appid, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Returns the text "false" rather than an empty string when nothing has been stored.
     */
    public static String getapp(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(appid, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }




    /**
     * Primary unit id for the big native chain; loadBig_NativeAds reads it through getbignative,
     * which returns "" when it is unset.
     */
    public static  void setbig_native(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(BIG_NATIVE, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }

    public static String getbignative(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(BIG_NATIVE, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }
    /**
     * Primary unit id shared by load_Medium_NativeAds and LoadSmall_NativeAdsID1, read through
     * getsmallnative with "" as the default.
     */
    public static  void setsmall_native(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SMALL_NATIVE, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }

    public static String getsmallnative(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(SMALL_NATIVE, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }


    public static  void setinter_splash(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(INTER_splesh, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }

    public static String getinter_splash(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(INTER_splesh, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }


    public static  void setinter_Back(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(INTER_back, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }

    public static String getinter_Back(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(INTER_back, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }

    /**
     * Written to the INTER_60SEC file; this is the unit id that loadInter passes to
     * InterstitialAd.load.
     */
    public static  void setinter_Other(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(INTER_60SEC, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getinter_Other(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(INTER_60SEC, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }
    /**
     * This and the following start and other accessors each use their own file and return "" when
     * unset.
     */
    public static  void setAdex_inter_splash(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADEXINTER_splesh, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAdex_inter_splash(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(ADEXINTER_splesh, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }
    public static  void setinter_START(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(INTER_start, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getinter_START(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(INTER_start, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }
    public static  void setAdex_inter_START(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADEXINTER_start, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAdex_inter_START(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(ADEXINTER_start, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }
    public static  void setAdex_inter_Other(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADEXINTER_other, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAdex_inter_Other(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(ADEXINTER_other, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }

    /**
     * Defaults to the text "false" when unset or when the read fails.
     */
    public static  void setis_launch(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(launch, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getis_launch(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(launch, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }




    /**
     * Second-stage unit for big natives; loadBig_AdexNativeAds uses it only after the primary unit
     * has failed.
     */
    public static  void setAdex_Big_Native(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADEX_Big_native, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }

    public static String getAdex_Big_Native(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(ADEX_Big_native, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }

    /**
     * Second-stage unit for the small and medium chains, used by load_AdexMedium_NativeAds and
     * LoadSmall_NativeAdsID2.
     */
    public static  void setAdex_Small_Native(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADEX_Small_native, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }

    public static String getAdex_Small_Native(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(ADEX_Small_native, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }


    /**
     * Unit id for the last stage of every banner chain: BigAdexBanner, MediumAdexBanner and
     * SmallAdexBanner.
     */
    public static  void setAdexBanner(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADEXBanner, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAdexBanner(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(ADEXBanner, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }

    /**
     * Defaults to "false", not "", unlike the native and banner unit getters.
     */
    public static String getAdex_Appopen_SPLASHID(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(AppopenAdex_statr, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    public static  void setAdex_Appopen_SPLASHID(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AppopenAdex_statr, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getAdex_Appopen(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(AppopenAdex, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    public static  void setAdex_Appopen(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(AppopenAdex, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }


    /**
     * Kept in the file named by doublenative and defaults to "false".
     */
    public static  void setis_dualads(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(doublenative, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getis_dualads(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(doublenative, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }




    /**
     * Unit id for BigBanner, MediumBanner and SmallBanner, which form the third stage of each
     * native chain.
     */
    public static  void setBanner(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Banner, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    public static String getBanner(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(Banner, Context.MODE_PRIVATE);
            value = prefs.getString("color", "");
        }
        catch (Exception e){
            value="";
        }
        return value;
    }
    public static  void setqurekaon(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(qurekaon, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * Both this getter and get_aa_qureka_url below default to the text "false".
     */
    public static String getqurekaon(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(qurekaon, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    public static String get_aa_qureka_url(Context mContext){
        String value;
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(aa_qureka_url, Context.MODE_PRIVATE);
            value = prefs.getString("color", "false");
        }
        catch (Exception e){
            value="false";
        }
        return value;
    }
    public static  void set_aa_qureka_url(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(aa_qureka_url, Context.MODE_PRIVATE).edit();
        editor.putString("color", name);
        editor.apply();
    }
    /**
     * True only when the system reports an active network that is connected. With no active
     * network, getActiveNetworkInfo returns null and the short-circuit returns false.
     */
    public static boolean isOnline(Context mContext) {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the activities
     * above it are closed rather than another copy being stacked on top.
     */
    public static void CallIntent(Context main, Class<?> activity) {
        Intent _in = new Intent(main, activity);
        _in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.startActivity(_in);
    }






    /**
     * First stage of the big native chain. With no cached ad, it requests one from the
     * getbignative unit. On success, the callback caches the ad and draws it into
     * relative_BigNative; on failure, control passes to loadBig_AdexNativeAds with the same views.
     * With a cached ad, it inflates a fresh layout and draws that ad at once, without a request.
     * banner_id is used only once both native units have failed.
     */
    public static void loadBig_NativeAds(final Activity activity, final ViewGroup relative_BigNative, LinearLayout banner_id) {
        if (Constant.GoogleNativeBig == null) {
            Log.d("FINNYY", "LoadBig_NativeAdsID1 null: ");
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getbignative(activity));
            builder.forNativeAd(nativeAd -> {
                Log.e("NativeLoad", "NativeAdsID1 Loading: ");
                // A new layout is inflated with no parent for each load, so it joins the screen
                // only when the populate method adds it to the container.
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_big_native, null);
                ad_call_to_action = nativeAdView2.findViewById(R.id.ad_call_to_action);
                // The cache must be set before drawing, because populateUnifiedNativeAdView reads
                // the headline, body, icon and media from GoogleNativeBig.
                Constant.GoogleNativeBig = nativeAd;
                Constant.populateUnifiedNativeAdView(GoogleNativeBig, nativeAdView2, activity, relative_BigNative);
            });

            // Video inside the native ad starts with sound on.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Resetting the cache keeps the next stage's null check true, so that stage
                    // issues its own request.
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_AdexNativeAds(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "NativeAdsID1 onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click drops the cached ad and at once requests a replacement into the same
                    // container, so the next ad shown there is a new one.
                    GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "NativeAdsID1 onAdClicked: ");
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }else {
            // Cached path: nothing is loaded, and the same NativeAd object is bound to a newly
            // inflated view on each call.
            Log.d("FINNYY", "LoadBig_NativeAdsID1 not null: ");
            NativeAdView nativeAdView3 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_big_native, null);
            populateUnifiedNativeAdView(Constant.GoogleNativeBig, nativeAdView3, activity, relative_BigNative);
        }
    }

    /**
     * Second stage of the big chain. It follows the same flow as loadBig_NativeAds but uses the
     * getAdex_Big_Native unit, and its failure falls through to BigBanner in banner_id instead of
     * to another native. If GoogleNativeBig is already set when it is called, it draws that ad and
     * skips the request.
     */
    public static void loadBig_AdexNativeAds(final Activity activity, final ViewGroup relative_BigNative, LinearLayout banner_id) {
        if (Constant.GoogleNativeBig == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Big_Native(activity));
            builder.forNativeAd(nativeAd -> {
                Log.e("NativeLoad", "NativeAdsID2 Loading: ");
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_big_native, null);
                ad_call_to_action = nativeAdView2.findViewById(R.id.ad_call_to_action);
                Constant.GoogleNativeBig = nativeAd;
                Constant.populateUnifiedNativeAdView(GoogleNativeBig, nativeAdView2, activity, relative_BigNative);
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Constant.GoogleNativeBig = null;

                    // From here the chain leaves relative_BigNative alone and places a
                    // medium-rectangle banner in banner_id.
                    Constant.BigBanner(activity,banner_id);
                    Log.e("NativeLoad", "NativeAdsID2 onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeBig = null;
                    // A click reloads through this second stage, not through loadBig_NativeAds.
                    Constant.loadBig_AdexNativeAds(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "NativeAdsID2 onAdClicked: ");
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            NativeAdView nativeAdView3 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_big_native, null);
            populateUnifiedNativeAdView(Constant.GoogleNativeBig, nativeAdView3, activity, relative_BigNative);
        }
    }


    /**
     * Binds the big native asset views to the ad and makes the result the only child of
     * relative_BigNative. Media content, headline, body, call to action and icon come from the
     * static GoogleNativeBig, and only the video controller comes from the nativeAd argument;
     * every caller here passes GoogleNativeBig itself. Exceptions inside the try, such as a
     * missing view id, are swallowed, and the partly filled view is still added.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, Activity activity, ViewGroup relative_BigNative) {
        // Registers ad_media as the media view and scales still images to fit inside it without
        // cropping.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        ((MediaView) adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // This call sits outside the try, so a failure here, such as a null GoogleNativeBig,
        // reaches the caller instead of being swallowed.
        adView.getMediaView().setMediaContent(GoogleNativeBig.getMediaContent());
        try {
            ((TextView) adView.getHeadlineView()).setText(GoogleNativeBig.getHeadline());

            if (Constant.getis_twist(activity).equalsIgnoreCase("true")){
                Log.d("NativeTheme", "if: ");
                adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.native_bg));
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox));
            }
            else{
                Log.d("NativeTheme", "else: ");
                adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.native_bg1));
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox1));
            }


            // A missing body is hidden with INVISIBLE, so the layout keeps its space; a missing
            // icon further down uses GONE and gives its space up.
            if (GoogleNativeBig.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(GoogleNativeBig.getBody());
            }

            if (GoogleNativeBig.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(GoogleNativeBig.getCallToAction());
            }

            if (GoogleNativeBig.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(GoogleNativeBig.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called after all asset views are registered and filled, so the SDK receives the
            // complete set of views with the ad.
            adView.setNativeAd(GoogleNativeBig);

            // A lifecycle listener is attached only when the media has video content; its
            // onVideoEnd only calls the default implementation.
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }

        } catch (Exception e) {

        }
        // Clears whatever the container held, including an earlier ad, so repeated calls leave one
        // ad view rather than a stack of them.
        relative_BigNative.removeAllViews();
        relative_BigNative.addView(adView);
    }


    /**
     * Third stage of the big chain: a MEDIUM_RECTANGLE (300x250) banner from the getBanner unit,
     * added to banner_id. On failure, BigAdexBanner adds a second AdView from the getAdexBanner
     * unit. banner_id is not cleared first, so after a failure it holds both AdViews.
     */
    public static void BigBanner(Activity activity, LinearLayout banner_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(Constant.getBanner(activity));
        mAdView.loadAd(new AdRequest.Builder().build());
        banner_id.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ORANGE", "onAdFailedToLoad: " + adError.getCode());
                // Last fallback for this placement; BigAdexBanner's own failure callback only
                // logs.
                Constant.BigAdexBanner(activity, banner_id);
            }

            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "admob onAdLoaded: ");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Final stage for big placements: the same size as BigBanner but from the getAdexBanner unit.
     * Every callback only logs or does nothing, so a failure here ends the chain with nothing more
     * requested.
     */
    public static void BigAdexBanner(Activity activity, LinearLayout banner_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(Constant.getAdexBanner(activity));
        mAdView.loadAd(new AdRequest.Builder().build());
        banner_id.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + adError.getCode());
            }

            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    /**
     * Third stage of the medium chain: a LARGE_BANNER (320x100) from the getBanner unit. A failure
     * hands off to MediumAdexBanner, which appends its own AdView to the same banner_id.
     */
    public static void MediumBanner(Activity activity, LinearLayout banner_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId(Constant.getBanner(activity));
        mAdView.loadAd(new AdRequest.Builder().build());
        banner_id.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ORANGE", "onAdFailedToLoad: " + adError.getCode());
                Constant.MediumAdexBanner(activity, banner_id);
            }

            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "admob onAdLoaded: ");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    /**
     * Final stage for medium placements; a failure only logs its error code.
     */
    public static void MediumAdexBanner(Activity activity, LinearLayout banner_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId(Constant.getAdexBanner(activity));
        mAdView.loadAd(new AdRequest.Builder().build());
        banner_id.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + adError.getCode());
            }

            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    /**
     * Third stage of the small chain: a standard BANNER (320x50) from the getBanner unit. A
     * failure hands off to SmallAdexBanner in the same container.
     */
    public static void SmallBanner(Activity activity, LinearLayout banner_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Constant.getBanner(activity));
        mAdView.loadAd(new AdRequest.Builder().build());
        banner_id.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ORANGE", "admob onAdFailedToLoad: "+adError.getCode());
                Constant.SmallAdexBanner(activity, banner_id);
            }

            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "admob onAdLoaded: ");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    /**
     * Final stage for small placements; no callback starts another request.
     */
    public static void SmallAdexBanner(Activity activity, LinearLayout banner_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Constant.getAdexBanner(activity));
        mAdView.loadAd(new AdRequest.Builder().build());
        banner_id.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + adError.getCode());
            }

            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

        });
    }


    /**
     * First stage of the medium chain, using the getsmallnative unit and the google_medium_native
     * layout, with GoogleNativeSmall as its cache. Failure goes to load_AdexMedium_NativeAds, then
     * MediumBanner, then MediumAdexBanner. The LoadSmall methods use the same cache, so an ad
     * loaded for either placement is reused by the other in its own layout.
     */
    public static void load_Medium_NativeAds(final Activity activity, final ViewGroup relative_BigNative, LinearLayout banner_id) {
        if (Constant.GoogleNativeSmall == null) {
            Log.e("NativeMedium", "null: ");
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getsmallnative(activity));
            builder.forNativeAd(nativeAd -> {
                Log.e("NativeLoad", "Small NativeAdsID1 Loading: ");
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_medium_native, null);
                // The cache must be set before drawing, because populateUnifiedNativeAdView_small
                // reads every asset from GoogleNativeSmall.
                Constant.GoogleNativeSmall = nativeAd;
                Constant.populateUnifiedNativeAdView_small(GoogleNativeBig, nativeAdView2, activity, relative_BigNative);
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_AdexMedium_NativeAds(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID1 onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;
                    // A click clears the cache, so this recursive call takes the request branch
                    // and loads a fresh ad into the same container.
                    Constant.load_Medium_NativeAds(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID1 onAdClicked: ");
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());


        } else {
            Log.e("NativeMedium", "not null: ");
            NativeAdView nativeAdView3 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_medium_native, null);
            // Cached path: draws the existing small ad in a new medium layout without any request.
            populateUnifiedNativeAdView_small(GoogleNativeSmall, nativeAdView3, activity,relative_BigNative);

        }
    }
    /**
     * Second stage of the medium chain, using the getAdex_Small_Native unit. If GoogleNativeSmall
     * is set, for example by a small-placement load, it draws that ad instead of requesting one.
     */
    public static void load_AdexMedium_NativeAds(final Activity activity, final ViewGroup relative_BigNative, LinearLayout banner_id) {
        if (Constant.GoogleNativeSmall == null) {
            Log.e("NativeMedium", "adex null: ");
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity));
            builder.forNativeAd(nativeAd -> {
                Log.e("NativeLoad", "Small NativeAdsID2 Loading: ");
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_medium_native, null);
                ad_call_to_action = nativeAdView2.findViewById(R.id.ad_call_to_action);
                Constant.GoogleNativeSmall = nativeAd;
                populateUnifiedNativeAdView_small(GoogleNativeBig, nativeAdView2, activity, relative_BigNative);
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Constant.GoogleNativeSmall = null;
                    // Both native units have failed, so the chain moves to a LARGE_BANNER in
                    // banner_id.
                    Constant.MediumBanner(activity, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID2 onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;
                    Constant.load_AdexMedium_NativeAds(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID2 onAdClicked: ");
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());


        } else {
            Log.e("NativeMedium", "adex not null: ");
            NativeAdView nativeAdView3 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_medium_native, null);
            populateUnifiedNativeAdView_small(GoogleNativeSmall, nativeAdView3, activity,relative_BigNative);
        }
    }
    /**
     * Binds the small or medium native views and makes the result the only child of
     * relative_BigNative. Every asset comes from the static GoogleNativeSmall, which callers set
     * beforehand, and no media view is registered. Only the headline is guarded, so a null
     * GoogleNativeSmall or a missing view id in the later steps throws to the caller.
     */
    public static void populateUnifiedNativeAdView_small(NativeAd nativeAd, NativeAdView adView, Activity activity, ViewGroup relative_BigNative) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // A failure while setting the headline is logged, and the rest of the binding still runs.
        try {
            ((TextView) adView.getHeadlineView()).setText(GoogleNativeSmall.getHeadline());
        } catch (Exception e) {
            Log.d("FINII", "Exception: " + e.getMessage());
        }

        // Same theme choice as the big populate method: "true" in the twist preference, ignoring
        // case, selects native_bg and adbox, and any other value selects the "1" drawables.
        if (Constant.getis_twist(activity).equalsIgnoreCase("true")){
            Log.d("NativeTheme", "if: ");
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.native_bg));
            adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox));
        }
        else{
            Log.d("NativeTheme", "else: ");
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.native_bg1));
            adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox1));
        }
        // A missing body is made INVISIBLE and keeps its space, while a missing icon is made GONE.
        if (GoogleNativeSmall.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(GoogleNativeSmall.getBody());
        }
        if (GoogleNativeSmall.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(GoogleNativeSmall.getCallToAction());
        }
        if (GoogleNativeSmall.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(GoogleNativeSmall.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Bound after every asset view is registered, so the SDK receives the full set of views.
        adView.setNativeAd(GoogleNativeSmall);
        relative_BigNative.removeAllViews();
        relative_BigNative.addView(adView);
    }



    /**
     * First stage of the small chain, using the google_small_native layout and the getsmallnative
     * unit; failures fall to LoadSmall_NativeAdsID2, then SmallBanner, then SmallAdexBanner.
     * Unlike the medium chain, its requests carry an AdMob network-extras bundle with a
     * max_ad_content_rating entry.
     */
    public static void LoadSmall_NativeAdsID1(final Activity activity, final ViewGroup relative_BigNative, LinearLayout banner_id) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getsmallnative(activity));
            // The bundle is attached to the request through AdMobAdapter when loadAd is called
            // below.
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "MA");
            builder.forNativeAd(nativeAd -> {
                Log.e("NativeLoad", "Small NativeAdsID1 Loading: ");
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
                ad_call_to_action = nativeAdView2.findViewById(R.id.ad_call_to_action);
                Constant.GoogleNativeSmall = nativeAd;
                // The populate call already clears the container and adds nativeAdView2; the two
                // lines after it remove that view and add it back, leaving the same single child.
                Constant.populateUnifiedNativeAdView_small(GoogleNativeSmall, nativeAdView2, activity,relative_BigNative);
                relative_BigNative.removeAllViews();
                relative_BigNative.addView(nativeAdView2);
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Constant.GoogleNativeSmall = null;
                    Constant.LoadSmall_NativeAdsID2(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID1 onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;
                    // A click clears the shared cache and requests a new small ad through this
                    // first stage.
                    Constant.LoadSmall_NativeAdsID1(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID1 onAdClicked: ");
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());


        } else {
            // Cached path: the shared GoogleNativeSmall is drawn in a new small layout, even if
            // the medium chain loaded it.
            NativeAdView nativeAdView3 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
            populateUnifiedNativeAdView_small(GoogleNativeSmall, nativeAdView3, activity,relative_BigNative);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(nativeAdView3);
        }
    }
    /**
     * Second stage of the small chain, using the getAdex_Small_Native unit and the same extras
     * bundle; its failure moves to SmallBanner in banner_id.
     */
    public static void LoadSmall_NativeAdsID2(final Activity activity, final ViewGroup relative_BigNative, LinearLayout banner_id) {
        if (Constant.GoogleNativeSmall == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, Constant.getAdex_Small_Native(activity));
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "MA");
            builder.forNativeAd(nativeAd -> {
                Log.e("NativeLoad", "Small NativeAdsID2 Loading: ");
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
                ad_call_to_action = nativeAdView2.findViewById(R.id.ad_call_to_action);
                Constant.GoogleNativeSmall = nativeAd;
                Constant.populateUnifiedNativeAdView_small(GoogleNativeSmall, nativeAdView2, activity,relative_BigNative);
                relative_BigNative.removeAllViews();
                relative_BigNative.addView(nativeAdView2);
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Constant.GoogleNativeSmall = null;
                    // Native units for this placement are exhausted, so a standard banner is tried
                    // next.
                    Constant.SmallBanner(activity, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID2 onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;
                    Constant.LoadSmall_NativeAdsID2(activity, relative_BigNative, banner_id);
                    Log.e("NativeLoad", "Small NativeAdsID2 onAdClicked: ");
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());


        } else {
            NativeAdView nativeAdView3 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
            populateUnifiedNativeAdView_small(GoogleNativeSmall, nativeAdView3, activity,relative_BigNative);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(nativeAdView3);
        }
    }



    /**
     * Requests an interstitial with the unit id stored by setinter_Other and keeps it in
     * mInterstitialAd. Loading is asynchronous, so the field keeps its old value until onAdLoaded
     * runs. A failure only logs and leaves any earlier ad in place.
     */
    public static void loadInter(Context mContext) {
        Log.d("VENNN", "In Method");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext, Constant.getinter_Other(mContext), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.d("VENNN", "Ad Loaded");
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d("VENNN", "AD Failed : " + loadAdError.getCode());
                    }
                });
    }
    /**
     * In this class, set only by loadInter's success callback and never cleared, so it stays null
     * until a load first succeeds and then holds the newest loaded ad.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Round-robin pick: returns the first id and moves it to the end of the same list, so
     * successive calls cycle through it. For example, [a, b, c] returns a and leaves [b, c, a],
     * and the next call returns b and leaves [c, a, b]. A null or empty list returns "" and is
     * left untouched. The caller's list is changed in place.
     */
    public static String getAdIdFromArray(ArrayList<String> mNativeAdsIds) {
        String adId="";
        String adId1;
        if(mNativeAdsIds!=null && mNativeAdsIds.size()>0) {
            adId1 = mNativeAdsIds.get(0);
            Log.d("BENTEN", "adId1: " + adId1);
            Log.e("==getAdIdFromArray: ", adId1+"="+String.valueOf(mNativeAdsIds.size()));
            adId =adId1;
            Log.d("BENTEN", "temp: " + adId);
            // Removing and then re-adding keeps the size unchanged; with one element the list
            // stays [a], and a is returned on every call.
            mNativeAdsIds.remove(0);
            mNativeAdsIds.add(adId);
        }
        Log.d("BENTEN", "adId: " + adId);
        return adId;
    }
}
