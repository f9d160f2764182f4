package com.privetix.common.event;

import de.greenrobot.event.EventBus;

/**
 * The app-wide event bus: greenrobot EventBus 2 behind static calls. Subscribers receive posted
 * events in their onEvent, onEventMainThread, onEventBackgroundThread and onEventAsync methods,
 * on the thread that the method name tells.
 */
public class EventBus2 {

    private static EventBus bus() {
        return EventBus.getDefault();
    }

    public static void post(Object event) {
        bus().post(event);
    }

    public static void register(Object subscriber) {
        bus().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }
}
