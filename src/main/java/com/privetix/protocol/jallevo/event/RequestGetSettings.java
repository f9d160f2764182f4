package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

/**
 * Asks the host for the settings stored under key. The token is the request id that the
 * ResponseGetSettings answer carries back.
 */
@Keep public class RequestGetSettings extends BusEvent {

  public RequestGetSettings() {
  }

  public RequestGetSettings(String key, String requestId) {
    super(key, requestId);
  }
}
