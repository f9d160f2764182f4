/*
 * Registers MirrorFragment's injector with dagger-android. Its subcomponent builder becomes the
 * AndroidInjector factory in the multibound map under MirrorFragment's class key, so dispatching
 * injection for that type reaches it. The module holds only binding declarations and is never
 * instantiated.
 */
package androidapp.jallevo.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.MirrorFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MirrorFragmentModule.MirrorFragmentSubcomponent.class)
public abstract class MirrorFragmentModule {

    private MirrorFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(MirrorFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMirrorFragmentInjectorFactory(MirrorFragmentSubcomponent.MirrorFragmentSubcomponentBuilder builder);


    @Subcomponent
    public interface MirrorFragmentSubcomponent extends AndroidInjector<MirrorFragment> {
        /**
         * The fragment is passed in through AndroidInjector.Builder's create, which then builds
         * this subcomponent.
         */
        @Subcomponent.Builder
        abstract class MirrorFragmentSubcomponentBuilder extends AndroidInjector.Builder<MirrorFragment> {}
    }
}
