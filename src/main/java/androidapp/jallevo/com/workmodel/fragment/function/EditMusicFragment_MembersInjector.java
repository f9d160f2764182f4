/*
 * Supplies an EditMusicFragment with a WorkFactory. create wraps the provider in a new injector,
 * and injectMembers asks it for a factory and forwards that with the fragment to
 * WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.EditMusicFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMusicFragment_MembersInjector implements MembersInjector<EditMusicFragment> {
  /**
   * The factory is not resolved here; injectMembers calls get once each time it injects a
   * fragment.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public EditMusicFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<EditMusicFragment> create(Provider<WorkFactory> workFactoryProvider) {
    return new EditMusicFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(EditMusicFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
