package com.privetix.framework.beans.dialog;

import com.privetix.common.core.dialog.AlertBuilder;

/**
 * What a screen builds its dialogs with: its AlertBuilder (DialogAlert.DialogAlertBuilder).
 */
public interface DialogHost extends AlertBuilder {
}
