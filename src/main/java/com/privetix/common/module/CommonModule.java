package com.privetix.common.module;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings shared by the app's modules.
 */
@Module
public class CommonModule {

    @Provides
    public TaskConfig provideTaskConfig() {
        return new TaskConfig();
    }
}
