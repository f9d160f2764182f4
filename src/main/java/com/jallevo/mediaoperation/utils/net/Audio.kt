/*
 * Holds one audio entry as Gson reads it inside a sound-effect category, and passes it between
 * Android components as a Parcelable; the parcel constructor reads fields back in the order
 * writeToParcel writes them.
 */
package com.jallevo.mediaoperation.utils.net

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Audio(

    @SerializedName("name")
    var name: String = "",

    @SerializedName("duration")
    var duration: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("downloadState")
    var downloadState: Int = 0
) : Parcelable {
    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, copy and
     * the parcel, and reads back as 0 after unparceling.
     */
    var downloadProgress: Int = 0

    /**
     * The non-null assertions hold because writeToParcel only writes the non-null String fields;
     * reordering here without matching writeToParcel misreads every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(duration)
        parcel.writeString(url)
        parcel.writeInt(downloadState)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Audio")
        sb.append("(")
        sb.append("name")
        sb.append("='")
        sb.append(name)
        sb.append("', ")
        sb.append("duration")
        sb.append("='")
        sb.append(duration)
        sb.append("', ")
        sb.append("url")
        sb.append("='")
        sb.append(url)

        sb.append("')\n")
        return sb.toString()
    }

    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(parcel)
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }
}
