/*
 * Holds three qualifier annotations, kept at run time, so that injection can tell apart same-typed
 * share-task bindings for the three platforms; the private constructor keeps the holder from being
 * instantiated.
 */
package com.privetix.system.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Tells the share-task builders of the platforms apart.
 */
public final class ShareQualifier {

    private ShareQualifier() {
    }

    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Facebook {
    }

    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Twitter {
    }

    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Youtube {
    }
}
