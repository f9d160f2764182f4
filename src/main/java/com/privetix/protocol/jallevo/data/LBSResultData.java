/*
 * Result record holding a status, a code and a message.
 */
package com.privetix.protocol.jallevo.data;

public class LBSResultData {

  private int mStatus;
  /**
   * Stays 0 when the two-argument constructor is used.
   */
  private int mCode = 0;
  private String mMessage;

  public LBSResultData(int status, String message) {
    mStatus = status;
    mMessage = message;
  }

  public LBSResultData(int status, int code, String message) {
    mStatus = status;
    mMessage = message;
    mCode = code;
  }

  public void setData(Object data) {

  }

  public int getCode() {
    return mCode;
  }

  public String getMessage() {
    return mMessage;
  }

  public int getStatus() {
    return mStatus;
  }

  @Override public String toString() {

    // For example, status 1, code 0 and message ok render as "status: 1, code: 0, msg: ok".
    return "status: " + mStatus + ", code: " + mCode + ", msg: " + mMessage;
  }
}
