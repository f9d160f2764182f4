/*
 * Registers the injector for PhotoListFragment within EditAddMaterialActivity's subcomponent,
 * which lists this module.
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
 * The photo page of EditAddMaterialActivity.
 */
@Module(subcomponents = EditPhotoListFragmentModule.EditPhotoListFragmentSubcomponent.class)
public abstract class EditPhotoListFragmentModule {

    private EditPhotoListFragmentModule() {
    }

    /**
     * The fragment class is the map key of its injector factory; MainPhotoListFragmentModule uses
     * the same key, so the two modules have to stay in separate activity subcomponents or Dagger
     * reports a duplicate key.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPhotoListFragmentInjectorFactory(EditPhotoListFragmentSubcomponent.EditPhotoListFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface EditPhotoListFragmentSubcomponent extends AndroidInjector<PhotoListFragment> {
        /**
         * Dagger generates this builder, which receives the fragment instance being injected and
         * builds the subcomponent for it.
         */
        @Subcomponent.Builder
        abstract class EditPhotoListFragmentSubcomponentBuilder extends AndroidInjector.Builder<PhotoListFragment> {
        }
    }
}
