/*
 * Registers the injector for VideoListFragment inside MainMyVideoActivity's subcomponent, which
 * lists this module.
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
 * The hub's video page.
 */
@Module(subcomponents = MainVideoListFragmentModule.MainVideoListFragmentSubcomponent.class)
public abstract class MainVideoListFragmentModule {

    private MainVideoListFragmentModule() {
    }

    /**
     * The fragment class keys this injector factory; EditVideoListFragmentModule binds the same
     * key, so each module must stay in its own activity subcomponent or Dagger reports a
     * duplicate.
     */
    @Binds
    @IntoMap
    @FragmentKey(VideoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindVideoListFragmentInjectorFactory(MainVideoListFragmentSubcomponent.MainVideoListFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface MainVideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
        /**
         * Dagger generates this builder, which receives the fragment being injected and creates
         * its subcomponent.
         */
        @Subcomponent.Builder
        abstract class MainVideoListFragmentSubcomponentBuilder extends AndroidInjector.Builder<VideoListFragment> {
        }
    }
}
