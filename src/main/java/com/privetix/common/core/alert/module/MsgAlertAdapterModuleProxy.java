/*
 * Exposes the adapter Class from DeprecatedAlertAdapterModule as a static call; the raw Class
 * carries no type argument, and a null result throws a NullPointerException.
 */
package com.privetix.common.core.alert.module;

import com.privetix.common.base.alert.module.DeprecatedAlertAdapterModule;

import dagger.internal.Preconditions;

/**
 * Calls DeprecatedAlertAdapterModule.provideMsgAlertAdapterClass for the generated components.
 */
public class MsgAlertAdapterModuleProxy {

    public static Class proxyProvideMsgAlertAdapterClass(DeprecatedAlertAdapterModule instance) {
        return Preconditions.checkNotNull(instance.provideMsgAlertAdapterClass(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
