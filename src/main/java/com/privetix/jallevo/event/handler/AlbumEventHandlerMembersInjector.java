package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

/**
 * Sets the package-private fields of AlbumEventHandler (generated form, written by hand: the static
 * setters that JallevoComponent calls).
 */
public final class AlbumEventHandlerMembersInjector {
  private AlbumEventHandlerMembersInjector() {
  }

  public static void injectHttpClient(AlbumEventHandler instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(AlbumEventHandler instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectContext(AlbumEventHandler instance, Context context) {
    instance.context = context;
  }
}
