/*
 * Adds nothing to SmartRefreshLayout. Both constructors pass straight through, so the H5 pages get
 * a layout type of their own, usable from code or from XML (the two-argument form).
 */
package com.privetix.webviewlibrary.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh layout of the H5 pages.
 */
public class LieYouSmartRefreshLayout extends SmartRefreshLayout {

    public LieYouSmartRefreshLayout(Context context) {
        super(context);
    }

    public LieYouSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
