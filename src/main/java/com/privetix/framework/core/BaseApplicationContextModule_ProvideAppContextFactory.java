/*
 * Supplies a BaseApplicationContextModule's Context to Dagger. create wraps the module in a new
 * factory, and get delegates to the static proxy. The proxy asks the module again on each call and
 * keeps no copy of the context. Because the provider is not @Nullable, a null result throws a
 * NullPointerException with the fixed message.
 */
package com.privetix.framework.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationContextModule_ProvideAppContextFactory implements Factory<Context> {
    private final BaseApplicationContextModule module;

    public BaseApplicationContextModule_ProvideAppContextFactory(BaseApplicationContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return proxyProvideAppContext(module);
    }

    public static BaseApplicationContextModule_ProvideAppContextFactory create(BaseApplicationContextModule module) {
        return new BaseApplicationContextModule_ProvideAppContextFactory(module);
    }

    public static Context proxyProvideAppContext(BaseApplicationContextModule instance) {
        return Preconditions.checkNotNull(instance.provideAppContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
