package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.privetix.jallevo.com.JallevoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The splash chain: PreRSplashActivity opens the splash, which ends once it is in front (no
 * splash ad is served).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SplashChainTest {

    @Test
    public void thePreSplashOpensTheSplashWhichEndsOnceShown() {
        PreRSplashActivity pre = Robolectric.buildActivity(PreRSplashActivity.class).setup().get();
        assertTrue(pre.isFinishing());
        assertEquals(RSplashActivity.class.getName(),
                shadowOf(pre).getNextStartedActivity().getComponent().getClassName());

        ActivityController<RSplashActivity> splash = Robolectric.buildActivity(RSplashActivity.class).create().start();
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void theEnterScreenKeepsTheAppInFrontForTheNextScreenAndHomeClearsIt() {
        JallevoApplication.isAppOnForeground = false;
        ActivityController<EnterAppActivity> enter = Robolectric.buildActivity(EnterAppActivity.class).setup();
        assertTrue(JallevoApplication.isAppOnForeground);
        // The next screen of the app comes to the front before the enter screen stops.
        enter.pause();
        Robolectric.buildActivity(FeedBackActivity.class).setup();
        enter.stop();
        assertTrue(JallevoApplication.isAppOnForeground);

        ActivityController<EnterAppActivity> again = Robolectric.buildActivity(EnterAppActivity.class).setup();
        // The home screen comes to the front.
        again.pause().stop();
        assertFalse(JallevoApplication.isAppOnForeground);
    }
}
