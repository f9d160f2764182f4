/*
 * Immutable width and height pair describing a canvas size.
 */
package com.jallevo.mediaoperation.repository.work

data class CanvasSize(
    val width: Int,
    val height: Int
)
