/*
 * Marker annotation kept only in source and dropped from compiled classes.
 */
package com.jallevo.mediaoperation.constants

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker
