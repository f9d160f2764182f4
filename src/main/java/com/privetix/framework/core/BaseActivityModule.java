/*
 * Dagger module that hands the activity given to its constructor to any component that includes
 * this module.
 */
package com.privetix.framework.core;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity of a screen's component.
 */
@Module
public class BaseActivityModule {

    private final Activity activity;

    public BaseActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
