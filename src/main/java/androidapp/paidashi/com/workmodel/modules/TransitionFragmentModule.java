/*
 * Binds TransitionFragment's subcomponent builder into the fragment-injector map by class, so that
 * injecting the fragment builds a new subcomponent seeded with that instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.TransitionFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TransitionFragmentModule.TransitionFragmentSubcomponent.class)
public abstract class TransitionFragmentModule {

    private TransitionFragmentModule() {
    }

    /**
     * Keyed by exact class; a subclass of TransitionFragment would find no factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(TransitionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindTransitionFragmentInjectorFactory(TransitionFragmentSubcomponent.TransitionFragmentSubcomponentBuilder builder);

    /**
     * No modules of its own, so every dependency must come from the parent component.
     */
    @Subcomponent
    public interface TransitionFragmentSubcomponent extends AndroidInjector<TransitionFragment> {
        @Subcomponent.Builder
        abstract class TransitionFragmentSubcomponentBuilder extends AndroidInjector.Builder<TransitionFragment> {
        }
    }
}
