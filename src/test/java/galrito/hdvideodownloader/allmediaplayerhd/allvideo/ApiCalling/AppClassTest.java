/*
 * Robolectric test of the application class. It first checks that the app requests the api.php
 * list from the local test server and fills FilesVariableData.models from it. It then checks that
 * a foreground event stores one app-open value normally and a different one after
 * PermissionActivity has been set up.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.PermissionActivity;
import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.StartTestSupport;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppClassTest {

    @BeforeClass
    public static void server() throws IOException {
        StartTestSupport.serve();
    }

    @Test
    public void appFetchesMoreAppsAndAsksForAnAppOpenAdOnForegroundExceptOverTheSplash() {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        String fetch = "/api.php?app_package=galrito.hdvideodownloader.allmediaplayerhd&request_for=trads";
        // models and requests are static and may hold an earlier test's fetch: wait for both.
        StartTestSupport.waitFor(() -> StartTestSupport.requested(fetch)
                && FilesVariableData.models.stream().anyMatch(m -> "Quiz Master".equals(m.getApp_name())));
        assertTrue(FilesVariableData.models.stream().anyMatch(m -> "com.example.quiz".equals(m.getPackage_name())));
        assertTrue(StartTestSupport.requested(fetch));

        // The static flag is cleared before launch so the foreground step starts from a known
        // value.
        Playerr_Const.isintertial_loaded = false;
        StartTestSupport.config = StartTestSupport.config("on", "appopen", "open", "adex_appopen", "adex-open");
        StartTestSupport.launch();
        app.onMoveToForeground();
        // Idling runs the work the foreground call posted before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("open", Constant.getappopen(app));
        // Setting up PermissionActivity is the only change before the second foreground call, and
        // it switches the value to adex-open.
        Robolectric.buildActivity(PermissionActivity.class).setup();
        app.onMoveToForeground();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("adex-open", Constant.getappopen(app));
    }
}
