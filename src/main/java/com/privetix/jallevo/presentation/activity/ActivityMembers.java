package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;

/**
 * Generated-form members injector of InjectingActivity; the screens' injectors call it for the
 * base's field.
 */
public final class ActivityMembers {

  private ActivityMembers() {
  }

  public static void injectAlertBuilder(InjectingActivity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }
}
