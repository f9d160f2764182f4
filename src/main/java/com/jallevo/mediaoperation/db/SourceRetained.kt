/*
 * Marker annotation the compiler discards; it exists only in source.
 */
package com.jallevo.mediaoperation.db

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SourceRetained
