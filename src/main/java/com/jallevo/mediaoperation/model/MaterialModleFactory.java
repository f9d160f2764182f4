/*
 * Builds MaterialModle objects from the same Application and MaterialTable box dependencies as the
 * other material factories in this package. The instance form keeps the providers and resolves
 * them on each get(). The constructor and create are equivalent ways to obtain that form.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.db.MaterialTable;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class MaterialModleFactory implements Factory<MaterialModle> {
  private final Provider<Application> application;

  private final Provider<Box<MaterialTable>> materialBoxProvider;

  public MaterialModleFactory(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    this.application = application;
    this.materialBoxProvider = materialBoxProvider;
  }

  @Override
  public MaterialModle get() {
    return provideInstance(application, materialBoxProvider);
  }

  public static MaterialModleFactory create(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new MaterialModleFactory(application, materialBoxProvider);
  }

  public static MaterialModle provideInstance(Provider<Application> application,
      Provider<Box<MaterialTable>> materialBoxProvider) {
    return new MaterialModle(application.get(), materialBoxProvider.get());
  }

  /**
   * Static path for callers that hold concrete values; it constructs MaterialModle exactly as
   * provideInstance does once the providers are resolved.
   */
  public static MaterialModle newMaterialModle(Application application,
      Box<MaterialTable> materialBox) {
    return new MaterialModle(application, materialBox);
  }
}
