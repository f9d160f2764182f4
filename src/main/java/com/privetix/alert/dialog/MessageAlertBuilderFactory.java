/*
 * Dagger factory that creates a MessageAlertBuilder and fills its activity, package context and
 * adapter class from three providers. get() delegates to the static provideInstance. That method
 * sets the fields in order: the activity and class setters come from
 * DialogAlertBuilderMembersInjector, and the context setter comes from
 * MessageAlertBuilderMembersInjector. newMsgAlertBuilder takes no providers.
 */
package com.privetix.alert.dialog;

import android.app.Activity;
import android.content.Context;

import com.privetix.alert.dialog.MessageAlert.MessageAlertBuilder;
import com.privetix.common.core.alert.dialog.DialogAlertBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MessageAlertBuilder instances. It reuses
 * DialogAlertBuilderMembersInjector's static setters.
 */
public final class MessageAlertBuilderFactory implements Factory<MessageAlertBuilder> {
  private final Provider<Activity> activityProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Class> classProvider;

  public MessageAlertBuilderFactory(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.classProvider = classProvider;
  }

  @Override
  public MessageAlertBuilder get() {
    // Nothing is cached, so each get() yields a separate builder and settings made on one never
    // affect another.
    return provideInstance(activityProvider, contextProvider, classProvider);
  }

  /**
   * Every call creates a new builder and calls get() on all three providers.
   */
  public static MessageAlertBuilder provideInstance(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
    // The builder's injected fields stay null until the three setters below run.
    MessageAlertBuilder instance = new MessageAlertBuilder();
    DialogAlertBuilderMembersInjector.injectActivity(instance, activityProvider.get());
    MessageAlertBuilderMembersInjector.injectPkgContext(instance, contextProvider.get());
    DialogAlertBuilderMembersInjector.injectMsgAlertAdatpterClass(instance, classProvider.get());
    return instance;
  }

  /**
   * create() only stores the providers; nothing is fetched from them until get() is called.
   */
  public static MessageAlertBuilderFactory create(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
      return new MessageAlertBuilderFactory(activityProvider, contextProvider, classProvider);
  }

  /**
   * Proxies {@link DialogAlertBuilder.Builder#Builder()}, the components' message alert builder.
   */
  public static DialogAlertBuilder.Builder newMsgAlertBuilder() {
    // Returns a builder of a different type, from the common core package, with no injected
    // values.
    return new DialogAlertBuilder.Builder();
  }
}
