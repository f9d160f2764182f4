package com.privetix.framework.core;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the package context: the context of the app's own resources and classes.
 */
@Module
public class BasePackageContextModule {

    private final Context context;

    public BasePackageContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @QualifierPackageContext.packageContext
    public Context provideAppContext() {
        return context;
    }
}
