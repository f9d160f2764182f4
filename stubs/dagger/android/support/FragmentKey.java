/*
 * Stand-in: dagger-android-support 2.18's FragmentKey as the editor module uses it, keyed by the
 * androidx Fragment (the published 2.18 artifact keys it by the old support-library Fragment, and
 * the key was gone before the artifact moved to androidx). The map key of the editor's fragment
 * injector bindings.
 */
package dagger.android.support;

import static java.lang.annotation.ElementType.METHOD;

import androidx.fragment.app.Fragment;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.Target;

@Documented
@Target(METHOD)
@MapKey
public @interface FragmentKey {
    Class<? extends Fragment> value();
}
