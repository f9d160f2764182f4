package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;

/**
 * A web video page (WebPlayerActivityInjector's screen): the web screen held in landscape, with the
 * screen kept on while the page's video plays.
 */
public class WebPlayerActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PaiWebPlayerActivity.holdForVideo(this);
        super.onCreate(savedInstanceState);
    }
}
