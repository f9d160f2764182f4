/*
 * Injects a WorkFactory into a WorkBaseFragment's viewModelFactory field, mirroring the activity
 * injector in the same package. The stored provider is resolved once per injectMembers call. The
 * value then goes through a static setter that callers already holding a WorkFactory can use
 * directly.
 */
package com.jallevo.mediaoperation.dagger.work;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkBaseFragmentMembersInjector<T extends ViewModel> implements
        MembersInjector<WorkBaseFragment<T>> {
    private final Provider<WorkFactory> workFactory;

    public WorkBaseFragmentMembersInjector(Provider<WorkFactory> workFactory) {

        this.workFactory = workFactory;
    }

    public static <T extends ViewModel> MembersInjector<WorkBaseFragment<T>> create(
            Provider<WorkFactory> workFactory) {
        return new WorkBaseFragmentMembersInjector<>(workFactory);
    }

    @Override
    public void injectMembers(WorkBaseFragment<T> instance) {
        injectViewModelFactory(instance, workFactory.get());
    }

    public static <T extends ViewModel> void injectViewModelFactory(WorkBaseFragment<T> instance,
            WorkFactory viewModelFactory) {
        // Direct field write, so the field has to stay reachable from this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
