package com.privetix.system.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The life of a ShareTaskComponent.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ShareTaskScope {
}
