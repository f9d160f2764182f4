/*
 * Binds MusicGoplayFragment's subcomponent builder into the fragment-injector map under its class,
 * so the host's dispatching injector can build a subcomponent for each fragment it injects.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicGoplayFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MusicGoplayFragmentModule.MusicGoplayFragmentSubcomponent.class)
public abstract class MusicGoplayFragmentModule {

    private MusicGoplayFragmentModule() {
    }

    /**
     * Uses the support FragmentKey, so the map key is an androidx Fragment class.
     */
    @Binds
    @IntoMap
    @FragmentKey(MusicGoplayFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindMusicGoplayFragmentInjectorFactory(MusicGoplayFragmentSubcomponent.MusicGoplayFragmentSubcomponentBuilder builder);

    /**
     * Declares no modules, so it relies wholly on the parent component's bindings.
     */
    @Subcomponent
    public interface MusicGoplayFragmentSubcomponent extends AndroidInjector<MusicGoplayFragment> {
        @Subcomponent.Builder
        abstract class MusicGoplayFragmentSubcomponentBuilder extends AndroidInjector.Builder<MusicGoplayFragment> {
        }
    }
}
