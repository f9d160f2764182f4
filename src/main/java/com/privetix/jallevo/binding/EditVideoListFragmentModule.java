/*
 * Registers the injector for VideoListFragment within EditAddMaterialActivity's subcomponent,
 * which lists this module.
 */
package com.privetix.jallevo.binding;

import androidx.fragment.app.Fragment;

import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.support.FragmentKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The video page of EditAddMaterialActivity.
 */
@Module(subcomponents = EditVideoListFragmentModule.EditVideoListFragmentSubcomponent.class)
public abstract class EditVideoListFragmentModule {

    private EditVideoListFragmentModule() {
    }

    /**
     * The fragment class keys its injector factory in the support-fragment map;
     * MainVideoListFragmentModule binds the same key, so the two must stay in different activity
     * subcomponents or Dagger rejects the duplicate.
     */
    @Binds
    @IntoMap
    @FragmentKey(VideoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindVideoListFragmentInjectorFactory(EditVideoListFragmentSubcomponent.EditVideoListFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface EditVideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
        /**
         * Dagger generates this builder, which takes the fragment being injected and creates its
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class EditVideoListFragmentSubcomponentBuilder extends AndroidInjector.Builder<VideoListFragment> {
        }
    }
}
