/*
 * Makes EditPipFragment injectable through dagger-android. Its subcomponent builder is bound as
 * the AndroidInjector factory stored in the multibound map under EditPipFragment's class, which is
 * the key a dispatching injector uses to look it up. The module itself is never instantiated.
 */
package androidapp.jallevo.com.workmodel.modules;

import androidapp.jallevo.com.workmodel.fragment.function.EditPipFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditPipFragmentModule.EditPipFragmentSubcomponent.class)
public abstract class EditPipFragmentModule {

    private EditPipFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(EditPipFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindEditPipFragmentInjectorFactory(EditPipFragmentSubcomponent.EditPipFragmentSubcomponentBuilder builder);


    @Subcomponent
    public interface EditPipFragmentSubcomponent extends AndroidInjector<EditPipFragment> {
        /**
         * Inherits create from AndroidInjector.Builder, which binds the fragment instance and
         * builds this subcomponent.
         */
        @Subcomponent.Builder
        abstract class EditPipFragmentSubcomponentBuilder extends AndroidInjector.Builder<EditPipFragment> {}
    }
}
