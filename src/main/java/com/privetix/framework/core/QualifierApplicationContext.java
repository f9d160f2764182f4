/*
 * Holds a Dagger qualifier annotation, retained at runtime, for marking the application Context.
 * The private constructor keeps the holder from being instantiated.
 */
package com.privetix.framework.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Holds the qualifier of the application context.
 */
public final class QualifierApplicationContext {

    private QualifierApplicationContext() {
    }

    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface applicatonContext {
    }
}
