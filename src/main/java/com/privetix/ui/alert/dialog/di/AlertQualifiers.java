package com.privetix.ui.alert.dialog.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifiers of the alert bindings.
 */
public final class AlertQualifiers {

    private AlertQualifiers() {
    }

    /**
     * The adapter class (an AlertController) that a message alert shows its texts in.
     */
    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AlertAdapterClass {
    }
}
