package com.privetix.paidashicore.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.api.RecorderConstants;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.impl.RecorderListenerAdapter;
import com.privetix.paidashicore.recorder.custom.CustomCameraRecorder;
import com.privetix.paidashicore.recorder.custom.ScreenRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The errors a recorder reports for a wrong setting or call, and the value each carries. */
@RunWith(RobolectricTestRunner.class)
public class RecorderErrorsTest {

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
        recorder.setVideoSource(RecorderConstants.VIDEO_SOURCE_CAMERA_BACK);
        recorder.prepare();
        recorder.setVideoSource(RecorderConstants.VIDEO_SOURCE_SCREEN);
        recorder.setVideoEncoder(RecorderConstants.VIDEO_ENCODER_CUSTOM);
        recorder.prepare();

        assertEquals(2, errors.size());
        RecorderException.CameraException.CameraSourceException source =
                (RecorderException.CameraException.CameraSourceException) errors.get(0);
        assertEquals(RecorderConstants.VIDEO_SOURCE_CAMERA_BACK, source.getVideoSource());
        RecorderException.CameraException.CameraEncoderException encoder =
                (RecorderException.CameraException.CameraEncoderException) errors.get(1);
        assertEquals(RecorderConstants.VIDEO_ENCODER_CUSTOM, encoder.getVideoEncoder());
    }

    @Test
    public void callsOutOfOrderReportTheirErrors() {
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
        camera.start(RuntimeEnvironment.getApplication().getFilesDir() + "/camera.mp4", null);
        camera.pause();
        assertTrue(camera.isPaused());
        camera.resume();
        assertTrue(camera.isStarted() && !camera.isPaused());
        camera.release();
    }
}
