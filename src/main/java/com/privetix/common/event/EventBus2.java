package com.privetix.common.event;

import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;

import de.greenrobot.event.EventBus;

/**
 * The app-wide event bus: greenrobot EventBus 2 behind static calls. Subscribers receive posted
 * events in their onEvent, onEventMainThread, onEventBackgroundThread and onEventAsync methods,
 * on the thread that the method name tells. Command events (requests) go instead to the command
 * registered for them with the CommandDispatcher, which answers the listener.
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

    /**
     * @return false when no command is registered for the request
     */
    public static boolean postCommandEvent(AbsRequest request) {
        return CommandDispatcher.getInstance().dispatch(request);
    }

    public static boolean postCommandEvent(AbsRequest request, CommandResponseListener listener) {
        return CommandDispatcher.getInstance().dispatch(request, listener);
    }

    public static boolean postCommandEvent(AbsRequest request, CommandResponseListener listener, ThreadMode mode) {
        return CommandDispatcher.getInstance().dispatch(request, listener, mode);
    }

    public static boolean postCommandEvent(AbsRequest request, CommandResponseListener listener, ThreadMode mode,
                                           Looper looper) {
        return CommandDispatcher.getInstance().dispatch(request, listener, mode, looper);
    }
}
