/*
 * Sets PrePublishHelper's package-private appData field from a Provider, following Dagger's
 * MembersInjector contract.
 */
package com.privetix.jallevo.infrastructure.helper;

import dagger.MembersInjector;

import com.privetix.jallevo.domain.AppSettings;

import javax.inject.Provider;

public final class PrePublishHelperInjector implements MembersInjector<PrePublishHelper> {
    private final Provider<AppSettings> appDataProvider;

    public PrePublishHelperInjector(Provider<AppSettings> appDataProvider) {
        this.appDataProvider = appDataProvider;
    }

    public static MembersInjector<PrePublishHelper> create(Provider<AppSettings> appDataProvider) {
        return new PrePublishHelperInjector(appDataProvider);
    }

    @Override
    public void injectMembers(PrePublishHelper instance) {
        // The provider is asked on every call, so whether instances share one AppSettings depends
        // on the provider's binding.
        injectAppData(instance, appDataProvider.get());
    }

    public static void injectAppData(PrePublishHelper instance, AppSettings appData) {
        instance.appData = appData;
    }
}
