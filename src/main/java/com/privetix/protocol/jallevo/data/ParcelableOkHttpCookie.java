/*
 * Wraps an okhttp Cookie so it can be written to a Parcel and rebuilt from one. writeToParcel
 * writes the cookie's fields. The Parcel constructor reads them back in the same order and replays
 * them onto a Cookie.Builder.
 */
package com.privetix.protocol.jallevo.data;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.Cookie;

/**
 * An okhttp Cookie that can cross the bus. The parcel order is name, value, expiresAt, domain,
 * path, then secure, httpOnly, hostOnly and persistent as ints 1 or 0.
 */
public class ParcelableOkHttpCookie implements Parcelable {

  public static final Creator<ParcelableOkHttpCookie> CREATOR = new Creator<ParcelableOkHttpCookie>() {
    @Override public ParcelableOkHttpCookie createFromParcel(Parcel source) {
      return new ParcelableOkHttpCookie(source);
    }

    @Override public ParcelableOkHttpCookie[] newArray(int size) {
      return new ParcelableOkHttpCookie[size];
    }
  };

  /**
   * Rebuilt by the Parcel constructor; the public constructor stores whatever Cookie it is given.
   */
  private final Cookie cookie;

  public ParcelableOkHttpCookie(Cookie cookie) {
    this.cookie = cookie;
  }

  protected ParcelableOkHttpCookie(Parcel in) {
    String name = in.readString();
    String value = in.readString();
    long expiresAt = in.readLong();
    String domain = in.readString();
    String path = in.readString();
    boolean secure = in.readInt() == 1;
    boolean httpOnly = in.readInt() == 1;
    boolean hostOnly = in.readInt() == 1;
    boolean persistent = in.readInt() == 1;
    Cookie.Builder builder = new Cookie.Builder().name(name).value(value).path(path);
    // Only a persistent cookie gets an expiry. A session cookie keeps the builder's default, so
    // the expiresAt value written for it is ignored.
    if (persistent) {
      builder.expiresAt(expiresAt);
    }
    // hostOnly chooses hostOnlyDomain over domain, so the rebuilt cookie matches the same hosts as
    // the original.
    if (hostOnly) {
      builder.hostOnlyDomain(domain);
    } else {
      builder.domain(domain);
    }
    if (secure) {
      builder.secure();
    }
    if (httpOnly) {
      builder.httpOnly();
    }
    cookie = builder.build();
  }

  public Cookie getCookie() {
    return cookie;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(cookie.name());
    dest.writeString(cookie.value());
    dest.writeLong(cookie.expiresAt());
    dest.writeString(cookie.domain());
    dest.writeString(cookie.path());
    dest.writeInt(cookie.secure() ? 1 : 0);
    dest.writeInt(cookie.httpOnly() ? 1 : 0);
    dest.writeInt(cookie.hostOnly() ? 1 : 0);
    dest.writeInt(cookie.persistent() ? 1 : 0);
  }
}
