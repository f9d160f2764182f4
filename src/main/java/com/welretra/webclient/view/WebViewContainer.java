/*
 * Stacks a WebView, an optional error view and an optional progress view in one FrameLayout and
 * exposes them through WebHost. The nested Builder collects the parts, and create copies them into
 * a new container before calling attachChildViews. That call adds the children and starts the
 * error and progress views GONE. After that, only showError and hideError change the error view's
 * visibility.
 */
package com.welretra.webclient.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.welretra.webclient.host.WebHost;

public class WebViewContainer extends FrameLayout implements WebHost {

    private WebView webView;
    private BaseWebProgressView progressView;
    private Context context;
    private View errorView;
    /**
     * Layout inflated as the error view only when no error view was supplied.
     */
    private int errorLayoutRes;
    /**
     * Id of the retry view inside the error view; -1 makes a click anywhere on the error view
     * reload.
     */
    private int errorRetryId;


    /**
     * Private, so containers are made only through Builder.create.
     */
    private WebViewContainer(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public BaseWebProgressView getProgressView() {
        return progressView;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void hideError() {
        if (errorView != null) errorView.setVisibility(GONE);
    }

    @Override
    public void showError() {
        if (errorView != null) errorView.setVisibility(VISIBLE);
    }

    /**
     * Reloads on a click of the retry view, or of the whole error view when the retry id is -1.
     */
    private void bindRetryClick() {
        View retryView;
        // findViewById returns null for -1, which is View.NO_ID, so -1 falls through to the
        // whole-view branch.
        if ((retryView = errorView.findViewById(errorRetryId)) != null) {
            retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.reload();
                }
            });
        } else if (errorRetryId == -1) {
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.reload();
                }
            });
        }
    }

    /**
     * Adding order sets stacking: the WebView is drawn lowest, the error view above it and the
     * progress view on top.
     */
    private void attachChildViews() {
        if (webView != null) addView(webView);
        if (errorView == null && errorLayoutRes != 0) {
            // Inflating with a null root drops the layout's own root params, so addView gives it
            // FrameLayout's default match-parent params.
            errorView = View.inflate(context, errorLayoutRes, null);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
            bindRetryClick();
            addView(errorView);
        }
        if (progressView != null) {
            progressView.setVisibility(GONE);
            // The progress view's own params, when it offers some, place it.
            LayoutParams params = progressView.offerLayoutParams();
            if (params != null) progressView.setLayoutParams(params);
            addView(progressView);
        }
    }

    public static class Builder {

        private WebView webView;
        private BaseWebProgressView progressView;
        private View errorView;
        private int errorLayoutRes, errorRetryId;

        public Builder setErrorLayout(int res, int retryViewId) {
            errorLayoutRes = res;
            errorRetryId = retryViewId;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setProgressView(BaseWebProgressView progressView) {
            this.progressView = progressView;
            return this;
        }


        public Builder setErrorView(View errorView) {
            // Resets the retry id to 0, which clears a -1 from setErrorLayout so the supplied view
            // is not bound to reload as a whole.
            this.errorRetryId = 0;
            this.errorView = errorView;
            return this;
        }


        public WebViewContainer create(Context context) {
            WebViewContainer webViewContainer = new WebViewContainer(context);
            webViewContainer.webView = webView;
            webViewContainer.progressView = progressView;
            webViewContainer.errorView = errorView;
            webViewContainer.errorLayoutRes = errorLayoutRes;
            webViewContainer.errorRetryId = errorRetryId;
            // This runs last because it reads the copied fields. The views are assigned, not
            // copied, so a second create from the same builder would give them a second parent,
            // which Android rejects.
            webViewContainer.attachChildViews();
            return webViewContainer;
        }

    }
}
