/*
 * A RelativeLayout with no behavior of its own: each constructor passes its arguments straight to
 * the matching RelativeLayout constructor, so layout attributes and default style apply unchanged.
 */
package com.privetix.jallevo.presentation.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container of a rolling banner's pages.
 */
public class RollPagerView extends RelativeLayout {

    public RollPagerView(Context context) {
        super(context);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
