/*
 * Injects a ViewModelProvider.Factory into a NormalActivity's viewModelFactory field. It has the
 * same shape as the fragment injector: the provider is stored, resolved on every injectMembers
 * call, and the result is handed to a static setter that can also take a factory resolved
 * elsewhere.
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
public final class NormalActivityMembersInjector<T extends ViewModel> implements
        MembersInjector<NormalActivity<T>> {
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public NormalActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory) {

        this.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> MembersInjector<NormalActivity<T>> create(
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new NormalActivityMembersInjector<>(viewModelFactory);
    }

    @Override
    public void injectMembers(NormalActivity<T> instance) {
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    public static <T extends ViewModel> void injectViewModelFactory(NormalActivity<T> instance,
            ViewModelProvider.Factory viewModelFactory) {
        // No null check here, so a null returned by the provider is stored unchanged.
        instance.viewModelFactory = viewModelFactory;
    }
}
