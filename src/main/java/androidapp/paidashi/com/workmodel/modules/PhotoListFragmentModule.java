/*
 * Registers the injector for PhotoListFragment by binding its subcomponent builder into the
 * fragment-injector map under the fragment class, building a fresh subcomponent for each injected
 * instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.listvideo.PhotoListFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoListFragmentModule.PhotoListFragmentSubcomponent.class)
public abstract class PhotoListFragmentModule {

    private PhotoListFragmentModule() {
    }

    /**
     * Active only if a parent component installs this module.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPhotoListFragmentInjectorFactory(PhotoListFragmentSubcomponent.PhotoListFragmentSubcomponentBuilder builder);

    /**
     * Has no modules, so all dependencies come from the enclosing component.
     */
    @Subcomponent
    public interface PhotoListFragmentSubcomponent extends AndroidInjector<PhotoListFragment> {
        @Subcomponent.Builder
        abstract class PhotoListFragmentSubcomponentBuilder extends AndroidInjector.Builder<PhotoListFragment> {
        }
    }
}
