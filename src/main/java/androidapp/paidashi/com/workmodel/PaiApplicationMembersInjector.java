/*
 * Fills the two DispatchingAndroidInjector fields of a WorkApplication, one for activities and one
 * for services. The instance holds a provider for each. On every call, injectMembers asks each
 * provider for a value and passes it to the matching static setter. The static methods can also be
 * called on their own to set one field with a value already in hand.
 */
package androidapp.paidashi.com.workmodel;

import android.app.Activity;
import android.app.Service;

import androidapp.jallevo.com.workmodel.WorkApplication;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the application's two injectors (WorkApplication declares them; the manifest's
 * application extends it).
 */
public final class PaiApplicationMembersInjector implements MembersInjector<WorkApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public PaiApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  public static MembersInjector<WorkApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    // Same as the constructor; the providers are kept, not resolved, until injectMembers runs.
    return new PaiApplicationMembersInjector(dispatchingAndroidInjectorProvider, serviceInjectorProvider);
  }

  @Override
  public void injectMembers(WorkApplication instance) {
    // The activity injector is set first, then the service injector; each get() happens once per
    // call.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(WorkApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectServiceInjector(WorkApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
