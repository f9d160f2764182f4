package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;

import javax.inject.Inject;

/**
 * The help and feedback page that the settings screen opens: the web screen on the app's help
 * address (from the app's server, see HttpRequestClient.redirect) unless the caller names a page.
 */
public class HelperActivity extends WebViewActivity {

    static final String HELP_URL = "http://m.videoapp.example/app/www/templates/mobile/guide/help.html";

    // Set by HelperActivityInjector after WebViewActivity's members (see injectHelperActivity).
    @Inject
    AppSettings appData;
    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("url")) {
            getIntent().putExtra("url", HttpRequestClient.redirect(HELP_URL));
            getIntent().putExtra("title", getString(R.string.setting_feedback_web));
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The graph's injectHelperActivity sets WebViewActivity's members as well as these, so
     * WebViewActivity's own inject is not run as well.
     */
    @Override
    public void onInject(Object activity) {
        component.inject(this);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        titleBar.setTitle(getIntent().getStringExtra("title"));
    }
}
