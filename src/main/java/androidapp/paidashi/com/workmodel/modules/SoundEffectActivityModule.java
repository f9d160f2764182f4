/*
 * Registers the injector for SoundEffectActivity: its subcomponent builder is bound into the
 * activity-injector map by class, and each injection builds a new subcomponent carrying the
 * activity's fragments module.
 */
package androidapp.paidashi.com.workmodel.modules;

import android.app.Activity;

import androidapp.paidashi.com.workmodel.activity.SoundEffectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SoundEffectActivityModule.SoundEffectActivitySubcomponent.class)
public abstract class SoundEffectActivityModule {

    private SoundEffectActivityModule() {
    }

    /**
     * Takes effect only once a parent component installs this module.
     */
    @Binds
    @IntoMap
    @ActivityKey(SoundEffectActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSoundEffectActivityInjectorFactory(SoundEffectActivitySubcomponent.SoundEffectActivitySubcomponentBuilder builder);

    /**
     * Including the fragments module here places its bindings inside this subcomponent, where they
     * can use the parent component's bindings.
     */
    @Subcomponent(modules = SoundEffectActivityFragmentsModule.class)
    public interface SoundEffectActivitySubcomponent extends AndroidInjector<SoundEffectActivity> {
        @Subcomponent.Builder
        abstract class SoundEffectActivitySubcomponentBuilder extends AndroidInjector.Builder<SoundEffectActivity> {
        }
    }
}
