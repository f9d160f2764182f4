/*
 * A Dagger members injector for JallevoCore. It keeps providers for the database manager and the
 * root manager. injectMembers takes one value from each provider and writes it straight into
 * JallevoCore's package-private fields, which works only because both classes share a package. The
 * static inject methods do the same assignment with values supplied by the caller, and create
 * builds the injector.
 */
package com.privetix.paidashicore;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.device.manager.RootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JallevoCoreMembersInjector implements MembersInjector<JallevoCore> {
  private final Provider<DataBaseManager> dataBaseManagerProvider;
  private final Provider<RootManager> rootManagerProvider;

  public JallevoCoreMembersInjector(Provider<DataBaseManager> dataBaseManagerProvider, Provider<RootManager> rootManagerProvider) {
    this.dataBaseManagerProvider = dataBaseManagerProvider;
    this.rootManagerProvider = rootManagerProvider;
  }

  public static MembersInjector<JallevoCore> create(Provider<DataBaseManager> dataBaseManagerProvider, Provider<RootManager> rootManagerProvider) {
    return new JallevoCoreMembersInjector(dataBaseManagerProvider, rootManagerProvider);
  }

  @Override
  public void injectMembers(JallevoCore instance) {
    // Each call asks the providers again, so whether the same manager is reused depends on how the
    // providers are scoped.
    injectDataBaseManager(instance, dataBaseManagerProvider.get());
    injectRootManager(instance, rootManagerProvider.get());
  }

  public static void injectDataBaseManager(JallevoCore instance, DataBaseManager dataBaseManager) {
    instance.dataBaseManager = dataBaseManager;
  }

  public static void injectRootManager(JallevoCore instance, RootManager rootManager) {
    instance.rootManager = rootManager;
  }
}
