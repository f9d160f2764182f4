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

    /**
     * Hands a request to the command registered for its class (CommandDispatcher); the command's
     * answer goes to listener, if any.
     */
    public static void postCommandEvent(AbsRequest request) {
        CommandDispatcher.getInstance().dispatch(request);
    }

    public static void postCommandEvent(AbsRequest request, CommandResponseListener listener) {
        CommandDispatcher.getInstance().dispatch(request, listener);
    }

    public static void postCommandEvent(AbsRequest request, CommandResponseListener listener, ThreadMode mode) {
        CommandDispatcher.getInstance().dispatch(request, listener, mode);
    }

    public static void postCommandEvent(AbsRequest request, CommandResponseListener listener, ThreadMode mode,
                                        Looper looper) {
        CommandDispatcher.getInstance().dispatch(request, listener, mode, looper);
    }
}
