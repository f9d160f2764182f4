/*
 * Bus event reporting whether a share succeeded; the boolean is stored as the payload and unboxed
 * by isSuccess.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class ResponseShareEvent extends BusEvent {

  public boolean isSuccess() {
    return (boolean) getData();
  }

  public ResponseShareEvent() {
  }

  public ResponseShareEvent(String objectName, String eventName, boolean success) {
    super(objectName, eventName, success);
  }
}
