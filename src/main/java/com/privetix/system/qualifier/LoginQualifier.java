/*
 * Groups three qualifier annotations, kept at run time, that let injection tell apart same-typed
 * sign-in bindings for the three outside services; the private constructor keeps the holder from
 * being instantiated.
 */
package com.privetix.system.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Tells the sign-in bindings of the outside services apart.
 */
public final class LoginQualifier {

    private LoginQualifier() {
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
    public @interface Google {
    }
}
