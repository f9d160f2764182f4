/*
 * Shows the upload size and lets the user pick a network mode before moving on to the activity
 * named in the incoming "next" extra. onCreate reads next, size and file from the intent extras,
 * then inflates the layout, binds views and listeners, and shows the size. startNextActivity adds
 * the only_wifi flag to that same extras bundle and starts the named activity, so every value
 * received here is forwarded.
 */
package com.privetix.privetixPublisher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.ActivityNavigator;

public class NetstateActivity extends Activity {
    String nextClassName;
    private String fileSize;
    String filePath;
    private Bundle extras;
    private Button anyNetButton;
    private Button wifiButton;
    private TextView sizeText;
    private Titlebar titlebar;

    private void bindViews() {
        titlebar = (Titlebar)findViewById(IdRes.titlebar);
        sizeText = (TextView)findViewById(IdRes.txt_m);
        anyNetButton = (Button)findViewById(IdRes.btn_any);
        wifiButton = (Button)findViewById(IdRes.btn_wifi);
    }

    /**
     * Reuses the incoming extras bundle, so the next activity receives the caller's values, such
     * as the video, title and tags put in by PublisherActivityBase.publish, plus only_wifi.
     */
    final void startNextActivity(String nextActivity, boolean onlyWifi) {
        extras.putBoolean("only_wifi", onlyWifi);
        ActivityNavigator.startWithExtras(this, nextActivity, extras);
    }

    private void setupListeners() {
        titlebar.setOnClickBackListener(new NetstateBackListener(this));
        anyNetButton.setOnClickListener(new NetstateAnyNetListener(this));
        wifiButton.setOnClickListener(new NetstateWifiListener(this));
    }

    private void showSize() {
        sizeText.setText(fileSize);
    }

    @Override
    protected void onCreate(Bundle savebundle) {
        super.onCreate(savebundle);
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            if (extras != null) {
                nextClassName = extras.getString("next");
                fileSize = extras.getString("size");
                filePath = extras.getString("file");
            }
        }

        setContentView(LayoutRes.aipaipublisher_act_netstate);
        bindViews();
        setupListeners();
        showSize();
    }
}
