/*
 * Hooks GifFragment into dagger-android injection. The subcomponent builder is bound into the
 * multibound map of AndroidInjector factories under GifFragment's class key, which a dispatching
 * injector uses to find it. The module only declares bindings and cannot be instantiated.
 */
package androidapp.jallevo.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.GifFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GifFragmentModule.GifFragmentSubcomponent.class)
public abstract class GifFragmentModule {

    private GifFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(GifFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindGifFragmentInjectorFactory(GifFragmentSubcomponent.GifFragmentSubcomponentBuilder builder);


    @Subcomponent
    public interface GifFragmentSubcomponent extends AndroidInjector<GifFragment> {
        /**
         * create, inherited from AndroidInjector.Builder, seeds the fragment and builds this
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class GifFragmentSubcomponentBuilder extends AndroidInjector.Builder<GifFragment> {}
    }
}
