/*
 * Binds ClipFragment's subcomponent builder into the fragment-injector map by class, so injecting
 * a ClipFragment builds a new subcomponent seeded with it.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.ClipFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ClipFragmentModule.ClipFragmentSubcomponent.class)
public abstract class ClipFragmentModule {

    /**
     * Only the abstract declarations are read; the class is never created.
     */
    private ClipFragmentModule() {
    }

    /**
     * Active only when a parent component includes this module.
     */
    @Binds
    @IntoMap
    @FragmentKey(ClipFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindClipFragmentInjectorFactory(ClipFragmentSubcomponent.ClipFragmentSubcomponentBuilder builder);

    /**
     * Without modules it sees just the parent component's bindings.
     */
    @Subcomponent
    public interface ClipFragmentSubcomponent extends AndroidInjector<ClipFragment> {
        @Subcomponent.Builder
        abstract class ClipFragmentSubcomponentBuilder extends AndroidInjector.Builder<ClipFragment> {
        }
    }
}
