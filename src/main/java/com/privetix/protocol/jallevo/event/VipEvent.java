/*
 * Bus event subclass that defines string type codes and passes each constructor's arguments
 * unchanged to BusEvent. The @Keep annotation stops code shrinking from stripping or renaming the
 * class, which matters because BusEventHelper rebuilds events by class name.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep
public class VipEvent extends BusEvent {

  public static final String VIP_EVENT_TYPE_GET_VIP              = "1";
  public static final String VIP_EVENT_TYPE_KNOW_VIP             = "2";
  public static final String VIP_EVENT_TYPE_SHOW_VIP_NOTIFICATION = "3";
  public static final String VIP_EVENT_TYPE_GET_VIP_BRONZE       = "4"; 
  public static final String VIP_EVENT_TYPE_GET_VIP_SLIVER       = "5";
  public static final String VIP_EVENT_TYPE_GET_VIP_GLODEN       = "6";
  public static final String VIP_EVENT_TYPE_GET_VIP_ONE_DAY      = "7";
  public static final String VIP_EVENT_TYPE_GET_VIP_NEW_USER_3DAY = "8";
  public static final String VIP_HOT_SALE_PEOPLE = "9";
  public static final String VIP_HOT_SALE_PEOPLE_CLICK = "10";
  public static final String VIP_CLEAR_HOT_SALE = "11";

  /**
   * The no-argument constructor is the first one BusEventHelper.makeBusEvent tries, so a
   * reflective rebuild of this class succeeds at the first attempt.
   */
  public VipEvent() {
    super();
  }

  public VipEvent(String type, Object data) {
    super(type, data);
  }

  public VipEvent(String type) {
    super(type);
  }

}
