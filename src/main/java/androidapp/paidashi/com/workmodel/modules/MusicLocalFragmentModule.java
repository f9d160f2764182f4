/*
 * Makes MusicLocalFragment injectable: its subcomponent builder is put into the fragment-injector
 * map by class, and each injection builds a new subcomponent seeded with that fragment.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicLocalFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MusicLocalFragmentModule.MusicLocalFragmentSubcomponent.class)
public abstract class MusicLocalFragmentModule {

    private MusicLocalFragmentModule() {
    }

    /**
     * Keyed by exact class; a subclass of the fragment would not find this entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(MusicLocalFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindMusicLocalFragmentInjectorFactory(MusicLocalFragmentSubcomponent.MusicLocalFragmentSubcomponentBuilder builder);

    /**
     * With no modules, only bindings from the parent component reach the fragment.
     */
    @Subcomponent
    public interface MusicLocalFragmentSubcomponent extends AndroidInjector<MusicLocalFragment> {
        @Subcomponent.Builder
        abstract class MusicLocalFragmentSubcomponentBuilder extends AndroidInjector.Builder<MusicLocalFragment> {
        }
    }
}
