/*
 * Binds RotateFragment's subcomponent builder into the fragment-injector map under its class, so
 * injecting the fragment builds a new subcomponent seeded with that instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.jallevo.com.workmodel.fragment.function.RotateFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RotateFragmentModule.RotateFragmentSubcomponent.class)
public abstract class RotateFragmentModule {

    private RotateFragmentModule() {
    }

    /**
     * Lookup goes by exact class; a subclass would need its own binding.
     */
    @Binds
    @IntoMap
    @FragmentKey(RotateFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindRotateFragmentInjectorFactory(RotateFragmentSubcomponent.RotateFragmentSubcomponentBuilder builder);

    /**
     * No modules are listed, so only the parent component's bindings are reachable.
     */
    @Subcomponent
    public interface RotateFragmentSubcomponent extends AndroidInjector<RotateFragment> {
        @Subcomponent.Builder
        abstract class RotateFragmentSubcomponentBuilder extends AndroidInjector.Builder<RotateFragment> {
        }
    }
}
