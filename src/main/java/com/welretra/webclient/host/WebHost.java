package com.welretra.webclient.host;

import android.view.View;
import android.webkit.WebView;

import com.welretra.webclient.view.BaseWebProgressView;

/**
 * What holds a web page: the web view, its progress view and its error view.
 */
public interface WebHost {

    WebView getWebView();

    BaseWebProgressView getProgressView();

    View getErrorView();

    void showError();

    void hideError();
}
