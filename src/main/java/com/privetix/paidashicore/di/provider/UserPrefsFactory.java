package com.privetix.paidashicore.di.provider;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences from AppModule using a Context taken from contextProvider. Each get()
 * asks both again, and nothing is cached here.
 */
public final class UserPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UserPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideUserPrefs(module, contextProvider.get());
  }

  public static UserPrefsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new UserPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideUserPrefs(AppModule instance, Context context) {
    // A null from the module throws NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideUserPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
