/*
 * Bus event reporting a ready flag; isReady unboxes the payload, so a Boolean must be stored, as
 * the three-argument constructor does.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class ResponseReadyStateEvent extends BusEvent {

  public boolean isReady() {
    return (boolean) getData();
  }

  public ResponseReadyStateEvent() {
  }

  public ResponseReadyStateEvent(String objectName, String eventName, boolean isReady) {
    super(objectName, eventName, isReady);
  }
}
