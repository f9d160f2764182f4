/*
 * A javax.inject scope: in a component annotated with it, each scoped binding yields one shared
 * instance.
 */
package com.jallevo.mediaoperation.di2

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
