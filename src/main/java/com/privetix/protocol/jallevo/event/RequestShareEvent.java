/*
 * Bus event carrying a ShareData, which getShareData casts back from the stored payload.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocol.jallevo.data.ShareData;
import com.privetix.protocols.event.BusEvent;

public class RequestShareEvent extends BusEvent {

  public ShareData getShareData() {
    return (ShareData) getData();
  }

  public RequestShareEvent() {
  }

  public RequestShareEvent(String objectName, String eventName, ShareData data) {
    super(objectName, eventName, data);
  }
}
