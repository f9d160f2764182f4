/*
 * Bus event built from a name alone, with int constants CREATE (1) and ME (2) defined for callers.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class StartDashboardEvent extends BusEvent {

  public static final int CREATE = 1;
  public static final int ME = 2;

  public StartDashboardEvent() {
    super();
  }

  public StartDashboardEvent(String eventName) {
    super(eventName);
  }
}
