/*
 * Event posted once every expected addon in a directory has reported its init result, carrying the
 * APK-name-to-success map for that directory. It crosses processes as a Parcelable, writing the
 * base BusEvent fields and then the map.
 */
package com.privetix.hostsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.event.BusEvent;

import java.util.HashMap;

public final class PrivetixBusInitAllEvent extends BusEvent implements Parcelable {

    private HashMap<String, Boolean> mInitResults = null;

    public PrivetixBusInitAllEvent(String addonDirName, HashMap<String, Boolean> initResults) {
        setToAddonDir(addonDirName);
        mInitResults = initResults;
    }

    /**
     * Returns false when there is no map, the APK is absent from it, or its init failed.
     */
    public boolean isSuccess(String apkName) {
        if (mInitResults == null) {
            return false;
        }

        Boolean t = mInitResults.get(apkName);
        return t == null ? false : t.booleanValue();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeMap(mInitResults);
    }


    public static final Parcelable.Creator<PrivetixBusInitAllEvent> CREATOR = new Parcelable.Creator<PrivetixBusInitAllEvent>() {
        public PrivetixBusInitAllEvent createFromParcel(Parcel in) {
            return new PrivetixBusInitAllEvent(in);
        }

        public PrivetixBusInitAllEvent[] newArray(int size) {
            return new PrivetixBusInitAllEvent[size];
        }
    };


    /**
     * Reads in the order writeToParcel wrote: base fields first, then the map.
     */
    protected PrivetixBusInitAllEvent(Parcel in) {
        super();
        readFromParcel(in);
        mInitResults = in.readHashMap(PrivetixBusInitAllEvent.class.getClassLoader());
    }
}
