package com.welretra.webclient;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welretra.webclient.host.WebHost;

/**
 * A WebViewClient that keeps its host's views in step with the page: the error view goes away when
 * a page starts and shows when loading fails; the progress view shows while a page loads.
 */
public class BaseWebViewClient extends WebViewClient {

    private WebHost host;

    void setHost(WebHost host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (host != null) {
            host.hideError();
            if (host.getProgressView() != null) {
                host.getProgressView().reset();
                host.getProgressView().show();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host != null && host.getProgressView() != null) {
            host.getProgressView().hide();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (host != null) {
            host.showError();
        }
    }
}
