/*
 * Lets components get a MessageAlertBuilderContract from AlertBuilderModule by passing in a
 * MessageAlert.MessageAlertBuilder, such as DialogAlertBuilder.Builder; a null contract throws a
 * NullPointerException.
 */
package com.privetix.common.core.alert.module;

import com.privetix.alert.dialog.MessageAlert;
import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.ui.alert.dialog.MessageAlertBuilderContract;

import dagger.internal.Preconditions;

/**
 * Calls AlertBuilderModule.provideMsgAlertAdapterClass for the generated components.
 */
public class MsgAlertBuilderModuleProxy {

    public static MessageAlertBuilderContract proxyProvideMsgAlertAdapterClass(AlertBuilderModule instance,
                                                                               MessageAlert.MessageAlertBuilder builder) {
        // The builder goes to the module unchanged; this method adds only the null check.
        return Preconditions.checkNotNull(instance.provideMsgAlertAdapterClass(builder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
