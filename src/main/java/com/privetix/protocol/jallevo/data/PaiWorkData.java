/*
 * Parcelable record of a photo or video work to share: share text, title, target URL, the two
 * media paths, and a type that TYPE_PHOTO or TYPE_VIDEO names. writeToParcel and the Parcel
 * constructor must stay in step, and CREATOR rebuilds instances and arrays from them.
 */
package com.privetix.protocol.jallevo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PaiWorkData implements Parcelable {

  public static final Creator<PaiWorkData> CREATOR = new Creator<PaiWorkData>() {
    @Override public PaiWorkData createFromParcel(Parcel source) {
      return new PaiWorkData(source);
    }

    @Override public PaiWorkData[] newArray(int size) {
      return new PaiWorkData[size];
    }
  };
  public static final String TYPE_PHOTO = "photo";
  public static final String TYPE_VIDEO = "video";
  public String shareContent;
  public String title;
  public String targetUrl;
  public String videoPath;
  public String photoPath;
  public String type;

  public PaiWorkData(String shareContent, String title, String targetUrl, String videoPath,
      String photoPath, String type) {
    this.photoPath = photoPath;
    this.shareContent = shareContent;
    this.title = title;
    this.targetUrl = targetUrl;
    this.videoPath = videoPath;
    this.type = type;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes six strings in the order shareContent, title, targetUrl, videoPath, photoPath, type; a
   * new field must be appended here and read at the same position.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.shareContent);
    dest.writeString(this.title);
    dest.writeString(this.targetUrl);
    dest.writeString(this.videoPath);
    dest.writeString(this.photoPath);
    dest.writeString(this.type);
  }

  /**
   * Reads in exactly the write order; swapping two reads would silently put, say, the video path
   * into photoPath.
   */
  protected PaiWorkData(Parcel in) {
    this.shareContent = in.readString();
    this.title = in.readString();
    this.targetUrl = in.readString();
    this.videoPath = in.readString();
    this.photoPath = in.readString();
    this.type = in.readString();
  }

}
