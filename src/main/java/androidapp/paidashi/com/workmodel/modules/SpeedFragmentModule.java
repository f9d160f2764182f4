/*
 * Makes SpeedFragment injectable: its subcomponent builder goes into the fragment-injector map by
 * class, and injecting a fragment builds a fresh subcomponent for it.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.SpeedFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SpeedFragmentModule.SpeedFragmentSubcomponent.class)
public abstract class SpeedFragmentModule {

    /**
     * Only the abstract declarations matter; no instance is created.
     */
    private SpeedFragmentModule() {
    }

    /**
     * The map lookup uses the fragment's exact class.
     */
    @Binds
    @IntoMap
    @FragmentKey(SpeedFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSpeedFragmentInjectorFactory(SpeedFragmentSubcomponent.SpeedFragmentSubcomponentBuilder builder);

    /**
     * With no modules, it depends fully on the parent's bindings.
     */
    @Subcomponent
    public interface SpeedFragmentSubcomponent extends AndroidInjector<SpeedFragment> {
        @Subcomponent.Builder
        abstract class SpeedFragmentSubcomponentBuilder extends AndroidInjector.Builder<SpeedFragment> {
        }
    }
}
