/*
 * Makes ClipCanvasFragment injectable: the builder of its subcomponent goes into the
 * fragment-injector map under ClipCanvasFragment.class, and each injection call builds a fresh
 * subcomponent seeded with that fragment.
 */
package androidapp.paidashi.com.workmodel.modules;

import androidapp.paidashi.com.workmodel.fragment.function.ClipCanvasFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ClipCanvasFragmentModule.ClipCanvasFragmentSubcomponent.class)
public abstract class ClipCanvasFragmentModule {

    private ClipCanvasFragmentModule() {
    }

    /**
     * Keyed by the exact class, so subclasses need their own entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(ClipCanvasFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindClipCanvasFragmentInjectorFactory(ClipCanvasFragmentSubcomponent.ClipCanvasFragmentSubcomponentBuilder builder);

    /**
     * Has no modules; it injects only what the parent component already provides.
     */
    @Subcomponent
    public interface ClipCanvasFragmentSubcomponent extends AndroidInjector<ClipCanvasFragment> {
        @Subcomponent.Builder
        abstract class ClipCanvasFragmentSubcomponentBuilder extends AndroidInjector.Builder<ClipCanvasFragment> {
        }
    }
}
