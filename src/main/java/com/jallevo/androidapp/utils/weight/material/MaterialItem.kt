package com.jallevo.androidapp.utils.weight.material

/**
 * 时间轴上的一个素材片段
 */
interface MaterialItem {
    /** 素材文件路径 */
    val materialPath: String

    /** 片段在时间轴上的开始时间 */
    var offset: Long

    /** 素材的截取开始 */
    val leftTime: Long

    /** 素材的截取结束 */
    val rightTime: Long

    /** 是否为图片 */
    val isPhoto: Boolean
}
