/*
 * Abstract FrameLayout base for a page-load progress indicator. Subclasses decide how showing,
 * hiding, resetting and progress updates look, and the constructors only forward to FrameLayout.
 */
package com.welretra.webclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseWebProgressView extends FrameLayout {
    public BaseWebProgressView(@NonNull Context context) {
        super(context);
    }

    public BaseWebProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWebProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public abstract void show();

    public abstract void hide();

    public abstract void reset();

    public abstract void setProgress(int progress);

    /**
     * Returning null leaves placement to the host, since WebViewContainer applies these params
     * only when they are non-null.
     */
    public abstract FrameLayout.LayoutParams offerLayoutParams();

}
