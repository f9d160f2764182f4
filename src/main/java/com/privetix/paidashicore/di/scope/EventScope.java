package com.privetix.paidashicore.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Objects that live as long as the command handlers' component (EventComponent).
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EventScope {
}
