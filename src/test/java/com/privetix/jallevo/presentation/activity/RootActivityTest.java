/*
 * Drives the root authorisation screen under Robolectric. The first test checks the opening tip,
 * clicks the auto-root button, and waits for RootManager to stop reporting isRooting. It then
 * drains the main looper and checks the tip that reports no solution, and that only the close
 * button finishes the screen. The second test checks that the core's component returns the same
 * instance as RootManager.getInstance().
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.device.manager.RootManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The root authorisation screen asks RootManager and tells the outcome. */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    @Test
    public void askingForRootOnAPhoneWithoutRootTellsSo() throws Exception {
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity activity = controller.get();
        TextView tips = (TextView) activity.findViewById(R.id.tv_tips);
        assertEquals(activity.getString(R.string.root_tip_ask), tips.getText().toString());
        assertTrue(activity.rootCheckManager != null);

        activity.findViewById(R.id.btn_auto_root).performClick();
        // Bounded wait of 200 passes of 10 ms, about two seconds; if rooting still runs after
        // that, the loop gives up and the tip assertion fails instead of hanging.
        for (int i = 0; i < 200 && RootManager.getInstance().isRooting(); i++) {
            Thread.sleep(10);
        }
        // Idling runs whatever the finished run queued on the main thread, so the tip text shows
        // its outcome before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // this machine has no su: no way to root, and the screen stays open
        assertEquals(activity.getString(R.string.root_tip_no_solution), tips.getText().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRecordingCoreReadsTheRootRunThisScreenStarts() {
        // the core decides on RootEvent_root_end from its injected manager's flags
        assertSame(RootManager.getInstance(), JallevoCore.getInstance().getJallevoCoreComponent().getRootManager());
    }
}
