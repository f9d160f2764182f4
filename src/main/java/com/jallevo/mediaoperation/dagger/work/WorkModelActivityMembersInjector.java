/*
 * Injects the two members of a WorkModelActivity: a WorkFactory into viewModelFactory and a
 * fragment DispatchingAndroidInjector into dispatchingAndroidInjector. Unlike
 * ModelFragmentActivityMembersInjector, both setters are defined in this class, and the
 * WorkFactory is set before the dispatching injector. Each provider is resolved once per
 * injectMembers call, so a provider that builds new objects gives every activity its own instance.
 */
package com.jallevo.mediaoperation.dagger.work;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkModelActivityMembersInjector<T extends ViewModel> implements
        MembersInjector<WorkModelActivity<T>> {
    private final Provider<WorkFactory> workFactory;

    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector;

    // Parameters come in the order work factory, then dispatching injector, which is the reverse
    // of the non-work model activity injector; create and this constructor must keep the same
    // order.
    public WorkModelActivityMembersInjector(Provider<WorkFactory> workFactory,
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector) {

        this.workFactory = workFactory;
        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static <T extends ViewModel> MembersInjector<WorkModelActivity<T>> create(
            Provider<WorkFactory> workFactory,
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector) {
        return new WorkModelActivityMembersInjector<>(workFactory, dispatchingAndroidInjector);
    }

    @Override
    public void injectMembers(WorkModelActivity<T> instance) {
        injectViewModelFactory(instance, workFactory.get());
        // Runs after the view-model factory write; the two fields are independent, so this order
        // only fixes which provider is asked first.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector.get());
    }

    public static <T extends ViewModel> void injectViewModelFactory(WorkModelActivity<T> instance,
            WorkFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> void injectDispatchingAndroidInjector(
            WorkModelActivity<T> instance,
            DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
