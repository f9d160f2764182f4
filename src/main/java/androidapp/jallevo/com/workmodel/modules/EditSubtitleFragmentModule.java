/*
 * Registers the injector for EditSubtitleFragment with dagger-android. The subcomponent builder is
 * contributed to the map of fragment injector factories with EditSubtitleFragment's class as its
 * key, so dispatching injection for that fragment type reaches this subcomponent. The module only
 * declares bindings.
 */
package androidapp.jallevo.com.workmodel.modules;

import androidapp.jallevo.com.workmodel.fragment.function.EditSubtitleFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditSubtitleFragmentModule.EditSubtitleFragmentSubcomponent.class)
public abstract class EditSubtitleFragmentModule {

    private EditSubtitleFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(EditSubtitleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindEditSubtitleFragmentInjectorFactory(EditSubtitleFragmentSubcomponent.EditSubtitleFragmentSubcomponentBuilder builder);


    @Subcomponent
    public interface EditSubtitleFragmentSubcomponent extends AndroidInjector<EditSubtitleFragment> {
        /**
         * AndroidInjector.Builder supplies create, which takes the fragment, seeds it into the
         * subcomponent and builds it.
         */
        @Subcomponent.Builder
        abstract class EditSubtitleFragmentSubcomponentBuilder extends AndroidInjector.Builder<EditSubtitleFragment> {}
    }
}
