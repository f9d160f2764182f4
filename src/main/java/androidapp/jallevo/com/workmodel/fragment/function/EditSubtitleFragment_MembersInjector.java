/*
 * Supplies an EditSubtitleFragment with a WorkFactory. create wraps the given provider, and
 * injectMembers pulls a factory from it and forwards it with the fragment to
 * WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSubtitleFragment_MembersInjector implements MembersInjector<EditSubtitleFragment> {
  /**
   * Resolved lazily, with one get per injectMembers call.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public EditSubtitleFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<EditSubtitleFragment> create(
      Provider<WorkFactory> workFactoryProvider) {
    return new EditSubtitleFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(EditSubtitleFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
