package com.jallevo.androidapp.utils.weight

/**
 * 截取的音乐文件及截取范围
 */
interface MusicRange {
    /** 截取开始，秒 */
    var musicLeft: Double

    /** 截取结束，秒 */
    var musicRight: Double

    /** 音乐文件路径 */
    var path: String
}
