/*
 * Bus event carrying an Intent to start; getIntent returns null when no payload is present and
 * otherwise casts the payload to Intent.
 */
package com.privetix.protocol.jallevo.event;

import android.content.Intent;

import com.privetix.protocols.event.BusEvent;

public class StartAddonActivityEevent extends BusEvent {

  public Intent getIntent() {
    Object object = super.getData();
    if (object == null) {
      return null;
    }
    return (Intent) object;
  }

  public StartAddonActivityEevent() {
  }

  public StartAddonActivityEevent(String objectName, String eventName, Intent intent) {
    super(objectName, eventName, intent);
  }
}
