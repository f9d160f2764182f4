/*
 * Keeps one static EventBus for the whole process. Every method returns at once, or returns false,
 * until init has run. post delivers locally and then passes the event to ProxyAPI's init callback
 * when one is set. _postFromHost delivers only locally, without calling that callback.
 */
package com.privetix.addonsdk.api;

import android.util.Log;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.event.BusEvent;

import de.greenrobot.event.EventBus;

public class PrivetixBus {

    private static EventBus sBus;
    private static boolean isInited = false;

    public static void _postFromHost(ProxyAPI.Locker locker, BusEvent busEvent) {
        // Before init there is no bus, so events posted here are dropped.
        if (!isInited) return;

        if (null != busEvent) {
            Log.d("PrivetixBus-_postFromHost", busEvent.getClass().getName());
        }
        sBus.post(busEvent);
    }

    public static void init() {
        if (isInited) return;

        // With subscriber exceptions rethrown, a failing subscriber raises its exception to the
        // thread that posted.
        sBus = EventBus.builder().throwSubscriberException(true).build();
        isInited = true;
    }

    public static boolean isRegistered(Object object) {
        if (!isInited) return false;

        return sBus.isRegistered(object);
    }

    public static void post(BusEvent busEvent) {
        if (!isInited) return;

        sBus.post(busEvent);
        // The callback is read twice; it runs only when the first read is non-null.
        if (null != ProxyAPI.getInitCallback())
            ProxyAPI.getInitCallback().onResult(busEvent);
    }

    public static void register(Object object) {
        if (!isInited) return;

        sBus.register(object);
    }

    public static void unRegister(Object object) {
        if (!isInited) return;

        sBus.unregister(object);
    }
}
