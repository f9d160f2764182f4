/*
 * Registers the injector for VideoMergeFragment by binding its subcomponent builder into the
 * fragment-injector map under its class, building a new subcomponent for each injected fragment.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.VideoMergeFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoMergeFragmentModule.VideoMergeFragmentSubcomponent.class)
public abstract class VideoMergeFragmentModule {

    private VideoMergeFragmentModule() {
    }

    /**
     * Lookup uses the exact class and needs this module installed in a parent component.
     */
    @Binds
    @IntoMap
    @FragmentKey(VideoMergeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindVideoMergeFragmentInjectorFactory(VideoMergeFragmentSubcomponent.VideoMergeFragmentSubcomponentBuilder builder);

    /**
     * Has no modules, so only the parent component's bindings are available.
     */
    @Subcomponent
    public interface VideoMergeFragmentSubcomponent extends AndroidInjector<VideoMergeFragment> {
        @Subcomponent.Builder
        abstract class VideoMergeFragmentSubcomponentBuilder extends AndroidInjector.Builder<VideoMergeFragment> {
        }
    }
}
