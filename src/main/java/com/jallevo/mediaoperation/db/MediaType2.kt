/*
 * Marks Int values as media type codes; the annotation is kept only in source.
 */
package com.jallevo.mediaoperation.db

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class MediaType2 {
    companion object {
        val GIF: Int = 0x00000101
        val PIC: Int = 0x00000102
    }
}
