/*
 * Registers the injector for SubtitleFragment by binding its subcomponent builder into the
 * fragment-injector map under the fragment class, with a new subcomponent built per injected
 * instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.SubtitleFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubtitleFragmentModule.SubtitleFragmentSubcomponent.class)
public abstract class SubtitleFragmentModule {

    private SubtitleFragmentModule() {
    }

    /**
     * Present only while a parent component includes this module.
     */
    @Binds
    @IntoMap
    @FragmentKey(SubtitleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSubtitleFragmentInjectorFactory(SubtitleFragmentSubcomponent.SubtitleFragmentSubcomponentBuilder builder);

    /**
     * Declares no modules, so only bindings from the enclosing component reach the fragment.
     */
    @Subcomponent
    public interface SubtitleFragmentSubcomponent extends AndroidInjector<SubtitleFragment> {
        @Subcomponent.Builder
        abstract class SubtitleFragmentSubcomponentBuilder extends AndroidInjector.Builder<SubtitleFragment> {
        }
    }
}
