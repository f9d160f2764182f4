package com.privetix.base.core.ui.dialog;

import com.privetix.framework.base.alert.dialog.DialogConfirmListener;

/**
 * The dialog helper's name for {@link DialogConfirmListener}.
 */
public abstract class SimpleDialogCallback extends DialogConfirmListener {
}
