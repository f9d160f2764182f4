/*
 * Registers the injector for ReverseFragment by binding its subcomponent builder into the
 * fragment-injector map under the fragment class, one fresh subcomponent per injected instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.ReverseFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReverseFragmentModule.ReverseFragmentSubcomponent.class)
public abstract class ReverseFragmentModule {

    private ReverseFragmentModule() {
    }

    /**
     * Uses the support FragmentKey, so the key is an androidx Fragment class.
     */
    @Binds
    @IntoMap
    @FragmentKey(ReverseFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindReverseFragmentInjectorFactory(ReverseFragmentSubcomponent.ReverseFragmentSubcomponentBuilder builder);

    /**
     * Declares no modules and depends fully on the parent component's bindings.
     */
    @Subcomponent
    public interface ReverseFragmentSubcomponent extends AndroidInjector<ReverseFragment> {
        @Subcomponent.Builder
        abstract class ReverseFragmentSubcomponentBuilder extends AndroidInjector.Builder<ReverseFragment> {
        }
    }
}
