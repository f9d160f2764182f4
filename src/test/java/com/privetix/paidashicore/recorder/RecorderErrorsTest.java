/*
 * Checks the errors recorders send to their listener's onError for a wrong setting or call order,
 * and the value each error carries. Errors are kept in arrival order, so each test drives a fixed
 * sequence and reads the list by index. A camera recorder's pause and resume flags are also
 * checked. A screen recorder prepared against a local socket server is released and watched for
 * leftover java.util.Timer threads.
 */
package com.privetix.paidashicore.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.api.RecorderConstants;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.impl.RecorderListenerAdapter;
import com.privetix.paidashicore.recorder.custom.CustomCameraRecorder;
import com.privetix.paidashicore.recorder.custom.CustomScreenRecorder;
import com.privetix.paidashicore.recorder.custom.ScreenRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The errors a recorder reports for a wrong setting or call, and the value each carries. */
@RunWith(RobolectricTestRunner.class)
public class RecorderErrorsTest {

    /**
     * Filled only by onError; the listener's other callbacks do nothing.
     */
    private final List<RecorderException> errors = new ArrayList<>();
    private ScreenRecorder recorder;

    @Before
    public void setUp() {
        recorder = new ScreenRecorder(RuntimeEnvironment.getApplication());
        recorder.setRecorderListener(new RecorderListenerAdapter() {
            @Override
            public void onError(RecorderException e) {
                errors.add(e);
            }

            @Override public void onStart() {}
            @Override public void onStop(String video, String thumb, long millis, int width, int height) {}
            @Override public void onTimeChange(long timeMillis) {}
            @Override public void onCapture(String path) {}
            @Override public void onVideoEncoderChange(int videoEncoder) {}
            @Override public void onPreviewCreated(SurfaceView view) {}
            @Override public void onPrepare() {}
            @Override public void onPause() {}
            @Override public void onResume() {}
        });
    }

    @Test
    public void aScreenRecorderRefusesACameraSourceAndACustomEncoder() {
        // Each prepare reports one error: first for the camera source, then, with the screen
        // source set, for the custom encoder.
        recorder.setVideoSource(RecorderConstants.VIDEO_SOURCE_CAMERA_BACK);
        recorder.prepare();
        recorder.setVideoSource(RecorderConstants.VIDEO_SOURCE_SCREEN);
        recorder.setVideoEncoder(RecorderConstants.VIDEO_ENCODER_CUSTOM);
        recorder.prepare();

        assertEquals(2, errors.size());
        RecorderException.CameraException.CameraSourceException source =
                (RecorderException.CameraException.CameraSourceException) errors.get(0);
        // Each exception carries the refused value, so the test casts to the subclass to read it
        // back.
        assertEquals(RecorderConstants.VIDEO_SOURCE_CAMERA_BACK, source.getVideoSource());
        RecorderException.CameraException.CameraEncoderException encoder =
                (RecorderException.CameraException.CameraEncoderException) errors.get(1);
        assertEquals(RecorderConstants.VIDEO_ENCODER_CUSTOM, encoder.getVideoEncoder());
    }

    @Test
    public void callsOutOfOrderReportTheirErrors() {
        // Each of the three calls reports one error and none throws: zoom 3 set before prepare,
        // start with an empty path, and capture on a recorder that never started.
        recorder.setZoom(3);
        recorder.start("", null);
        recorder.capture("thumb.jpg");

        assertEquals(3, errors.size());
        assertEquals(3, ((RecorderException.ZoomException.ZoomSetException) errors.get(0)).getZoom());
        assertTrue(errors.get(1) instanceof RecorderException.FileException.OutputFileException);
        assertTrue(errors.get(2) instanceof RecorderException.StateException.ReleaseStateException);
    }

    @Test
    public void aCameraRecordingPausesAndResumes() {
        CustomCameraRecorder camera = new CustomCameraRecorder(RuntimeEnvironment.getApplication());
        camera.setVideoEncoder(RecorderConstants.VIDEO_ENCODER_CUSTOM);
        camera.setVideoSource(RecorderConstants.VIDEO_SOURCE_CAMERA_BACK);
        camera.prepare();
        // Started with a path in the app's files directory, the recorder keeps isStarted true
        // through pause and resume.
        camera.start(RuntimeEnvironment.getApplication().getFilesDir() + "/camera.mp4", null);
        camera.pause();
        assertTrue(camera.isPaused());
        camera.resume();
        assertTrue(camera.isStarted() && !camera.isPaused());
        camera.release();
    }

    @Test
    public void aReleasedScreenRecorderLeavesNoTimerThread() throws Exception {
        // The screenshot server answers the capture set-up (command 50) with success (1).
        final ServerSocket server = new ServerSocket(42388, 1, InetAddress.getByName("127.0.0.1"));
        // Serves one client: it reads the command byte, answers 1, then reads until the client
        // closes. Errors such as the socket closing before any connection are ignored.
        new Thread(() -> {
            try (Socket client = server.accept(); InputStream in = client.getInputStream()) {
                in.read();
                client.getOutputStream().write(1);
                while (in.read() != -1) {
                }
            } catch (Exception ignored) {
            }
        }).start();
        // Threads present before prepare are excluded, so only timers created by this recorder are
        // counted.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        CustomScreenRecorder screen = new CustomScreenRecorder(RuntimeEnvironment.getApplication());
        try {
            screen.prepare();
            assertTrue(screen.isPrepare());
        } finally {
            // The server is closed in finally, so the port is freed even when prepare fails.
            server.close();
        }
        screen.release();

        Set<Thread> timers = new HashSet<>();
        // java.util.Timer names its threads Timer-0, Timer-1 and so on. The check repeats up to
        // 100 times, 20 ms apart, about 2 s, to give a cancelled timer's thread time to end.
        for (int i = 0; i < 100; i++) {
            timers.clear();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                    timers.add(thread);
                }
            }
            if (timers.isEmpty()) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(0, timers.size());
    }
}
