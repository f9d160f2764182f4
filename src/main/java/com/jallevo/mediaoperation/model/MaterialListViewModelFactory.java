/*
 * Builds MaterialListViewModel objects from an Application and a Box of MaterialTable entities,
 * with the same shape as AddMaterialViewModelFactory. get() forwards the stored providers to
 * provideInstance, which pulls one value from each provider and constructs the view model.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.db.MaterialTable;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class MaterialListViewModelFactory implements Factory<MaterialListViewModel> {
  private final Provider<Application> application;

  private final Provider<Box<MaterialTable>> materialBoxProvider;

  public MaterialListViewModelFactory(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    this.application = application;
    this.materialBoxProvider = materialBoxProvider;
  }

  @Override
  public MaterialListViewModel get() {
    return provideInstance(application, materialBoxProvider);
  }

  public static MaterialListViewModelFactory create(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new MaterialListViewModelFactory(application, materialBoxProvider);
  }

  /**
   * A new view model is built on each call and none is cached here, so two get() calls never
   * return the same object.
   */
  public static MaterialListViewModel provideInstance(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new MaterialListViewModel(application.get(), materialBoxProvider.get());
  }

  /**
   * Bypasses the providers: the caller supplies the Application and the box directly.
   */
  public static MaterialListViewModel newMaterialListViewModel(Application application,
      Box<MaterialTable> materialBox) {
    return new MaterialListViewModel(application, materialBox);
  }
}
