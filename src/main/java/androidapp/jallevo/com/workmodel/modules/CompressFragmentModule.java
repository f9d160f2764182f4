/*
 * Registers CompressFragment's injector with dagger-android. The subcomponent builder is bound
 * into the multibound map of fragment injector factories under CompressFragment's class key, so a
 * dispatching injector finds it by the fragment's class. The module only declares bindings and is
 * never instantiated.
 */
package androidapp.jallevo.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.CompressFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CompressFragmentModule.CompressFragmentSubcomponent.class)
public abstract class CompressFragmentModule {

    private CompressFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(CompressFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindCompressFragmentInjectorFactory(CompressFragmentSubcomponent.CompressFragmentSubcomponentBuilder builder);


    @Subcomponent
    public interface CompressFragmentSubcomponent extends AndroidInjector<CompressFragment> {
        /**
         * AndroidInjector.Builder's create seeds the fragment instance and builds the subcomponent
         * that injects it.
         */
        @Subcomponent.Builder
        abstract class CompressFragmentSubcomponentBuilder extends AndroidInjector.Builder<CompressFragment> {}
    }
}
