package com.privetix.jallevo.presentation.activity;

import android.content.Context;

/**
 * Written by hand in the form Dagger generates: sets the injected fields of AlbumCreateActivity.
 */
public final class AlbumCreateActivity_MembersInjector {
  private AlbumCreateActivity_MembersInjector() {}

  public static void injectAppContext(AlbumCreateActivity instance, Context appContext) {
    instance.appContext = appContext;
  }
}
