/*
 * Adapts DaoModule.proviceJallevoDBOpenHelpoer into a Factory for DatabaseService. get() runs
 * through provideInstance, which reads a Context, to the static proxy, which calls the module and
 * null-checks the result. Its product is the kind of DatabaseService that DaoModule's
 * DataBaseManager binding takes.
 */
package com.privetix.paidashicore.di.provider;

import android.content.Context;

import com.privetix.paidashicore.bean.database.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DatabaseService from DaoModule using a Context taken from contextProvider. Each get()
 * asks both again, and nothing is cached here.
 */
public final class JallevoDBModule implements Factory<DatabaseService> {
  private final DaoModule module;

  private final Provider<Context> contextProvider;

  public JallevoDBModule(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseService get() {
    return provideInstance(module, contextProvider);
  }

  public static DatabaseService provideInstance(DaoModule module,
      Provider<Context> contextProvider) {
    // Each call asks the Context provider and then the module, and the module uses new, so every
    // get() yields a newly built DatabaseHelper.
    return proxyProviceJallevoDBOpenHelpoer(module, contextProvider.get());
  }

  public static JallevoDBModule create(DaoModule module, Provider<Context> contextProvider) {
    return new JallevoDBModule(module, contextProvider);
  }

  public static DatabaseService proxyProviceJallevoDBOpenHelpoer(DaoModule instance,
      Context context) {
    // A null helper fails here with NullPointerException, rather than later inside
    // DataBaseManager.
    return Preconditions.checkNotNull(instance.proviceJallevoDBOpenHelpoer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
