/*
 * Checks the host bus in one pass. A subscriber is ignored before init, and init starts the given
 * bus service. A post reaches a registered subscriber, and a broadcast wrapped by BusEventHelper
 * is posted again when the receiver gets it. Unregistering stops delivery. The bus is static
 * state, so it is reset before each test.
 */
package com.privetix.hostsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.protocol.jallevo.event.ResponseShareEvent;
import com.privetix.paidashicore.story.datacenter.Centers;
import com.privetix.protocols.common.BusEventHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The host bus: init, delivery to subscribers, and the relay broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PrivetixBusTest {

    /**
     * A minimal service class for init to start. Its overrides only return fixed values or do
     * nothing.
     */
    public static class TestBusService extends PrivetixBusService {
        @Override public String getAddonApkDirName() {
            return "jallevo";
        }

        @Override public String[] getContainerActivityNames() {
            return new String[0];
        }

        @Override protected void main(HashMap<String, Bundle> initData) {
        }
    }

    public static class Subscriber {
        final List<ResponseShareEvent> got = new ArrayList<>();

        /**
         * Each delivered event is appended, so the size of got counts deliveries.
         */
        public void onEvent(ResponseShareEvent event) {
            got.add(event);
        }
    }

    @Before
    public void freshBus() throws Exception {
        Centers.resetHostBus(); // an earlier test's init (BusService, JallevoSdk) left it inited
    }

    @Test
    public void postReachesARegisteredSubscriber() {
        Application app = RuntimeEnvironment.getApplication();
        Subscriber subscriber = new Subscriber();
        PrivetixBus.register(subscriber);
        assertFalse("nothing registers before init", PrivetixBus.isRegistered(subscriber));

        Shadows.shadowOf(app).clearStartedServices(); // the ones the app's own start began
        PrivetixBus.init(app, TestBusService.class, null);
        // After the clear, the next started service is the one init started, which must be the
        // class passed to it.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(TestBusService.class.getName(), started.getComponent().getClassName());

        PrivetixBus.register(subscriber);
        PrivetixBus.post(new ResponseShareEvent("wechat", "http://x/1", true));
        // The count is checked right after post, so delivery has to happen within the call.
        assertEquals(1, subscriber.got.size());
        assertTrue(subscriber.got.get(0).isSuccess());

        // a relayed broadcast is posted again on the host bus
        Intent relay = BusEventHelper.wrapBusEvent(new ResponseShareEvent("qq", "u", false));
        new PrivetixBroadcastReceiver(app).onReceive(app, relay);
        assertEquals(2, subscriber.got.size());
        assertEquals("qq", subscriber.got.get(1).getType());

        PrivetixBus.unRegister(subscriber);
        PrivetixBus.post(new ResponseShareEvent("x", "y", true));
        // The count is still 2, because the event posted after unRegister was not delivered.
        assertEquals(2, subscriber.got.size());
    }
}
