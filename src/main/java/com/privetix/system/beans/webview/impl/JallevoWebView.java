package com.privetix.system.beans.webview.impl;

import android.content.Context;

/**
 * The app's web view for its own pages, which open as they are given.
 */
public class JallevoWebView extends AbsWebView {

    public JallevoWebView(Context context) {
        super(context);
    }
}
