/*
 * Bus event that controls the recorder notification bar: showing or hiding it, setting its
 * recording, idle, paused, cancel or stop state, and opening or closing picture-in-picture.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

//包括更新此通知栏状态
public class NotificationRecorderBarEvent extends BusEvent {

  public static final String SHOW_BAR = "show_bar";
  public static final String HIDE_BAR = "hide_bar";
  public static final String SHOW_BAR_RECORDING = "show_bar_recording";
  public static final String SHOW_BAR_IDLE = "show_bar_idle";
  public static final String SHOW_BAR_PAUSED = "show_bar_paused";
  public static final String SHOW_BAR_CANCEL = "show_bar_cancel";
  public static final String SHOW_BAR_STOP = "show_bar_stop";

  /**
   * These share the show_bar and hide_bar prefixes but are separate strings.
   */
  public static final String SHOW_PIP_OPEN = "show_bar_pip";
  public static final String SHOW_PIP_CLOSE = "hide_bar_pip";

  public NotificationRecorderBarEvent() {
    super();
  }

  public NotificationRecorderBarEvent(String eventName) {
    super(eventName);
  }

  /**
   * The total is passed as an extra int alongside a null object payload.
   */
  public NotificationRecorderBarEvent(String eventName, int total) {
    super(eventName, null, total);
  }
}
