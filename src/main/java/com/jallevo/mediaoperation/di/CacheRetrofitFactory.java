/*
 * Supplies a Retrofit instance to Dagger by calling NetworkModule.provideCacheRetrofit with the
 * Application taken from applicationProvider. It differs from RetrofitFactory only in the module
 * method it calls. Nothing is cached here, so each get reaches the module again.
 */
package com.jallevo.mediaoperation.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CacheRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    public CacheRetrofitFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheRetrofitFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new CacheRetrofitFactory(module, applicationProvider);
    }

    public static Retrofit provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
        // The Application is resolved on every call, not once at construction.
        return proxyProvideCacheRetrofit(module, applicationProvider.get());
    }

    public static Retrofit proxyProvideCacheRetrofit(NetworkModule instance, Application application) {
        // If the module returns null, checkNotNull throws a NullPointerException instead of
        // handing null to the code being injected.
        return Preconditions.checkNotNull(instance.provideCacheRetrofit(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, applicationProvider);
    }
}
