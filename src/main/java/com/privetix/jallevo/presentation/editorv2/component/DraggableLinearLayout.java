/*
 * A plain LinearLayout subclass whose constructors only pass arguments to LinearLayout; it adds no
 * drag handling or other behaviour of its own.
 */
package com.privetix.jallevo.presentation.editorv2.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that holds a media clip's tracks on the timeline.
 */
public class DraggableLinearLayout extends LinearLayout {

    public DraggableLinearLayout(Context context) {
        super(context);
    }

    public DraggableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
