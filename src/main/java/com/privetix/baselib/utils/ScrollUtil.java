package com.privetix.baselib.utils;

import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolls a scroll view so that one of its descendants is at the top, once it is laid out.
 */
public class ScrollUtil {

    public static void scrollToChild(final ScrollView scrollView, final View child) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int top = 0;
                for (View v = child; v != null && v != scrollView; v = (View) v.getParent()) {
                    top += v.getTop();
                    if (!(v.getParent() instanceof View)) {
                        break;
                    }
                }
                scrollView.smoothScrollTo(0, top);
            }
        });
    }
}
