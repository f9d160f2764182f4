/*
 * Sets StoryDataHandler's application context. injectMembers takes one value from the provider per
 * call and passes it to injectContext, which writes the package-visible field directly.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryDataHandlerMembersInjector implements MembersInjector<StoryDataHandler> {
  private final Provider<Context> contextProvider;

  public StoryDataHandlerMembersInjector(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StoryDataHandler> create(Provider<Context> contextProvider) {    return new StoryDataHandlerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(StoryDataHandler instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(StoryDataHandler instance, Context context) {
    instance.context = context;
  }
}
