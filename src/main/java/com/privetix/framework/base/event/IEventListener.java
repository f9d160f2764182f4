/*
 * Receives each dispatched event as an Event object through onEvent.
 */
package com.privetix.framework.base.event;

import com.privetix.framework.event.dispatch.Event;

public interface IEventListener {

    void onEvent(Event e);
}
