/*
 * Supplies a ClipCanvasFragment with a WorkFactory. create builds the injector around a provider,
 * and each injectMembers call pulls one factory from it and forwards it with the fragment to
 * WorkBaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.fragment.function.ClipCanvasFragment;

import com.jallevo.mediaoperation.dagger.work.WorkBaseFragmentMembersInjector;
import com.jallevo.mediaoperation.dagger.work.WorkFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipCanvasFragment_MembersInjector implements MembersInjector<ClipCanvasFragment> {
  /**
   * Held unresolved; get runs once per injectMembers call rather than when the injector is
   * created.
   */
  private final Provider<WorkFactory> workFactoryProvider;

  public ClipCanvasFragment_MembersInjector(Provider<WorkFactory> workFactoryProvider) {
    this.workFactoryProvider = workFactoryProvider;
  }

  public static MembersInjector<ClipCanvasFragment> create(
      Provider<WorkFactory> workFactoryProvider) {
    return new ClipCanvasFragment_MembersInjector(workFactoryProvider);
  }

  @Override
  public void injectMembers(ClipCanvasFragment instance) {
    WorkBaseFragmentMembersInjector.injectViewModelFactory(instance, workFactoryProvider.get());
  }
}
