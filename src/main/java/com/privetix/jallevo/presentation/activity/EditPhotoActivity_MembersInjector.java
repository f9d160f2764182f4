package com.privetix.jallevo.presentation.activity;

import android.content.Context;

/**
 * Written by hand in the form Dagger generates: sets the injected fields of EditPhotoActivity.
 */
public final class EditPhotoActivity_MembersInjector {
  private EditPhotoActivity_MembersInjector() {}

  public static void injectAppContext(EditPhotoActivity instance, Context appContext) {
    instance.appContext = appContext;
  }
}
