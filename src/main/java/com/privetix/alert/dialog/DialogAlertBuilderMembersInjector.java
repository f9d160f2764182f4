/*
 * Fills the three injected fields of an existing MessageAlertBuilder from providers, calling each
 * provider's get() once per injection. The static setters assign package-private fields, so they
 * compile only from this package. For the context field it calls
 * MessageAlertBuilderMembersInjector.injectPkgContext, because this class has no context setter of
 * its own.
 */
package com.privetix.alert.dialog;

import android.app.Activity;
import android.content.Context;

import com.privetix.alert.dialog.MessageAlert.MessageAlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects activity, package context and adapter class into MessageAlertBuilder by writing its
 * fields directly.
 * MessageAlertBuilderFactory also uses these static methods.
 */
public final class DialogAlertBuilderMembersInjector implements MembersInjector<MessageAlertBuilder> {
	private final Provider<Activity> activityProvider;
	private final Provider<Context> contextProvider;
	private final Provider<Class> classProvider;

	public DialogAlertBuilderMembersInjector(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
		this.activityProvider = activityProvider;
		this.contextProvider = contextProvider;
		this.classProvider = classProvider;
	}

	public static MembersInjector<MessageAlertBuilder> create(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
		return new DialogAlertBuilderMembersInjector(activityProvider, contextProvider, classProvider);
	}

	public static void injectActivity(MessageAlertBuilder instance, Activity activity) {
		instance.activity = activity;
	}

	public static void injectMsgAlertAdatpterClass(MessageAlertBuilder instance, Class adapterClass) {
		instance.adapterClass = adapterClass;
	}

	@Override
	public void injectMembers(MessageAlertBuilder instance) {
		// The order is activity, then context, then adapter class; a provider that returns null
		// leaves that field null.
		injectActivity(instance, activityProvider.get());
		MessageAlertBuilderMembersInjector.injectPkgContext(instance, contextProvider.get());
		injectMsgAlertAdatpterClass(instance, classProvider.get());
	}
}
