package com.jallevo.mediaoperation.dagger.work;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Mirrors SingletonViewModelFactoryProvider but yields a WorkViewModelFactory from a map of the
 * same type. The bound map decides which view models this factory can serve.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkViewModelFactoryProvider implements Factory<WorkViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public WorkViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {

    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public WorkViewModelFactory get() {
    return provideInstance(viewModelProviders);
  }

  public static WorkViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new WorkViewModelFactoryProvider(viewModelProviders);
  }

  public static WorkViewModelFactory newWorkViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new WorkViewModelFactory(viewModelProviders);
  }

  public static WorkViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    // Builds a new factory on every call, using the map the provider returns at that time.
    return new WorkViewModelFactory(viewModelProviders.get());
  }
}
