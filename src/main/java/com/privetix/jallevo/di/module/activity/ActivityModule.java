package com.privetix.jallevo.di.module.activity;

import android.app.Activity;

import com.privetix.framework.core.BaseActivityModule;

import dagger.Module;

/**
 * The screen's activity for ActivityComponent (its view and message alert builders show over it),
 * as BaseActivityModule gives it.
 */
@Module
public class ActivityModule extends BaseActivityModule {

    public ActivityModule(Activity activity) {
        super(activity);
    }
}
