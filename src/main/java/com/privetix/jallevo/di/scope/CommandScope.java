package com.privetix.jallevo.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Objects that live as long as one command's own component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandScope {
}
