/*
 * Supplies SoundEffectViewModel instances for Dagger from four providers: the Application, an
 * AudioRepository, a WorkEditor and the AppExecutors. get() forwards the stored providers to
 * provideInstance, which resolves them in that order and calls the constructor.
 * newSoundEffectViewModel does the same with values already resolved, and create is a static
 * wrapper around the factory's constructor.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.SoundEffectViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.work.AudioRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundEffectViewModelFactory implements Factory<SoundEffectViewModel> {
  private final Provider<Application> application;

  /**
   * Typed AudioRepository; it goes in as the view model's second constructor argument, ahead of
   * the WorkEditor.
   */
  private final Provider<AudioRepository> soundEffectRepository;

  private final Provider<WorkEditor> editRepository;

  private final Provider<AppExecutors> component;

  public SoundEffectViewModelFactory(Provider<Application> application,
      Provider<AudioRepository> soundEffectRepository, Provider<WorkEditor> editRepository,
      Provider<AppExecutors> component) {
    this.application = application;
    this.soundEffectRepository = soundEffectRepository;
    this.editRepository = editRepository;
    this.component = component;
  }

  @Override
  public SoundEffectViewModel get() {
    // Builds a new view model on each call; the factory itself stays stateless apart from its four
    // providers.
    return provideInstance(application, soundEffectRepository, editRepository, component);
  }

  public static SoundEffectViewModelFactory create(Provider<Application> application,
      Provider<AudioRepository> soundEffectRepository, Provider<WorkEditor> editRepository,
      Provider<AppExecutors> component) {
    return new SoundEffectViewModelFactory(application, soundEffectRepository, editRepository, component);
  }

  public static SoundEffectViewModel newSoundEffectViewModel(Application application,
      AudioRepository soundEffectRepository, WorkEditor editRepository, AppExecutors component) {
    return new SoundEffectViewModel(application, soundEffectRepository, editRepository, component);
  }

  public static SoundEffectViewModel provideInstance(Provider<Application> application,
      Provider<AudioRepository> soundEffectRepository, Provider<WorkEditor> editRepository,
      Provider<AppExecutors> component) {
    // The four get() calls run left to right. A failure in any of them propagates, and no
    // SoundEffectViewModel is made.
    return new SoundEffectViewModel(application.get(), soundEffectRepository.get(), editRepository.get(), component.get());
  }
}
