/*
 * A bus event whose two constructor strings pass unchanged to BusEvent.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class RequestQQLoginEvent extends BusEvent {

  public RequestQQLoginEvent(String objectName, String eventName) {
    super(objectName, eventName);
  }
}
