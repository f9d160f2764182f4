/*
 * Lets AudioExportFragment be injected: its subcomponent builder is bound into the
 * fragment-injector map under the fragment class, and each injection builds a new subcomponent for
 * that one fragment instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.AudioExportFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AudioExportFragmentModule.AudioExportFragmentSubcomponent.class)
public abstract class AudioExportFragmentModule {

    private AudioExportFragmentModule() {
    }

    /**
     * Uses the support FragmentKey, so the key is an androidx Fragment class.
     */
    @Binds
    @IntoMap
    @FragmentKey(AudioExportFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAudioExportFragmentInjectorFactory(AudioExportFragmentSubcomponent.AudioExportFragmentSubcomponentBuilder builder);

    /**
     * No modules of its own; it draws only on bindings the parent component offers.
     */
    @Subcomponent
    public interface AudioExportFragmentSubcomponent extends AndroidInjector<AudioExportFragment> {
        @Subcomponent.Builder
        abstract class AudioExportFragmentSubcomponentBuilder extends AndroidInjector.Builder<AudioExportFragment> {
        }
    }
}
