package com.privetix.common.core.dialog;

import com.privetix.ui.alert.dialog.DialogAlertBuilderContract;

/**
 * The builder of the app's dialog alerts, handed to each screen by its component (a
 * DialogAlert.DialogAlertBuilder bound to the screen's activity).
 */
public interface AlertBuilder extends DialogAlertBuilderContract {
}
