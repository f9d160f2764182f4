/*
 * Injects both members a ModelFragmentActivity needs: the fragment DispatchingAndroidInjector and
 * a ViewModelProvider.Factory. The dispatching injector is set through
 * HasFragmentActivityMembersInjector's static setter, which accepts this activity type. Only the
 * view-model factory setter is defined here. Each of the two providers is resolved once per
 * injectMembers call.
 */
package com.jallevo.mediaoperation.dagger;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ModelFragmentActivityMembersInjector<T extends ViewModel> implements
        MembersInjector<ModelFragmentActivity<T>> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector;

    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    // Argument order is the dispatching injector and then the view-model factory, the same as in
    // create; because the two Provider types have different type arguments, passing them in
    // swapped positions would not compile.
    public ModelFragmentActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector,
            Provider<ViewModelProvider.Factory> viewModelFactory) {

        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
        this.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> MembersInjector<ModelFragmentActivity<T>> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new ModelFragmentActivityMembersInjector<>(dispatchingAndroidInjector, viewModelFactory);
    }

    @Override
    public void injectMembers(ModelFragmentActivity<T> instance) {
        // Sets the inherited fragment injector first and the view-model factory second; the two
        // writes touch separate fields, so the order only decides which provider is asked first.
        HasFragmentActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector.get());
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    public static <T extends ViewModel> void injectViewModelFactory(
            ModelFragmentActivity<T> instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
