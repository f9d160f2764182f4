/*
 * Supplies a BasePackageContextModule's Context to Dagger by calling the module on every get, with
 * a NullPointerException if it returns null. The factory carries no qualifier of its own. The
 * @packageContext qualifier on the module method decides which Context requests it serves.
 */
package com.privetix.framework.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasePackageContextModule_ProvideAppContextFactory implements Factory<Context> {
    private final BasePackageContextModule module;

    public BasePackageContextModule_ProvideAppContextFactory(BasePackageContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return proxyProvideAppContext(module);
    }

    public static BasePackageContextModule_ProvideAppContextFactory create(BasePackageContextModule module) {
        return new BasePackageContextModule_ProvideAppContextFactory(module);
    }

    public static Context proxyProvideAppContext(BasePackageContextModule instance) {
        return Preconditions.checkNotNull(instance.provideAppContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
