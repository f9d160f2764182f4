/*
 * Bus event naming a user action, such as starting screen capture, the camera, import or creation,
 * or clicking a tab, by a numeric string code, with an optional string or int payload.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

public class FunctionEvent extends BusEvent {

  /**
   * The codes are the strings "1" to "15", so listeners compare them with equals; each is
   * distinct, so a new code needs a new string such as "16".
   */
  public static final String FUNCTION_START_SCREEN = "1";
  public static final String FUNCTION_START_CAMERA = "2";
  public static final String FUNCTION_TAB_CLICK_FIRST = "3";
  public static final String FUNCTION_TAB_CLICK_SECOND = "4";
  public static final String FUNCTION_TAB_CLICK_THIRD = "5";
  public static final String FUNCTION_START_IMPORT = "6";
  public static final String FUNCTION_START_TOOL = "7";
  public static final String FUNCTION_START_CREATE = "8";
  public static final String FUNCTION_START_ME = "9";
  public static final String AD_TYPE = "10";
  public static final String FUNCTION_TAB_SELECT_MEDIA = "11";
  public static final String FUNCTION_TAB_SELECT_HEAD = "12";
  public static final String FUNCTION_DOWNLOAD_TTF_SUCCESS = "13";
  public static final String FUNCTION_REFRESHTTF_SUCCESS = "14";
  public static final String FUNCTION_START_URL = "15";

  public FunctionEvent(String eventContent, String data) {
    super(eventContent, data);
  }

  public FunctionEvent(String eventContent, int data) {
    super(eventContent, data);
  }

  public FunctionEvent(String eventContent) {
    super(eventContent);
  }
}
