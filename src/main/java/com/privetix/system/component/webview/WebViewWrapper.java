package com.privetix.system.component.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A web view with what the app's web screens need around it: a view shown when a page fails, a
 * place for full-screen video, and a listener for its pages.
 */
public interface WebViewWrapper {

    void setFaileView(View failView);

    /**
     * Where a page's video goes when it asks for full screen.
     */
    void setVideoViewGroup(ViewGroup videoViewGroup);

    void setListener(WebViewListener listener);

    void goURL(String url);

    String getURL();

    void refresh();

    /**
     * Goes back in the history; on its first page the listener's onGobackFinished is told.
     */
    void goBack();

    void exitFullScreen();

    WebView getWebView();

    void addJavascriptInterface(Object object, String name);

    void destroy();
}
