/*
 * Declares the Dagger component of the application graph. Its modules bind the store, the network
 * and the view models, and each activity module and RecorderServiceModule adds an AndroidInjector
 * factory for its screen or service. Builder takes the Application as a bound instance, so any
 * binding can depend on Application without a provider. build() then yields the component that
 * injects JallevoApplication and hands out the BoxStore.
 */
package com.privetix.jallevo.component;

import android.app.Application;

import androidapp.paidashi.com.workmodel.modules.AddMaterialActivityModule;
import androidapp.paidashi.com.workmodel.modules.AddMusicActivityModule;
import androidapp.paidashi.com.workmodel.modules.ExportActivityModule;
import androidapp.paidashi.com.workmodel.modules.ExportAudioActivityModule;
import androidapp.paidashi.com.workmodel.modules.FunctionActivityModule;
import androidapp.paidashi.com.workmodel.modules.FunctionShareActivityModule;
import androidapp.paidashi.com.workmodel.modules.SoundEffectActivityModule;

import com.privetix.jallevo.binding.EditAddMaterialActivityModule;
import com.privetix.jallevo.binding.MainMyVideoV3ActivityModule;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.di.module.RecorderServiceModule;
import com.jallevo.mediaoperation.di.NetworkModule;
import com.jallevo.mediaoperation.di.ViewModelModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

/**
 * The editor module's application graph: the store, the network, the shared view models and the
 * injectors of the editor's activities and of RecorderService.
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        NetworkModule.class,
        ViewModelModule.class,
        FunctionActivityModule.class,
        AddMaterialActivityModule.class,
        AddMusicActivityModule.class,
        ExportActivityModule.class,
        FunctionShareActivityModule.class,
        ExportAudioActivityModule.class,
        SoundEffectActivityModule.class,
        MainMyVideoV3ActivityModule.class,
        EditAddMaterialActivityModule.class,
        RecorderServiceModule.class
})
public interface AppComponent {

    // Fills the application's @Inject members from this graph, so it must run before the
    // application uses them.
    void inject(JallevoApplication application);

    // Hands out the BoxStore bound in one of the listed modules, for code that holds the component
    // instead of being injected.
    BoxStore getBoxStore();

    @Component.Builder
    interface Builder {
        /**
         * Binds the given Application into the graph; build() throws IllegalStateException when
         * this was not called.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
