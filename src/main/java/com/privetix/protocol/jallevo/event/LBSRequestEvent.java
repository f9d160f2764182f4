/*
 * Bus event carrying only a name, one of four strings for building, starting, stopping or
 * destroying location work.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class LBSRequestEvent extends BusEvent {

  public static String BUILD_LOCATION = "BUILD_LOCATION";
  public static String START_LOCATE = "START_LOCATE";
  public static String STOP_LOCATE = "STOP_LOCATE";
  public static String DESTROY_LOCATE = "DESTROY_LOCATE";

  public LBSRequestEvent(String eventName) {
    super(eventName);
  }
}
