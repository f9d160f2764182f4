/*
 * Builds SplashScreenActivity with its delay set to zero before setup, then polls the main looper
 * until the splash starts CameraRecorderActivity and finishes itself.
 */
package com.privetix.jallevo.modules.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.privetix.jallevo.modules.recorder.camera.CameraRecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The old program's launcher: after its delay the splash opens the camera recorder and closes. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void theSplashLeadsToTheCameraRecorder() throws Exception {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class);
        // The field is set on the activity before setup runs onCreate, so the zero delay is
        // already in place when the splash schedules its jump.
        controller.get().splashDelayMs = 0;
        SplashScreenActivity splash = controller.setup().get();

        Intent next = null;
        // Up to 100 rounds of 20 ms; each sleep leaves time for any work off the main thread, and
        // each idle runs whatever it has posted.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CameraRecorderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
