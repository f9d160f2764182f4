/*
 * Fills RecorderBarViewHandler's context field from a Provider. injectMembers takes one value per
 * call and hands it to injectContext, which assigns the package-visible field directly.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarViewHandlerMembersInjector implements MembersInjector<RecorderBarViewHandler> {
  private final Provider<Context> contextProvider;

  public RecorderBarViewHandlerMembersInjector(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecorderBarViewHandler> create(Provider<Context> contextProvider) {    return new RecorderBarViewHandlerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecorderBarViewHandler instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(RecorderBarViewHandler instance, Context context) {
    instance.context = context;
  }
}
