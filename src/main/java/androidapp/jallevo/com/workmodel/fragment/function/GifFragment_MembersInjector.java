/*
 * Supplies a GifFragment with a WorkFactory. create builds the injector around the provider, and
 * each injectMembers call fetches a factory and hands it, with the fragment, to
 * WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.GifFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GifFragment_MembersInjector implements MembersInjector<GifFragment> {
  /**
   * The provider is only queried when a fragment is injected, once per call.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public GifFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<GifFragment> create(Provider<WorkFactory> workFactoryProvider) {
    return new GifFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(GifFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
