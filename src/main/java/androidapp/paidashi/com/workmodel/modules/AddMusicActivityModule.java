/*
 * Registers an injector for AddMusicActivity by putting its subcomponent builder into the
 * activity-injector map, keyed by class, so that injecting the activity builds a new subcomponent
 * with the fragment module listed on it.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.AddMusicActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddMusicActivityModule.AddMusicActivitySubcomponent.class)
public abstract class AddMusicActivityModule {

    private AddMusicActivityModule() {
    }

    /**
     * Lookup uses the exact class, so a subclass of AddMusicActivity would not match this entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddMusicActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAddMusicActivityInjectorFactory(AddMusicActivitySubcomponent.AddMusicActivitySubcomponentBuilder builder);

    @Subcomponent(modules = AddMusicActivityFragmentsModule.class)
    public interface AddMusicActivitySubcomponent extends AndroidInjector<AddMusicActivity> {
        /**
         * AndroidInjector.Builder seeds the activity instance before build.
         */
        @Subcomponent.Builder
        abstract class AddMusicActivitySubcomponentBuilder extends AndroidInjector.Builder<AddMusicActivity> {
        }
    }
}
