package com.privetix.paidashicore.di.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.net.di.HttpRequestClientModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences from HttpRequestClientModule (which declares provideUserPrefs; the core
 * component's module extends it) using a Context taken from contextProvider. Each get()
 * asks both again, and nothing is cached here.
 */
public final class UserPrefsFactory implements Factory<SharedPreferences> {
  private final HttpRequestClientModule module;

  private final Provider<Context> contextProvider;

  public UserPrefsFactory(HttpRequestClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(HttpRequestClientModule module,
      Provider<Context> contextProvider) {
    return proxyProvideUserPrefs(module, contextProvider.get());
  }

  public static UserPrefsFactory create(HttpRequestClientModule module, Provider<Context> contextProvider) {
    return new UserPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideUserPrefs(HttpRequestClientModule instance, Context context) {
    // A null from the module throws NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideUserPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
