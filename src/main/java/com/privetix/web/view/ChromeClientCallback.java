/*
 * Receives WebChromeClient events such as title changes, loading progress, showing and hiding the
 * full-screen custom view, and the video loading view, each along with the Context and Fragment
 * that host the WebView. It also has two hooks to show or dismiss a file-upload loading dialog.
 */
package com.privetix.web.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public interface ChromeClientCallback {

    void onReceivedTitle(Context context, Fragment fragment ,WebView view, String title);

    void onHideCustomView(Context context, Fragment fragment);

    void onShowCustomView(Context context, Fragment fragment, View view,
                          WebChromeClient.CustomViewCallback callback);

    View getVideoLoadingProgressView(Context context, Fragment fragment);

    void onProgressChanged(Context context, Fragment fragment, WebView view, int newProgress);

    void showUpFileLoadingDialogIfNeed();

    void dismissUpFileLoadingDialog();
}
