package com.privetix.paidashisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;
import com.privetix.protocols.Keys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The host process service: INIT runs main, which builds the recorder notification. */
@RunWith(RobolectricTestRunner.class)
public class BusServiceTest {

    private BusService start(Bundle addonBundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusService.class);
        intent.setAction(Keys.APBusKeys.BROADCAST_ACTION_INIT);
        Bundle initData = new Bundle();
        initData.putBundle("JallevoAddon.apk", addonBundle);
        intent.putExtra(Keys.APBusKeys.KEY_INIT_DATA, initData);
        return Robolectric.buildService(BusService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void initRunsMainAndBarEventsBringTheServiceForward() {
        Bundle addon = new Bundle();
        addon.putString("paidashisdk.appname", "拍大师");
        BusService service = start(addon);
        // a fresh install (no "UserNormalStart") stays in the background
        assertNull(Shadows.shadowOf(service).getLastForegroundNotification());

        NotificationCenter.mNotificationHandler.toNotify(
                new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_RECORDING, 5000));
        Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(R.string.paidashisdk_noti_tips, Shadows.shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void aHostsInitWithoutDataStartsTheService() throws Exception {
        Centers.resetHostBus();
        NotificationCenter.mNotificationHandler = null;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // the host's init as the README gives it: no init data
        PrivetixBus.init(RuntimeEnvironment.getApplication(), BusService.class, null);
        Intent init = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(BusService.class, init).create().startCommand(0, 1);

        assertNotNull(NotificationCenter.mNotificationHandler);
        Centers.resetHostBus();
    }
}
