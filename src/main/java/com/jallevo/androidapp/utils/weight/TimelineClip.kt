package com.jallevo.androidapp.utils.weight

/**
 * 时间轴轨道上的一个片段（音乐、音效）
 */
interface TimelineClip {
    /** 所在轨道 */
    var layer: Int

    /** 是否显示 */
    var isShow: Boolean

    /** 轨道颜色 */
    var color: Int

    /** 片段上显示的文字 */
    val content: String

    /** 片段类型 */
    var type: Int

    /** 在时间轴上的开始位置，秒 */
    var start: Double

    /** 在时间轴上的结束位置，秒 */
    var end: Double

    /** 素材的最长时长 */
    var maxDuration: Double

    fun clone(): TimelineClip
}
