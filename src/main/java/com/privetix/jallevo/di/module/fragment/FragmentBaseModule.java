package com.privetix.jallevo.di.module.fragment;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * The page's activity for FragmentComponent (its alert builders show over it).
 */
@Module
public class FragmentBaseModule {
    private final Activity activity;

    public FragmentBaseModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
