/*
 * Registers the injector for PhotoListFragment inside MainMyVideoActivity's subcomponent, which
 * lists this module.
 */
package com.privetix.jallevo.binding;

import androidx.fragment.app.Fragment;

import androidapp.paidashi.com.workmodel.fragment.listvideo.PhotoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.support.FragmentKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The hub's photo page.
 */
@Module(subcomponents = MainPhotoListFragmentModule.MainPhotoListFragmentSubcomponent.class)
public abstract class MainPhotoListFragmentModule {

    private MainPhotoListFragmentModule() {
    }

    /**
     * The fragment class keys this injector factory; EditPhotoListFragmentModule binds the same
     * key, so each module must stay in its own activity subcomponent or Dagger rejects the
     * duplicate.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPhotoListFragmentInjectorFactory(MainPhotoListFragmentSubcomponent.MainPhotoListFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface MainPhotoListFragmentSubcomponent extends AndroidInjector<PhotoListFragment> {
        /**
         * Dagger generates this builder, which takes the fragment being injected and builds its
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class MainPhotoListFragmentSubcomponentBuilder extends AndroidInjector.Builder<PhotoListFragment> {
        }
    }
}
