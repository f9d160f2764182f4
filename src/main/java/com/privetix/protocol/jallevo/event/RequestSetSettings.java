package com.privetix.protocol.jallevo.event;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

/**
 * Asks the host to store settings under key. The token is the request id that the
 * ResponseSetSettings answer carries back.
 */
@Keep public class RequestSetSettings extends BusEvent {

  public RequestSetSettings() {
  }

  public RequestSetSettings(String key, String requestId, Bundle settings) {
    super(key, requestId, settings);
  }
}
