/*
 * Splash screen that shows the splash layout, obtains the UpdateManager instance, and on its first
 * creation sets MessageUtils.minHeight to the title bar height and records an analytics event.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.privetix.framework.message.MessageUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.update.UpdateManager;
import com.umeng.analytics.MobclickAgent;

public class EnterAppActivity extends PaiBaseActivity {

    /**
     * The flag belongs to each instance, so a recreated activity runs the initOnce body again.
     */
    private boolean initialized;

    private UpdateManager updateManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        updateManager = UpdateManager.getInstance();

        initOnce();
    }

    private void initOnce() {

        if (!initialized) {
            initialized = true;

            // The title bar height resource, converted to whole pixels, becomes the global minimum
            // height used by MessageUtils.
            MessageUtils.minHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height);

            // Records the "root_self_count" event through the Umeng analytics agent, using this
            // activity as the context.
            MobclickAgent.onEvent(this, "root_self_count");
        }

    }

}
