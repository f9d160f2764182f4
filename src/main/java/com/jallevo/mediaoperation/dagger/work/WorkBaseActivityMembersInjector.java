/*
 * Injects a WorkFactory into a WorkBaseActivity's viewModelFactory field. injectMembers resolves
 * the stored provider for each activity it fills and passes the result to the static setter. That
 * setter's parameter is named viewModelFactory but is typed as WorkFactory.
 */
package com.jallevo.mediaoperation.dagger.work;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkBaseActivityMembersInjector<T extends ViewModel> implements
        MembersInjector<WorkBaseActivity<T>> {
    // Stored as a provider rather than an instance, so each injected activity gets whatever the
    // provider yields at the moment of injection.
    private final Provider<WorkFactory> workFactory;

    public WorkBaseActivityMembersInjector(Provider<WorkFactory> workFactory) {

        this.workFactory = workFactory;
    }

    public static <T extends ViewModel> MembersInjector<WorkBaseActivity<T>> create(
            Provider<WorkFactory> workFactory) {
        return new WorkBaseActivityMembersInjector<>(workFactory);
    }

    @Override
    public void injectMembers(WorkBaseActivity<T> instance) {
        injectViewModelFactory(instance, workFactory.get());
    }

    public static <T extends ViewModel> void injectViewModelFactory(WorkBaseActivity<T> instance,
            WorkFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
