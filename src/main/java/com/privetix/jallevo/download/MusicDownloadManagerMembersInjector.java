/*
 * Dagger members injector for MusicDownloadManager that writes the package-private client,
 * packageContext and requestParamsFactory fields from three providers. The constructor and create
 * take the providers in the order client, parameter factory, context, which differs from the field
 * order, so callers must follow that parameter order. injectMembers takes one value from each
 * provider per call and assigns client, then parameter factory, then context. Each static inject
 * method can also set its single field on its own.
 */
package com.privetix.jallevo.download;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MusicDownloadManagerMembersInjector implements MembersInjector<MusicDownloadManager> {
    private final Provider<HttpRequestClient> clientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

    public MusicDownloadManagerMembersInjector(Provider<HttpRequestClient> clientProvider,
                                               Provider<RequestParamsFactory> requestParamsFactoryProvider,
                                               Provider<Context> contextProvider) {

        this.clientProvider = clientProvider;
        this.requestParamsFactoryProvider = requestParamsFactoryProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MusicDownloadManager> create(Provider<HttpRequestClient> clientProvider,
                                                               Provider<RequestParamsFactory> requestParamsFactoryProvider,
                                                               Provider<Context> contextProvider) {
        return new MusicDownloadManagerMembersInjector(clientProvider, requestParamsFactoryProvider, contextProvider);
    }


    @Override
    public void injectMembers(MusicDownloadManager instance) {
        // Each provider's get() is called again on every injectMembers call.
        injectClient(instance, clientProvider.get());
        injectMRequestParamsFactory(instance, requestParamsFactoryProvider.get());
        injectPackageContext(instance, contextProvider.get());
    }

    public static void injectClient(MusicDownloadManager instance, HttpRequestClient client) {
        instance.client = client;
    }

    public static void injectPackageContext(MusicDownloadManager instance, Context context) {
        instance.packageContext = context;
    }

    public static void injectMRequestParamsFactory(MusicDownloadManager instance, RequestParamsFactory factory) {
        instance.requestParamsFactory = factory;
    }
}
