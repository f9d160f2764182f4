/*
 * Holds one sticker's frame image and sticker address, and passes both through a Parcel as two
 * strings.
 */
package com.jallevo.mediaoperation.bean.http.material

import android.os.Parcel
import android.os.Parcelable

/**
 * 贴纸(素材)中内部图片的实体
 */

data class Data(
    var img: String = "",//生成的帧图

    var gifUrl: String = ""//贴纸的地址
) : Parcelable {

    /**
     * Reads img and then gifUrl, the order writeToParcel writes them; a null string fails the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun toString(): String {
        return "Data(img='$img', gifUrl='$gifUrl')\n"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(img)
        writeString(gifUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = Data(parcel)
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
