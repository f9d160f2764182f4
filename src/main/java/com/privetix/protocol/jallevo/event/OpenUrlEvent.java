package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocol.jallevo.data.PaiWorkData;
import com.privetix.protocols.event.BusEvent;

/**
 * Asks the host to open the url given as type; the payload is the work shown there, or null.
 */
@Keep public class OpenUrlEvent extends BusEvent {

  public OpenUrlEvent() {
  }

  @Override
  public PaiWorkData getData() {
    return (PaiWorkData) super.getData();
  }
}
