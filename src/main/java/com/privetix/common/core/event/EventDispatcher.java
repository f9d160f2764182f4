package com.privetix.common.core.event;

import android.content.Context;

import com.privetix.framework.base.event.IEvent;
import com.privetix.framework.base.event.IEventDispatcher;
import com.privetix.framework.base.event.IEventListener;
import com.privetix.framework.event.dispatch.Event;
import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.protocols.event.BusEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners by event type and calls them, in the order they were added, on the thread that
 * dispatches. Listeners receive an Event whose target is the dispatcher's target (the object it
 * was made for, or itself): the dispatched event itself when it is an Event, else an Event of its
 * type. A listener is added once per type.
 */
public class EventDispatcher implements IEventDispatcher {

    private final Object target;
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();

    public EventDispatcher() {
        this.target = this;
    }

    public EventDispatcher(IEventDispatcher target) {
        this.target = target;
    }

    /**
     * Sends a bus event to the host app.
     */
    public static void action(Context context, BusEvent event) {
        PrivetixBus.post(event);
    }

    @Override
    public synchronized void addEventListener(String type, IEventListener listener) {
        List<IEventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void removeEventListener(String type, IEventListener listener) {
        List<IEventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public synchronized boolean hasEventListener(String type, IEventListener listener) {
        List<IEventListener> list = listeners.get(type);
        return list != null && list.contains(listener);
    }

    @Override
    public void dispatchEvent(IEvent event) {
        List<IEventListener> list;
        synchronized (this) {
            List<IEventListener> current = listeners.get(event.getType());
            if (current == null || current.isEmpty()) {
                return;
            }
            list = new ArrayList<>(current);
        }
        Event sent;
        if (event instanceof Event) {
            sent = (Event) event;
            sent.setTarget(target);
        } else {
            sent = new Event(event.getType(), target);
        }
        for (IEventListener listener : list) {
            listener.onEvent(sent);
        }
    }
}
