/*
 * Hands a HttpRequestClientModule's NetState, built from the given listener, to Dagger components;
 * a null NetState from the module throws a NullPointerException.
 */
package com.privetix.common.beans.net.di;

import com.privetix.common.beans.net.impl.NetStateListener;
import com.privetix.common.core.net.NetState;

import dagger.internal.Preconditions;

public final class NetStateFactory {

    private NetStateFactory() {
    }

    public static NetState proxyProvideNetState(HttpRequestClientModule instance, NetStateListener listener) {
        return Preconditions.checkNotNull(instance.provideNetState(listener),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
