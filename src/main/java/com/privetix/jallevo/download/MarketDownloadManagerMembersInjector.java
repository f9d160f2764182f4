/*
 * Dagger members injector that sets MarketDownloadManager's packageContext field from a Context
 * provider. It assigns the package-private field directly, which works because both classes are in
 * the same package.
 */
package com.privetix.jallevo.download;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MarketDownloadManagerMembersInjector implements MembersInjector<MarketDownloadManager> {
    private final Provider<Context> contextProvider;

    public MarketDownloadManagerMembersInjector(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MarketDownloadManager> create(Provider<Context> contextProvider) {
        return new MarketDownloadManagerMembersInjector(contextProvider);
    }


    @Override
    public void injectMembers(MarketDownloadManager instance) {
        // get() is called on every injection, so the provider decides whether instances share a
        // Context.
        injectPackageContext(instance, contextProvider.get());
    }

    public static void injectPackageContext(MarketDownloadManager instance, Context context) {
        instance.packageContext = context;
    }
}
