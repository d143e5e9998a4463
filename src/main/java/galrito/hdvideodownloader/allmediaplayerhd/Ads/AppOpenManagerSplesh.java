/*
 * Loads one app-open ad for SplashActivity, shows it, and tells a listener when the splash flow
 * may move on. fetchAd starts a load. When the ad arrives, onAdLoaded stores it and at once calls
 * showAdIfAvailable, which shows it over the activity last seen as started or resumed. The
 * lifecycle callbacks registered in the constructor keep currentActivity up to date. The static
 * isShowingAd flag blocks a second show while one ad is on screen. Once a load has started, the
 * listener gets true after a dismissal, a failed show or a skipped show, and false after a failed
 * load.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import galrito.hdvideodownloader.allmediaplayerhd.SplashActivity;

public class AppOpenManagerSplesh implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Static, so it is shared by every instance. It is set only when the ad reports it is on
     * screen and cleared when the ad is dismissed.
     */
    private static boolean isShowingAd = false;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    private final SplashActivity splashActivity;

    /**
     * Set on each activity start and resume and cleared on any activity destroy. The ad is shown
     * over this activity, so nothing is shown while it is null.
     */
    private Activity currentActivity;

    /**
     * Registers this object for activity lifecycle callbacks through the given splash activity, so
     * currentActivity can be tracked before any ad arrives.
     */
    public AppOpenManagerSplesh(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
        splashActivity.registerActivityLifecycleCallbacks(this);
    }


    /**
     * Needs three things: no ad already on screen, a loaded ad and a tracked activity. If any is
     * missing, the listener is told true at once, so the caller goes on without an ad.
     */
    public void showAdIfAvailable(final adAppOpenListener adappopenlistener) {
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dropping the reference makes isAdAvailable false, so a dismissed ad
                            // is not shown a second time.
                            appOpenAd = null;
                            isShowingAd = false;
                            if (adappopenlistener != null) {
                                adappopenlistener.afterEventAction(true);
                            }
                            super.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show still lets the caller continue, reported as true just
                            // like a dismissal.
                            if (adappopenlistener != null) {
                                adappopenlistener.afterEventAction(true);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show so the dismiss, fail and shown events reach
            // this code.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            if (adappopenlistener != null) {
                adappopenlistener.afterEventAction(true);
            }
            Log.d(LOG_TAG, "Can not show ad.");

        }
    }

    /**
     * Loads an ad with unit Id only when act equals Splesh, ignoring case. For any other act
     * nothing is loaded and the listener is never called. A successful load goes straight on to
     * showAdIfAvailable with the same listener.
     */
    public void fetchAd(String Id, String act, final adAppOpenListener adappopenlistener) {

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        showAdIfAvailable(adappopenlistener);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d("onAdFailedToLoad", "fetchAd: " + loadAdError.getCode());
                        // The listener is called here without a null check, so a caller must pass
                        // a non-null listener for this path. False marks that no ad was loaded.
                        adappopenlistener.afterEventAction(false);
                    }


                };
        if (act.equalsIgnoreCase("Splesh")) {

            Log.d("ORANGEE", "fetchAd: " + Id);

            AppOpenAd.load(
                    splashActivity, Id, getAdRequest(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        } else {
            Log.d("ORANGEE", "fetchAd111111: ");

        }
    }

    /**
     * With AdConstants.npaflag true, the request carries the npa=1 extra for the AdMob adapter,
     * which asks for non-personalized ads; otherwise it is a plain request.
     */
    private AdRequest getAdRequest() {
        if (AdConstants.npaflag) {
            Log.d("NPA", "" + AdConstants.npaflag);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d("NPA", "" + AdConstants.npaflag);
            return new AdRequest.Builder().build();
        }


    }

    public boolean isAdAvailable() {
        return appOpenAd != null;

    }

    /**
     * Receives ON_START through AppOpenManagerSplesh_LifecycleAdapter; its body is empty, so the
     * event has no effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Cleared when any activity is destroyed, not only the tracked one. A show after that is
        // skipped until another activity starts or resumes.
        currentActivity = null;
    }
}
