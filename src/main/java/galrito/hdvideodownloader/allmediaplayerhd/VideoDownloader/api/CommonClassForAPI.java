package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.api;

import android.app.Activity;

import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model.TiktokModel;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.model.TwitterResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Calls the TikTok and Twitter download services. Results reach the caller's observer on the
 * main thread.
 */
public class CommonClassForAPI {
    /** Base address of the TikTok service; a run or test may point it elsewhere. */
    public static String TIKTOK_BASE_URL = "https://tiktok-api.example/";

    private static CommonClassForAPI instance;
    private final ApiService service;

    interface ApiService {
        @FormUrlEncoded
        @POST
        Observable<TiktokModel> getTiktokVideo(@Url String url, @Field("url") String videoUrl);

        @FormUrlEncoded
        @POST
        Observable<TwitterResponse> getTwitterMedia(@Url String url, @Field("id") String tweetId);
    }

    private CommonClassForAPI() {
        service = new Retrofit.Builder()
                .baseUrl(TIKTOK_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static CommonClassForAPI getInstance(Activity activity) {
        if (instance == null) {
            instance = new CommonClassForAPI();
        }
        return instance;
    }

    public void callTiktokVideo(DisposableObserver<TiktokModel> observer, String url) {
        deliver(service.getTiktokVideo(TIKTOK_BASE_URL + "api/tiktok", url), observer);
    }

    public void callTwitterApi(DisposableObserver<TwitterResponse> observer, String apiUrl, String tweetId) {
        deliver(service.getTwitterMedia(apiUrl, tweetId), observer);
    }

    // The screens keep one observer for every call; a DisposableObserver may be subscribed only
    // once, so its callbacks are forwarded instead.
    private <T> void deliver(Observable<T> call, DisposableObserver<T> observer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
