/*
 * An indeterminate ProgressBar; the one- and two-argument constructors chain into the
 * three-argument one.
 */
package com.privetix.jallevo.presentation.component.subscaleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning wheel shown while something is being sent or loaded.
 */
public class MyCustomProgress extends ProgressBar {

    public MyCustomProgress(Context context) {
        this(context, null);
    }

    public MyCustomProgress(Context context, AttributeSet attrs) {
        // The platform's default progress bar style gives the round spinner look.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public MyCustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
