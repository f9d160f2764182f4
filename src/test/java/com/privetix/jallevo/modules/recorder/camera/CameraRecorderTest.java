/*
 * Runs CameraRecorderActivity on Robolectric's camera. setUp declares one back camera that zooms
 * up to 10 and mounts external storage. It resets the shared RecordStatus and CameraSettings, then
 * builds the activity and drains the main looper. Tests press recButton twice to start and stop a
 * take, setting recordDuration between the presses to decide whether the take is long enough. They
 * then read the intent for CameraRecEndActivity, the files under FileSetup's video and photo
 * directories, and the saved folder's MediaInfo. The last test pushes one preview frame through
 * CameraView with a filter chosen and reads the first byte that lands in the app's buffer.
 */
package com.privetix.jallevo.modules.recorder.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.media.CameraView;
import com.privetix.jallevo.state.CameraSettings;
import com.privetix.jallevo.state.RecordStatus;
import com.privetix.media.model.MediaInfo;
import com.privetix.mediakit.FileSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * The camera recorder on the phone's camera (Robolectric's) and the engine's encoder stand-in:
 * a recording is started and stopped through the screen's own buttons. Native graphics, as every
 * test that loads the libeu.so stand-in: a JNI library loads in one Robolectric sandbox only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraRecorderTest {
    private ActivityController<CameraRecorderActivity> controller;
    private CameraRecorderActivity activity;
    /**
     * This is the parameter set Robolectric keeps for camera 0, so the zoom test reads the
     * activity's zoom change from this same object.
     */
    private Camera.Parameters backCamera;

    @Before
    public void setUp() {
        // The package manager must report a camera before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.camera", true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The back camera zooms in ten steps (Robolectric keeps one parameter set per camera).
        backCamera = Camera.open(0).getParameters();
        backCamera.set("zoom-supported", "true");
        backCamera.set("max-zoom", 10);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both are static and survive between tests, so resetting them keeps an earlier test's
        // recording state or zoom limit from leaking in.
        RecordStatus.setState(0);
        CameraSettings.setMaxZoom(0);
        controller = Robolectric.buildActivity(CameraRecorderActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecordingStartedAndStoppedOpensItsEndScreen() throws Exception {
        // State is 1 after setup and 2 while recording. After a kept take it is 0; after a refused
        // one it goes back to 1, as the tests below assert.
        assertEquals(1, RecordStatus.getState());

        activity.recButton.performClick();
        assertEquals(2, RecordStatus.getState());
        // A 200 ms pause comes before the stop; the kept file is later required to be longer than
        // 0 bytes.
        Thread.sleep(200);
        // The duration is set by hand instead of waited out. 4000 is kept and 2999 is refused, so
        // the limit lies between them.
        activity.recordDuration = 4000;
        activity.recButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, RecordStatus.getState());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraRecEndActivity.class.getName(), next.getComponent().getClassName());
        File folder = new File(next.getData().getPath());
        // The end screen's data is the recording's folder, which must sit directly in the video
        // directory.
        assertTrue(folder.getParentFile().equals(FileSetup.getVideoDir()));
        File video = MediaInfo.load(folder.getPath()).getFile();
        assertNotNull(video);
        assertTrue(video.getName().startsWith("pai_") && video.length() > 0);

        CameraRecEndActivity end = Robolectric.buildActivity(CameraRecEndActivity.class, next).setup().get();
        assertFalse(end.isFinishing());
    }

    @Test
    public void aRecordingUnderThreeSecondsIsNotKept() throws Exception {
        activity.recButton.performClick();
        // At 2999 nothing is started, no folder is left in the video directory and the alert shows
        // the too-short message.
        activity.recordDuration = 2999;
        activity.recButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, RecordStatus.getState());
        File[] kept = FileSetup.getVideoDir().listFiles();
        assertEquals(0, kept == null ? 0 : kept.length);
        android.widget.TextView message = activity.findViewById(R.id.alert_msg);
        assertEquals(activity.getString(R.string.screenlib_msg_short), message.getText().toString());
    }

    @Test
    public void aRecordingStoppedAtOnceAfterAKeptOneIsNotKept() throws Exception {
        activity.recButton.performClick();
        activity.recordDuration = 4000;
        activity.recButton.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Pause and resume bring the screen back to the foreground before the next take.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        activity.recButton.performClick();
        // This take is stopped straight after its start without setting recordDuration, and it
        // must not open an end screen.
        activity.recButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecordingHeldUprightIsKeptWithItsUprightSize() throws Exception {
        activity.recButton.performClick();
        activity.recordDuration = 4000;
        activity.recButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        MediaInfo info = MediaInfo.load(next.getData().getPath());
        // Held upright means the saved width is positive and smaller than the height.
        assertTrue(info.width > 0 && info.width < info.height);
    }

    @Test
    public void theZoomBarsPlusButtonZoomsTheCamera() {
        View zoomBar = activity.findViewById(R.id.cSeekbar1);
        assertEquals(View.VISIBLE, zoomBar.getVisibility());
        // One press of the zoom bar's plus moves the camera's zoom from 0 to 1.
        zoomBar.findViewById(R.id.btn_zoom_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backCamera.getZoom());
    }

    @Test
    public void aPhotoIsSavedIntoThePhotoFolder() throws Exception {
        activity.cameraButton.performClick();
        // captureEnabled is false from the press until the looper has run the posted capture work.
        // After that it is true again, with one file in the photo folder.
        assertFalse(activity.captureEnabled);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.captureEnabled);
        File[] photos = FileSetup.getPhotoDir().listFiles();
        assertEquals(1, photos == null ? 0 : photos.length);
    }

    @Test
    public void aFilterChosenStillPassesTheNewCameraFramesOn() {
        // Effect 4 is chosen before the surface exists, and the looper drain lets the choice take
        // effect.
        activity.filterPicker.setEffect(4);
        shadowOf(Looper.getMainLooper()).idle();
        CameraView view = activity.cameraView;
        Camera.Size size = backCamera.getPreviewSize();
        // The phone has memory free, and the preview's surface is ready (Robolectric makes none).
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512L << 20 is 512 × 1,048,576 bytes, that is 512 MiB free.
        memory.availMem = 512L << 20;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), 0, size.width, size.height);
        // The buffer holds 4 bytes per pixel, more than the frame's width*height*3/2. For a
        // 640×480 preview that is 1,228,800 bytes against 460,800.
        byte[] received = new byte[size.width * size.height * 4];
        // The test reads received, the buffer handed to the view, rather than anything the empty
        // callback gets.
        view.setPreviewCallback(data -> { });
        view.addCallbackBuffer(received);

        // A grey camera frame (NV21: every luma and chroma byte 128) comes in.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        view.onPreviewFrame(frame, null);

        // & 0xff reads the byte as unsigned, so 130 is compared on the 0–255 range instead of as a
        // signed Java byte.
        assertEquals(130, received[0] & 0xff);
    }
}
