/*
 * Registers the injector for MyMaterialV3Fragment inside EditAddMaterialActivity's subcomponent,
 * which installs this module.
 */
package com.privetix.jallevo.binding;

import androidx.fragment.app.Fragment;

import androidapp.paidashi.com.workmodel.fragment.listvideo.MyMaterialV3Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.support.FragmentKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The material page of EditAddMaterialActivity.
 */
@Module(subcomponents = EditMyMaterialFragmentModule.EditMyMaterialFragmentSubcomponent.class)
public abstract class EditMyMaterialFragmentModule {

    private EditMyMaterialFragmentModule() {
    }

    /**
     * Maps the fragment class to its subcomponent builder as a support-fragment injector factory.
     * MainMyMaterialFragmentModule binds the same key, which Dagger allows only because the two
     * modules sit in different activity subcomponents; installing both in one graph would be a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(MyMaterialV3Fragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindMyMaterialV3FragmentInjectorFactory(EditMyMaterialFragmentSubcomponent.EditMyMaterialFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface EditMyMaterialFragmentSubcomponent extends AndroidInjector<MyMaterialV3Fragment> {
        @Subcomponent.Builder
        abstract class EditMyMaterialFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyMaterialV3Fragment> {
        }
    }
}
