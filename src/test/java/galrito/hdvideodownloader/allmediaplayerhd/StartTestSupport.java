package galrito.hdvideodownloader.allmediaplayerhd;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import galrito.hdvideodownloader.allmediaplayerhd.Ads.Playerr_Const;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.ApiCalling.FilesVariableData;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the start-chain tests and AppLauncher: a server on 127.0.0.1 that answers the app's
 * remote addresses (ad config, download ping, more-apps list), and the steps that move the app on.
 */
public final class StartTestSupport {
    /** Answer of Playerr_Const.HOST_URL; tests replace it with config(...). */
    public static volatile String config;
    /** Answer of the more-apps list (FilesVariableData.BASE_URL + api.php). */
    public static final String MORE_APPS = "{\"status\":\"1\",\"1\":{\"tapp_name\":\"Quiz Master\","
            + "\"tapp_icon\":\"icon.png\",\"tapp_package\":\"com.example.quiz\"}}";
    /** Every request the server got, as "path?body". */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    public static String base;
    private static HttpServer server;

    /** Starts the server once per sandbox and points the app's addresses at it (before the Application is made). */
    public static synchronized void serve() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String answer = path.equals("/ads/api.php") ? config : path.equals("/api.php") ? MORE_APPS : "ok";
            byte[] bytes = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Playerr_Const.HOST_URL = base + "ads/api.php";
        Playerr_Const.HOST_URL1 = base + "services/";
        FilesVariableData.BASE_URL = base;
        config = config("off");
    }

    /** The JSON SplashActivity reads: ads_status, ads_second and every data key, with pairs overriding the defaults. */
    public static String config(String adsStatus, String... pairs) {
        Map<String, String> data = new TreeMap<>();
        for (String key : new String[]{"ads_click", "appopen", "appopen_splash", "banner", "inter_back",
                "inter_other", "inter_splash", "inter_start", "is_splashinter", "native_big", "native_small",
                "is_rectbanner", "aa_is_dualads", "aa_is_rating", "aa_is_twist", "is_launch", "adex_banner",
                "adex_inter_splash", "adex_inter_start", "adex_inter_other", "adex_native_big",
                "adex_native_small", "adex_appopen_splash", "aa_is_qureka", "aa_qureka_url", "ads_second"}) {
            data.put(key, "");
        }
        data.put("is_guide", "false");
        data.put("isapplive", "true");
        data.put("isappid", "");
        data.put("adex_appopen", "adex-appopen");
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        StringBuilder json = new StringBuilder("{\"ads_status\":\"" + adsStatus + "\",\"ads_second\":\""
                + data.remove("ads_second") + "\",\"data\":{");
        data.forEach((k, v) -> json.append('"').append(k).append("\":\"").append(v).append("\","));
        json.setLength(json.length() - 1);
        return json.append("}}").toString();
    }

    /** Starts SplashActivity as the launcher does, waits for the config answer and lets the 3 s splash delay pass. */
    public static SplashActivity launch() {
        Playerr_Const.adexappopen = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> !Playerr_Const.adexappopen.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** Runs the main looper until done holds (answers arrive on other threads), for at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the server got a request starting with prefix ("path?body"). */
    public static boolean requested(String prefix) {
        return requests.stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** The screen the app asked for last, or null. */
    public static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity of an intent the app sent, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
