/*
 * Wraps FragmentBaseModule.provideActivity as a Factory, asking the module again on every get().
 */
package com.privetix.jallevo.di.module.fragment;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Activity from FragmentBaseModule.provideActivity.
 */
public final class FragmentBaseModuleFactory implements Factory<Activity> {
  private final FragmentBaseModule module;

  public FragmentBaseModuleFactory(FragmentBaseModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null activity from the module fails here with NullPointerException, so it never reaches
    // the page's graph.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentBaseModuleFactory create(FragmentBaseModule module) {
    return new FragmentBaseModuleFactory(module);
  }
}
