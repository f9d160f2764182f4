/*
 * Bus event relaying a fragment's resume or pause, named by FRAGMENT_ONRESUME or FRAGMENT_ONPAUSE,
 * with any object as data.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep public class FragmentLifecycleCallbackEvent extends BusEvent {
  public static final String FRAGMENT_ONRESUME = "fragment_onresume";
  public static final String FRAGMENT_ONPAUSE = "fragment_onpause";

  public FragmentLifecycleCallbackEvent(String eventName, Object data) {
    super(eventName, data);
  }
}
