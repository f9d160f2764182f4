/*
 * Binds ExportAudioActivity's subcomponent builder into the activity-injector map under its class,
 * so that injecting the activity builds a new subcomponent seeded with that instance.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.ExportAudioActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExportAudioActivityModule.ExportAudioActivitySubcomponent.class)
public abstract class ExportAudioActivityModule {

    private ExportAudioActivityModule() {
    }

    /**
     * Lookup goes by the activity's exact class; a subclass would find no factory here.
     */
    @Binds
    @IntoMap
    @ActivityKey(ExportAudioActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindExportAudioActivityInjectorFactory(ExportAudioActivitySubcomponent.ExportAudioActivitySubcomponentBuilder builder);

    /**
     * No modules of its own; every dependency comes from the parent component.
     */
    @Subcomponent
    public interface ExportAudioActivitySubcomponent extends AndroidInjector<ExportAudioActivity> {
        @Subcomponent.Builder
        abstract class ExportAudioActivitySubcomponentBuilder extends AndroidInjector.Builder<ExportAudioActivity> {
        }
    }
}
