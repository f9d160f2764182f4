package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.domain.AppSettings;
import com.privetix.paidashicore.bean.Account;

/**
 * Fills SettingActivity's fields: the signed-in account and the app's settings.
 */
public final class SettingActivityInjector {

  public static void injectAccount(SettingActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectSettings(SettingActivity instance, AppSettings settings) {
    instance.settings = settings;
  }
}
