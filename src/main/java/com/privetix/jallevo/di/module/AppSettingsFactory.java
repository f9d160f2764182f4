/*
 * Dagger factory that builds AppSettings from the "appData" preferences and the application
 * context. It pulls both from their providers on every call, then passes them to the module
 * through a proxy that lets no null through.
 */
package com.privetix.jallevo.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.jallevo.domain.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppSettings from ApplicationModule.provideAppData, with what its providers give. Each
 * get() asks the module again; caching is the component's.
 */
public final class AppSettingsFactory implements Factory<AppSettings> {
  private final ApplicationModule module;

  /**
   * Resolved anew on each get(), so when the component scopes it, every AppSettings gets the same
   * preferences.
   */
  private final Provider<SharedPreferences> prefsProvider;

  /**
   * The application-context binding, also read on every get().
   */
  private final Provider<Context> contextProvider;

  public AppSettingsFactory(ApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettings get() {
    return provideInstance(module, prefsProvider, contextProvider);
  }

  public static AppSettings provideInstance(ApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider) {
    // The preferences are pulled first and the context second. A provider that throws stops the
    // call before the module runs.
    return proxyProvideAppData(module, prefsProvider.get(), contextProvider.get());
  }

  public static AppSettingsFactory create(ApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider) {
    return new AppSettingsFactory(module, prefsProvider, contextProvider);
  }

  public static AppSettings proxyProvideAppData(ApplicationModule instance, SharedPreferences prefs, Context context) {
    // A null from provideAppData throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppData(prefs, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
