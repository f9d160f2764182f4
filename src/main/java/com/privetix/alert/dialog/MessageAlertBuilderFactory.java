package com.privetix.alert.dialog;

import android.app.Activity;

import com.privetix.ui.alert.dialog.impl.MsgAlert.MsgAlertBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, this factory produces MsgAlertBuilder instances. It reuses
 * DialogAlertBuilderMembersInjector's static setters and injects no package context.
 */
public final class MessageAlertBuilderFactory implements Factory<MsgAlertBuilder> {
  private final Provider<Activity> activityProvider;
  private final Provider<Class> classProvider;

  public MessageAlertBuilderFactory(Provider<Activity> activityProvider, Provider<Class> classProvider) {
    this.activityProvider = activityProvider;
    this.classProvider = classProvider;
  }

  @Override
  public MsgAlertBuilder get() {
    return provideInstance(activityProvider, classProvider);
  }

  /**
   * Every call creates a new builder and calls get() on both providers.
   */
  public static MsgAlertBuilder provideInstance(Provider<Activity> activityProvider, Provider<Class> classProvider) {
    MsgAlertBuilder instance = new MsgAlertBuilder();
    DialogAlertBuilderMembersInjector.injectActivity(instance, activityProvider.get());
    DialogAlertBuilderMembersInjector.injectMsgAlertAdatpterClass(instance, classProvider.get());
    return instance;
  }

  public static MessageAlertBuilderFactory create(Provider<Activity> activityProvider, Provider<Class> classProvider) {
      return new MessageAlertBuilderFactory(activityProvider, classProvider);
  }

  /**
   * Proxies {@link MsgAlertBuilder#MsgAlertBuilder()}.
   */
  public static MsgAlertBuilder newMsgAlertBuilder() {
    return new MsgAlertBuilder();
  }
}
