/*
 * Binds SoundEffectItemFragment's subcomponent builder into the fragment-injector map under the
 * fragment class, so each injected instance gets a newly built subcomponent seeded with it.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.SoundEffectItemFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SoundEffectItemFragmentModule.SoundEffectItemFragmentSubcomponent.class)
public abstract class SoundEffectItemFragmentModule {

    private SoundEffectItemFragmentModule() {
    }

    /**
     * Uses the support FragmentKey, so the key is an androidx Fragment class; the entry exists
     * only when a parent component installs this module.
     */
    @Binds
    @IntoMap
    @FragmentKey(SoundEffectItemFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSoundEffectItemFragmentInjectorFactory(SoundEffectItemFragmentSubcomponent.SoundEffectItemFragmentSubcomponentBuilder builder);

    /**
     * No modules of its own; the parent component supplies every binding.
     */
    @Subcomponent
    public interface SoundEffectItemFragmentSubcomponent extends AndroidInjector<SoundEffectItemFragment> {
        @Subcomponent.Builder
        abstract class SoundEffectItemFragmentSubcomponentBuilder extends AndroidInjector.Builder<SoundEffectItemFragment> {
        }
    }
}
