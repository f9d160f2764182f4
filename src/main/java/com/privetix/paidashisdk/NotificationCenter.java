package com.privetix.paidashisdk;

import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;

/**
 * Where the host process hands recorder-bar events to the one notification handler that
 * BusService sets.
 */
public class NotificationCenter {

    public static NotificationHandler mNotificationHandler;

    public interface NotificationHandler {
        void toNotify(NotificationRecorderBarEvent event);
    }
}
