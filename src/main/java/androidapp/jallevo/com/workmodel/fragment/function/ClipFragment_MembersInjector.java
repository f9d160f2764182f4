/*
 * Supplies a ClipFragment with a WorkFactory. create wraps the provider, and injectMembers takes a
 * factory from it and passes it, along with the fragment, to
 * WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.ClipFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipFragment_MembersInjector implements MembersInjector<ClipFragment> {
  /**
   * Resolved only at injection time, with one get for each injectMembers call.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public ClipFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<ClipFragment> create(Provider<WorkFactory> workFactoryProvider) {
    return new ClipFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(ClipFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
