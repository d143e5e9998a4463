package galrito.hdvideodownloader.allmediaplayerhd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test (it checks nothing; surefire's default includes don't pick it):
 *   mvn -B -q test -Dtest=AppLauncher
 * Runs the app under Robolectric with the ad config served from this machine, lets the splash
 * delay pass, grants storage, and follows the screens (pressing Next/Start where the screen waits
 * for it) up to the home screen, printing each screen's class and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        StartTestSupport.serve();
        StartTestSupport.config = StartTestSupport.config("on", "is_guide", "true", "ads_click", "3",
                "ads_second", "30", "inter_splash", "splash-inter", "appopen_splash", "splash-open");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = StartTestSupport.launch();
        print(screen);
        for (int step = 0; step < 12 && !(screen instanceof MainScreenActivity); step++) {
            Intent intent = StartTestSupport.next();
            if (intent == null) {
                View go = screen.findViewById(R.id.card_next) != null ? screen.findViewById(R.id.card_next) : screen.findViewById(R.id.btn_start);
                if (go == null) {
                    break;
                }
                go.performClick();
                continue;
            }
            screen = StartTestSupport.open(intent);
            print(screen);
        }
        System.out.println(screen instanceof MainScreenActivity ? "Reached the home screen." : "Stopped before the home screen.");
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
