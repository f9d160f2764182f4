/*
 * Builds AddMaterialViewModel objects from an Application and an ObjectBox Box of MaterialTable
 * entities. get() passes the two stored providers to the static provideInstance, which resolves
 * both at that moment and hands the results to the view model constructor. newAddMaterialViewModel
 * does the same with values the caller already holds, so no provider is involved.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.db.MaterialTable;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class AddMaterialViewModelFactory implements Factory<AddMaterialViewModel> {
  private final Provider<Application> application;

  private final Provider<Box<MaterialTable>> materialBoxProvider;

  public AddMaterialViewModelFactory(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    this.application = application;
    this.materialBoxProvider = materialBoxProvider;
  }

  @Override
  public AddMaterialViewModel get() {
    return provideInstance(application, materialBoxProvider);
  }

  public static AddMaterialViewModelFactory create(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new AddMaterialViewModelFactory(application, materialBoxProvider);
  }

  /**
   * Each call constructs a new view model. The application is resolved before the box, following
   * Java's left-to-right argument order.
   */
  public static AddMaterialViewModel provideInstance(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new AddMaterialViewModel(application.get(), materialBoxProvider.get());
  }

  public static AddMaterialViewModel newAddMaterialViewModel(Application application,
      Box<MaterialTable> materialBox) {
    return new AddMaterialViewModel(application, materialBox);
  }
}
