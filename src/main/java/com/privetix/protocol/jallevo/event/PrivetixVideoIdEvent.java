/*
 * Bus event that carries any object as data under an event name.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep public class PrivetixVideoIdEvent extends BusEvent {
  public PrivetixVideoIdEvent(String eventName, Object data) {
    super(eventName, data);
  }
}
