/*
 * Registers RecorderService for dagger-android. The builder of its subcomponent is bound into the
 * map of service injector factories under RecorderService's class key, and that map is where the
 * service's injector is looked up.
 */
package com.privetix.jallevo.di.module;

import android.app.Service;

import com.privetix.jallevo.presentation.service.RecorderService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ServiceKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The recorder service, injected from the application graph.
 */
@Module(subcomponents = RecorderServiceModule.RecorderServiceSubcomponent.class)
public abstract class RecorderServiceModule {

    /**
     * Holds only abstract bindings, so nothing needs an instance.
     */
    private RecorderServiceModule() {
    }

    @Binds
    @IntoMap
    @ServiceKey(RecorderService.class)
    abstract AndroidInjector.Factory<? extends Service> bindRecorderServiceInjectorFactory(RecorderServiceSubcomponent.RecorderServiceSubcomponentBuilder builder);

    /**
     * Unscoped subcomponent: each injection of the service builds a fresh one from the parent
     * graph.
     */
    @Subcomponent
    public interface RecorderServiceSubcomponent extends AndroidInjector<RecorderService> {
        @Subcomponent.Builder
        abstract class RecorderServiceSubcomponentBuilder extends AndroidInjector.Builder<RecorderService> {
        }
    }
}
