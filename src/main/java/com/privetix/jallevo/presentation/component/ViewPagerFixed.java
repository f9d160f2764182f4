package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.privetix.framework.ui.viewpager.ViewPager;

/**
 * A ViewPager for zoomable pages. A page that handles pinches itself can leave the pager with a
 * pointer index that no longer exists, and ViewPager then throws IllegalArgumentException from
 * its touch handling; here such an event is dropped instead.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
