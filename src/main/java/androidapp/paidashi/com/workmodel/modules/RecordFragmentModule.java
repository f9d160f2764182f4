/*
 * Makes RecordFragment injectable: its subcomponent builder is filed in the fragment-injector map
 * under RecordFragment.class, and each injection builds a new subcomponent for that instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.RecordFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RecordFragmentModule.RecordFragmentSubcomponent.class)
public abstract class RecordFragmentModule {

    private RecordFragmentModule() {
    }

    /**
     * The entry exists only when a parent component includes this module.
     */
    @Binds
    @IntoMap
    @FragmentKey(RecordFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindRecordFragmentInjectorFactory(RecordFragmentSubcomponent.RecordFragmentSubcomponentBuilder builder);

    /**
     * With no modules, it injects only what the parent component provides.
     */
    @Subcomponent
    public interface RecordFragmentSubcomponent extends AndroidInjector<RecordFragment> {
        @Subcomponent.Builder
        abstract class RecordFragmentSubcomponentBuilder extends AndroidInjector.Builder<RecordFragment> {
        }
    }
}
