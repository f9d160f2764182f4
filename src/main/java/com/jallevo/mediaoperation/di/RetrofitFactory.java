/*
 * Supplies a Retrofit instance to Dagger by calling NetworkModule.provideRetrofit with the
 * Application taken from applicationProvider. CacheRetrofitFactory follows the same path but uses
 * provideCacheRetrofit. No result is stored, so each get reaches the module again.
 */
package com.jallevo.mediaoperation.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    public RetrofitFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new RetrofitFactory(module, applicationProvider);
    }

    public static Retrofit provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
        // The Application is looked up on each call, not once at construction.
        return proxyProvideRetrofit(module, applicationProvider.get());
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule instance, Application application) {
        // When the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideRetrofit(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, applicationProvider);
    }
}
