/*
 * Makes FunctionShareActivity injectable by binding its subcomponent builder into the
 * activity-injector map, keyed by class; each injection builds a fresh FeatureScope subcomponent
 * carrying the support module.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.FunctionShareActivity;

import com.jallevo.mediaoperation.di2.FeatureScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FunctionShareActivityModule.FunctionShareActivitySubcomponent.class)
public abstract class FunctionShareActivityModule {

    /**
     * Dagger reads only the abstract declarations, so no instance exists.
     */
    private FunctionShareActivityModule() {
    }

    /**
     * Present in the map only when a parent component includes this module.
     */
    @Binds
    @IntoMap
    @ActivityKey(FunctionShareActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFunctionShareActivityInjectorFactory(FunctionShareActivitySubcomponent.FunctionShareActivitySubcomponentBuilder builder);

    /**
     * Bindings scoped with FeatureScope are made once per subcomponent, so one set per injected
     * FunctionShareActivity.
     */
    @FeatureScope
    @Subcomponent(modules = {FunctionShareActivitySupportModule.class})
    public interface FunctionShareActivitySubcomponent extends AndroidInjector<FunctionShareActivity> {
        @Subcomponent.Builder
        abstract class FunctionShareActivitySubcomponentBuilder extends AndroidInjector.Builder<FunctionShareActivity> {
        }
    }
}
