package com.privetix.framework.tools.dialog;

import android.app.Activity;

import com.privetix.base.view.dialog.ProgressDialog2;

/**
 * The dialog tools' name for a {@link ProgressDialog2}.
 */
public class ProgressPopup extends ProgressDialog2 {

    public ProgressPopup(Builder builder, Activity activity) {
        super(builder, activity);
    }
}
