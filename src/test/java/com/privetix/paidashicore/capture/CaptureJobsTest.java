/*
 * Runs screen recording and screenshots through the core's recorder controller and screenshot
 * helper, driving the main looper until callbacks fire. The recording test presets the static
 * screen-recording grant so start goes ahead directly. It then walks through start, pause, resume
 * and stop and checks the saved clip in the story asset center. The screenshot test holds no
 * grant, so it follows the permission screen the capture opens and gives it a granted result. The
 * teardown clears those static grants and resets the dispatcher and data centers, which outlive a
 * single test.
 */
package com.privetix.paidashicore.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.ProjectionHolder;
import com.privetix.paidashicore.recorder.lollipop.RecordAuthState;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.protocol.jallevo.data.RecorderStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Screen recording and screenshots through the core's front ends, the commands and the
 * MediaProjection flow (the screen-capture device is the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobsTest {

    private Application app;
    private JallevoCore core;

    @Before
    public void setUp() throws Exception {
        Centers.forget();
        app = RuntimeEnvironment.getApplication();
        // Storage queries on the save root report 100000 blocks total, free and available.
        ShadowStatFs.registerStats(AppDirectory.getSaveRootPath(), 100000, 100000, 100000);
        core = JallevoCore.getInstance(); // the app's start has initialised it
    }

    @After
    public void tearDown() throws Exception {
        // Resetting the dispatcher, centers and static grant fields keeps one test's state from
        // reaching the next; the screenshot test relies on no grant being held.
        CommandDispatcher.getInstance().initialize();
        Centers.reset();
        RecordAuthState.RECORD_CODE = 0;
        RecordAuthState.RECORD_DATA = null;
        ProjectionHolder.SHOT_CODE = 0;
        ProjectionHolder.SHOT_DATA = null;
    }

    /** Runs the main looper until done holds, for at most 5 s. */
    private void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        // Each round advances the main looper's clock by 50 ms and also sleeps 20 ms of real time,
        // so posted work and other threads can both progress. The 5 s limit is on wall-clock time.
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void aRecordingStartsPausesResumesAndIsSaved() throws Exception {
        // Callbacks append here in the order they fire, and the awaits below count entries to know
        // when each step has been reported.
        final List<RecorderStatus> states = new ArrayList<>();
        final String[] saved = new String[1];
        final int[] time = new int[1];
        RecorderController controller = core.getScreenRecorder();
        controller.setScreenRecorderCallBack(new RecorderController.ScreenRecorderCallback() {
            @Override
            public void onStatusChange(int time, RecorderStatus status, int sourceFrom) {
                states.add(status);
            }

            @Override
            public void onTimeChange(int elapsed, int sourceFrom) {
                time[0] = elapsed;
            }

            @Override
            public void onVideoSaveFail(int sourceFrom) {
            }

            @Override
            public void onVideoSaveSuccess(String videoPath, String thumbPath, int sourceFrom, int duration) {
                saved[0] = videoPath;
            }

            @Override
            public void onVideoShowSuccess(String videoPath, int startGravity, int sourceFrom) {
            }
        });
        core.getRecorderConfig().setMiniVideoLength(0);
        // A preset OK result with data stands for a grant already held, so start does not open the
        // permission screen.
        RecordAuthState.RECORD_CODE = Activity.RESULT_OK;
        RecordAuthState.RECORD_DATA = new Intent();

        assertTrue(controller.start(false));
        await(() -> states.size() == 1);
        controller.pause();
        await(() -> states.size() == 2);
        controller.resume();
        // After resume the test also waits until the reported elapsed time reaches 1000 ms, so the
        // clip has a measurable length.
        await(() -> states.size() == 3 && time[0] >= 1000);
        controller.stop();
        // Stop shows up both as a fourth status and through the save callback, whose path is
        // awaited.
        await(() -> saved[0] != null);

        assertEquals(RecorderStatus.RECORDING, states.get(0));
        assertEquals(RecorderStatus.PAUSED, states.get(1));
        assertEquals(RecorderStatus.RECORDING, states.get(2));
        assertEquals(RecorderStatus.STOPED, states.get(3));
        assertEquals(RecorderStatus.STOPED, controller.getStatus());
        assertTrue(new File(saved[0]).exists());
        List<VideoClipVO> videos = StoryAssetCenter.getInstance().getVideoByPath(saved[0]);
        // The saved file is stored exactly once in the asset center under its path.
        assertEquals(1, videos.size());
        // The file's header (measured when the clip is stored) carries the recorded length.
        assertEquals(time[0], videos.get(0).getDuration(), 300);
    }

    @Test
    public void aScreenshotAskedForCaptureGivesAFile() throws Exception {
        final String[] photo = new String[1];
        ScreenshotHelper helper = core.getPhotoCapture();
        helper.setCapturePhotoCallBack(new ScreenshotHelper.CaptureCallback() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(String photoPath) {
                photo[0] = photoPath;
            }

            @Override
            public void onFail() {
            }
        });

        assertTrue(helper.captrue());
        // no grant is held yet, so the command opens the permission screen
        final Intent[] ask = new Intent[1];
        // The condition both polls and keeps the intent, since getNextStartedActivity takes it off
        // the queue on each call.
        await(() -> (ask[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AuthRecordActivity.class.getName(), ask[0].getComponent().getClassName());
        // The permission screen is built from that intent and created, and it then starts an
        // activity for the capture result.
        Activity screen = Robolectric.buildActivity(AuthRecordActivity.class, ask[0]).create().get();
        Intent grant = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK to the screen passes the grant on to the pending capture, which then
        // writes the photo.
        shadowOf(screen).receiveResult(grant, Activity.RESULT_OK, new Intent());
        await(() -> photo[0] != null);

        assertTrue(new File(photo[0]).length() > 0);
        assertEquals(1, StoryAssetCenter.getInstance().getPhotoByPath(photo[0]).size());
        // The permission screen finishes itself after passing the result on.
        assertTrue(screen.isFinishing());
    }
}
