/*
 * Registers the Dagger injector for EditAddMaterialActivity and installs the material, video and
 * photo fragment modules inside its subcomponent, so those fragments are injected from the
 * activity's graph.
 */
package com.privetix.jallevo.binding;

import android.app.Activity;

import com.privetix.jallevo.presentation.activity.mainmyvideo.EditAddMaterialActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Adding materials while editing, with the injector of the material, video and photo pages.
 */
@Module(subcomponents = EditAddMaterialActivityModule.EditAddMaterialActivitySubcomponent.class)
public abstract class EditAddMaterialActivityModule {

    /**
     * The module is abstract and is only read by Dagger at build time, so no instance is ever
     * made.
     */
    private EditAddMaterialActivityModule() {
    }

    /**
     * Puts the generated subcomponent builder into the activity-injector map under this activity's
     * class, which dagger.android looks up when the activity asks to be injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(EditAddMaterialActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindEditAddMaterialActivityInjectorFactory(EditAddMaterialActivitySubcomponent.EditAddMaterialActivitySubcomponentBuilder builder);

    /**
     * The three fragment modules listed here become children of this subcomponent, so their
     * bindings exist only while injecting under this activity.
     */
    @Subcomponent(modules = {EditMyMaterialFragmentModule.class, EditVideoListFragmentModule.class, EditPhotoListFragmentModule.class})
    public interface EditAddMaterialActivitySubcomponent extends AndroidInjector<EditAddMaterialActivity> {
        @Subcomponent.Builder
        abstract class EditAddMaterialActivitySubcomponentBuilder extends AndroidInjector.Builder<EditAddMaterialActivity> {
        }
    }
}
