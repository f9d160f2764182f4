/*
 * Supplies an AudioExportFragment with a WorkFactory. create wraps the given provider, and each
 * injectMembers call takes a factory from it and hands it, with the fragment, to
 * WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.AudioExportFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioExportFragment_MembersInjector implements MembersInjector<AudioExportFragment> {
  /**
   * Read lazily with one get per injectMembers call, so nothing is resolved when the injector
   * itself is built.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public AudioExportFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<AudioExportFragment> create(
      Provider<WorkFactory> workFactoryProvider) {
    return new AudioExportFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(AudioExportFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
