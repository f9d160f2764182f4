/*
 * Binds PipFragment's subcomponent builder into the fragment-injector map by class, so injecting a
 * PipFragment builds a new subcomponent seeded with it.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.PipFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PipFragmentModule.PipFragmentSubcomponent.class)
public abstract class PipFragmentModule {

    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private PipFragmentModule() {
    }

    /**
     * The map lookup uses the fragment's exact class.
     */
    @Binds
    @IntoMap
    @FragmentKey(PipFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPipFragmentInjectorFactory(PipFragmentSubcomponent.PipFragmentSubcomponentBuilder builder);

    /**
     * No modules of its own; bindings come from the parent.
     */
    @Subcomponent
    public interface PipFragmentSubcomponent extends AndroidInjector<PipFragment> {
        @Subcomponent.Builder
        abstract class PipFragmentSubcomponentBuilder extends AndroidInjector.Builder<PipFragment> {
        }
    }
}
