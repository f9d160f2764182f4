/*
 * Shows a web page inside the app and watches it through a WebViewListener, which shows a loading
 * mark while a page loads and hides it on finish or error. The listener hands pay links to outside
 * apps and opens the app's own sign-in and sign-up screens. onInjectView builds the web view and
 * finds the views, and afterInjectView needs both, since it sets the listener and loads the "url"
 * extra. Any RESULT_OK from a sign-in or sign-up screen reloads the page, the back key walks the
 * page's history, and full-screen video switches between free rotation and the orientation saved
 * at creation.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.system.beans.webview.impl.JallevoWebView;
import com.privetix.system.component.webview.WebViewListener;
import com.privetix.system.component.webview.WebViewWrapper;
import com.privetix.system.core.account.AccountManager;

/**
 * A web page of the pay and account flows (pai_activity_webview), opened with the extra "url":
 * the loading mark while a page loads, the error text when it fails, pay links (WeChat, Alipay,
 * QQ) handed to their apps, the site's sign-in and sign-up pages replaced by the app's own.
 */
public class PaiWebViewActivity extends InjectingActivity {
    /**
     * onActivityResult2 does not check which of these two codes came back, so either one reloads
     * the page on RESULT_OK.
     */
    private static final int REQUEST_LOGIN = 10;
    private static final int REQUEST_REGISTER = 11;

    AccountManager account;
    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;

    WebViewWrapper webContainer;
    private View loadingView;
    /**
     * Read in onCreate and put back when a video leaves full screen. In PaiWebPlayerActivity,
     * holdForVideo has already asked for sensor landscape, so that is the value saved and
     * restored.
     */
    private int originalOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalOrientation = getRequestedOrientation();
        setContentView(R.layout.pai_activity_webview);
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        ViewGroup contentBox = (ViewGroup) view.findViewById(R.id.contentBox);
        // The web view is built here from the application context rather than declared in the
        // layout, and it is reached through its WebViewWrapper type.
        JallevoWebView webView = new JallevoWebView(getApplicationContext());
        webContainer = webView;
        // Added at index 0, so it draws beneath any children contentBox already holds from the
        // layout.
        contentBox.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = view.findViewById(R.id.loadingView);
        // The wrapper gets the failure view and the root it uses for full-screen video. The
        // loading mark stays with this screen and is switched by the listener below.
        webContainer.setFaileView(view.findViewById(R.id.networkLoadError));
        webContainer.setVideoViewGroup((ViewGroup) view.findViewById(R.id.root));
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        webContainer.setListener(new WebViewListener() {
            @Override
            public void onStarted(String url) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(String url) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(String title) {
            }

            @Override
            public void onError(int errorCode, String description, String failingUrl) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public String shouldOverrideUrlLoading(String url) {
                if (url.contains("weixin://wap/pay") || url.contains("https://mapi.alipay.com")
                        || url.contains("mqqapi://forward/url")) {
                    try {
                        // startActivity throws when no installed app takes the link. The exception
                        // is caught here and shown as a missing-app toast, and the link is still
                        // not returned.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtil.error(PaiWebViewActivity.this, R.string.pai_web_app_missing);
                    }
                    return null;
                }
                return url;
            }

            @Override
            public void onLoginOveride() {
                startActivityForResult(new Intent(PaiWebViewActivity.this, LoginActivity.class), REQUEST_LOGIN);
            }

            @Override
            public void onRegisterOveride() {
                startActivityForResult(new Intent(PaiWebViewActivity.this, RegisterActivity.class), REQUEST_REGISTER);
            }

            // onKeyDown sends every back press to goBack, so this callback is the only place in
            // the code shown where back closes the screen.
            @Override
            public void onGobackFinished() {
                finish();
            }

            @Override
            public void onVideoFull() {
                // Frees rotation so the full-screen video can turn with the device.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            @Override
            public void onVideoExitFull() {
                setRequestedOrientation(originalOrientation);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without the extra, no page is requested and the screen stays blank.
        if (url != null) {
            webContainer.goURL(url);
        }
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Signed in or up: the page is asked again, now with the account's cookies.
        if (resultCode == Activity.RESULT_OK) {
            webContainer.refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webContainer.goBack();
            // Returning true consumes the back key, so the framework's default back handling never
            // runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onInjectView never ran. Clearing the field
        // afterwards keeps a second destroy call from being made.
        if (webContainer != null) {
            webContainer.destroy();
            webContainer = null;
        }
    }
}
