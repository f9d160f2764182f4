/*
 * Registers the injector for FunctionActivity: the subcomponent builder sits in the
 * activity-injector map under the activity class, and each injection builds a new FeatureScope
 * subcomponent that carries both the fragments module and the support module.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.FunctionActivity;

import com.jallevo.mediaoperation.di2.FeatureScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FunctionActivityModule.FunctionActivitySubcomponent.class)
public abstract class FunctionActivityModule {

    private FunctionActivityModule() {
    }

    /**
     * Effective only while a parent component installs this module.
     */
    @Binds
    @IntoMap
    @ActivityKey(FunctionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFunctionActivityInjectorFactory(FunctionActivitySubcomponent.FunctionActivitySubcomponentBuilder builder);

    /**
     * FeatureScope bindings in these modules live once per subcomponent, so they are shared within
     * one FunctionActivity and its injected fragments but not across activity instances.
     */
    @FeatureScope
    @Subcomponent(modules = {FunctionActivityFragmentsModule.class, FunctionActivitySupportModule.class})
    public interface FunctionActivitySubcomponent extends AndroidInjector<FunctionActivity> {
        @Subcomponent.Builder
        abstract class FunctionActivitySubcomponentBuilder extends AndroidInjector.Builder<FunctionActivity> {
        }
    }
}
