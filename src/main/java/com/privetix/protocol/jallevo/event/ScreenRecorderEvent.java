/*
 * Bus event carrying only a name, one of four strings for opening the big or small view, moving
 * home, or hiding everything.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class ScreenRecorderEvent extends BusEvent {

  public static String OPEN_BIG = "open_big";
  public static String OPEN_SMALL = "open_small";
  public static String MOVE_HOME = "move_home";
  public static String HIDE_ALL = "hide_all";

  public ScreenRecorderEvent() {
    super();
  }

  public ScreenRecorderEvent(String eventName) {
    super(eventName);
  }
}
