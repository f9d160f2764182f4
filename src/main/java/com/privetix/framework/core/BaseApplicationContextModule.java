/*
 * Dagger module that provides, without a qualifier, the Context given to its constructor to the
 * components that include it.
 */
package com.privetix.framework.core;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseApplicationContextModule {

    private final Context context;

    public BaseApplicationContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideAppContext() {
        return context;
    }
}
