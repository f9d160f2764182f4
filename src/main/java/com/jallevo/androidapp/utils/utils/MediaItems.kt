package com.jallevo.androidapp.utils.utils

/**
 * 媒体库中查询到的条目
 */
class MediaItems {
    /**
     * 一条视频：路径、标题、宽高、时长（毫秒）、文件格式、修改时间
     */
    data class MediaItem2(
        val path: String,
        val title: String?,
        val width: Int,
        val height: Int,
        val duration: Long,
        val mimeType: String?,
        val date: Long
    )
}
