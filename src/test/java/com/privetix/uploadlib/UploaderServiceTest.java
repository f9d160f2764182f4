/*
 * Runs UploaderService under Robolectric against a loopback HttpServer whose address goes into the
 * jallevo.server system property. The handler reads the whole request and answers 500 when the
 * body mentions bad.mp4, and 200 otherwise, with a small JSON url. setUp sets the service's static
 * settings and upload listener, adds a listener on the static event bus, and then creates the
 * service; tearDown destroys it and undoes each of these steps. The tests add empty temporary
 * files as tasks, start the queue and poll until it stops. They then check the success and failure
 * lists, the states posted on the bus, which tasks stay queued, and how moving and removing tasks
 * reorders the queue around currentTask.
 */
package com.privetix.uploadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.jallevo.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The upload queue: it sends its files one after another to the server (a loopback stand-in). */
@RunWith(RobolectricTestRunner.class)
public class UploaderServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private ServiceController<UploaderService> controller;
    private UploaderService service;
    private final List<Object> events = new ArrayList<Object>();
    private final List<String> succeeded = new ArrayList<String>();
    private final List<String> failed = new ArrayList<String>();
    /**
     * Every state posted on the bus is appended, so the tests compare the whole sequence.
     */
    private final StateListener eventListener = new StateListener() {
        @Override
        public void onStateChanged(Object state) {
            events.add(state);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // The loop reads until read stops returning data, collecting a body that includes
                // the file's name.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    request.write(buffer, 0, n);
                }
            }
            // The file name travels in the body, so matching on it lets one task fail while the
            // others pass.
            boolean refused = request.toString("UTF-8").contains("bad.mp4");
            byte[] body = ("{\"url\":\"http://files/" + exchange.getRequestURI().getPath() + "\"}").getBytes("UTF-8");
            // The declared length matches the body, so the answer arrives complete in both cases.
            exchange.sendResponseHeaders(refused ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("jallevo.server", "http://127.0.0.1:" + server.getAddress().getPort());

        // The static setup comes before the service is built; the listener records succeeded files
        // by name and failed ones with their error code.
        UploaderService.init(R.string.aipaipublisher_tickerText_upload, R.drawable.aipaipublisher_noti_upload,
                R.string.aipaipublisher_notification_upload, R.string.app_name, "com.privetix.jallevo",
                "com.privetix.jallevo.modules.material.MaterialActivity", new UploadStateListener() {
                    @Override
                    public void onUploadSuccess(String file) {
                        succeeded.add(new File(file).getName());
                    }

                    @Override
                    public void onUploadFailed(String file, int errorCode) {
                        failed.add(new File(file).getName() + ":" + errorCode);
                    }
                });
        // The listener is added before create, so it sees states posted from the start.
        UploaderService.getEventBus().addListener(eventListener);
        controller = Robolectric.buildService(UploaderService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        // The service is destroyed first, so it stops before the server it sends to.
        controller.destroy();
        UploaderService.getEventBus().removeListener(eventListener);
        server.stop(0);
        System.clearProperty("jallevo.server");
    }

    /**
     * Each task gets its title and a key list whose second entry is k-name, which the last-result
     * key check reads.
     */
    private String add(String name, boolean wifiOnly) throws Exception {
        File file = folder.newFile(name);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("title", name);
        service.addTask(file.getPath(), wifiOnly, "http://upload.example/bus/upload.php", params,
                new ArrayList<String>(Arrays.asList("u1", "k-" + name)));
        return file.getPath();
    }

    private void waitForQueue() throws InterruptedException {
        // This polls at most 250 rounds of 20 ms, about five seconds, then asserts that the queue
        // stopped, so a stuck run fails here.
        for (int i = 0; i < 250 && service.isRunning(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(service.isRunning());
    }

    @Test
    public void queueUploadsEachFileAndKeepsOnlyTheFailedOne() throws Exception {
        add("a.mp4", false);
        String bad = add("bad.mp4", false);
        add("c.mp4", false);
        // Adding tasks can post states too, so the list is cleared to keep only the states from
        // the run.
        events.clear();

        service.startQueue();
        waitForQueue();

        assertEquals(Arrays.asList("a.mp4", "c.mp4"), succeeded);
        assertEquals(Arrays.asList("bad.mp4:500"), failed);
        // Successful tasks leave the queue; only the failed one stays, marked failed with the
        // server's 500.
        assertEquals(1, service.queue.size());
        UploadTask left = (UploadTask) service.queue.get(0);
        assertEquals(bad, left.file);
        assertTrue(left.failed);
        assertEquals(500, left.errorCode);
        // queue started, a started, a done, bad started, bad failed, c started, last done, queue finished
        assertEquals(Arrays.<Object>asList(5, 0, 2, 0, 3, 0, 2, 8), events);
        // The last result belongs to c.mp4, the last task that succeeded, not to the failed one.
        assertEquals("k-c.mp4", UploaderService.getLastResult().key);
        assertTrue(UploaderService.getLastResult().remoteUrl.endsWith("/bus/upload.php"));
        assertNull(service.getCurrentTask());
    }

    @Test
    public void wifiOnlyTaskWithoutWifiIsSkippedAndKept() throws Exception {
        String wifiOnly = add("w.mp4", true);
        add("m.mp4", false);
        events.clear();

        service.startQueue();
        waitForQueue();

        assertEquals(Arrays.asList("m.mp4"), succeeded);
        assertEquals(1, service.queue.size());
        assertEquals(wifiOnly, ((UploadTask) service.queue.get(0)).file);
        assertFalse(((UploadTask) service.queue.get(0)).failed);
        // Compared with the full run, the extra 1 stands for the skipped wifi-only task, before
        // m.mp4 starts and finishes.
        assertEquals(Arrays.<Object>asList(5, 1, 0, 2, 8), events);
    }

    @Test
    public void movedTaskGoesRightAfterTheCurrentOne() throws Exception {
        String a = add("a.mp4", false);
        String b = add("b.mp4", false);
        String c = add("c.mp4", false);
        // currentTask is set directly so the move is measured against a chosen current task.
        service.currentTask = service.findTask(a);

        // With a current task, the moved one goes right after it, giving a, c, b.
        service.moveTaskToNext(c);
        assertEquals(Arrays.asList(a, c, b), files());

        service.currentTask = null;
        // With no current task, the moved one goes to the front, giving b, a, c.
        service.moveTaskToNext(b);
        assertEquals(Arrays.asList(b, a, c), files());
    }

    @Test
    public void removingTheCurrentTaskWhilePausedMakesTheNextOneCurrent() throws Exception {
        String a = add("a.mp4", false);
        String b = add("b.mp4", false);
        service.currentTask = service.findTask(a);

        // Removing the current task while the queue is not running is expected to make the next
        // task current and leave the service not waiting.
        service.removeTask(a);

        assertEquals(Arrays.asList(b), files());
        assertSame(service.findTask(b), service.getCurrentTask());
        assertFalse(service.isWaiting());
    }

    private List<String> files() {
        List<String> files = new ArrayList<String>();
        for (Object task : service.queue) {
            files.add(((UploadTask) task).file);
        }
        return files;
    }
}
