/*
 * Retrofit endpoints that AppClass calls against FilesVariableData.BASE_URL, each returning the
 * raw response body as a String. Paths that begin with a slash resolve from the host root, while
 * postdwn's path resolves under the base URL's own path.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CallUrls {

    @FormUrlEncoded
    @POST("reward_data/appinstall_count.php")
    Call<String> postdwn(@Field("packagename") String packagename);

    @FormUrlEncoded
    @POST("/api.php")
    Call<String> getdata(@Field("app_package") String app_package, @Field("request_for") String request_for);


    @POST("/nativeapi.php")
    Call<String> getslider();

    @FormUrlEncoded
    @POST("/JsonData/xplayerdesire.json")
    Call<String> getad(@Field("packageName") String packageName);
}
