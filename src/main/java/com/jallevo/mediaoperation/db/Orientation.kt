package com.jallevo.mediaoperation.db

/**
 * @Description 旋转方向实体
 */
data class Orientation(
    val rotation: Int,
    var time: Long
)
