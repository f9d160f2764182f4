package com.privetix.common.base.alert.module;

import com.privetix.alert.dialog.MessageAlertAdapter;
import com.privetix.ui.alert.dialog.di.AlertQualifiers.AlertAdapterClass;

import dagger.Module;
import dagger.Provides;

/**
 * The adapter class that message alerts are shown in.
 */
@Module
public class DeprecatedAlertAdapterModule {

    @Provides
    @AlertAdapterClass
    public Class provideMsgAlertAdapterClass() {
        return MessageAlertAdapter.class;
    }
}
