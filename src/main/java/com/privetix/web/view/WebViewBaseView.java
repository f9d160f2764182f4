/*
 * Extends ActionBarView with control of the hosted WebView: loading and error views, loading
 * dialog, back navigation, reload, pull-to-refresh, pausing playback and finishing the activity.
 */
package com.privetix.web.view;

import android.webkit.WebView;

public interface WebViewBaseView extends ActionBarView {

    void pausePlay();

    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    boolean errorViewIsVisible();

    void doWebGoBack();

    void setLoadingViewVisibility(int v);

    void setErrorViewRelative(int errorCode, String errorStr, String errorImgUrl, String msg);

    void reloadWebUrl(String url);

    void enablePullToRefresh(boolean b);

    void finishActivity();

    void autoRefresh();

    WebView getWebView();
}
