package com.privetix.framework.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Holds the qualifier of the package context: the context whose resources and class loader are the
 * app's own (the addon's, when the app runs inside a host).
 */
public final class QualifierPackageContext {

    private QualifierPackageContext() {
    }

    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface packageContext {
    }
}
