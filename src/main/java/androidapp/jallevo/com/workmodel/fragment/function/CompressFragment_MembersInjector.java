/*
 * Supplies a CompressFragment with a WorkFactory. create builds an injector around the given
 * provider, and each injectMembers call obtains a factory from it and hands it, with the fragment,
 * to WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.CompressFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompressFragment_MembersInjector implements MembersInjector<CompressFragment> {
  /**
   * Kept as a provider so the factory is fetched per injectMembers call, not when the injector is
   * built.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public CompressFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<CompressFragment> create(Provider<WorkFactory> workFactoryProvider) {
    return new CompressFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(CompressFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
