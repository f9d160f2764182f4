/*
 * Builder gathers optional parts, and create assembles them in a fixed order. It picks or makes
 * the WebView, applies the settings, wraps the view, progress and error views in a
 * WebViewContainer, points both clients at that container, registers the JavaScript interfaces,
 * then attaches the container to the target ViewGroup. The resulting WebClient keeps only the
 * container, and reads the WebView from it.
 */
package com.welretra.webclient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welretra.webclient.view.BaseWebProgressView;
import com.welretra.webclient.view.WebViewContainer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts a web view together with its progress and error views (a WebViewContainer) into a given
 * container, with its settings, clients and JavaScript interfaces.
 */
public class WebClient {

    private final WebViewContainer host;

    /**
     * Private, so create is the only way to get an instance.
     */
    private WebClient(WebViewContainer host) {
        this.host = host;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public WebView getWebView() {
        return host.getWebView();
    }

    public WebViewContainer getHost() {
        return host;
    }

    public static class Builder {
        private final Context context;
        private ViewGroup container;
        private WebView webView;
        private WebSettingsApplier settings;
        private BaseWebProgressView progressView;
        private View errorView;
        private BaseWebViewClient webViewClient;
        private BaseChromeClient chromeClient;
        /**
         * Keeps registration order; adding the same name again replaces the earlier object.
         */
        private final Map<String, Object> interfaces = new LinkedHashMap<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setWebContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setWebSettings(WebSettingsApplier settings) {
            this.settings = settings;
            return this;
        }

        public Builder setProgressView(BaseWebProgressView progressView) {
            this.progressView = progressView;
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setWebViewClient(BaseWebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setChromeClient(BaseChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public Builder addJavaScriptInterface(String name, Object object) {
            interfaces.put(name, object);
            return this;
        }

        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public WebClient create() {
            // A given WebView is used as it is; otherwise one is made with the builder's context.
            WebView view = webView != null ? webView : new WebView(context);
            if (settings != null) {
                // Settings are applied to the view before it is wrapped and before any client is
                // set.
                settings.apply(view.getSettings());
            }
            WebViewContainer host = new WebViewContainer.Builder()
                    .setWebView(view)
                    .setProgressView(progressView)
                    .setErrorView(errorView)
                    .create(context);
            // A custom client must extend BaseWebViewClient. Without one, a default instance is
            // made, so the error and progress wiring still happens.
            BaseWebViewClient client = webViewClient != null ? webViewClient : new BaseWebViewClient();
            // setHost overwrites any earlier host, so a client instance reused by another builder
            // reports to the last container.
            client.setHost(host);
            view.setWebViewClient(client);
            BaseChromeClient chrome = chromeClient != null ? chromeClient : new BaseChromeClient();
            chrome.setHost(host);
            view.setWebChromeClient(chrome);
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                // addJavascriptInterface takes the object first and the name second, the reverse
                // of the builder method.
                view.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            // Without a container the views are built but not attached, so the caller must add
            // getHost() to a layout.
            if (container != null) {
                container.addView(host, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new WebClient(host);
        }
    }
}
