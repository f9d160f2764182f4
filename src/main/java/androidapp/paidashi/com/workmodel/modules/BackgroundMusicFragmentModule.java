/*
 * Makes BackgroundMusicFragment injectable by binding its subcomponent builder into the
 * fragment-injector map, keyed by the fragment class, so that the host's dispatching injector
 * finds it and builds a subcomponent per fragment instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.BackgroundMusicFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BackgroundMusicFragmentModule.BackgroundMusicFragmentSubcomponent.class)
public abstract class BackgroundMusicFragmentModule {

    private BackgroundMusicFragmentModule() {
    }

    /**
     * Nothing is bound unless a parent component installs this module.
     */
    @Binds
    @IntoMap
    @FragmentKey(BackgroundMusicFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindBackgroundMusicFragmentInjectorFactory(BackgroundMusicFragmentSubcomponent.BackgroundMusicFragmentSubcomponentBuilder builder);

    /**
     * Declares no modules, so every dependency must come from the parent component's bindings.
     */
    @Subcomponent
    public interface BackgroundMusicFragmentSubcomponent extends AndroidInjector<BackgroundMusicFragment> {
        @Subcomponent.Builder
        abstract class BackgroundMusicFragmentSubcomponentBuilder extends AndroidInjector.Builder<BackgroundMusicFragment> {
        }
    }
}
