/*
 * Tests the downloader screens against a LocalServer created fresh for each test. The hub routes
 * to five site screens and back to home. Each site screen takes a typed or pasted link, fetches
 * the page or service answer from the local server, picks a media address and queues it; the test
 * checks that through the request count of downloads() and assertLastDownload. Validation and
 * failure messages arrive as toasts, and await polls until asynchronous work delivers them. The
 * paste and open-app buttons are checked with the clipboard and with launcher activities
 * registered for each app's package.
 */
package galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader;

import static galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.LocalServer.assertLastDownload;
import static galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.LocalServer.await;
import static galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.LocalServer.downloads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import galrito.hdvideodownloader.allmediaplayerhd.MainScreenActivity;
import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.api.CommonClassForAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloaderJobsTest {
    /**
     * A new server per test, stopped in tearDown, so pages and counts never carry over.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the activity through setup, so it is created, started and resumed before the test
     * touches its views.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Class name of the screen the activity asked for last; if nothing was started the call fails
     * on the null intent.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String field(Activity activity, int field) {
        return ((EditText) activity.findViewById(field)).getText().toString();
    }

    /**
     * Text of the latest toast, or null when none was shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void hubOpensEveryScreenAndBackReturnsToIt() {
        MainScreenActivity home = start(MainScreenActivity.class);
        home.findViewById(R.id.downloader).performClick();
        assertEquals(DownloaderMainActivity.class.getName(), next(home));

        DownloaderMainActivity hub = start(DownloaderMainActivity.class);
        // Tiles and screens line up by index, and each tile must open the screen at the same
        // position.
        int[] tiles = {R.id.facebook, R.id.tiktok, R.id.twitter, R.id.sharechat, R.id.rizzle};
        Class<?>[] screens = {FaceBookActivity.class, TikTokMainActivity.class, TwitterMainActivity.class,
                ShareChatMainActivity.class, RizzleMainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next(hub));
            Activity screen = start(screens[i].asSubclass(Activity.class));
            // Back from any site screen must return to the hub.
            screen.onBackPressed();
            assertEquals(DownloaderMainActivity.class.getName(), next(screen));
        }
        hub.onBackPressed();
        assertEquals(MainScreenActivity.class.getName(), next(hub));

        // The ShareChat screen shows its own title and an open-app icon.
        ShareChatMainActivity sharechat = start(ShareChatMainActivity.class);
        assertEquals("ShareChat", ((TextView) sharechat.findViewById(R.id.tittle)).getText().toString());
        assertNotNull(((ImageView) sharechat.findViewById(R.id.LLOpenApp)).getDrawable());
    }

    @Test
    public void facebookDownloadsTheVideoOfThePage() throws Exception {
        // The page carries an og:video meta tag, whose content address is what must be downloaded.
        server.pages.put("/watch/", "<html><head><meta property=\"og:video\" content=\"http://media.test/fb.mp4\"></head></html>");
        FaceBookActivity screen = start(FaceBookActivity.class);
        screen.findViewById(R.id.login_btn1).performClick();
        // An empty field gives the enter_url toast and no request.
        assertEquals(screen.getString(R.string.enter_url), toast());

        // server.url gives the page address under the given host name, which the screen's host
        // check accepts.
        type(screen, R.id.et_text, server.url("facebook.test", "/watch/?v=777"));
        screen.findViewById(R.id.login_btn1).performClick();
        await(() -> downloads().getRequestCount() == 1);
        // The saved name takes the v parameter: v=777 gives facebook_777.mp4.
        assertLastDownload("http://media.test/fb.mp4", "facebook_777\\.mp4");

        server.pages.put("/empty", "<html><body>no video</body></html>");
        type(screen, R.id.et_text, server.url("facebook.test", "/empty"));
        screen.findViewById(R.id.login_btn1).performClick();
        String noVideo = screen.getString(R.string.fb_no_video);
        // A page without the meta tag ends in the fb_no_video toast; await is needed because the
        // fetch finishes off the main thread.
        await(() -> noVideo.equals(toast()));
    }

    @Test
    public void tiktokAsksTheServiceAndDownloadsItsVideo() throws Exception {
        // Points the TikTok service at the local server, which receives the link form-encoded, as
        // the body check below shows.
        CommonClassForAPI.TIKTOK_BASE_URL = server.url("127.0.0.1", "/");
        server.pages.put("/api/tiktok", "{\"responsecode\":\"200\",\"data\":{\"mainvideo\":\"http://media.test/tt.mp4\"}}");
        TikTokMainActivity screen = start(TikTokMainActivity.class);
        screen.findViewById(R.id.login_btn1).performClick();
        assertEquals(screen.getString(R.string.enter_url), toast());
        // A link on another host is refused with "Enter Valid Url" before any request is made.
        type(screen, R.id.et_text, "http://other.test/video/1");
        screen.findViewById(R.id.login_btn1).performClick();
        assertEquals("Enter Valid Url", toast());

        type(screen, R.id.et_text, "http://tiktok.test/video/1");
        screen.findViewById(R.id.login_btn1).performClick();
        await(() -> downloads().getRequestCount() == 1);
        assertEquals("url=http%3A%2F%2Ftiktok.test%2Fvideo%2F1", server.bodies.get("/api/tiktok"));
        assertLastDownload("http://media.test/tt.mp4", "tiktok_\\d+\\.mp4");
        // After a successful download the field is cleared.
        assertEquals("", field(screen, R.id.et_text));
    }

    @Test
    public void twitterDownloadsTheLastVideoOrTheImage() throws Exception {
        TwitterMainActivity.TWITTER_API = server.url("127.0.0.1", "/twitter");
        TwitterMainActivity screen = start(TwitterMainActivity.class);
        String tweet = "http://twitter.com.test/someone/status/12345";

        // With two videos the last one is taken, and the tweet id 12345 comes from the path
        // segment after status.
        server.pages.put("/twitter", "{\"videos\":[{\"url\":\"http://media.test/low.mp4\",\"type\":\"video\"},{\"url\":\"http://media.test/high.mp4\",\"type\":\"video\"}]}");
        type(screen, R.id.et_text, tweet);
        screen.findViewById(R.id.login_btn1).performClick();
        await(() -> downloads().getRequestCount() == 1);
        assertEquals("id=12345", server.bodies.get("/twitter"));
        assertLastDownload("http://media.test/high.mp4", "high\\.mp4");

        // With an image listed first, the image is downloaded instead of the video.
        server.pages.put("/twitter", "{\"videos\":[{\"url\":\"http://media.test/pic.jpg\",\"type\":\"image\"},{\"url\":\"http://media.test/v.mp4\",\"type\":\"video\"}]}");
        type(screen, R.id.et_text, tweet);
        screen.findViewById(R.id.login_btn1).performClick();
        await(() -> downloads().getRequestCount() == 2);
        assertLastDownload("http://media.test/pic.jpg", "pic\\.jpg");

        // An answer with no media gives the no_media_on_tweet toast, and the download count stays
        // at 2.
        server.pages.put("/twitter", "{}");
        type(screen, R.id.et_text, tweet);
        screen.findViewById(R.id.login_btn1).performClick();
        String noMedia = screen.getString(R.string.no_media_on_tweet);
        await(() -> noMedia.equals(toast()));
        assertEquals(2, downloads().getRequestCount());
    }

    @Test
    public void sharechatDownloadsTheLastVideoOfThePage() throws Exception {
        // Two secure_url tags; the download must use the last one.
        server.pages.put("/post/1", "<html><head>"
                + "<meta property=\"og:video:secure_url\" content=\"http://media.test/first.mp4\">"
                + "<meta property=\"og:video:secure_url\" content=\"http://media.test/last.mp4\"></head></html>");
        ShareChatMainActivity screen = start(ShareChatMainActivity.class);
        // A link whose host is not ShareChat gets the enter_url toast.
        type(screen, R.id.et_text, "http://other.test/post/1");
        screen.findViewById(R.id.login_btn1).performClick();
        assertEquals(screen.getString(R.string.enter_url), toast());

        type(screen, R.id.et_text, server.url("sharechat.test", "/post/1"));
        screen.findViewById(R.id.login_btn1).performClick();
        await(() -> downloads().getRequestCount() == 1);
        assertLastDownload("http://media.test/last.mp4", "sharechat_\\d+\\.mp4");
    }

    @Test
    public void rizzleDownloadsTheOriginalVideoAndToastsWhenDone() throws Exception {
        // The video address sits in the page's __NEXT_DATA__ JSON under
        // props.pageProps.post.video.originalUrl.
        server.pages.put("/p/1", "<html><body><script id=\"__NEXT_DATA__\" type=\"application/json\">"
                + "{\"props\":{\"pageProps\":{\"post\":{\"video\":{\"originalUrl\":\"http://media.test/rz.mp4\"}}}}}</script></body></html>");
        RizzleMainActivity screen = start(RizzleMainActivity.class);
        type(screen, R.id.url, server.url("rizzle.test", "/p/1"));
        screen.findViewById(R.id.download).performClick();
        await(() -> downloads().getRequestCount() == 1);
        assertLastDownload("http://media.test/rz.mp4", "rizzle_\\d+\\.mp4");
        // Queuing the download shows "Download Started" at once.
        assertEquals("Download Started", toast());

        // A completion broadcast carrying the screen's own downloadID makes it show "Download
        // completed".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.downloadID));
        await(() -> "Download completed".equals(toast()));

        // A link without a scheme is not fetched and gets the failure toast.
        type(screen, R.id.url, "rizzle.test/p/1");
        screen.findViewById(R.id.download).performClick();
        await(() -> "Please try other video".equals(toast()));
    }

    /**
     * Puts plain text on the clipboard for the paste buttons to read.
     */
    private static void clip(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /**
     * Registers a Main activity with a MAIN/LAUNCHER filter for the package, so a launch intent
     * for it resolves as it would on a device.
     */
    private static void install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void pasteAndOpenAppButtonsOfEveryScreen() throws Exception {
        // Each paste button refuses a link from another host, leaving the field empty, and accepts
        // a link of its own site.
        Class<?>[] screens = {FaceBookActivity.class, TikTokMainActivity.class, TwitterMainActivity.class, ShareChatMainActivity.class};
        String[] links = {"http://facebook.test/v/1", "http://tiktok.test/v/1", "http://twitter.com.test/a/status/1", "http://sharechat.test/v/1"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = start(screens[i].asSubclass(Activity.class));
            clip("http://other.test/v/1");
            screen.findViewById(R.id.tv_paste).performClick();
            assertEquals("", field(screen, R.id.et_text));
            clip(links[i]);
            screen.findViewById(R.id.tv_paste).performClick();
            assertEquals(links[i], field(screen, R.id.et_text));
        }
        clip("http://other.test/v/1");
        // On the Twitter screen the refused paste also toasts "Invalid Url".
        start(TwitterMainActivity.class).findViewById(R.id.tv_paste).performClick();
        assertEquals("Invalid Url", toast());

        RizzleMainActivity rizzle = start(RizzleMainActivity.class);
        // The Rizzle paste takes the clipboard text whatever the host; a second tap with the field
        // filled leaves it empty.
        rizzle.findViewById(R.id.past).performClick();
        assertEquals("http://other.test/v/1", field(rizzle, R.id.url));
        rizzle.findViewById(R.id.past).performClick();
        assertEquals("", field(rizzle, R.id.url));

        // Launcher apps: not installed gives the toast, installed opens, as a device resolves them.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Package names line up by index with the screens that open them.
        String[] packages = {"com.facebook.katana", "com.zhiliaoapp.musically", "com.twitter.android", "in.mohalla.sharechat", "com.thesilverlabs.rumbl"};
        Class<?>[] launching = {FaceBookActivity.class, TikTokMainActivity.class, TwitterMainActivity.class, ShareChatMainActivity.class, RizzleMainActivity.class};
        for (int i = 0; i < packages.length; i++) {
            Activity screen = start(launching[i].asSubclass(Activity.class));
            screen.findViewById(R.id.LLOpenApp).performClick();
            // Before the package is registered the tap toasts "App not found"; afterwards the
            // started intent targets that package.
            assertEquals("App not found", toast());
            install(packages[i]);
            screen.findViewById(R.id.LLOpenApp).performClick();
            assertEquals(packages[i], shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        }
    }
}
