package com.privetix.webviewlibrary.view;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import com.welretra.webclient.WebSettingsApplier;

/**
 * The settings the H5 pages need: JavaScript and DOM storage on, pages fitted to the view.
 */
public class H5WebSettings implements WebSettingsApplier {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void apply(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
