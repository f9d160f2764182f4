package com.privetix.jallevo.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.hostsdk.api.PrivetixBusTest;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The host's side: the addon's requests reach the listeners the host gave JallevoSdk. */
@RunWith(RobolectricTestRunner.class)
public class JallevoSdkTest {

    @Test
    public void theAddonsLoginRequestReachesTheHostsListener() {
        Application app = RuntimeEnvironment.getApplication();
        PrivetixBus.init(app, PrivetixBusTest.TestBusService.class, null);
        final List<String> asked = new ArrayList<>();
        JallevoSdk.init(app, new Bundle(), new JallevoSdk.LoginRequestListener() {
            @Override
            public void onRequestLogin(String account, String type) {
                asked.add(account + "/" + type);
            }
        }, null);

        PrivetixBus.post(new RequestLoginEvent("qq", "t1"));

        assertEquals(1, asked.size());
        assertEquals("qq/t1", asked.get(0));
    }
}
