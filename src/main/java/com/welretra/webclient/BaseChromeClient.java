/*
 * The host is set by WebClient.Builder.create through the package-private setHost. With no host or
 * no progress view, progress reports change nothing.
 */
package com.welretra.webclient;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welretra.webclient.host.WebHost;

/**
 * A WebChromeClient that shows the page's loading progress in its host's progress view.
 */
public class BaseChromeClient extends WebChromeClient {

    private WebHost host;

    void setHost(WebHost host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (host != null && host.getProgressView() != null) {
            // At 100 the bar is hidden rather than set. Any lower value, 0 included, goes to
            // setProgress.
            if (newProgress >= 100) {
                host.getProgressView().hide();
            } else {
                host.getProgressView().setProgress(newProgress);
            }
        }
    }
}
