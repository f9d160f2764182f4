package com.privetix.common.app.alert.listener;

import com.privetix.framework.base.alert.dialog.DialogConfirmListener;

/**
 * The app's name for {@link DialogConfirmListener}.
 */
public abstract class AlertListener extends DialogConfirmListener {
}
