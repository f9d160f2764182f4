/*
 * Parcelable share request holding a platform code from 1 to 6, share text, title, target URL,
 * media paths and a media type. The constructor sets only these seven values; yesLabel and the
 * three origin flags are public fields set afterwards, and they are written to the parcel as well.
 */
package com.privetix.protocol.jallevo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareData implements Parcelable {

  /**
   * Plain int codes stored in platform.
   */
  public static final int PLATFORM_QQ = 1;
  public static final int PLATFORM_QZONE = 2;
  public static final int PLATFORM_WEIXIN = 3;
  public static final int PLATFORM_WEIXIN_CIRCLE = 4;
  public static final int PLATFORM_SINA = 5;
  public static final int PLATFORM_TENCENT = 6;
  public static final String TYPE_VIDEO = "video";
  public static final String TYPE_PHOTO = "photo";
  public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
    @Override public ShareData createFromParcel(Parcel source) {
      return new ShareData(source);
    }

    @Override public ShareData[] newArray(int size) {
      return new ShareData[size];
    }
  };

  public int platform;
  public String shareContent;
  public String title;
  public String targetUrl;
  public String videoPath;
  public String photoPath;
  public String type;

  /**
   * Origin flags default to false until a caller sets them.
   */
  public boolean fromWebFlag;
  public boolean fromSettingFlag;
  public String yesLabel;
  public boolean fromPhotoFlag;

  public ShareData(int platform, String shareContent, String title, String targetUrl,
      String videoPath, String photoPath, String type) {
    this.platform = platform;
    this.shareContent = shareContent;
    this.title = title;
    this.targetUrl = targetUrl;
    this.videoPath = videoPath;
    this.photoPath = photoPath;
    this.type = type;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes eleven values in a fixed order: the platform int, seven strings ending with yesLabel,
   * then the three flags as 1 or 0, so a true fromWebFlag goes out as 1.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.platform);
    dest.writeString(this.shareContent);
    dest.writeString(this.title);
    dest.writeString(this.targetUrl);
    dest.writeString(this.videoPath);
    dest.writeString(this.photoPath);
    dest.writeString(this.type);
    dest.writeString(this.yesLabel);
    dest.writeInt(this.fromWebFlag ? 1 : 0);
    dest.writeInt(this.fromSettingFlag ? 1 : 0);
    dest.writeInt(this.fromPhotoFlag ? 1 : 0);
  }

  /**
   * Mirrors the write order exactly, and any reordering on one side shifts every later field; a
   * flag is true only when it reads back as 1.
   */
  protected ShareData(Parcel in) {
    this.platform = in.readInt();
    this.shareContent = in.readString();
    this.title = in.readString();
    this.targetUrl = in.readString();
    this.videoPath = in.readString();
    this.photoPath = in.readString();
    this.type = in.readString();
    this.yesLabel = in.readString();
    this.fromWebFlag = in.readInt() == 1;
    this.fromSettingFlag = in.readInt() == 1;
    this.fromPhotoFlag = in.readInt() == 1;
  }

}
