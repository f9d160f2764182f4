/*
 * Runs a DownloadQueue against a LoopbackServer and writes each listener callback as a short text
 * into a shared list, then pumps the main looper until a completion or a failure shows up. The
 * first test checks that a 20000-byte body arrives byte for byte at a nested destination and that
 * the request then leaves the queue. The second test checks that a 404 reports ERROR_HTTP exactly
 * once, leaves no file behind and reaches the server only once.
 */
package com.privetix.base.file.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.privetix.core.framework.http.LoopbackServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** DownloadQueue fetches into the destination and leaves the queue when done or failed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Written by the recorder callbacks and read by waitForEnd; the assertions compare its
     * toString, so the order of the entries matters.
     */
    private final List<String> heard = new ArrayList<>();

    private DownloadCallback recorder() {
        return new DownloadCallback() {
            public void onProgress(int id, long total, long done, int progress) {
                // Only the 100% step is recorded, so the expected list does not depend on how many
                // progress updates arrive along the way.
                if (progress == 100) {
                    heard.add("100%");
                }
            }

            public void onDownloadComplete(int id) {
                heard.add("complete");
            }

            public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                heard.add("failed " + errorCode);
            }

            public void onDownloadCancel(int id) {
                heard.add("cancel");
            }
        };
    }

    /**
     * Returns on "complete", on any "failed ..." entry, or after 10 seconds. It does not assert,
     * so a timeout shows up only as a wrong list in the test's own assertions.
     */
    private void waitForEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!heard.contains("complete") && !heard.toString().contains("failed") && System.currentTimeMillis() < end) {
            // Runs callbacks queued on the Robolectric main looper; without this the listener
            // would never be called.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadsIntoTheDestination() throws Exception {
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) {
            // The cast wraps every 256 values, which gives a repeating pattern, so a chunk written
            // at the wrong offset would break the byte comparison.
            body[i] = (byte) i;
        }
        // The "music" folder does not exist yet, so the test passes only if the queue creates the
        // parent folder.
        File target = new File(folder.getRoot(), "music/song.mp3");
        try (LoopbackServer server = new LoopbackServer().answer("/song.mp3", 200, body)) {
            DownloadQueue queue = new DownloadQueue(1);
            int id = queue.add(new DownloadRequest(Uri.parse(server.base() + "/song.mp3"))
                    .setDestinationURI(Uri.parse(target.getPath()))
                    .setDownloadListener(recorder()));
            waitForEnd();

            assertEquals("[100%, complete]", heard.toString());
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
            // After completion the id is no longer known to the queue.
            assertEquals(DownloadQueue.STATUS_NOT_FOUND, queue.query(id));
        }
    }

    @Test
    public void aMissingFileFailsWithoutALeftover() throws Exception {
        File target = new File(folder.getRoot(), "head.xml");
        try (LoopbackServer server = new LoopbackServer().answer("/head.xml", 404, "")) {
            DownloadQueue queue = new DownloadQueue(1);
            queue.add(new DownloadRequest(Uri.parse(server.base() + "/head.xml"))
                    .setDestinationURI(Uri.parse(target.getPath()))
                    .setRetryPolicy(new RetryPolicy(2000, 0))
                    .setDownloadListener(recorder()));
            waitForEnd();

            // The list is compared whole, so neither a 100% entry nor "complete" may precede or
            // follow the failure.
            assertEquals("[failed " + DownloadQueue.ERROR_HTTP + "]", heard.toString());
            assertFalse(target.exists());
            assertTrue(server.seen.size() == 1);
        }
    }
}
