/*
 * Builds ViewPagerModel objects that depend only on the Application. get() and provideInstance
 * resolve the Application on each call, while newViewPagerModel takes it directly.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPagerModelFactory implements Factory<ViewPagerModel> {
  private final Provider<Application> application;

  public ViewPagerModelFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public ViewPagerModel get() {
    return provideInstance(application);
  }

  public static ViewPagerModelFactory create(Provider<Application> application) {
    return new ViewPagerModelFactory(application);
  }

  /**
   * Every call yields a new ViewPagerModel, even when the provider returns the same Application.
   */
  public static ViewPagerModel provideInstance(Provider<Application> application) {
    return new ViewPagerModel(application.get());
  }

  public static ViewPagerModel newViewPagerModel(Application application) {
    return new ViewPagerModel(application);
  }
}
