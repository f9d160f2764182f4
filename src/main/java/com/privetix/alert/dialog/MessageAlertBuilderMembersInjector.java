/*
 * Dagger members injector that writes the activity, package context and adapter class into an
 * existing MessageAlertBuilder. Its static setters assign the builder's package-private fields
 * directly. injectPkgContext is the setter that the other injector and the factory call for the
 * context.
 */
package com.privetix.alert.dialog;

import android.app.Activity;
import android.content.Context;

import com.privetix.alert.dialog.MessageAlert.MessageAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAlertBuilderMembersInjector implements MembersInjector<MessageAlertBuilder> {
  private final Provider<Activity> activityProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Class> classProvider;

  public MessageAlertBuilderMembersInjector(Provider<Activity> activityProvider, Provider<Context> contextProvider,
      Provider<Class> classProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.classProvider = classProvider;
  }

  public static MembersInjector<MessageAlertBuilder> create(Provider<Activity> activityProvider, Provider<Context> contextProvider,
      Provider<Class> classProvider) {
      return new MessageAlertBuilderMembersInjector(activityProvider, contextProvider, classProvider);
  }

  public static void injectActivity(MessageAlertBuilder instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectPkgContext(MessageAlertBuilder instance, Context context) {
    instance.context = context;
  }

  public static void injectMsgAlertAdatpterClass(MessageAlertBuilder instance, Class adapterClass) {
    instance.adapterClass = adapterClass;
  }

  @Override
  public void injectMembers(MessageAlertBuilder instance) {
    // Each provider is called once per injection, in the order activity, context, adapter class; a
    // provider that returns null leaves that field null.
    injectActivity(instance, activityProvider.get());
    injectPkgContext(instance, contextProvider.get());
    injectMsgAlertAdatpterClass(instance, classProvider.get());
  }
}
