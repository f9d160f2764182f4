/*
 * Supplies a MusicGoplayFragment with its ViewModelProvider.Factory. create wraps the given
 * provider in a new injector, and each injectMembers call takes a factory from that provider and
 * passes it, with the fragment, to BaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.addmusic;

import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicGoplayFragment;

import androidx.lifecycle.ViewModelProvider;

import com.jallevo.mediaoperation.dagger.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicGoplayFragment_MembersInjector implements MembersInjector<MusicGoplayFragment> {
  /**
   * Queried once for each injectMembers call and not at construction, so the factory is only
   * resolved when a fragment is actually injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MusicGoplayFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MusicGoplayFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MusicGoplayFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MusicGoplayFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
