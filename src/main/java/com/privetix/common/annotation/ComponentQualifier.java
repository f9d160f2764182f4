package com.privetix.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the framework's application-wide components.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentQualifier {
}
