/*
 * Bus event reporting a named incident, such as a connection, upload, video, thumbnail or download
 * failure or a native log, with a map of details.
 */
package com.privetix.protocol.jallevo.event;

import com.privetix.protocols.event.BusEvent;

import java.util.Map;

public class BingoEvent extends BusEvent {
  /**
   * Passed as eventName; the name labels the incident and the map carries its details.
   */
  public static final String TYPE_CHANNEL_VIP = "channel_vip";
  public static final String TYPE_NETWORK_CHANGE = "network_change";
  public static final String TYPE_PRECONNECT_PRIVETIX_FAIL = "pre_connect_privetix_fail";
  public static final String TYPE_ACKNOW_PRIVETIX_FAIL = "upload_finish_connect_privetix_fail";
  public static final String TYPE_QINIU_VIDEO_FAIL = "upload_video_to_qiniu_fail";
  public static final String TYPE_QINIU_ZIP_FAIL = "upload_zip_to_qiniu_fail";
  public static final String TYPE_MAKE_VIDEO_FAIL = "make_video_fail";
  public static final String TYPE_DOWNLOAD_HEAD_FAIL = "download_head_fail";
  public static final String TYPE_MAKE_THUMB_FAIL = "make_thumb_fail";
  public static final String TYPE_LOCAL_WORK_DONT_EXIST = "local_work_dont_exist";
  public static final String TYPE_NATIVE_LOG = "native_log";

  public BingoEvent() {
    super();
  }

  /**
   * The map is handed to the base event unchanged as its data.
   */
  public BingoEvent(String eventName, Map<String, Object> data) {
    super(eventName, data);
  }
}
