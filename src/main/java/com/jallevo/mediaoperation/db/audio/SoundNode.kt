/*
 * Persists a sound clip with ObjectBox and passes it between components as a Parcelable, adding
 * its length, path and maximum duration to the base timing fields. The secondary constructor fills
 * the base fields after the primary one sets the clip's own fields, and both clone and the Parcel
 * constructor go through it. The field order in writeToParcel must match the Parcel constructor.
 */
package com.jallevo.mediaoperation.db.audio

import android.os.Parcel
import android.os.Parcelable
import com.privetix.meditor.filter.Attribute
import com.jallevo.androidapp.utils.weight.TimelineClip
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Transient
import java.io.File

@Entity
data class SoundNode(
    override var duration: Long = 0L,
    override var filePath: String = "",
    override var maxDuration: Double = 0.0
) : AudioNode(), Parcelable {
    @Transient
    override var type = 1

    // 获取音乐名称
    val musicName: String
        get() = filePath.substringAfterLast(File.separator)

    // 生成配音属性，时间单位为毫秒
    fun setAttribute(): Attribute {
        val attribute = Attribute()
        attribute.putDouble("dub_start", startTime * 1000)
        attribute.putDouble("dub_end", endTime * 1000)
        attribute.putDouble("src_start", timeOffset.toDouble())
        attribute.putDouble(
            "src_duration",
            (endTime - startTime) * 1000
        )
        attribute.putDouble("dub_weight", weight.toDouble())
        attribute.putString("dub_name", path)
        return attribute
    }

    /**
     * Copies every field into a new node, including id, so the copy carries the same entity id.
     */
    override fun clone(): TimelineClip {
        return SoundNode(
            id,
            startTime,
            endTime,
            weight,
            timeOffset,
            layer,
            duration,
            filePath,
            maxDuration
        )
    }

    constructor(
        id: Long = 0,
        startTime: Double = 0.0,
        endTime: Double = 0.0,
        weight: Float = 1f,
        timeOffset: Long = 0L,
        layer: Int = 0,
        duration: Long,
        filePath: String = "",
        maxDuration: Double = 0.0
    ) : this(duration, filePath) {
        this.id = id
        this.startTime = startTime
        this.endTime = endTime
        this.weight = weight
        this.timeOffset = timeOffset
        this.layer = layer
        this.maxDuration = maxDuration
    }

    /**
     * Reads the base fields in AudioNode.writeToParcel order, then duration, filePath and
     * maxDuration. A null string throws on the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(duration)
        parcel.writeString(filePath)
        parcel.writeDouble(maxDuration)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundNode> = object : Parcelable.Creator<SoundNode> {
            override fun createFromParcel(parcel: Parcel): SoundNode {
                return SoundNode(parcel)
            }

            override fun newArray(size: Int): Array<SoundNode?> {
                return arrayOfNulls(size)
            }
        }
    }

}
