/*
 * Drives the camera screen through its buttons under Robolectric, with two cameras registered
 * through ShadowCamera (back as id 0, front as id 1) and both permissions granted before each
 * test. Each test opens the activity through open, which waits for the camera controller to be
 * prepared and for the engine's GL thread to drain. It then clicks buttons and polls with waitFor
 * until the controller, the latest toast, files on disk or StoryAssetCenter reach the expected
 * state. release tears the activity down, drains the GL thread again, clears the registered
 * cameras and resets the process-wide centers, so one test's state does not reach the next.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.meditor.camera.MECamera;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The camera screen through its buttons, over the engine stand-in (libme.so) and the camera device
 * stand-in (the system's cameras here are Robolectric's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CameraScreenTest {
    /**
     * Set by open or directly by a test; release tears the activity down only when it was set.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity camera;

    @Before
    public void device() throws Exception {
        // The process-wide centers are forgotten before the test touches them; release resets them
        // afterwards.
        Centers.forget();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the tests that fail to get a camera fail for
        // lack of a device, not for lack of a permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Id 0 is the back camera and id 1 the front one; the front-button test waits for id 1 to
        // be the last opened.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @After
    public void release() throws Exception {
        if (controller != null) {
            // Teardown follows the lifecycle order, pause then stop then destroy.
            controller.pause().stop().destroy();
        }
        // Any engine work queued by the teardown finishes before the next test begins.
        glDone();
        // ShadowCamera's camera info is static; clearing it lets the next test's setup start again
        // from no cameras.
        ShadowCamera.clearCameraInfo();
        Centers.reset();
    }

    /** Waits until the engine's GL thread has done what was handed to it so far. */
    private static void glDone() throws Exception {
        // A no-op task: once it has run, every task handed to the GL thread before it has run too.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        LibraryPathProvider.getInstance().runOnGLThread(done);
        // Throws TimeoutException if the GL thread has not reached the task within 5 s.
        done.get(5, TimeUnit.SECONDS);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds: 500 × 40 ms is 20 s of Robolectric clock, plus about 10 s of real
        // sleep.
        for (int i = 0; i < 500; i++) {
            // the engine renders a frame each 40 ms of the (Robolectric) clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            if (condition.call()) {
                return;
            }
            // idleFor only advances the main looper; the real sleep gives the engine's and the
            // recorder's own threads time to progress.
            Thread.sleep(20);
        }
        // A condition that never holds fails the test instead of letting it go on.
        throw new AssertionError("timed out");
    }

    private void open() throws Exception {
        open(new Intent());
    }

    private void open(Intent intent) throws Exception {
        // setup runs the activity through create, start and resume, so the views exist and the
        // camera opening has begun.
        controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        camera = controller.get();
        // The preview is only usable once the controller reports itself prepared.
        waitFor(() -> camera.cameraController.isPrepare());
        // Drained after prepare so the GL work queued by the preview setup has already run when
        // the test clicks.
        glDone();
    }

    @Test
    public void aClipRecordedThroughTheButtonsLandsInTheWorksStore() throws Exception {
        // Opening from the dashboard, and taking the intent it started, launches the camera screen
        // exactly as the home screen does.
        DashboardActivityV2 home = Robolectric.buildActivity(DashboardActivityV2.class).setup().get();
        home.findViewById(R.id.iv_function_camera).performClick();
        open(shadowOf(home).getNextStartedActivity());
        camera.cameraButton.performClick();
        waitFor(() -> camera.cameraController.isStarted());
        // 5.3 s of real time keeps the take above the 5000 ms asserted below; the short-take test
        // stops after 2.1 s and is rejected.
        Thread.sleep(5300);
        camera.cameraButton.performClick();
        waitFor(() -> !camera.cameraController.isStarted());
        // The output path is read after the stop, once the recording is final.
        String video = camera.editorConfig.mMediaInfo.mOutPath;
        // The clip reaches the asset center asynchronously, so it is polled for instead of read at
        // once.
        waitFor(() -> !StoryAssetCenter.getInstance().getVideoByPath(video).isEmpty());

        VideoClipVO clip = StoryAssetCenter.getInstance().getVideoByPath(video).get(0);
        assertTrue(new File(video).length() > 0);
        assertTrue(new File(clip.getThumb()).exists());
        assertTrue(clip.getDuration() >= 5000);
    }

    @Test
    public void aTakeShorterThanTheMinimumIsDiscarded() throws Exception {
        open();
        camera.cameraButton.performClick();
        waitFor(() -> camera.cameraController.isStarted());
        // The path is read while recording, so its deletion can be checked after the rejected
        // stop.
        String video = camera.editorConfig.mMediaInfo.mOutPath;
        Thread.sleep(2100);
        camera.cameraButton.performClick();
        waitFor(() -> !camera.cameraController.isStarted());
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // The minimum-length message is expected with "5" filled into its format.
        assertEquals(String.format(camera.getString(R.string.video_lest_than_min), "5"), ShadowToast.getTextOfLatestToast());
        waitFor(() -> !new File(video).exists()); // the callback deletes it after its toast
        glDone(); // the engine's stop, on its GL thread, has closed the recording: it stays deleted
        assertFalse(new File(video).exists());
        assertTrue(StoryAssetCenter.getInstance().getVideoByPath(video).isEmpty());
    }

    @Test
    public void theFlashZoomAndFrontButtonsDriveTheCamera() throws Exception {
        open();
        camera.flashButton.performClick();
        // One click on the flash button is expected to set the flash mode to "torch".
        waitFor(() -> "torch".equals(camera.cameraController.getFlashMode()));
        camera.findViewById(R.id.btn_zoom_more).performClick();
        // A single click on the zoom-more button moves the seek bar to 1.
        waitFor(() -> camera.zoomSeekBar.getProgress() == 1);

        camera.frontButton.performClick();
        // Switching cameras reopens the device, so the test waits for prepare again and for id 1,
        // the front camera registered in device().
        waitFor(() -> camera.cameraController.isPrepare() && ShadowCamera.getLastOpenedCameraId() == 1);
        assertEquals(1024, camera.cameraController.getVideoSource());
    }

    @Test
    public void aTapLowOnTheRightFocusesThere() throws Exception {
        open();
        Camera device = MECamera.getInstance().mCamera.getCamera();
        Camera.Parameters parameters = device.getParameters();
        // The maximum number of focus and metering areas is raised to 1 and written back to the
        // device, so the screen can set one area of each on a tap.
        shadowOf(parameters).setMaxNumFocusAreas(1);
        shadowOf(parameters).setMaxNumMeteringAreas(1);
        device.setParameters(parameters);
        View preview = camera.previewContainer;
        // Without a laid-out size the tap coordinates computed below would be 0.
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);
        // Worked mapping onto the camera's -1000..1000 field: x = 0.75 × 2000 − 1000 = 500 and y =
        // 0.9 × 2000 − 1000 = 800.
        float x = preview.getWidth() * 0.75f;
        float y = preview.getHeight() * 0.9f;
        // Down at time 0 and up at 50 ms, at the same point, makes a short tap.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));

        // the area lies about the tap (500, 800), inside the camera's -1000..1000 field
        Rect area = device.getParameters().getFocusAreas().get(0).rect;
        // The area's center x must lie within 10 of 500, and the area must not run past the
        // field's right edge.
        assertTrue(area.toShortString(), Math.abs(area.centerX() - 500) <= 10 && area.right <= 1000);
        assertTrue(area.toShortString(), area.top > 0 && area.bottom <= 1000);
    }

    @Test
    public void aPhotoTakenIsShownAndSavedByThePreview() throws Exception {
        open();
        camera.photoButton.performClick();
        // The photo is expected in the public DCIM directory.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Waits until exactly one file is there and the asset center has an entry for its path.
        waitFor(() -> dcim.list() != null && dcim.list().length == 1
                && !StoryAssetCenter.getInstance().getPhotoByPath(new File(dcim, dcim.list()[0]).getPath()).isEmpty());
        PhotoClipVO photo = StoryAssetCenter.getInstance().getPhotoByPath(new File(dcim, dcim.list()[0]).getPath()).get(0);
        assertTrue(new File(photo.getPath()).length() > 0);

        // The preview reads its pages from AppSettings.photoClipVOs; selectPageIndex 0 opens the
        // one photo.
        AppSettings.getInstance().photoClipVOs = Collections.singletonList(photo);
        PhotoPreviewActivityV3 preview = Robolectric.buildActivity(PhotoPreviewActivityV3.class,
                new Intent().putExtra("selectPageIndex", 0)).setup().get();
        assertEquals(1, preview.viewPager.getAdapter().getCount());
        preview.rotateButton.performClick();
        // The rotation is read back from the asset center by id, so the click must have stored it
        // there, not only turned the view.
        assertEquals(90, (int) StoryAssetCenter.getInstance().getPhotoById(photo.getId()).getRotation());
    }

    @Test
    public void withoutACameraNothingRecords() throws Exception {
        // The cameras are cleared before the activity is built, so the screen finds none.
        ShadowCamera.clearCameraInfo();
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        camera = controller.get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast raised while opening is cleared, so the assertion below sees only the one from
        // the record click.
        ShadowToast.reset();

        camera.cameraButton.performClick();
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Same text as the toast the failed front camera raises in the next test.
        assertEquals("获取摄像头权限失败,无法录像", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.cameraController.isStarted());
    }

    @Test
    public void aFrontCameraThatDoesNotOpenStopsTheScreenFromRecording() throws Exception {
        ShadowCamera.clearCameraInfo();
        // Only the back camera, id 0, exists, so the front button's switch to id 1 cannot open.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        open();
        camera.frontButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取摄像头权限失败,无法录像", ShadowToast.getTextOfLatestToast());

        // After that failure, neither the photo nor the record button may start the controller.
        camera.photoButton.performClick();
        camera.cameraButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.cameraController.isStarted());
    }
}
