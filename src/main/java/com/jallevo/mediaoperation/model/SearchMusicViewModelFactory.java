/*
 * Assembles a SearchMusicViewModel from four dependencies: the Application, an executor set, an
 * ObjectBox Box of MaterialBean records and a MaterialRepository. The providers are stored at
 * construction and resolved only when get() runs, which hands them to provideInstance. That method
 * calls each provider once, in declaration order, and passes the results to the view model
 * constructor. newSearchMusicViewModel takes the same four values directly.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.bean.http.material.MaterialBean;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.MaterialRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * Dagger factory for SearchMusicViewModel. mediaSettingsProvider supplies AppExecutors.
 * musicRepositoryProvider supplies the online material store (repository.MaterialRepository), not
 * the one in repository.work.
 */
public final class SearchMusicViewModelFactory implements Factory<SearchMusicViewModel> {
  private final Provider<Application> application;

  private final Provider<AppExecutors> mediaSettingsProvider;

  /**
   * Box of MaterialBean from the bean.http.material package, unlike the MaterialTable box used by
   * the list and add-material factories.
   */
  private final Provider<Box<MaterialBean>> materialBeanBoxProvider;

  private final Provider<MaterialRepository> musicRepositoryProvider;

  public SearchMusicViewModelFactory(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<Box<MaterialBean>> materialBeanBoxProvider,
      Provider<MaterialRepository> musicRepositoryProvider) {
    this.application = application;
    this.mediaSettingsProvider = mediaSettingsProvider;
    this.materialBeanBoxProvider = materialBeanBoxProvider;
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public SearchMusicViewModel get() {
    return provideInstance(application, mediaSettingsProvider, materialBeanBoxProvider, musicRepositoryProvider);
  }

  public static SearchMusicViewModelFactory create(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<Box<MaterialBean>> materialBeanBoxProvider,
      Provider<MaterialRepository> musicRepositoryProvider) {
    return new SearchMusicViewModelFactory(application, mediaSettingsProvider, materialBeanBoxProvider, musicRepositoryProvider);
  }

  /**
   * The argument order must match the SearchMusicViewModel constructor: Application, AppExecutors,
   * box, repository. SoundEffectItemViewModelFactory passes its four values in the same order.
   */
  public static SearchMusicViewModel provideInstance(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<Box<MaterialBean>> materialBeanBoxProvider,
      Provider<MaterialRepository> musicRepositoryProvider) {
    return new SearchMusicViewModel(application.get(), mediaSettingsProvider.get(), materialBeanBoxProvider.get(), musicRepositoryProvider.get());
  }

  /**
   * For callers that already have the values; no providers are touched, so nothing is resolved
   * lazily.
   */
  public static SearchMusicViewModel newSearchMusicViewModel(Application application,
      AppExecutors mediaSettings, Box<MaterialBean> materialBeanBox,
      MaterialRepository musicRepository) {
    return new SearchMusicViewModel(application, mediaSettings, materialBeanBox, musicRepository);
  }
}
