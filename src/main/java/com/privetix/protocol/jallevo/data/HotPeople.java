/*
 * Mutable holder of a bid, a nick name and a click flag; toString joins bid and nick name with a
 * comma, e.g. "12,abc".
 */
package com.privetix.protocol.jallevo.data;

public class HotPeople {
  public String bid;
  public String nickName;
  public boolean isClick = false;

  public String getBid() {
    return bid;
  }

  public String getNickName() {
    return nickName;
  }

  public void setBid(String bid) {
    // A null bid is ignored and the earlier value is kept, unlike setNickName.
    if (bid == null) return;
    this.bid = bid;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(bid).append(",").append(nickName);
    return sb.toString();
  }
}
