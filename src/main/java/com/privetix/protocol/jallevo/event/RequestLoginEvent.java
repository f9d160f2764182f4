/*
 * A BusEvent whose two-string constructor passes object and event names to BusEvent. The no-arg
 * constructor builds an empty event.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep public class RequestLoginEvent extends BusEvent {

  public RequestLoginEvent() {
  }

  public RequestLoginEvent(String objectName, String eventName) {
    super(objectName, eventName);
  }
}
