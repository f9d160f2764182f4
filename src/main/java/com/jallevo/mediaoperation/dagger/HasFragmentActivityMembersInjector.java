/*
 * Fills the dispatchingAndroidInjector field of a HasFragmentActivity with a fragment
 * DispatchingAndroidInjector. injectMembers pulls a value from the stored provider for each
 * activity instance and passes it to the static setter. ModelFragmentActivityMembersInjector also
 * calls that setter for its own activities, so the field is written by one code path for both
 * activity types.
 */
package com.jallevo.mediaoperation.dagger;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HasFragmentActivityMembersInjector implements MembersInjector<HasFragmentActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector;

    public HasFragmentActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector) {

        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static MembersInjector<HasFragmentActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjector) {
        return new HasFragmentActivityMembersInjector(dispatchingAndroidInjector);
    }

    @Override
    public void injectMembers(HasFragmentActivity instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector.get());
    }

    public static void injectDispatchingAndroidInjector(HasFragmentActivity instance,
            DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // Writes the field directly; being static, it lets injectors for subtypes reuse it with a
        // value they have already obtained.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
