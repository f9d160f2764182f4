/*
 * Lists local music from the external audio media store, newest first, as MusicDetail values.
 * MusicDetail is Parcelable, and its parcel constructor reads fields in the order writeToParcel
 * writes them.
 */
package com.jallevo.androidapp.utils.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.File

/**
 * 本地音乐：从媒体库读取设备上的音乐文件
 */
object MusicScanner {

    /**
     * One local music file; durations are milliseconds.
     */
    class MusicDetail(
        val path: String,
        val name: String,
        val duration: Long
    ) : Parcelable {

        /**
         * A null string read from the parcel becomes empty, since the fields are non-null.
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readLong())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(path)
            parcel.writeString(name)
            parcel.writeLong(duration)
        }

        override fun describeContents() = 0

        /**
         * The Parcelable machinery looks this creator up under the name CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<MusicDetail> {
            override fun createFromParcel(parcel: Parcel) = MusicDetail(parcel)
            override fun newArray(size: Int): Array<MusicDetail?> = arrayOfNulls(size)
        }
    }

    /**
     * The music files of the media store whose file exists, newest first.
     */
    @JvmStatic
    fun scan(context: Context): List<MusicDetail> {
        val result = ArrayList<MusicDetail>()
        val projection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION
        )
        // A null cursor leaves the list empty; use closes the cursor however the loop ends.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns are read by their place in projection: 0 path, 1 title, 2 duration.
                val path = cursor.getString(0) ?: continue
                if (!File(path).exists()) continue
                // A missing title falls back to the file name, so /storage/Music/a.mp3 gives
                // a.mp3.
                result.add(MusicDetail(path, cursor.getString(1) ?: File(path).name, cursor.getLong(2)))
            }
        }
        return result
    }
}
