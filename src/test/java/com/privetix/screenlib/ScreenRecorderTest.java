/*
 * Drives the screen recorder page under Robolectric on a device without root. open() builds the
 * activity and then polls, sleeping and draining the main looper, until the page's state leaves 0,
 * because the root check settles after setup. The tests check the non-root layout, the jump to
 * RootTipsActivity on start, and the static restartPending flag that the tips page sets and the
 * reopened page clears. They also check how the call-state and root-state listeners move
 * RecordEventCenter's shared record state.
 */
package com.privetix.screenlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.media.MediaSession;
import com.privetix.jallevo.modules.recorder.screen.ScreenRecorderActivity;
import com.privetix.screenlib.record.RecordEventCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The root-era screen recorder on a phone without root (this machine: no su, no screenshot
 * server): the page shows how to get root, and starting leads to the root tips.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecorderTest {

    private static ScreenRecorderActivityBase open() throws InterruptedException {
        ScreenRecorderActivityBase page = Robolectric.buildActivity(ScreenRecorderActivity.class).setup().get();
        // The loop runs at most 200 rounds of 10 ms, about two seconds, and stops early once state
        // is non-zero; it returns the page even if the state never changed, leaving the assertions
        // to catch that.
        for (int i = 0; i < 200 && page.state == 0; i++) {
            Thread.sleep(10);
            // Idling the main looper runs the posted callbacks, which is where the state change is
            // expected to land.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void withoutRootThePageShowsTheWayToRootAndStartOpensTheTips() throws Exception {
        ScreenRecorderActivityBase page = open();
        // The expected root state is -1, and the page's own state is expected to match it.
        assertEquals(-1, MediaSession.getInstance().getRootState());
        assertEquals(-1, page.state);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_nonroot).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linear_root).getVisibility());

        page.findViewById(R.id.btn_root_1).performClick();
        assertEquals(View.VISIBLE, page.nonRootLayout1.getVisibility());
        page.findViewById(R.id.btn_root_2).performClick();
        assertEquals(View.VISIBLE, page.nonRootLayout2.getVisibility());

        page.handleStartClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RootTipsActivity.class.getName(), next.getComponent().getClassName());
        // No recorder service instance should exist, because start led to the tips page instead of
        // recording.
        assertEquals(null, ScreenRecorderService.getInstance());
    }

    @Test
    public void okOnTheTipsChecksRootAgainWhenThePageComesBack() throws Exception {
        // The flag is reset first because it is static and another test may have left it set.
        ScreenRecorderActivityBase.restartPending = false;
        RootTipsActivity tips = Robolectric.buildActivity(RootTipsActivity.class).setup().get();
        tips.findViewById(R.id.btn_ok).performClick();
        assertTrue(tips.isFinishing());
        assertTrue(ScreenRecorderActivityBase.restartPending);

        open();
        assertEquals(false, ScreenRecorderActivityBase.restartPending);
    }

    @Test
    public void aCallPausesTheRecordingItsEndResumesItAndALostRootStopsIt() {
        CallStateListener calls = new CallStateListener(null);
        // From state 2, a ringing call is expected to pause the recording to 5, and the call's end
        // to bring it back to 2.
        RecordEventCenter.setRecordState(2);
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        assertEquals(5, RecordEventCenter.getRecordState());
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        assertEquals(2, RecordEventCenter.getRecordState());

        // Starting from 5 with no ring before it, an idle call leaves the state at 5, so only a
        // pause caused by a call is undone.
        RecordEventCenter.setRecordState(5);
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        assertEquals(5, RecordEventCenter.getRecordState());

        new RootStateListener(null).onStateChanged(-1);
        assertEquals(4, RecordEventCenter.getRecordState());
        // The static state is reset so later tests start from 0.
        RecordEventCenter.setRecordState(0);
    }
}
