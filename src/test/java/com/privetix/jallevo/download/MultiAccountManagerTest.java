/*
 * Checks that MultiAccountManager schedules a repeating alarm whose pending intent starts
 * PullingService with the action passed in. It also checks that stopping with the same class and
 * action leaves no alarm. Robolectric's shadow alarm manager exposes both the scheduled alarm and
 * the intent saved in its pending intent.
 */
package com.privetix.jallevo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.privetix.jallevo.presentation.service.PullingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The signed-in account is checked by starting PullingService again and again. */
@RunWith(RobolectricTestRunner.class)
public class MultiAccountManagerTest {

    @Test
    public void pollingStartsTheServiceUntilItIsStopped() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // A shared instance, so any polling it starts is owned by that one object and is stopped
        // through it.
        MultiAccountManager manager = MultiAccountManager.getInstance();

        manager.startPollingService(app, 30, PullingService.class, PullingService.GET_REAL_TIME_TOKEN_ACTION);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The interval passed in is taken as seconds: 30 × 1000 = 30000 ms.
        assertEquals(30000L, alarm.getIntervalMs());
        Intent started = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PullingService.class.getName(), started.getComponent().getClassName());
        assertEquals(PullingService.GET_REAL_TIME_TOKEN_ACTION, started.getAction());

        // The same class and action are given as when polling started, and afterwards no alarm is
        // left scheduled.
        manager.stopPollingService(app, PullingService.class, PullingService.GET_REAL_TIME_TOKEN_ACTION);
        assertNull(alarms.getNextScheduledAlarm());
    }
}
