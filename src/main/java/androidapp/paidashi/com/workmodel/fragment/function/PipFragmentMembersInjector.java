/*
 * Dagger MembersInjector for PipFragment. injectMembers takes one PipItemDecoration from the
 * provider and passes it to the static helper, which sets it through the fragment's property
 * setter. create and the public constructor build the same injector.
 */
package androidapp.paidashi.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.weight.PipItemDecoration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields that PipFragment declares itself; its base class's fields have their own
 * injector.
 */
public final class PipFragmentMembersInjector implements MembersInjector<PipFragment> {
  private final Provider<PipItemDecoration> pipItemDecorationProvider;

  public PipFragmentMembersInjector(Provider<PipItemDecoration> pipItemDecorationProvider) {
    this.pipItemDecorationProvider = pipItemDecorationProvider;
  }

  public static MembersInjector<PipFragment> create(Provider<PipItemDecoration> pipItemDecorationProvider) {
    return new PipFragmentMembersInjector(pipItemDecorationProvider);
  }

  @Override
  public void injectMembers(PipFragment instance) {
    // Calls get() once per injection. Whether that gives a new or a shared decoration depends on
    // the provider's scope.
    injectPipItemDecoration(instance, pipItemDecorationProvider.get());
  }

  public static void injectPipItemDecoration(PipFragment instance, PipItemDecoration pipItemDecoration) {
    // The Kotlin lateinit property is reached from Java through its setter.
    instance.setPipItemDecoration(pipItemDecoration);
  }
}
