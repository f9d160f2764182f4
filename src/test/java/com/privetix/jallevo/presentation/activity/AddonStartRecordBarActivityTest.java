package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarBig;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;
import com.privetix.jallevo.presentation.service.RecorderService;
import com.privetix.paidashicore.story.datacenter.Centers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        Centers.reset();
    }

    @Test
    public void theAddonStartGoesHomeAndShowsTheRecorderBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Centers.renewRecorderBar();
        AppConfig.isVersionFirstRun = false;

        AddonStartRecordBarActivity entry = Robolectric.buildActivity(AddonStartRecordBarActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // the bar's handler starts the recorder service with the bar's command
        Intent command = null;
        for (int i = 0; i < 200 && (command == null
                || !command.getComponent().getClassName().equals(RecorderService.class.getName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            command = shadowOf(app).getNextStartedService();
            Thread.sleep(20);
        }
        Robolectric.buildService(RecorderService.class, command).create().startCommand(0, 1);
        for (int i = 0; i < 200 && RecorderBarController.getInstance().getViewType() != RecorderBarViewType.BIG; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(RecorderBarController.getInstance().getViewType() == RecorderBarViewType.BIG);
        // and shows, once its window has it
        RecorderBarBig bar = RecorderBarController.getInstance().getBarBig();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.isShown());
    }
}
