/*
 * A BusEvent built either empty or from a sign-in type, an open id and a LoginData, all three
 * passed to BusEvent's constructor.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocol.jallevo.data.LoginData;
import com.privetix.protocols.event.BusEvent;

@Keep public class ResponseLoginEvent extends BusEvent {

  public ResponseLoginEvent() {
  }

  public ResponseLoginEvent(String type, String openId, LoginData loginData) {
    super(type, openId, loginData);
  }
}
