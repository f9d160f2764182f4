package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.privetix.ui.widget.popup.AlertController;
import com.privetix.ui.widget.popup.callback.AlertCallback;

/**
 * A screen that shows one popup panel (an AlertController, named by the extra "panel", given the
 * extra "data") over the screen below it. The panel's answer comes back as the screen's result
 * (RESULT_OK with the answer's extras; a cancelled panel, "result" 0, gives RESULT_CANCELED), and
 * the screen ends with the panel.
 */
public class PopupPanelActivity extends InjectingActivity {
    public static final String EXTRA_PANEL = "panel";
    public static final String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends AlertController> panel;
        try {
            panel = Class.forName(getIntent().getStringExtra(EXTRA_PANEL)).asSubclass(AlertController.class);
        } catch (Exception e) {
            finish();
            return;
        }
        AlertController.builder(this, context)
                .setCustomAlertAdapterClass(panel)
                .setPostData(getIntent().getBundleExtra(EXTRA_DATA))
                .setHidenByKeyBack(true)
                .setHidenBySpace(true)
                .setGravity(Gravity.CENTER)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setListener(new AlertCallback() {
                    @Override
                    public void onCallback(Bundle result) {
                        if (result != null && result.getInt("result", -1) != 0) {
                            setResult2(RESULT_OK, new Intent().putExtras(result));
                        }
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }
}
