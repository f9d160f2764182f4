/*
 * Dagger module with no bindings of its own; it only combines AlertBuilderModule and
 * BaseActivityModule.
 */
package com.privetix.jallevo.di;

import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.framework.core.BaseActivityModule;

import dagger.Module;

@Module(includes = { AlertBuilderModule.class, BaseActivityModule.class })
public class AppModule {

}
