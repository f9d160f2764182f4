package com.jallevo.mediaoperation.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 配音片段
 */
@Entity
class AudioDub(
    @Id var id: Long = 0,
    var path: String = "",
    var duration: Long = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var timeOffset: Long = 0,
    var playDuration: Long = 0,
    var weight: Float = 1f,
    var isLoop: Boolean = false
)
