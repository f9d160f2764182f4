/*
 * Registers the injector for MyMaterialV3Fragment inside MainMyVideoActivity's subcomponent, which
 * installs this module.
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
 * The hub's material page.
 */
@Module(subcomponents = MainMyMaterialFragmentModule.MainMyMaterialFragmentSubcomponent.class)
public abstract class MainMyMaterialFragmentModule {

    private MainMyMaterialFragmentModule() {
    }

    /**
     * The fragment class is the key of this injector factory; EditMyMaterialFragmentModule uses
     * the same key, so the two modules must stay in different activity subcomponents or Dagger
     * reports a duplicate key.
     */
    @Binds
    @IntoMap
    @FragmentKey(MyMaterialV3Fragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindMyMaterialV3FragmentInjectorFactory(MainMyMaterialFragmentSubcomponent.MainMyMaterialFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface MainMyMaterialFragmentSubcomponent extends AndroidInjector<MyMaterialV3Fragment> {
        /**
         * Dagger generates this builder, which receives the fragment being injected and builds its
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class MainMyMaterialFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyMaterialV3Fragment> {
        }
    }
}
