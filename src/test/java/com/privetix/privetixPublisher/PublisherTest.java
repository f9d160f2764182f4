/*
 * Drives the publishing screens under Robolectric against a loopback HTTP server built in setUp.
 * That server records each request target twice: decoded in requests and raw in targets. It
 * answers the action=gamegroups query with one group holding one game, and every other query with
 * a status-1 reply naming the work "work1". setUp also logs a user in and writes a short video
 * into a dated folder, which the form is opened on. pack runs PublisherZipActivity with the extras
 * the form would send and returns the upload service with its queue paused, so the queued task can
 * be inspected.
 */
package com.privetix.privetixPublisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.modules.publisher.PublisherActivity;
import com.privetix.jallevo.modules.publisher.PublisherZipActivity;
import com.privetix.jallevo.modules.publisher.RotationActivity;
import com.privetix.media.model.MediaInfo;
import com.privetix.video.model.VideoTrack;
import com.privetix.privetixPublisher.component.DashiSortAct;
import com.privetix.privetixPublisher.component.SortSeleter;
import com.privetix.mediakit.FileSetup;
import com.privetix.uploadlib.UploadTask;
import com.privetix.uploadlib.UploaderService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * Publishing a recording: the form with the categories from the server (a loopback stand-in),
 * its rules, then the packing: the enroll names the work, the video and its thumbnails go into
 * one zip, and the zip joins the upload queue.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherTest {
    private ServerSocket server;
    /**
     * Decoded targets, read by requested. Any code touching this list or targets synchronizes on
     * this list.
     */
    private final List<String> requests = new ArrayList<String>();
    /**
     * Raw targets as sent, so a query can be split on '&' before decoding; the ampersand test
     * reads these.
     */
    private final List<String> targets = new ArrayList<String>();
    private File folder;

    @Before
    public void setUp() throws Exception {
        // A plain socket server: the enroll's query holds raw JSON, which the JDK's HttpServer refuses.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread serving = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    String target = in.readLine().split(" ")[1];
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    synchronized (requests) {
                        // '+' is escaped first so that URLDecoder keeps it as a plus and not a
                        // space.
                        requests.add(URLDecoder.decode(target.replace("+", "%2B"), "UTF-8"));
                        targets.add(target);
                    }
                    // Only the categories query gets the group list: Games (7) holding Racing
                    // (71). Enroll and any other call get status 1 and the filename work1.
                    String answer = target.contains("action=gamegroups")
                            ? "{\"groups\":[{\"id\":7,\"label\":\"Games\",\"items\":[{\"id\":71,\"label\":\"Racing\"}]}]}"
                            : "{\"status\":1,\"filename\":\"work1\"}";
                    byte[] body = answer.getBytes("UTF-8");
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                    out.write(body);
                } catch (IOException e) {
                    // closed
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
        // Points jallevo.server at this port; tearDown clears it again.
        System.setProperty("jallevo.server", "http://127.0.0.1:" + server.getLocalPort());
        LoginManager.login(0, "1001", "zone", "nick", "");
        folder = new File(FileSetup.getVideoDir(), "20200101");
        folder.mkdirs();
        TestMedia.INSTANCE.video(new File(folder, "pai_20200101.mp4"), 2.0, 300);
    }

    @After
    public void tearDown() throws IOException {
        // Closing the socket stops the serving loop, because accept throws and isClosed then
        // holds.
        server.close();
        System.clearProperty("jallevo.server");
        LoginManager.logout();
        // the upload service is a process singleton: the next test's start must find none running
        if (UploaderService.getInstance() != null) {
            UploaderService.getInstance().onDestroy();
        }
    }

    /**
     * Returns true as soon as any decoded target contains part. The lock keeps the scan from
     * running while the serving thread adds to the list.
     */
    private boolean requested(String part) {
        synchronized (requests) {
            for (String request : requests) {
                if (request.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theFormNeedsATitleAndACategoryThenAsksWhichNetwork() {
        PublisherActivity form = Robolectric.buildActivity(PublisherActivity.class,
                new Intent().setData(Uri.fromFile(folder))).setup().get();
        // Waits, within the bound 10 given to waitFor, until the categories query has been made
        // and the shared group list has been filled.
        TestMedia.INSTANCE.waitFor(10, () -> requested("action=gamegroups")
                && PublisherData_loaded());

        // With no title and no category, publishing starts nothing; after the title is set it
        // still starts nothing.
        form.findViewById(R.id.btn_pub).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.input_title)).setText("My race");
        form.findViewById(R.id.btn_pub).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());

        // The sort screen is opened on first-level id 7, "Games". Its first row is Racing;
        // clicking it closes the screen, and the form's selector then reads "Games>Racing".
        DashiSortAct sorts = Robolectric.buildActivity(DashiSortAct.class,
                new Intent().putExtra("first", 7).putExtra("firstLable", "Games")).setup().get();
        assertEquals(0xFFFAFAFA, ((ColorDrawable) sorts.findViewById(R.id.titlebar).getBackground()).getColor());
        ((LinearLayout) sorts.findViewById(R.id.linear)).getChildAt(0).performClick();
        assertTrue(sorts.isFinishing());
        SortSeleter selector = form.findViewById(R.id.sortseleter);
        assertEquals("Games>Racing", selector.getText().toString());

        // With a title and a category set, publishing opens NetstateActivity and names
        // PublisherZipActivity as the next screen.
        form.findViewById(R.id.btn_pub).performClick();
        Intent asked = shadowOf(form).getNextStartedActivity();
        assertNotNull(asked);
        assertEquals(NetstateActivity.class.getName(), asked.getComponent().getClassName());
        Bundle extras = asked.getExtras();
        assertEquals(PublisherZipActivity.class.getName(), extras.getString("next"));
        assertEquals("My race", extras.getString("title"));
        // gameId carries the second-level id 71 and gameIdF the first-level id 7, both as strings.
        assertEquals("71", extras.getString("gameId"));
        assertEquals("7", extras.getString("gameIdF"));
        assertTrue(form.draftItem.getFileSize() > 0);
        // The size extra is the draft's byte count run through Formatter.formatFileSize.
        assertEquals(Formatter.formatFileSize(form, form.draftItem.getFileSize()), extras.getString("size"));
    }

    @Test
    public void backFromTheFormOfATurnedVideoOpensTheRotationWhoseButtonsTurnIt() {
        ArrayList<VideoTrack> tracks = new ArrayList<VideoTrack>();
        // The track holding 80 is set on this folder's MediaInfo before the form opens; pressing
        // Back on the form then starts RotationActivity.
        tracks.add(new VideoTrack(0, 80));
        MediaInfo.obtain(folder.getPath()).setTracks(tracks);
        PublisherActivity form = Robolectric.buildActivity(PublisherActivity.class,
                new Intent().setData(Uri.fromFile(folder))).setup().get();
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(RotationActivity.class.getName(), next.getComponent().getClassName());

        RotationActivityBase rotation = Robolectric.buildActivity(RotationActivity.class, next).setup().get();
        // From the starting value 80, the clockwise button sets rotation to 5 and the
        // anticlockwise one brings it back to 80.
        rotation.findViewById(R.id.btnClockwise).performClick();
        assertEquals(5, rotation.rotation);
        rotation.findViewById(R.id.btnAntiClockwise).performClick();
        assertEquals(80, rotation.rotation);
    }

    /**
     * True once the shared game groups hold at least one group.
     */
    private static boolean PublisherData_loaded() {
        return !com.privetix.privetixPublisher.data.PublisherData.getGameGroups().getGroups().isEmpty();
    }

    private static void assertNull(Object value) {
        org.junit.Assert.assertNull(value);
    }

    /** Packs the work as the form hands it on; the upload queue is held. */
    private UploaderService pack() {
        return pack("Racing");
    }

    private UploaderService pack(String game) {
        // pauseQueue keeps the new task in service.queue so the test can read it.
        UploaderService service = Robolectric.setupService(UploaderService.class);
        service.pauseQueue();
        Intent intent = new Intent();
        // only_wifi true is expected to come out as task.onlyWifi.
        intent.putExtra("only_wifi", true);
        intent.putExtra("title", "My race");
        intent.putExtra("intro", "");
        intent.putExtra("tag", "");
        intent.putExtra("game", game);
        intent.putExtra("gameId", "71");
        intent.putExtra("gameIdF", "7");
        intent.putExtra("video", folder.getPath());
        PublisherZipActivity zip = Robolectric.buildActivity(PublisherZipActivity.class, intent).setup().get();

        // The test treats the zip activity finishing as the end of packing, and waits for it
        // within the bound 30.
        TestMedia.INSTANCE.waitFor(30, () -> zip.isFinishing());
        return service;
    }

    @Test
    public void aPublishedWorkIsPackedAndQueuedForUpload() throws Exception {
        UploaderService service = pack();
        // The enroll query carries its metadata as raw JSON, so the decoded target holds
        // "metadata={".
        assertTrue(requested("action=enroll&metadata={"));
        assertEquals(1, service.queue.size());
        UploadTask task = (UploadTask) service.queue.get(0);
        assertTrue(task.onlyWifi);
        // work1 is the filename from the enroll answer; the task's params and its zip file are
        // named after it.
        assertEquals("work1", task.params.get("filename"));
        assertTrue(task.file.endsWith("work1.zip"));
        try (ZipFile packed = new ZipFile(task.file)) {
            // The zip must hold both the video entry qt.mp4 and the thumbnail thumb_lieyou.jpg.
            assertNotNull(packed.getEntry("qt.mp4"));
            assertNotNull(packed.getEntry("thumb_lieyou.jpg"));
        }
    }

    @Test
    public void theEnrollHandsOnAGameNameWithAnAmpersandWhole() throws Exception {
        pack("Tom & Jerry");
        String metadata = null;
        synchronized (requests) {
            // Scans the raw targets. Splitting on '&' there keeps an encoded %26 inside the
            // metadata pair, while a decoded target would be cut at the name's own ampersand. Only
            // the metadata pair of the enroll request is decoded, and JSONObject must find the
            // whole name in it.
            for (String target : targets) {
                for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                    if (target.contains("action=enroll") && pair.startsWith("metadata=")) {
                        metadata = URLDecoder.decode(pair.substring("metadata=".length()), "UTF-8");
                    }
                }
            }
        }
        assertEquals("Tom & Jerry", new JSONObject(metadata).getString("game"));
    }

    @Test
    public void aWorkCutInTheEditorIsPackedWithItsPart() throws Exception {
        // A cut from 500 to 1500 is set on the folder's media info; the packed zip must then hold
        // a non-empty cut.mp4.
        MediaInfo.fromPath(folder.getPath()).setCut(500, 1500);
        try (ZipFile packed = new ZipFile(((UploadTask) pack().queue.get(0)).file)) {
            assertTrue(packed.getEntry("cut.mp4").getSize() > 0);
        }
    }
}
