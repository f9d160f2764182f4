package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;

/**
 * The help and feedback page that the settings screen opens: the web screen on the app's help
 * address (from the app's server, see HttpRequestClient.redirect) unless the caller names a page.
 */
public class HelperActivity extends WebViewActivity {

    static final String HELP_URL = "http://m.videoapp.example/app/www/templates/mobile/guide/help.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("url")) {
            getIntent().putExtra("url", HttpRequestClient.redirect(HELP_URL));
            getIntent().putExtra("title", getString(R.string.setting_feedback_web));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        titleBar.setTitle(getIntent().getStringExtra("title"));
    }
}
