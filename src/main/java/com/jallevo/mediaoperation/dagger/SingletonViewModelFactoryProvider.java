/*
 * Builds a SingletonViewModelFactory from a map of view-model classes to their providers. get asks
 * the map provider for the current map on each call and wraps it in a new
 * SingletonViewModelFactory, so this class caches nothing. newSingletonViewModelFactory performs
 * the same construction with a map the caller already holds.
 */
package com.jallevo.mediaoperation.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SingletonViewModelFactoryProvider implements Factory<SingletonViewModelFactory> {
  // Keeps the provider of the whole map rather than the map itself, so the map is not resolved
  // until get or provideInstance runs.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public SingletonViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {

    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public SingletonViewModelFactory get() {
    return provideInstance(viewModelProviders);
  }

  public static SingletonViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new SingletonViewModelFactoryProvider(viewModelProviders);
  }

  public static SingletonViewModelFactory newSingletonViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new SingletonViewModelFactory(viewModelProviders);
  }

  public static SingletonViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new SingletonViewModelFactory(viewModelProviders.get());
  }
}
