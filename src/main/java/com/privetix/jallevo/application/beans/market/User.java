/*
 * A parcelable pair of user id and name with getters only; the no-argument constructor leaves both
 * fields null.
 */
package com.privetix.jallevo.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user an album of the market belongs to. Parcel layout: userId, name.
 */
public class User implements Parcelable {

    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel and the Parcel constructor must keep the same order, or the id and the
        // name swap when the object is rebuilt.
        dest.writeString(this.userId);
        dest.writeString(this.name);
    }

    protected User(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses this static CREATOR to turn a Parcel back into a User, or to make a typed array
     * for a list of them.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
