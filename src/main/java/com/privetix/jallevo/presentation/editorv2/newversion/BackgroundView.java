package com.privetix.jallevo.presentation.editorv2.newversion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The backdrop behind a media item's thumbnails in the version 3 editor.
 */
public class BackgroundView extends View {

    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
