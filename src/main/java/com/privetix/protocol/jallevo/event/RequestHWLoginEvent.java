/*
 * Bus event with an object name and an event name but no payload.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class RequestHWLoginEvent extends BusEvent {

  public RequestHWLoginEvent(String objectName, String eventName) {
    super(objectName, eventName);
  }
}
