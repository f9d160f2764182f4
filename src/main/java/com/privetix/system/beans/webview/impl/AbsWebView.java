/*
 * A FrameLayout holding one WebView with JavaScript and DOM storage on, used through
 * WebViewWrapper. goURL records the requested address and loads processUrl's version of it.
 * PageClient then tracks the current page, the failed flag and the fail view, and routes link
 * clicks to the listener. ChromeClient moves a page's full-screen view into videoViewGroup and
 * back. destroy removes and clears the WebView, after which goURL and refresh do nothing.
 */
package com.privetix.system.beans.webview.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.privetix.framework.ui.headerScrollView.ScrollableView;
import com.privetix.system.component.webview.WebViewListener;
import com.privetix.system.component.webview.WebViewWrapper;

/**
 * A WebView in a frame. Addresses are opened through processUrl, which a kind of page may extend
 * (fixUrl adds a query parameter). Links go through the listener first; the site's sign-in and
 * sign-up pages (setLoginURL, setRegisterURL) are handed to the listener instead of opening. A
 * failed page shows the fail view until a page loads without failing. A page's full-screen video is
 * put into the video view group.
 */
public abstract class AbsWebView extends FrameLayout implements WebViewWrapper, ScrollableView {

    protected WebView webView;

    private WebViewListener listener;
    private View failView;
    private ViewGroup videoViewGroup;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private String loginURL;
    private String registerURL;
    /**
     * Set by goURL and overwritten at each page start, so getURL can return a redirect target or a
     * followed link rather than the caller's address.
     */
    private String url;
    /**
     * Set by onReceivedError and cleared at each page start; onPageFinished hides the fail view
     * only while it is false, so an error keeps the fail view up past the finish of the same load.
     */
    private boolean failed;

    public AbsWebView(Context context) {
        this(context, null, 0);
    }

    public AbsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AbsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The address that goURL opens for url; unchanged here.
     */
    protected String processUrl(String url) {
        return url;
    }

    /**
     * url with param ("name=value") added to its query, unless it holds it already; a fragment stays
     * last.
     */
    protected String fixUrl(String url, String param) {
        // A null url comes back as is; the check is a plain substring test over the whole url,
        // fragment included.
        if (url == null || url.contains(param)) {
            return url;
        }
        String fragment = "";
        // Example: fixUrl("a/p?x=1#top", "k=v") splits off "#top", finds a '?', and returns
        // "a/p?x=1&k=v#top"; "a/p" gives "a/p?k=v".
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + param + fragment;
    }

    protected void appendUserAgent(String suffix) {
        // Appends to the current string, so calling it twice adds the suffix twice.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + suffix);
    }

    public void setLoginURL(String loginURL) {
        this.loginURL = loginURL;
    }

    public void setRegisterURL(String registerURL) {
        this.registerURL = registerURL;
    }

    @Override
    public void setFaileView(View failView) {
        this.failView = failView;
    }

    @Override
    public void setVideoViewGroup(ViewGroup videoViewGroup) {
        this.videoViewGroup = videoViewGroup;
    }

    @Override
    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void goURL(String url) {
        // A null url or a destroyed view leaves the stored url and the page unchanged.
        if (webView == null || url == null) {
            return;
        }
        this.url = url;
        webView.loadUrl(processUrl(url));
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void goBack() {
        // When the WebView has no history or was destroyed, the back press goes to the listener.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (listener != null) {
            listener.onGobackFinished();
        }
    }

    @Override
    public void exitFullScreen() {
        // The page's callback is told first; hideCustomView then clears it, so it is told only
        // once.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        hideCustomView();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void destroy() {
        if (webView != null) {
            // Taken out of the frame before being destroyed; the null field makes goURL and
            // refresh do nothing afterwards.
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean isScrollToTop() {
        // A destroyed view counts as scrolled to the top.
        return webView == null || webView.getScrollY() <= 0;
    }

    private void hideCustomView() {
        // With no full-screen view shown, the listener gets no onVideoExitFull.
        if (customView == null) {
            return;
        }
        if (videoViewGroup != null) {
            videoViewGroup.removeView(customView);
        }
        customView = null;
        customViewCallback = null;
        if (listener != null) {
            listener.onVideoExitFull();
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            // Without a listener the WebView loads every link itself.
            if (listener == null) {
                return false;
            }
            // Matching is by substring, so any link containing the sign-in address goes to
            // onLoginOveride and is not loaded; sign-in is checked before sign-up.
            if (loginURL != null && link.contains(loginURL)) {
                listener.onLoginOveride();
                return true;
            }
            if (registerURL != null && link.contains(registerURL)) {
                listener.onRegisterOveride();
                return true;
            }
            // The WebView never loads any other link itself. The listener returns the address to
            // open, which goes through goURL and processUrl, or null to drop the link.
            String target = listener.shouldOverrideUrlLoading(link);
            if (target != null) {
                goURL(target);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String page, Bitmap favicon) {
            // Each new load clears the error state; an error during it sets the state again.
            failed = false;
            url = page;
            if (listener != null) {
                listener.onStarted(page);
            }
        }

        @Override
        public void onPageFinished(WebView view, String page) {
            if (!failed && failView != null) {
                failView.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onFinish(page);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            failed = true;
            if (failView != null) {
                failView.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onError(errorCode, description, failingUrl);
            }
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onReceivedTitle(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // With no group to put the video in, the page is told at once that full screen has
            // ended.
            if (videoViewGroup == null) {
                callback.onCustomViewHidden();
                return;
            }
            // A view already shown is taken down first, so at most one full-screen view sits in
            // the group.
            hideCustomView();
            customView = view;
            customViewCallback = callback;
            videoViewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onVideoFull();
            }
        }

        @Override
        public void onHideCustomView() {
            // Exit started by the page; unlike exitFullScreen, the callback is not called here.
            hideCustomView();
        }
    }
}
