/*
 * Dagger MembersInjector for SubtitleFragment. injectMembers takes one SubtitleItemDecoration from
 * the provider and passes it to the static helper, which sets it through the fragment's property
 * setter. create and the public constructor build the same injector.
 */
package androidapp.paidashi.com.workmodel.fragment.function;

import androidapp.jallevo.com.workmodel.weight.SubtitleItemDecoration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields that SubtitleFragment declares itself; its base class's fields have their own
 * injector.
 */
public final class SubtitleFragmentMembersInjector implements MembersInjector<SubtitleFragment> {
  private final Provider<SubtitleItemDecoration> subtitleItemDecorationProvider;

  public SubtitleFragmentMembersInjector(Provider<SubtitleItemDecoration> subtitleItemDecorationProvider) {
    this.subtitleItemDecorationProvider = subtitleItemDecorationProvider;
  }

  public static MembersInjector<SubtitleFragment> create(Provider<SubtitleItemDecoration> subtitleItemDecorationProvider) {
    return new SubtitleFragmentMembersInjector(subtitleItemDecorationProvider);
  }

  @Override
  public void injectMembers(SubtitleFragment instance) {
    // Calls get() once per injection. Whether that gives a new or a shared decoration depends on
    // the provider's scope.
    injectSubtitleItemDecoration(instance, subtitleItemDecorationProvider.get());
  }

  public static void injectSubtitleItemDecoration(SubtitleFragment instance, SubtitleItemDecoration subtitleItemDecoration) {
    // The Kotlin lateinit property is reached from Java through its setter.
    instance.setSubtitleItemDecoration(subtitleItemDecoration);
  }
}
