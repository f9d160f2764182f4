/*
 * Parcelable statistics record of a type, an event id and a detail string, reported as IReportData
 * with type 1. The string type field holds TYPE_CLICK or TYPE_SERVER_LOG and is independent of
 * getType, which always returns 1.
 */
package com.privetix.protocol.jallevo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsData implements Parcelable, IReportData {

  public static final Creator<StatisticsData> CREATOR = new Creator<StatisticsData>() {
    @Override public StatisticsData createFromParcel(Parcel source) {
      return new StatisticsData(source);
    }

    @Override public StatisticsData[] newArray(int size) {
      return new StatisticsData[size];
    }
  };

  /**
   * Values for the type field, not for getType.
   */
  public static final String TYPE_CLICK = "1";
  public static final String TYPE_SERVER_LOG = "2";
  public String type;
  public String eventId;
  public String detail;

  public StatisticsData(String type, String eventId, String detail) {
    this.type = type;
    this.eventId = eventId;
    this.detail = detail;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Three strings in the order type, eventId, detail, which the Parcel constructor reads back in
   * the same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type);
    dest.writeString(this.eventId);
    dest.writeString(this.detail);
  }

  protected StatisticsData(Parcel in) {
    this.type = in.readString();
    this.eventId = in.readString();
    this.detail = in.readString();
  }

  @Override public int getType() {
    return 1;
  }
}
