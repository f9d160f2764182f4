package com.privetix.common.base.alert.module;

import android.app.Activity;

import com.privetix.alert.dialog.DialogAlert;
import com.privetix.alert.dialog.MessageAlert;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.ui.alert.dialog.MessageAlertBuilderContract;

import dagger.Module;
import dagger.Provides;

/**
 * The alert builders of a screen: dialog alerts (ViewAlert) and message alerts.
 */
@Module
public class AlertBuilderModule {

    @Provides
    public AlertBuilder provideViewAlertBuilder(Activity activity) {
        return new DialogAlert.DialogAlertBuilder(activity);
    }

    /**
     * The builder arrives with its activity and adapter class already injected.
     */
    @Provides
    public MessageAlertBuilderContract provideMsgAlertAdapterClass(MessageAlert.MessageAlertBuilder builder) {
        return builder;
    }
}
