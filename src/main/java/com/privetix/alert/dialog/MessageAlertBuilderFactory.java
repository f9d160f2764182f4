package com.privetix.alert.dialog;

import android.app.Activity;

import com.privetix.alert.dialog.MessageAlert.MessageAlertBuilder;
import com.privetix.common.core.alert.dialog.DialogAlertBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MessageAlertBuilder instances. It reuses
 * DialogAlertBuilderMembersInjector's static setters and injects no package context.
 */
public final class MessageAlertBuilderFactory implements Factory<MessageAlertBuilder> {
  private final Provider<Activity> activityProvider;
  private final Provider<Class> classProvider;

  public MessageAlertBuilderFactory(Provider<Activity> activityProvider, Provider<Class> classProvider) {
    this.activityProvider = activityProvider;
    this.classProvider = classProvider;
  }

  @Override
  public MessageAlertBuilder get() {
    return provideInstance(activityProvider, classProvider);
  }

  /**
   * Every call creates a new builder and calls get() on both providers.
   */
  public static MessageAlertBuilder provideInstance(Provider<Activity> activityProvider, Provider<Class> classProvider) {
    MessageAlertBuilder instance = new MessageAlertBuilder();
    DialogAlertBuilderMembersInjector.injectActivity(instance, activityProvider.get());
    DialogAlertBuilderMembersInjector.injectMsgAlertAdatpterClass(instance, classProvider.get());
    return instance;
  }

  public static MessageAlertBuilderFactory create(Provider<Activity> activityProvider, Provider<Class> classProvider) {
      return new MessageAlertBuilderFactory(activityProvider, classProvider);
  }

  /**
   * Proxies {@link DialogAlertBuilder.Builder#Builder()}, the components' message alert builder.
   */
  public static DialogAlertBuilder.Builder newMsgAlertBuilder() {
    return new DialogAlertBuilder.Builder();
  }
}
