/*
 * Starts an HTTP server on a free loopback port when constructed. Tests put a body per request
 * path into pages, and read bodies to see what a client posted. stop releases the port. The static
 * helpers serve Robolectric tests: await pumps the main looper until a condition holds, and the
 * download helpers read requests that the DownloadManager shadow recorded.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** Test-only HTTP server on 127.0.0.1 serving fixed pages by path, plus download checks. */
public class LocalServer {
    /**
     * Keyed by path only: the query string is dropped, so one entry answers any query on that
     * path.
     */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** Last request body received per path. */
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system choose a free port; url reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            bodies.put(path, new String(ex.getRequestBody().readAllBytes(), UTF_8));
            String page = pages.get(path);
            byte[] out = page == null ? new byte[0] : page.getBytes(UTF_8);
            // Sent as JSON when the body starts with '{', and as HTML otherwise.
            ex.getResponseHeaders().add("Content-Type", out.length > 0 && out[0] == '{' ? "application/json" : "text/html");
            // Unknown paths get 404. A length of -1 tells HttpServer that no body follows, which
            // also covers a page mapped to an empty string.
            ex.sendResponseHeaders(page == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    /** Address on this server under a name that src/test/resources/hosts maps to 127.0.0.1. */
    public String url(String host, String path) {
        return "http://" + host + ":" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until done holds (background fetches post their results to it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Has a ten-second limit; between checks it idles the main looper and sleeps 20 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The latest DownloadManager request fetches address into the downloads folder as a file matching name. */
    public static void assertLastDownload(String address, String name) {
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals(address, shadowOf(request).getUri().toString());
        // Runs of slashes collapse to one. name is joined into a regular expression, so any dots
        // in it match any character.
        String destination = shadowOf(request).getDestination().getPath().replaceAll("/+", "/");
        assertTrue(destination, destination.matches(".*/Download/Vid Player and Downloader/" + name));
    }
}
