/*
 * Represents one music clip on the timeline as an ObjectBox entity that can also travel in a
 * Parcel. The clip timing fields come from the base AudioNode; this class adds looping, duration,
 * the file path, a download state and the maximum duration. setAttribute converts the clip's
 * timing into the keyed Attribute values, with times in seconds converted to milliseconds. The
 * companion object holds the Parcelable creator and the four download-state codes.
 */
package com.jallevo.mediaoperation.db.audio

import android.os.Parcel
import android.os.Parcelable
import com.privetix.meditor.filter.Attribute
import com.google.gson.annotations.SerializedName
import com.jallevo.androidapp.utils.weight.TimelineClip
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Transient
import kotlin.jvm.JvmField

@Entity
data class MusicNode(
    var loop: Boolean = false,
    override var duration: Long = 0,
    override var filePath: String = "",
    var downloadState: Int = MUSIC_DOWNLOAD,
    override var maxDuration: Double = 0.0
) : AudioNode(), Parcelable {
    /**
     * Excluded from ObjectBox storage and reset to 0 in every new instance, including clones and
     * parceled copies.
     */
    @Transient
    override var type: Int = 0

    /**
     * Takes the base-class timing fields as well, so clone and the Parcel constructor can rebuild
     * a complete node. maxDuration is assigned after delegation because the primary call does not
     * pass it.
     */
    constructor(
        id: Long = 0,
        startTime: Double = 0.0,
        endTime: Double = 0.0,
        weight: Float = 1.0f,
        timeOffset: Long = 0,
        layer: Int = 0,
        loop: Boolean = false,
        duration: Long = 0,
        filePath: String = "",
        downloadState:Int = MUSIC_DOWNLOAD,
        maxDuration: Double = 0.0
    ) : this(loop, duration, filePath, downloadState) {
        this.id = id
        this.startTime = startTime
        this.endTime = endTime
        this.weight = weight
        this.timeOffset = timeOffset
        this.layer = layer
        this.maxDuration = maxDuration
    }

    fun setAttribute(): Attribute {
        return Attribute().apply {
            putDouble("dub_start", startTime * 1000)
            putDouble("dub_end", endTime * 1000)
            putDouble("src_start", timeOffset.toDouble())
            // Uses the clip span when musicDuration is 0.0. For example, startTime 2.0 and endTime
            // 5.0 give 3000.
            putDouble("src_duration", (if(musicDuration == 0.0) (endTime - startTime) else musicDuration) * 1000)
            putBoolean("loop", true)
            putDouble("dub_weight", weight.toDouble())
            putString("dub_name", path)
        }
    }

    /**
     * Only the constructor fields are copied; hash, size, isSelected and the other extra fields
     * start at their defaults.
     */
    override fun clone(): TimelineClip {
        return MusicNode(id, startTime, endTime, weight, timeOffset, layer, loop , duration,filePath,downloadState , maxDuration)
    }

    /**
     * The read order has to match the write order: six base fields (id through layer) that
     * super.writeToParcel must produce first, then the five fields written below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (loop) 1 else 0)
        parcel.writeLong(duration)
        parcel.writeString(filePath)
        parcel.writeInt(downloadState)
        parcel.writeDouble(maxDuration)
    }

    /**
     * Gson reads these under the JSON key names given. Apart from hash, each one is excluded from
     * ObjectBox storage.
     */
    @SerializedName("size")
    @Transient
    var size: Long = 0
    @SerializedName("m4asize")
    @Transient
    var m4asize: String = ""
    @SerializedName("extname")
    @Transient
    var extname: String = ""
    @SerializedName("isnew")
    @Transient
    var isnew: Int = 0
    @SerializedName("hash")
    var hash: String = ""
    @SerializedName("m4ahash")
    @Transient
    var m4ahash: String = ""

    @Transient
    var isSelected: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicNode> = object : Parcelable.Creator<MusicNode> {
            override fun createFromParcel(parcel: Parcel): MusicNode {
                return MusicNode(parcel)
            }

            override fun newArray(size: Int): Array<MusicNode?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Codes kept in downloadState: 0 not downloaded, 1 failed, 2 downloading, 3 downloaded.
         */
        const val MUSIC_DOWNLOAD = 0 //未下载
        const val MUSIC_DOWNLOAD_FAILED = 1 //下载失败
        const val MUSIC_DOWNLOADING = 2 //下载中
        const val MUSIC_DOWNLOADED = 3 //已经下载


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * startTime is printed as leftTime and endTime as right.
     */
    override fun toString(): String {
        return "MusicNode(loop=$loop, duration=$duration, filePath='$filePath'" +
                ",leftTime = $startTime ,right = $endTime, type=$type , offset = $timeOffset ,isshow= $isShow)"
    }
}
