/*
 * Drives BusService the way the host does: it is started with the INIT action and an init bundle
 * keyed by the addon's apk name. The test then watches the foreground notification that
 * NotificationCenter's handler rebuilds from recorder bar events. PrivetixBus state and the static
 * mNotificationHandler outlive a test. So the fresh-start tests call Centers.resetHostBus and null
 * the handler before starting the service, and reset the bus again when they end.
 */
package com.privetix.paidashisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
        // Robolectric does not run a started service by itself, so the service is built here and
        // given the intent with flags 0 and start id 1.
        return Robolectric.buildService(BusService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void initRunsMainAndBarEventsBringTheServiceForward() {
        Bundle addon = new Bundle();
        addon.putString("paidashisdk.appname", "拍大师");
        BusService service = start(addon);
        // a fresh install (no "UserNormalStart") stays in the background
        assertNull(Shadows.shadowOf(service).getLastForegroundNotification());

        // The handler is a static field that the started service fills in; the event carries 5000
        // along with SHOW_BAR_RECORDING.
        NotificationCenter.mNotificationHandler.toNotify(
                new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_RECORDING, 5000));
        Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        // The foreground notification's id is the string resource id of its tip.
        assertEquals(R.string.paidashisdk_noti_tips, Shadows.shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shownOf(shown, com.privetix.jallevo.R.id.not_btn_start_stop));

        // the bar hidden: the notification keeps its tip and drops the recording buttons
        NotificationCenter.mNotificationHandler.toNotify(
                new NotificationRecorderBarEvent(NotificationRecorderBarEvent.HIDE_BAR));
        shown = Shadows.shadowOf(service).getLastForegroundNotification();
        assertFalse(shownOf(shown, com.privetix.jallevo.R.id.not_btn_start_stop));
        assertTrue(shownOf(shown, com.privetix.jallevo.R.id.content_text));
    }

    @Test
    public void anAddonBundleWithoutTheAppNameStartsTheService() throws Exception {
        Centers.resetHostBus();
        NotificationCenter.mNotificationHandler = null;
        start(new Bundle());
        // A handler set up after start shows that main ran even without the app-name entry.
        assertNotNull(NotificationCenter.mNotificationHandler);
        Centers.resetHostBus();
    }

    /** Whether the notification's view of that id would be seen: it and all its parents visible. */
    private static boolean shownOf(Notification notification, int id) {
        // Applying the RemoteViews inflates a real view tree, so visibility can be read from
        // actual views.
        View root = notification.contentView.apply(RuntimeEnvironment.getApplication(), null);
        // Walks from the view up through its parents and stops once past the root, so the root is
        // checked too; the id must be in the layout, since a missing view leaves v null.
        for (View v = root.findViewById(id); v != root.getParent(); v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void aHostsInitWithoutDataStartsTheService() throws Exception {
        Centers.resetHostBus();
        NotificationCenter.mNotificationHandler = null;
        // Clearing the started services makes getNextStartedService return the intent that init
        // itself starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // the host's init as the README gives it: no init data
        PrivetixBus.init(RuntimeEnvironment.getApplication(), BusService.class, null);
        Intent init = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // init only asks the application to start the service; the test runs it from the captured
        // intent.
        Robolectric.buildService(BusService.class, init).create().startCommand(0, 1);

        assertNotNull(NotificationCenter.mNotificationHandler);
        Centers.resetHostBus();
    }
}
