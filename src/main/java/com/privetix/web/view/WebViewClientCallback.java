/*
 * Receives WebViewClient events from the host: URL override decisions, page start and finish, load
 * errors and request interception. The two methods that return values copy WebViewClient's
 * signatures; in WebViewClient, true consumes a URL and a non-null response replaces the network
 * load.
 */
package com.privetix.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public interface WebViewClientCallback {
    boolean shouldOverrideUrlLoading(Context context, Fragment webFragment,
                                     WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageStarted(Context context, WebView view, String url, Bitmap favicon);

    WebResourceResponse shouldInterceptRequest(Context context, WebView view, String url);

    void onPageFinished(WebView view, String url);
}
