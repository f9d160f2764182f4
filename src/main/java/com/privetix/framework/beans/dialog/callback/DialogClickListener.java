package com.privetix.framework.beans.dialog.callback;

/**
 * The click listener's name for {@link DialogCallback}.
 */
public abstract class DialogClickListener extends DialogCallback {
}
