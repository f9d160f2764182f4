/*
 * Supplies a BaseApplicationModule's Application to Dagger. get delegates to the static proxy,
 * which calls the module each time and caches nothing. A null result, not allowed for a provider
 * without @Nullable, makes Preconditions.checkNotNull throw a NullPointerException with the fixed
 * message.
 */
package com.privetix.framework.core;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final BaseApplicationModule module;

    public BaseApplicationModule_ProvideApplicationFactory(BaseApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return proxyProvideApplication(module);
    }

    public static BaseApplicationModule_ProvideApplicationFactory create(BaseApplicationModule module) {
        return new BaseApplicationModule_ProvideApplicationFactory(module);
    }

    public static Application proxyProvideApplication(BaseApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
