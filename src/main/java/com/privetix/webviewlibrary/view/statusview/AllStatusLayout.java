package com.privetix.webviewlibrary.view.statusview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.privetix.webview.R;

/**
 * The error state of an H5 page: the ErrorLayout of webview_error_layout over the whole page.
 */
public class AllStatusLayout extends FrameLayout {

    public AllStatusLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.webview_error_layout, this, true);
    }
}
