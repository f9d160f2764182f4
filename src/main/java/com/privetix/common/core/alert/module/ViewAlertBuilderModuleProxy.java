/*
 * Gives components static access to the activity-bound AlertBuilder from AlertBuilderModule; the
 * activity goes straight to provideViewAlertBuilder, and a null builder throws a
 * NullPointerException.
 */
package com.privetix.common.core.alert.module;

import android.app.Activity;

import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.common.core.dialog.AlertBuilder;

import dagger.internal.Preconditions;

/**
 * Calls AlertBuilderModule.provideViewAlertBuilder for the generated components.
 */
public class ViewAlertBuilderModuleProxy {

    public static AlertBuilder proxyProvideViewAlertBuilder(AlertBuilderModule instance, Activity activity) {
        return Preconditions.checkNotNull(instance.provideViewAlertBuilder(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
