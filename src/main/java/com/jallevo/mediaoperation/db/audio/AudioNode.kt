/*
 * Holds the timing, volume and file of one audio clip on a timeline and turns them into a dub
 * Attribute with times in milliseconds. buildAttribute makes a fresh Attribute, while
 * updateAttribute rewrites the one owned by the attached dub, which clearNode detaches from the
 * shared Director.
 */
package com.jallevo.mediaoperation.db.audio

import android.graphics.Color
import android.os.Parcel
import com.privetix.meditor.Director
import com.privetix.meditor.dub.Dub
import com.privetix.meditor.filter.Attribute
import com.jallevo.androidapp.utils.weight.MusicRange
import com.jallevo.androidapp.utils.weight.TimelineClip
import io.objectbox.annotation.BaseEntity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.io.File

@BaseEntity
abstract class AudioNode constructor(
    @Id var id: Long = 0,
    var startTime: Double = 0.0,
    var endTime: Double = 0.0,
    var weight: Float = 1f,
    var timeOffset: Long = 0,
    override var layer: Int = 0
) : TimelineClip, MusicRange {
    @Transient
    var dub: Dub? = null
    abstract var filePath: String
    abstract var duration: Long

    // 自定义的音乐时长
    var musicDuration: Double = 0.0

    // 真实的时长
    val realDuration: Double
        get() = endTime - startTime

    // 生成配音属性
    fun buildAttribute(): Attribute {
        val attribute = Attribute()
        // 时间单位为毫秒
        attribute.putDouble("dub_start", startTime * 1000)
        // Seconds are scaled to milliseconds: startTime 1.0 and endTime 4.5 give dub_start 1000
        // and dub_end 4500. src_start takes timeOffset unscaled because the start accessors treat
        // it as milliseconds. src_duration falls back to realDuration when musicDuration is 0,
        // giving 3500 here.
        attribute.putDouble("dub_end", endTime * 1000)
        // 开始位置
        attribute.putDouble("src_start", timeOffset.toDouble())
        // 音乐时长
        attribute.putDouble(
            "src_duration",
            (if (musicDuration == 0.0) realDuration else musicDuration) * 1000
        )
        // 音乐声音
        attribute.putDouble("dub_weight", weight.toDouble())
        // 音乐路径
        attribute.putString("dub_name", filePath)
        // 是否循环
        attribute.putBoolean("loop", true)
        return attribute
    }

    @Transient
    override var isShow = true

    @Transient
    override var color = Color.parseColor("#FFA210")
    val attribute: Attribute?
        get() = dub?.getmAttribute()

    fun clearNode() {
        if (dub != null) {
            // Removes the dub from the shared Director by its id before dropping the reference, so
            // attribute and updateAttribute return null afterwards.
            Director.shareDirector().removeDub(dub!!.id)
        }
        dub = null // 引用置空
    }

    override val content: String
        get() = filePath.substringAfterLast(File.separator)
    override var musicLeft: Double
        get() = startTime
        set(musicLeft) {
            startTime = musicLeft
        }
    override var musicRight: Double
        get() = endTime
        set(musicRight) {
            endTime = musicRight
        }
    override var path: String
        get() = filePath
        set(path) {
            filePath = path
        }
    /**
     * Whole seconds from timeOffset. The Long division truncates, so 2500 reads as 2.0, and the
     * setter drops the fraction, so 2.7 stores 2000.
     */
    override var start: Double
        get() = (timeOffset / 1000).toDouble() // 开始时间
        set(start) {
            timeOffset = start.toLong() * 1000
        }
    /**
     * End of the clip's span: timeOffset 3000, startTime 1.0 and endTime 4.5 give 3 + 3.5 = 6.5.
     * Setting 6.5 stores (6.5 - 3.5) truncated to 3, times 1000, which is 3000.
     */
    override var end: Double
        get() =// 结束时间
            timeOffset / 1000 + endTime - startTime
        set(end) {
            timeOffset = (end - (endTime - startTime)).toLong() * 1000
        }


    /**
     * Returns null without a dub. Otherwise it writes the same timing, weight and loop keys as
     * buildAttribute onto the dub's own Attribute and leaves dub_name unchanged.
     */
    fun updateAttribute(): Attribute? {
        return attribute?.also {
            it.putDouble("dub_start", startTime * 1000)
            it.putDouble("dub_end", endTime * 1000)
            // 开始位置
            it.putDouble("src_start", timeOffset.toDouble())
            // 音乐时长
            it.putDouble(
                "src_duration",
                (if (musicDuration == 0.0) realDuration else musicDuration) * 1000
            )
            // 音乐声音
            it.putDouble("dub_weight", weight.toDouble())
            it.putBoolean("loop", true)
        }
    }

    /**
     * Writes only the base fields, and SoundNode's Parcel constructor reads them back in this
     * order before its own fields.
     */
    open fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeDouble(startTime)
        parcel.writeDouble(endTime)
        parcel.writeFloat(weight)
        parcel.writeLong(timeOffset)
        parcel.writeInt(layer)
    }

}
