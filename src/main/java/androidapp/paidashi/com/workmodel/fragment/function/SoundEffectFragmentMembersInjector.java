/*
 * Dagger MembersInjector for SoundEffectFragment. injectMembers takes one AudioItemDecoration from
 * the provider and passes it to the static helper, which sets it through the fragment's property
 * setter. create and the public constructor build the same injector.
 */
package androidapp.paidashi.com.workmodel.fragment.function;

import androidapp.paidashi.com.workmodel.weight.AudioItemDecoration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields that SoundEffectFragment declares itself; its base class's fields have their own
 * injector.
 */
public final class SoundEffectFragmentMembersInjector implements MembersInjector<SoundEffectFragment> {
  private final Provider<AudioItemDecoration> audioItemDecorationProvider;

  public SoundEffectFragmentMembersInjector(Provider<AudioItemDecoration> audioItemDecorationProvider) {
    this.audioItemDecorationProvider = audioItemDecorationProvider;
  }

  public static MembersInjector<SoundEffectFragment> create(Provider<AudioItemDecoration> audioItemDecorationProvider) {
    return new SoundEffectFragmentMembersInjector(audioItemDecorationProvider);
  }

  @Override
  public void injectMembers(SoundEffectFragment instance) {
    // Calls get() once per injection. Whether that gives a new or a shared decoration depends on
    // the provider's scope.
    injectAudioItemDecoration(instance, audioItemDecorationProvider.get());
  }

  public static void injectAudioItemDecoration(SoundEffectFragment instance, AudioItemDecoration audioItemDecoration) {
    // The Kotlin lateinit property is reached from Java through its setter.
    instance.setAudioItemDecoration(audioItemDecoration);
  }
}
