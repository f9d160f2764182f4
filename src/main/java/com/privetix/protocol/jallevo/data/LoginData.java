/*
 * Carries the signed-in account's profile, VIP fields, counters, session cookies and sign-in type
 * across Parcel boundaries. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order with the same types. A field added to one of them must be added at the same
 * position in the other, or every later field is read wrongly. getCookies turns the parcelable
 * wrappers back into okhttp Cookies.
 */
package com.privetix.protocol.jallevo.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * The account that the app and the host share. The parcel order follows the field order below.
 */
public class LoginData implements Parcelable {

  /**
   * Android calls this to rebuild a LoginData from a Parcel, and newArray when it needs an array
   * of them.
   */
  public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
    @Override public LoginData createFromParcel(Parcel source) {
      return new LoginData(source);
    }

    @Override public LoginData[] newArray(int size) {
      return new LoginData[size];
    }
  };

  public String bid;
  public String email;
  public String nickname;
  public String thumb;
  public String openid;
  public String token;
  public String phone;
  public int gender;
  public int vipStatus;
  public int vipDuration;
  /**
   * The only long field: it is written with writeLong and read with readLong, between vipDuration
   * and vipLevel.
   */
  public long vipExpireTime;
  public int vipLevel;
  public int fansCount;
  public int idolCount;
  public int bookCount;
  public int cardCount;
  public int firstLogin;
  /**
   * May be null. It travels as a typed array, so a null array comes back as null.
   */
  public ParcelableOkHttpCookie[] cookies;
  /**
   * How the user signed in: "type_qq", "type_wx", "type_hw", or another value for an account.
   */
  public String type;

  public LoginData() {
  }

  protected LoginData(Parcel in) {
    this.bid = in.readString();
    this.email = in.readString();
    this.nickname = in.readString();
    this.thumb = in.readString();
    this.openid = in.readString();
    this.token = in.readString();
    this.phone = in.readString();
    this.gender = in.readInt();
    this.vipStatus = in.readInt();
    this.vipDuration = in.readInt();
    this.vipExpireTime = in.readLong();
    this.vipLevel = in.readInt();
    this.fansCount = in.readInt();
    this.idolCount = in.readInt();
    this.bookCount = in.readInt();
    this.cardCount = in.readInt();
    this.firstLogin = in.readInt();
    // Each element is rebuilt through ParcelableOkHttpCookie's CREATOR, which calls its Parcel
    // constructor.
    this.cookies = in.createTypedArray(ParcelableOkHttpCookie.CREATOR);
    this.type = in.readString();
  }

  /**
   * The cookies of the sign-in, empty when none came with it.
   */
  public List<Cookie> getCookies() {
    List<Cookie> list = new ArrayList<>();
    // Null cookies give an empty list, never null.
    if (cookies != null) {
      for (ParcelableOkHttpCookie cookie : cookies) {
        list.add(cookie.getCookie());
      }
    }
    return list;
  }

  @Override public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.bid);
    dest.writeString(this.email);
    dest.writeString(this.nickname);
    dest.writeString(this.thumb);
    dest.writeString(this.openid);
    dest.writeString(this.token);
    dest.writeString(this.phone);
    dest.writeInt(this.gender);
    dest.writeInt(this.vipStatus);
    dest.writeInt(this.vipDuration);
    dest.writeLong(this.vipExpireTime);
    dest.writeInt(this.vipLevel);
    dest.writeInt(this.fansCount);
    dest.writeInt(this.idolCount);
    dest.writeInt(this.bookCount);
    dest.writeInt(this.cardCount);
    dest.writeInt(this.firstLogin);
    // flags are passed on to each cookie's writeToParcel.
    dest.writeTypedArray(this.cookies, flags);
    dest.writeString(this.type);
  }
}
