/*
 * Event reporting one addon's init outcome, addressed by directory and APK name through the base
 * BusEvent target fields and parcelled for cross-process delivery.
 */
package com.privetix.hostsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.event.BusEvent;

public final class PrivetixBusInitSingleEvent extends BusEvent implements Parcelable {

    private boolean success = false;

    public PrivetixBusInitSingleEvent(String addonDirName, String addonApkName, boolean success) {
        setToAddonDir(addonDirName);
        setToAddonName(addonApkName);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean goes in as an int, 1 for success and 0 otherwise, after the base fields; the
        // parcel constructor reads it back from the same position.
        dest.writeInt(success ? 1 : 0);
    }

    public static final Parcelable.Creator<PrivetixBusInitSingleEvent> CREATOR = new Parcelable.Creator<PrivetixBusInitSingleEvent>() {
        public PrivetixBusInitSingleEvent createFromParcel(Parcel in) {
            return new PrivetixBusInitSingleEvent(in);
        }

        public PrivetixBusInitSingleEvent[] newArray(int size) {
            return new PrivetixBusInitSingleEvent[size];
        }
    };


    protected PrivetixBusInitSingleEvent(Parcel in) {
        super();
        readFromParcel(in);
        success = in.readInt() != 0;
    }
}
