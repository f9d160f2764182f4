/*
 * Dagger module that provides the Application given to its constructor to every component that
 * includes this module.
 */
package com.privetix.framework.core;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseApplicationModule {

    private final Application application;

    public BaseApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }
}
