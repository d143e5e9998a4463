/*
 * Checks the downloads screen in two stages. First, with the download folder emptied, the no-video
 * views show. Then, with one mp4 and one text file in the folder, only the mp4 is listed with its
 * name, size and duration, and tapping its row starts the player with the file's path. The
 * duration comes from ShadowMediaMetadataRetriever, so no real video data is decoded.
 */
package galrito.hdvideodownloader.allmediaplayerhd.MyDownload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.VideoDownloader.util.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {

    @Test
    public void listsTheDownloadedVideosAndPlaysTheTappedOne() throws Exception {
        Utils.createFileFolder();
        // Deletes whatever the folder already holds, so the first screen sees no files whatever
        // earlier runs left behind.
        for (File old : Utils.DownloadFolder.listFiles()) old.delete();
        MyDownloadedActivity empty = Robolectric.buildActivity(MyDownloadedActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_novideo).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.novideo).getVisibility());

        File video = new File(Utils.DownloadFolder, "tiktok_1.mp4");
        // Writes 1536 zero bytes, which the row must show as "1.50 Kb" (1536 / 1024 = 1.5).
        Files.write(video.toPath(), new byte[1536]);
        // A file that is not a video; the item count of 1 below proves the list skips it.
        Files.write(new File(Utils.DownloadFolder, "notes.txt").toPath(), new byte[10]);
        // Registers a 65000 ms duration for this path, so the row must show "01:05" (65 s is 1 min
        // 5 s).
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");

        MyDownloadedActivity list = Robolectric.buildActivity(MyDownloadedActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.txt_novideo).getVisibility());
        RecyclerView rv = list.findViewById(R.id.rv);
        // The RecyclerView only creates its child rows after measure and layout, so without these
        // two calls getChildAt(0) would find no row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("tiktok_1.mp4", ((TextView) row.findViewById(R.id.video_name_all_Videos)).getText().toString());
        assertEquals("1.50 Kb", ((TextView) row.findViewById(R.id.size_all_Videos)).getText().toString());
        assertEquals("01:05", ((TextView) row.findViewById(R.id.video_duration_all_Videos)).getText().toString());

        row.findViewById(R.id.mainlayout_all_Videos).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(DownloadVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("PathVideo"));
        // Builds the player from the captured intent, so it receives the PathVideo extra the list
        // sent.
        DownloadVideoPlayerActivity player = Robolectric.buildActivity(DownloadVideoPlayerActivity.class, play).setup().get();
        assertEquals(video.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }
}
