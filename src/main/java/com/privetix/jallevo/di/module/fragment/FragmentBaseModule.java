package com.privetix.jallevo.di.module.fragment;

import android.app.Activity;

import com.privetix.framework.core.BaseActivityModule;

import dagger.Module;

/**
 * The page's activity for FragmentComponent (its alert builders show over it), as
 * BaseActivityModule gives a screen's.
 */
@Module
public class FragmentBaseModule extends BaseActivityModule {

    public FragmentBaseModule(Activity activity) {
        super(activity);
    }
}
