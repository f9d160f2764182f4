/*
 * Empty Dagger module whose only role is to pull in CommonModule's bindings.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.common.module.CommonModule;

import dagger.Module;

@Module(includes = CommonModule.class)
public class ShareTaskModule {
}
