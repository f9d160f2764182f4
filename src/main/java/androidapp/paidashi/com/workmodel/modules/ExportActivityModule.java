/*
 * Registers the injector for ExportActivity: its subcomponent builder is bound into the
 * activity-injector map by class, and the subcomponent, carrying WorkProperties and a FeatureScope
 * scope, is built anew for each injected activity.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.ExportActivity;

import com.jallevo.mediaoperation.di2.FeatureScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExportActivityModule.ExportActivitySubcomponent.class)
public abstract class ExportActivityModule {

    private ExportActivityModule() {
    }

    /**
     * The parent component must install this module for the map entry to exist.
     */
    @Binds
    @IntoMap
    @ActivityKey(ExportActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindExportActivityInjectorFactory(ExportActivitySubcomponent.ExportActivitySubcomponentBuilder builder);

    /**
     * Bindings scoped with FeatureScope here are created once per subcomponent, that is once per
     * injected ExportActivity, and shared among its fields.
     */
    @FeatureScope
    @Subcomponent(modules = {WorkProperties.class})
    public interface ExportActivitySubcomponent extends AndroidInjector<ExportActivity> {
        @Subcomponent.Builder
        abstract class ExportActivitySubcomponentBuilder extends AndroidInjector.Builder<ExportActivity> {
        }
    }
}
