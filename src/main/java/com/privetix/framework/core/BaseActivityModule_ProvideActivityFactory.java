/*
 * Supplies a BaseActivityModule's activity to Dagger. Both get and the static proxyProvideActivity
 * ask the module on every call, with no caching. Since the provider is not @Nullable, a null
 * result makes Preconditions.checkNotNull throw a NullPointerException with the fixed message.
 */
package com.privetix.framework.core;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final BaseActivityModule module;

    public BaseActivityModule_ProvideActivityFactory(BaseActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return proxyProvideActivity(module);
    }

    public static BaseActivityModule_ProvideActivityFactory create(BaseActivityModule module) {
        return new BaseActivityModule_ProvideActivityFactory(module);
    }

    public static Activity proxyProvideActivity(BaseActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
