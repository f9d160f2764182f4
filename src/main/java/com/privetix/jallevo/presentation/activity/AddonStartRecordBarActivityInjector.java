/*
 * Three static setters, each storing one dependency straight into a package-visible field of the
 * given AddonStartRecordBarActivity. The class holds no state, so the setters can be called in any
 * order, and each field stays as it was until its own setter runs.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.jallevo.domain.AppSettings;

/**
 * Written by hand in the form Dagger generates: the field setters of AddonStartRecordBarActivity.
 */
public final class AddonStartRecordBarActivityInjector {

  public static void injectPackageContext(AddonStartRecordBarActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectAppProperties(AddonStartRecordBarActivity instance, AppSettings appProperties) {
    instance.appProperties = appProperties;
  }

  public static void injectDialogHost(AddonStartRecordBarActivity instance, DialogHost dialogHost) {
    instance.dialogHost = dialogHost;
  }
}
