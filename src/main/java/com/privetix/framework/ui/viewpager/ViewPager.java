package com.privetix.framework.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's page view: the androidx ViewPager under the framework's name, so that its
 * page listeners are ViewPager.OnPageChangeListener here too.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
