/*
 * Checks that bus events survive a round trip through an Intent built by
 * BusEventHelper.wrapBusEvent and read back by unWrapBusEvent. The class, type, token, target
 * add-on fields and Bundle or Parcelable data must all come through. Data of an unsupported type
 * must come back as null with the lost-data flag set. It also covers cloneBusEvent with a class
 * loader, which is expected to copy a bridge event's inner event while keeping the same fancy
 * object, and it covers isBusEvent and makeBusEvent by class name. Each test builds its own events
 * and shares no state with the others.
 */
package com.privetix.protocols.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.privetix.protocol.jallevo.data.LoginData;
import com.privetix.protocol.jallevo.event.RequestSetSettings;
import com.privetix.protocol.jallevo.event.SyncAccount2HostEvent;
import com.privetix.protocols.Keys;
import com.privetix.protocols.event.BusEvent;
import com.privetix.protocols.event.bridge.BridgeEvent;
import com.privetix.protocols.event.bridge.CreateInstanceEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bus events carried across Intents and class loaders. */
@RunWith(RobolectricTestRunner.class)
public class BusEventHelperTest {

    @Test
    public void plainEventCrossesAnIntentFieldByField() {
        Bundle settings = new Bundle();
        settings.putString("quality", "hd");
        // The token is a numeric string, so it can be compared exactly after the round trip, and
        // the Bundle as data takes the Bundle path.
        RequestSetSettings event = new RequestSetSettings("video", "1700000000000", settings);
        event.setToAddonDir("jallevo");
        event.setToAddonName("JallevoAddon.apk");

        Intent intent = BusEventHelper.wrapBusEvent(event);
        // The wrapped Intent must carry the post action so that a receiver filtering on it picks
        // it up.
        assertEquals(Keys.APBusKeys.BROADCAST_ACTION_POST, intent.getAction());

        BusEvent back = BusEventHelper.unWrapBusEvent(intent);
        // The concrete subclass must come back, not a plain BusEvent, so the unwrapped object
        // keeps its own type.
        assertEquals(RequestSetSettings.class, back.getClass());
        assertEquals("video", back.getType());
        assertEquals("1700000000000", back.getToken());
        assertEquals("jallevo", back.getToAddonDir());
        assertEquals("JallevoAddon.apk", back.getToAddonName());
        assertEquals("hd", ((Bundle) back.getData()).getString("quality"));
        assertFalse(back.isLostData());
    }

    @Test
    public void parcelableDataKeepsItsFields() {
        LoginData data = new LoginData();
        data.bid = "42";
        data.vipStatus = 1;
        data.vipExpireTime = 1234567890123L;
        // The token is passed as null so the last assertion can check that a null token survives
        // the trip.
        Intent intent = BusEventHelper.wrapBusEvent(
                new SyncAccount2HostEvent(SyncAccount2HostEvent.SYNC_EVENT, null, data));

        SyncAccount2HostEvent back = BusEventHelper.unWrapBusEvent(intent);
        LoginData got = (LoginData) back.getData();
        assertEquals("42", got.bid);
        assertEquals(1, got.vipStatus);
        assertEquals(1234567890123L, got.vipExpireTime);
        assertNull(back.getToken());
    }

    @Test
    public void unsupportedDataIsDroppedAndFlagged() {
        // A plain Object is neither a Bundle nor a Parcelable, so the event is expected back
        // without its data but with its type kept.
        BusEvent event = new BusEvent("t", new Object());
        BusEvent back = BusEventHelper.unWrapBusEvent(BusEventHelper.wrapBusEvent(event));
        assertTrue(back.isLostData());
        assertNull(back.getData());
        assertEquals("t", back.getType());
    }

    @Test
    public void cloneCopiesABridgeEventWithItsInnerEvent() {
        CreateInstanceEvent create = new CreateInstanceEvent();
        create.setClassName("java.lang.StringBuilder");
        create.setParameter("abc");
        BridgeEvent bridge = new BridgeEvent();
        bridge.setDoWhatEvent(create);
        Object fancy = new Object();
        bridge.setFancyObj(fancy);

        BridgeEvent copy = BusEventHelper.cloneBusEvent(bridge, getClass().getClassLoader());
        CreateInstanceEvent inner = (CreateInstanceEvent) copy.getDoWhatEvent();
        assertEquals("java.lang.StringBuilder", inner.getClassName());
        assertEquals("abc", inner.getParameter());
        // This checks identity, not equality: the copy is expected to hold the very same fancy
        // object as the original.
        assertTrue(fancy == copy.getFancyObj());
        assertTrue(BusEventHelper.isBusEvent(copy, getClass().getClassLoader()));
        assertFalse(BusEventHelper.isBusEvent("not an event", getClass().getClassLoader()));
    }

    @Test
    public void makeBusEventFallsBackToTheTwoStringConstructor() {
        // RequestQQLoginEvent has only (String, String).
        BusEvent event = BusEventHelper.makeBusEvent(
                "com.privetix.protocol.jallevo.event.RequestQQLoginEvent", getClass().getClassLoader());
        assertEquals("com.privetix.protocol.jallevo.event.RequestQQLoginEvent", event.getClass().getName());
        // An unknown class name is expected to yield null rather than an exception.
        assertNull(BusEventHelper.makeBusEvent("no.such.Event", getClass().getClassLoader()));
    }
}
