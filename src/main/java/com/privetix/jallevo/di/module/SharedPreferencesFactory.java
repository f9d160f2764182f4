/*
 * Dagger factory that opens the "appData" preferences. get() pulls the application context from
 * its provider, and the proxy passes it to the module and rejects a null result.
 */
package com.privetix.jallevo.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences from ApplicationModule.provideAppDataPrefs, with what its providers
 * give. Each get() asks the module again; caching is the component's.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  /**
   * The application-context binding, resolved again on every get().
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(ApplicationModule module, Provider<Context> contextProvider) {
    // The context is fetched at call time, so a provider that throws stops the call before the
    // module runs.
    return proxyProvideAppDataPrefs(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideAppDataPrefs(ApplicationModule instance, Context context) {
    // A null from provideAppDataPrefs throws NullPointerException with this message instead of
    // entering the graph.
    return Preconditions.checkNotNull(instance.provideAppDataPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
