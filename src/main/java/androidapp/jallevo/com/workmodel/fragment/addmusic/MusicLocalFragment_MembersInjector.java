/*
 * Supplies a MusicLocalFragment with its ViewModelProvider.Factory. create builds an injector
 * around the given provider, and injectMembers asks that provider for a factory and forwards it,
 * together with the fragment, to BaseFragmentMembersInjector.injectViewModelFactory.
 */
package androidapp.jallevo.com.workmodel.fragment.addmusic;

import androidapp.paidashi.com.workmodel.fragment.addmusic.MusicLocalFragment;

import androidx.lifecycle.ViewModelProvider;

import com.jallevo.mediaoperation.dagger.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicLocalFragment_MembersInjector implements MembersInjector<MusicLocalFragment> {
  /**
   * Not read in the constructor; a fresh get happens on each injectMembers call, so building the
   * injector resolves nothing.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MusicLocalFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MusicLocalFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MusicLocalFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MusicLocalFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
