/*
 * Tests the start-up chain of screens: splash, permission, four guide screens, start, exit and
 * home, plus the pacing service that puts an ad dialog before taps. StartTestSupport runs a local
 * server that answers the ad config, and each test sets StartTestSupport.config before launch() so
 * the splash reads that JSON. next() runs the main looper and pops the last started-activity
 * intent, and open() builds that activity to carry the chain on. The pacing counters and the
 * cached interstitial are static, so they are reset before every test to make each test start from
 * zero.
 */
package galrito.hdvideodownloader.allmediaplayerhd;

import static galrito.hdvideodownloader.allmediaplayerhd.StartTestSupport.config;
import static galrito.hdvideodownloader.allmediaplayerhd.StartTestSupport.launch;
import static galrito.hdvideodownloader.allmediaplayerhd.StartTestSupport.next;
import static galrito.hdvideodownloader.allmediaplayerhd.StartTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.ExitActivity;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.MyService;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.PermissionActivity;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Start_Activity;
import galrito.hdvideodownloader.allmediaplayerhd.MyDownload.MyDownloadedActivity;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.DownloaderMainActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.LaunchActivity;
import galrito.hdvideodownloader.allmediaplayerhd.info.info1;
import galrito.hdvideodownloader.allmediaplayerhd.info.info2;
import galrito.hdvideodownloader.allmediaplayerhd.info.info3;
import galrito.hdvideodownloader.allmediaplayerhd.info.info4;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * The package name the download ping must carry in its query.
     */
    private static final String PKG = "galrito.hdvideodownloader.allmediaplayerhd";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * serve() returns early once a server exists, so only the first call starts one and sets the
     * app's addresses.
     */
    @BeforeClass
    public static void server() throws IOException {
        StartTestSupport.serve();
    }

    @Before
    public void counters() {
        // These static fields keep their values between tests; the pacing test relies on
        // start_admob counting seconds and btn_click counting taps from zero.
        Playerr_Const.start_admob = 0;
        Playerr_Const.btn_click = 0;
        Constant.mInterstitialAd = null;
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launchWalksFromSplashThroughGuideAndStartToHome() throws Exception {
        // is_guide true sends the permission screen on to the guide, and ads_second 30 and
        // ads_click 3 are read back through Constant below.
        StartTestSupport.config = config("on", "is_guide", "true", "ads_second", "30", "ads_click", "3",
                "appopen_splash", "open-splash", "inter_splash", "inter-splash", "adex_inter_splash", "adex-splash");
        // Clears earlier requests so the ping check only sees this launch.
        StartTestSupport.requests.clear();
        launch();
        assertEquals("on", Constant.getAD_STATUS(app));
        assertEquals(30, Constant.getAD_SECOND(app));
        assertEquals(3, Constant.getButton_click_no(app));
        String ping = "/services/update_app_download_service.php?packagename=" + PKG;
        // The ping is sent off the main thread, so waitFor keeps running the looper for up to 10 s
        // until it arrives.
        StartTestSupport.waitFor(() -> StartTestSupport.requested(ping));
        assertTrue(StartTestSupport.requested(ping));
        Intent intent = next();
        assertOpens(PermissionActivity.class, intent);
        // Granting storage before the permission screen opens lets it move on without asking,
        // which is why it is already finishing.
        grantStorage();
        Activity screen = open(intent);
        assertTrue(screen.isFinishing());
        for (Class<?> guide : new Class<?>[]{info1.class, info2.class, info3.class, info4.class}) {
            intent = next();
            assertOpens(guide, intent);
            screen = open(intent);
            // Each guide screen waits for a Next tap before it asks for the following screen.
            screen.findViewById(R.id.card_next).performClick();
        }
        assertOpens(Start_Activity.class, intent = next());
        open(intent).findViewById(R.id.btn_start).performClick();
        assertOpens(MainScreenActivity.class, next());
    }

    @Test
    public void splashGoesStraightToPermissionWhenAdsOffOrOfflineAndNowhereAfterBack() {
        // With ads off the splash goes directly to the permission screen.
        StartTestSupport.config = config("off", "inter_splash", "inter-splash");
        launch();
        assertOpens(PermissionActivity.class, next());
        StartTestSupport.config = config("on", "inter_splash", "inter-splash");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the stored status is still "on", yet the splash must skip the ad
        // and open the permission screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertEquals("on", Constant.getAD_STATUS(app));
        assertOpens(PermissionActivity.class, next());

        // Emptied so that waitFor can tell when the config answer has been read.
        Playerr_Const.adexappopen = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTestSupport.waitFor(() -> !Playerr_Const.adexappopen.isEmpty());
        // Back during the splash, then the 3 s delay is run out; no screen may start afterwards.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(next());
    }

    @Test
    public void splashOfAppNotLiveOpensTheNamedAppOrItsStorePage() {
        // isapplive false with an app id makes the splash send the user to that app instead of
        // continuing.
        StartTestSupport.config = config("on", "isapplive", "false", "isappid", "com.example.other");
        launch();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.other", store.getDataString());

        // Registers the other package with a launcher activity, so the second launch can resolve
        // it and open it directly instead of its store page.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = other.packageName;
        launcher.activityInfo.name = "com.example.other.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(other.packageName), launcher);
        launch();
        assertEquals(new ComponentName(other.packageName, "com.example.other.Main"), next().getComponent());
    }

    @Test
    public void permissionScreenRoutesByGuideFlag() {
        grantStorage();
        // The guide flag decides the route: "false" goes to the start screen, "true" goes to the
        // first guide.
        Constant.setGuideScreen_Visibility(app, "false");
        Robolectric.buildActivity(PermissionActivity.class).setup();
        assertOpens(Start_Activity.class, next());
        Constant.setGuideScreen_Visibility(app, "true");
        Robolectric.buildActivity(PermissionActivity.class).setup();
        assertOpens(info1.class, next());
    }

    @Test
    public void permissionDenialKeepsTheDataAndStaysOnTheScreen() {
        // Storage is not granted here, so tapping done must ask for it; Robolectric records that
        // request as a started REQUEST_PERMISSIONS intent.
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.btn_done).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        // Both results are -1 (PERMISSION_DENIED); after a denial no screen may start and the app
        // data must stay.
        screen.onRequestPermissionsResult(1234, shadowOf(screen).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});
        assertNull(next());
        assertFalse(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void guideGoesBackAndIsNotShownAgainOnceFinished() throws Exception {
        // Back on a guide screen goes to the one before it: info2 to info1, and info4 to info3.
        Activity info = Robolectric.buildActivity(info2.class).setup().get();
        info.onBackPressed();
        assertOpens(info1.class, next());
        info = Robolectric.buildActivity(info4.class).setup().get();
        info.onBackPressed();
        assertOpens(info3.class, next());
        info.findViewById(R.id.card_next).performClick();
        assertOpens(Start_Activity.class, next());
        // Finishing the last guide records it as seen, so the permission screen then skips the
        // guide even with the flag set to "true".
        assertTrue(Constant.getguide(app));
        grantStorage();
        Constant.setGuideScreen_Visibility(app, "true");
        Robolectric.buildActivity(PermissionActivity.class).setup();
        assertOpens(Start_Activity.class, next());
    }

    @Test
    public void startScreenShowsQurekaOnlyAsTheFlagsSayAndBackOpensExit() {
        // The quiz button needs both ads on and the qureka flag on; the URL is what its tap opens.
        Constant.setAD_STATUS(app, "on");
        Constant.setqurekaon(app, "true");
        Constant.set_aa_qureka_url(app, "http://127.0.0.1/quiz");
        Constant.setIs_Rating(app, "true");
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // Runs posted work before the button's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        View qureka = start.findViewById(R.id.qureca);
        assertEquals(View.VISIBLE, qureka.getVisibility());
        qureka.performClick();
        Intent quiz = next();
        assertEquals("http://127.0.0.1/quiz", quiz.getDataString());
        start.onBackPressed();
        assertOpens(ExitActivity.class, next());
        // With the qureka flag off, a new start screen hides the button.
        Constant.setqurekaon(app, "false");
        start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        assertEquals(View.GONE, start.findViewById(R.id.qureca).getVisibility());
    }

    @Test
    public void exitYesStopsPacingAndLeavesNoReturnsToStart() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Yes must stop MyService, send a home intent and finish the screen.
        exit.findViewById(R.id.yes_button).performClick();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Dismiss returns to the start screen instead of leaving.
        exit.findViewById(R.id.dismiss).performClick();
        assertOpens(Start_Activity.class, next());
    }

    @Test
    public void homeTilesOpenTheirScreensAndBackGoesToStart() {
        // Thresholds of 100 are not reached by these few taps, so each tile starts its screen
        // directly.
        Constant.setAD_SECOND(app, 100);
        Constant.setButton_click_no(app, 100);
        MainScreenActivity home = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        home.findViewById(R.id.vplayer).performClick();
        assertOpens(LaunchActivity.class, next());
        home.findViewById(R.id.downloader).performClick();
        assertOpens(DownloaderMainActivity.class, next());
        home.findViewById(R.id.mydownload).performClick();
        assertOpens(MyDownloadedActivity.class, next());
        home.onBackPressed();
        assertOpens(Start_Activity.class, next());
    }

    @Test
    public void pacingCountsSecondsAndTapsPastAThresholdGoThroughTheAdFirst() {
        // Creating the service starts the per-second count on the main looper; 10 simulated
        // seconds give start_admob 10.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Stops the counting so the value stays at 10 for the checks below.
        service.destroy();
        assertEquals(10, Playerr_Const.start_admob);
        Constant.setAD_STATUS(app, "on");
        Constant.setinter_Other(app, "inter-other");
        // With start_admob at 10 and a 10 s threshold, the next tap shows the ad dialog first.
        Constant.setAD_SECOND(app, 10);
        Constant.setButton_click_no(app, 2);
        MainScreenActivity home = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        home.findViewById(R.id.vplayer).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is started right after the tap; next() runs the looper, after which the
        // LaunchActivity intent appears and the dialog is closed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertOpens(LaunchActivity.class, next());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Counters back at zero, so the first tap stays under both thresholds and opens at once
        // without a dialog.
        Playerr_Const.start_admob = 0;
        Playerr_Const.btn_click = 0;
        ShadowDialog.reset();
        home.findViewById(R.id.mydownload).performClick();
        assertOpens(MyDownloadedActivity.class, shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        // The second tap meets the click threshold of 2, so the intent only appears after the
        // looper runs.
        home.findViewById(R.id.mydownload).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertOpens(MyDownloadedActivity.class, next());
    }
}
