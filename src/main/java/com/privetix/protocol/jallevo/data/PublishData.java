/*
 * Parcelable publish report made of an int bid, a video id, an upload time and a phone-binding
 * flag. As IReportData it reports type 2, which tells it apart from StatisticsData's type 1.
 */
package com.privetix.protocol.jallevo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishData implements Parcelable, IReportData {

  public static final Creator<PublishData> CREATOR = new Creator<PublishData>() {
    @Override public PublishData createFromParcel(Parcel source) {
      return new PublishData(source);
    }

    @Override public PublishData[] newArray(int size) {
      return new PublishData[size];
    }
  };
  public int bid;
  public String vid;
  public long uploadTime;
  public boolean isBindPhone;

  public PublishData(int bid, String vid, long uploadTime, boolean isBindPhone) {
    this.bid = bid;
    this.vid = vid;
    this.uploadTime = uploadTime;
    this.isBindPhone = isBindPhone;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.bid);
    dest.writeString(this.vid);
    dest.writeLong(this.uploadTime);
    // The flag is written as 1 or 0 and is read back as true only when it equals 1.
    dest.writeInt(this.isBindPhone ? 1 : 0);
  }

  protected PublishData(Parcel in) {
    this.bid = in.readInt();
    this.vid = in.readString();
    this.uploadTime = in.readLong();
    this.isBindPhone = in.readInt() == 1;
  }

  /**
   * Fixed type code that listeners use to tell this payload apart from other IReportData.
   */
  @Override public int getType() {
    return 2;
  }
}
