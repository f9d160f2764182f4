/*
 * Supplies a BoxStore to Dagger. get() first takes the Application from applicationProvider and
 * then passes it to NetworkModule.provideBoxStore. No result is kept here, so each get call runs
 * the module method again.
 */
package com.jallevo.mediaoperation.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class BoxStoreFactory implements Factory<BoxStore> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    public BoxStoreFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static BoxStoreFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new BoxStoreFactory(module, applicationProvider);
    }

    /**
     * This static path lets callers build the value without holding a factory instance.
     */
    public static BoxStore provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
        return proxyProvideBoxStore(module, applicationProvider.get());
    }

    public static BoxStore proxyProvideBoxStore(NetworkModule instance, Application application) {
        // Dagger's checkNotNull throws a NullPointerException with this message when the module
        // returns null.
        return Preconditions.checkNotNull(instance.provideBoxStore(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BoxStore get() {
        return provideInstance(module, applicationProvider);
    }
}
