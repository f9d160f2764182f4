/*
 * Makes VideoListFragment injectable: its subcomponent builder is filed in the fragment-injector
 * map under the fragment class, and each injection builds a fresh subcomponent for that instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.listvideo.VideoListFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoListFragmentModule.VideoListFragmentSubcomponent.class)
public abstract class VideoListFragmentModule {

    private VideoListFragmentModule() {
    }

    /**
     * Uses the support FragmentKey; the entry exists only when a parent component installs this
     * module.
     */
    @Binds
    @IntoMap
    @FragmentKey(VideoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindVideoListFragmentInjectorFactory(VideoListFragmentSubcomponent.VideoListFragmentSubcomponentBuilder builder);

    /**
     * With no modules, the parent component supplies everything injected here.
     */
    @Subcomponent
    public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
        @Subcomponent.Builder
        abstract class VideoListFragmentSubcomponentBuilder extends AndroidInjector.Builder<VideoListFragment> {
        }
    }
}
