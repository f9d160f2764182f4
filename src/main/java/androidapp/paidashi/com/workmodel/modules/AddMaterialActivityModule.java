/*
 * Registers an injector for AddMaterialActivity: the @Binds method files this module's
 * subcomponent builder in the activity-injector map under the activity class, and each injection
 * builds a fresh subcomponent that also carries the activity's fragment module.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddMaterialActivityModule.AddMaterialActivitySubcomponent.class)
public abstract class AddMaterialActivityModule {

    /**
     * Dagger only reads the abstract declarations, so no instance is needed.
     */
    private AddMaterialActivityModule() {
    }

    /**
     * Takes effect only if a parent component installs this module.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddMaterialActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAddMaterialActivityInjectorFactory(AddMaterialActivitySubcomponent.AddMaterialActivitySubcomponentBuilder builder);

    @Subcomponent(modules = AddMaterialActivityFragmentsModule.class)
    public interface AddMaterialActivitySubcomponent extends AndroidInjector<AddMaterialActivity> {
        @Subcomponent.Builder
        abstract class AddMaterialActivitySubcomponentBuilder extends AndroidInjector.Builder<AddMaterialActivity> {
        }
    }
}
