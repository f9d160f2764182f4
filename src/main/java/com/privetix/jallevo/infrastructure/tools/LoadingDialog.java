package com.privetix.jallevo.infrastructure.tools;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress wheel over the screen while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
