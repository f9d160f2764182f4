/*
 * Dagger factory for Download. Each get takes a Context from the provider and calls the module's
 * provideDownload, which as shown builds a new Download on every call. A null result is turned
 * into an exception.
 */
package com.privetix.common.beans.download.di;

import android.content.Context;

import com.privetix.common.beans.download.Download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadFactory implements Factory<Download> {
    private final DownloadModule module;
    private final Provider<Context> contextProvider;

    public DownloadFactory(DownloadModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Download get() {
        // The context provider is consulted on every get, not once at construction.
        return proxyProvideDownload(module, contextProvider.get());
    }

    public static DownloadFactory create(DownloadModule module, Provider<Context> contextProvider) {
        return new DownloadFactory(module, contextProvider);
    }

    public static Download proxyProvideDownload(DownloadModule instance, Context context) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(instance.provideDownload(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
