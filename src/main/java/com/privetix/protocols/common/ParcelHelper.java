/*
 * Converts a Parcelable to raw Parcel bytes with writeValue and marshall, and back with unmarshall
 * and readValue using ParcelHelper's own class loader; a null input gives null in both directions.
 */
package com.privetix.protocols.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    /**
     * 将对象序列化为字节数组
     */
    public static final byte[] parcelable2byteArray(Parcelable p) {
        if (p == null)
            return null;
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(p);
        parcel.setDataPosition(0);
        byte[] byteArray = parcel.marshall();
        parcel.recycle();
        return byteArray;
    }

    /**
     * 将字节数组转换为对象
     */
    public static final <T extends Parcelable> T byteArray2parcelable(byte[] byteArray) {
        if (byteArray == null)
            return null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(byteArray, 0, byteArray.length);
        // Reset to 0 so readValue starts at the first loaded byte.
        parcel.setDataPosition(0);
        T t = (T) parcel.readValue(ParcelHelper.class.getClassLoader());
        parcel.recycle();
        return t;
    }
}
