/*
 * A bare LinearLayout subclass with no behaviour of its own; each constructor passes its arguments
 * straight to LinearLayout, so the orientation, spacing and page marks all come from XML
 * attributes and added children.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that holds a pager's page marks.
 */
public class PagerIndicator extends LinearLayout {

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
