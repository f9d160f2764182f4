/*
 * Wires EditMusicFragment into dagger-android's fragment injection. The binding puts the
 * subcomponent builder into the map of AndroidInjector factories, keyed by EditMusicFragment's
 * class, where a dispatching injector looks it up. The module is abstract, has a private
 * constructor and only declares bindings.
 */
package androidapp.jallevo.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.EditMusicFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditMusicFragmentModule.EditMusicFragmentSubcomponent.class)
public abstract class EditMusicFragmentModule {

    private EditMusicFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(EditMusicFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindEditMusicFragmentInjectorFactory(EditMusicFragmentSubcomponent.EditMusicFragmentSubcomponentBuilder builder);


    @Subcomponent
    public interface EditMusicFragmentSubcomponent extends AndroidInjector<EditMusicFragment> {
        /**
         * The builder receives the fragment through AndroidInjector.Builder's create, which then
         * builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class EditMusicFragmentSubcomponentBuilder extends AndroidInjector.Builder<EditMusicFragment> {}
    }
}
