/*
 * Hands the module's RequestParamsFactory to Dagger components; a null result from
 * provideRequestParamsFactory throws a NullPointerException with the message below.
 */
package com.privetix.common.beans.net.di;

import com.privetix.common.core.net.params.RequestParamsFactory;

import dagger.internal.Preconditions;

public final class RequestParamsProvider {

    private RequestParamsProvider() {
    }

    public static RequestParamsFactory proxyProvideRequestParamsFactory(HttpRequestClientModule instance) {
        return Preconditions.checkNotNull(instance.provideRequestParamsFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
