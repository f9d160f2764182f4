/*
 * Registers the Dagger injector for MainMyVideoActivity and installs the material, video and photo
 * fragment modules under its subcomponent, so those pages are injected from the activity's graph.
 */
package com.privetix.jallevo.binding;

import android.app.Activity;

import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The "my videos" hub, injected with the injector of the material, video and photo pages it hosts.
 */
@Module(subcomponents = MainMyVideoV3ActivityModule.MainMyVideoV3ActivitySubcomponent.class)
public abstract class MainMyVideoV3ActivityModule {

    /**
     * The module is abstract and only read by Dagger, so no instance is ever created.
     */
    private MainMyVideoV3ActivityModule() {
    }

    /**
     * Adds the generated subcomponent builder to the activity-injector map under
     * MainMyVideoActivity's class, the entry dagger.android looks up when that activity is
     * injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainMyVideoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMainMyVideoActivityInjectorFactory(MainMyVideoV3ActivitySubcomponent.MainMyVideoV3ActivitySubcomponentBuilder builder);

    /**
     * The fragment modules named here are children of this subcomponent, so their injectors exist
     * only under this activity.
     */
    @Subcomponent(modules = {MainMyMaterialFragmentModule.class, MainVideoListFragmentModule.class, MainPhotoListFragmentModule.class})
    public interface MainMyVideoV3ActivitySubcomponent extends AndroidInjector<MainMyVideoActivity> {
        @Subcomponent.Builder
        abstract class MainMyVideoV3ActivitySubcomponentBuilder extends AndroidInjector.Builder<MainMyVideoActivity> {
        }
    }
}
