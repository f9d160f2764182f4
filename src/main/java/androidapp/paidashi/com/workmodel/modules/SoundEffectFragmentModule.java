/*
 * Makes SoundEffectFragment injectable by binding its subcomponent builder into the
 * fragment-injector map, keyed by class, so that each injection builds a fresh subcomponent for
 * that fragment.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.SoundEffectFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SoundEffectFragmentModule.SoundEffectFragmentSubcomponent.class)
public abstract class SoundEffectFragmentModule {

    private SoundEffectFragmentModule() {
    }

    /**
     * Keyed by the exact class, so subclasses get no match here.
     */
    @Binds
    @IntoMap
    @FragmentKey(SoundEffectFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSoundEffectFragmentInjectorFactory(SoundEffectFragmentSubcomponent.SoundEffectFragmentSubcomponentBuilder builder);

    /**
     * Has no modules, so it injects only bindings that come from the parent component.
     */
    @Subcomponent
    public interface SoundEffectFragmentSubcomponent extends AndroidInjector<SoundEffectFragment> {
        @Subcomponent.Builder
        abstract class SoundEffectFragmentSubcomponentBuilder extends AndroidInjector.Builder<SoundEffectFragment> {
        }
    }
}
