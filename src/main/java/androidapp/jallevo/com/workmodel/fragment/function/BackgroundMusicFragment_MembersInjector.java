/*
 * Supplies a BackgroundMusicFragment with a WorkFactory. create wraps the provider in a new
 * injector, and injectMembers fetches a factory from it and passes the fragment and that factory
 * to WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.BackgroundMusicFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundMusicFragment_MembersInjector implements MembersInjector<BackgroundMusicFragment> {
  /**
   * Only queried inside injectMembers, once per call, so construction of the injector does no
   * resolving of its own.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public BackgroundMusicFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<BackgroundMusicFragment> create(
      Provider<WorkFactory> workFactoryProvider) {
    return new BackgroundMusicFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(BackgroundMusicFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
