/*
 * Marker annotation with no members, kept only in source and not in compiled classes.
 */
package com.jallevo.mediaoperation.db

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyAnnotation
