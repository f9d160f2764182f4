/*
 * String command codes carried in a notification broadcast's "type" extra; NotificationReceiver
 * compares them with equals to pick a callback.
 */
package com.privetix.protocol.jallevo.data;

public class NotificationCommandCode {

  public static String START = "start";
  public static String STOP = "stop";
  public static String PAUSE = "pause";
  public static String RESUME = "resume";
  public static String CAPTURE = "capture";
  public static String WORK = "work";
  public static String CANCLE = "cancle";
  public static String OPENPIP = "openpip";
  public static String CLOSEPIP = "closepip";
  public static String SHAKE = "shake";
}
