/*
 * Feedback screen that shows its layout, finds the title bar during view injection, and sets the
 * title text to white once injection finishes; onInject runs the injector before the base class
 * handles the callback.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public class FeedBackActivity extends InjectingActivity {

    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void onInjectView(View injectedView) {
        titleBar = (TitleBar) injectedView.findViewById(R.id.titleBar);
    }

    @Override
    public void afterInjectView(View injectedView) {
        super.afterInjectView(injectedView);

        // The colour is passed as a hex string; "#FFFFFF" is white.
        titleBar.setTitleColor("#FFFFFF");
    }

    @Override
    public void onInject(Object injectionCallback) {
        injector.inject(this);
        super.onInject(injectionCallback);
    }
}
