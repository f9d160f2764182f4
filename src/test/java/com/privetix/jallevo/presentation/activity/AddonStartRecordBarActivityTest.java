/*
 * Checks that the add-on entry activity finishes, sends the user to the home screen and brings up
 * the floating recorder bar. It also checks that the big bar folds into a small bar kept on the
 * right edge. Both tests renew the bar through Centers and mark the version as past its first run
 * before building the entry activity. barComesUp then runs the chain step by step: it waits for
 * the bar's handler to start RecorderService, runs that service with the captured intent, and
 * polls the controller until the view type is BIG. The fixed qualifiers give the bar windows a
 * screen size to lay out against.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarBig;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;
import com.privetix.jallevo.presentation.recorderbar.SmallRecorderBar;
import com.privetix.jallevo.presentation.service.RecorderService;
import com.privetix.paidashicore.story.datacenter.Centers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * The add-on's recorder start: past the first run it goes to the home screen and the floating
 * recorder bar comes up (through the bar's command handler and the recorder service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddonStartRecordBarActivityTest {

    @After
    public void tearDown() throws Exception {
        // Each test renews the recorder bar at its start; this clears the centers afterwards.
        Centers.reset();
    }

    @Test
    public void theAddonStartGoesHomeAndShowsTheRecorderBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Centers.renewRecorderBar();
        // Past the first run, the entry takes the path that starts the bar.
        AppConfig.isVersionFirstRun = false;

        AddonStartRecordBarActivity entry = Robolectric.buildActivity(AddonStartRecordBarActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        // The home intent is read from the application, since the entry activity has already
        // finished.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(barComesUp().isShown());
    }

    /** Runs the bar's command through the recorder service until the big bar is up. */
    private RecorderBarBig barComesUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the bar's handler starts the recorder service with the bar's command
        Intent command = null;
        // Each of up to 200 rounds advances the main looper 50 ms and sleeps 20 ms.
        // getNextStartedService consumes intents, so services other than RecorderService are
        // skipped. If none comes, command stays null or names another service.
        for (int i = 0; i < 200 && (command == null
                || !command.getComponent().getClassName().equals(RecorderService.class.getName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            command = shadowOf(app).getNextStartedService();
            Thread.sleep(20);
        }
        // Creates the service and delivers the captured command with flags 0 and startId 1.
        Robolectric.buildService(RecorderService.class, command).create().startCommand(0, 1);
        // Polls the same way until the controller reports the BIG view type.
        for (int i = 0; i < 200 && RecorderBarController.getInstance().getViewType() != RecorderBarViewType.BIG; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(RecorderBarController.getInstance().getViewType() == RecorderBarViewType.BIG);
        // and shows, once its window has it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return RecorderBarController.getInstance().getBarBig();
    }

    @Test
    public void theBarFoldsOnItsOwnSide() throws Exception {
        Centers.renewRecorderBar();
        AppConfig.isVersionFirstRun = false;
        // The entry activity itself is not needed here, only the bar it brings up.
        Robolectric.buildActivity(AddonStartRecordBarActivity.class).setup();
        RecorderBarBig bar = barComesUp();
        assertTrue(bar.findViewById(R.id.rightPanel).isShown());

        // a tap beside the panel folds the bar
        long now = SystemClock.uptimeMillis();
        // A press at (10, 10) in the bar's own coordinates lands beside the right panel.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(RecorderBarController.getInstance().getViewType() == RecorderBarViewType.SMALL);
        // the small bar stays at the right edge, where the big bar was
        View small = null;
        // Window views are scanned, keeping the last SmallRecorderBar found.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            small = view instanceof SmallRecorderBar ? view : small;
        }
        // The mask keeps only the horizontal gravity bits, so RIGHT|TOP gives RIGHT.
        int side = ((WindowManager.LayoutParams) small.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        assertEquals(Gravity.RIGHT, side);
    }
}
