package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

/**
 * Tells the host that an app screen came to the front ("start") or left it.
 */
@Keep public class HomeWatchEvent extends BusEvent {

  public HomeWatchEvent() {
  }

  public HomeWatchEvent(String type) {
    super(type);
  }
}
