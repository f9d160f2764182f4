package com.welretra.webclient;

import android.webkit.WebSettings;

/**
 * Settings a WebClient gives its web view.
 */
public interface WebSettingsApplier {

    void apply(WebSettings settings);
}
