package com.privetix.jallevo.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import com.privetix.base.file.download.DownloadCallback;
import com.privetix.jallevo.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Music downloads through the addon graph's manager. */
@RunWith(RobolectricTestRunner.class)
public class MusicDownloadManagerTest {

    /** Lets the download's callbacks run until the count is no longer 0, or 4 s pass. */
    private static void awaitFirst(AtomicInteger count) throws InterruptedException {
        // 200 rounds of 20 ms give the 4 s. If nothing arrives, the method returns with the count
        // still 0 and the caller's assertion fails.
        for (int i = 0; i < 200 && count.get() == 0; i++) {
            Thread.sleep(20);
            // idle() runs the callbacks already posted to the main looper without moving its
            // clock.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aMusicIsDownloadedIntoTheLibrary() throws Exception {
        final byte[] body = "a piece of music".getBytes("UTF-8");
        // Port 0 lets the system choose a free port; the music URL is built from
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song.mp3", exchange -> {
            // The body length is sent in the headers, so the client knows where the body ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MusicDownloadManager manager = new MusicDownloadManager();
            final AtomicInteger completed = new AtomicInteger();
            manager.setDownloadListener(new DownloadCallback() {
                public void onProgress(int id, long total, long downloaded, int progress) { }
                public void onDownloadCancel(int id) { }
                public void onDownloadComplete(int id) { completed.incrementAndGet(); }
                public void onDownloadFailed(int id, int code, String message) { }
            });
            MusicEntity music = new MusicEntity();
            music.setName("song");
            music.extName = ".mp3";
            music.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";

            // A positive result is what a started download returns here; -1 is what the second
            // test gets when no download starts.
            assertTrue(manager.download(music) > 0);
            awaitFirst(completed);

            assertEquals(1, completed.get());
            // The save path is passed through Uri.decode before it is used as a file name.
            File saved = new File(Uri.decode(manager.getMusicSavePath(music)));
            assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
            // After completion, exactly one music entry is registered under the saved file's path.
            assertEquals(1, StoryAssetCenter.getInstance().getMusicByPath(saved.getPath()).size());
        } finally {
            server.stop(0);
        }
    }
    @Test
    public void aMusicDownloadedTodayIsTakenFromThePhone() throws Exception {
        final AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/again.mp3", exchange -> {
            // Counts requests; the test expects none, since the file is already on the phone.
            asked.incrementAndGet();
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        server.start();
        try {
            MusicDownloadManager manager = new MusicDownloadManager();
            MusicEntity music = new MusicEntity();
            music.setName("again");
            music.extName = ".mp3";
            music.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/again.mp3";
            // The file is written at the very path the manager would save to, before download is
            // called.
            File saved = new File(Uri.decode(manager.getMusicSavePath(music)));
            saved.getParentFile().mkdirs();
            Files.write(saved.toPath(), new byte[4]);

            // -1 means nothing is fetched; the entity is pointed at the existing file instead.
            assertEquals(-1, manager.download(music));
            assertEquals(saved.getPath(), music.getPath());
            assertEquals(0, asked.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aMusicThatFailedIsDownloadedWhenTriedAgain() throws Exception {
        final byte[] body = "a second try".getBytes("UTF-8");
        // While false, the handler answers 503; it is set to true only after the first failure is
        // seen.
        final AtomicBoolean up = new AtomicBoolean();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/retry.mp3", exchange -> {
            if (!up.get()) {
                // A length of -1 in sendResponseHeaders sends no response body.
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MusicDownloadManager manager = new MusicDownloadManager();
            final AtomicInteger completed = new AtomicInteger();
            final AtomicInteger failed = new AtomicInteger();
            manager.setDownloadListener(new DownloadCallback() {
                public void onProgress(int id, long total, long downloaded, int progress) { }
                public void onDownloadCancel(int id) { }
                public void onDownloadComplete(int id) { completed.incrementAndGet(); }
                public void onDownloadFailed(int id, int code, String message) { failed.incrementAndGet(); }
            });
            MusicEntity music = new MusicEntity();
            music.setName("retry");
            music.extName = ".mp3";
            music.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/retry.mp3";

            assertTrue(manager.download(music) > 0);
            awaitFirst(failed);
            // Exactly one failure, and no completion yet, before the server is made to answer.
            assertEquals(1, failed.get());

            up.set(true);
            // The same manager and entity are used again, so a failed download does not block a
            // new one for the same music.
            assertTrue(manager.download(music) > 0);
            awaitFirst(completed);

            assertEquals(1, completed.get());
            File saved = new File(Uri.decode(manager.getMusicSavePath(music)));
            // The file holds the second try's body.
            assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
        } finally {
            server.stop(0);
        }
    }
}
