/*
 * Builds PhotoListViewModel objects from an Application and a Box of MaterialTable. The view model
 * receives the same entity box type as those built by the material list and add-material
 * factories. get() resolves both providers through provideInstance on each call.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.db.MaterialTable;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class PhotoListViewModelFactory implements Factory<PhotoListViewModel> {
  private final Provider<Application> application;

  private final Provider<Box<MaterialTable>> materialBoxProvider;

  public PhotoListViewModelFactory(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    this.application = application;
    this.materialBoxProvider = materialBoxProvider;
  }

  @Override
  public PhotoListViewModel get() {
    return provideInstance(application, materialBoxProvider);
  }

  public static PhotoListViewModelFactory create(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new PhotoListViewModelFactory(application, materialBoxProvider);
  }

  /**
   * The Application is resolved first, then the box. If either provider throws, construction stops
   * before any view model exists.
   */
  public static PhotoListViewModel provideInstance(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new PhotoListViewModel(application.get(), materialBoxProvider.get());
  }

  public static PhotoListViewModel newPhotoListViewModel(Application application,
      Box<MaterialTable> materialBox) {
    return new PhotoListViewModel(application, materialBox);
  }
}
