/*
 * Injects a ViewModelProvider.Factory into a BaseFragment's viewModelFactory field during Dagger's
 * members-injection step. The provider is kept rather than its value, so injectMembers asks it
 * again for each fragment instance it fills in.
 */
package com.jallevo.mediaoperation.dagger;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseFragmentMembersInjector<T extends ViewModel> implements
        MembersInjector<BaseFragment<T>> {
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public BaseFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory) {

        this.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> MembersInjector<BaseFragment<T>> create(
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new BaseFragmentMembersInjector<>(viewModelFactory);
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        // Resolves the provider at injection time and hands the value to the static setter, which
        // can also be called directly with a factory that has already been resolved.
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    public static <T extends ViewModel> void injectViewModelFactory(BaseFragment<T> instance,
            ViewModelProvider.Factory viewModelFactory) {
        // A plain field write with no null check: whatever the provider returned is stored as is.
        instance.viewModelFactory = viewModelFactory;
    }
}
