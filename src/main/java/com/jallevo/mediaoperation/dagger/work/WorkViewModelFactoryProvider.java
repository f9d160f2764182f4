/*
 * Supplies WorkFactory instances built from the map of view-model classes to view-model providers.
 * get and provideInstance resolve the map provider on each call and wrap the map in a new
 * WorkFactory. newWorkViewModelFactory takes a map the caller already holds. Nothing is cached in
 * this class.
 */
package com.jallevo.mediaoperation.dagger.work;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Mirrors SingletonViewModelFactoryProvider but yields a WorkFactory from a map of the
 * same type. The bound map decides which view models this factory can serve.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkViewModelFactoryProvider implements Factory<WorkFactory> {
  // Holds the map provider itself, so no map is fetched while this factory is being constructed.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public WorkViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {

    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public WorkFactory get() {
    return provideInstance(viewModelProviders);
  }

  public static WorkViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new WorkViewModelFactoryProvider(viewModelProviders);
  }

  public static WorkFactory newWorkViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new WorkFactory(viewModelProviders);
  }

  public static WorkFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    // The map provider is asked here, once for each WorkFactory that gets built.
    return new WorkFactory(viewModelProviders.get());
  }
}
