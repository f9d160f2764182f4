/*
 * Turns three providers into BackgroundMusicViewModel instances. get() delegates to
 * provideInstance, which resolves each provider and calls the constructor. create() wraps
 * providers into a factory, and newBackgroundMusicViewModel takes values that are already
 * resolved. Nothing is cached, so two get() calls give two view models; whether they share an
 * editor depends on what the provider returns.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BackgroundMusicViewModel from the current values of its providers.
 */
public final class BackgroundMusicViewModelFactory implements Factory<BackgroundMusicViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<WorkObservers> observers;

  public BackgroundMusicViewModelFactory(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    this.application = application;
    this.editRepository = editRepository;
    this.observers = observers;
  }

  @Override
  public BackgroundMusicViewModel get() {
    return provideInstance(application, editRepository, observers);
  }

  public static BackgroundMusicViewModel provideInstance(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    // Arguments are evaluated left to right, so application is resolved first. If a provider
    // throws, the later ones are never asked and no view model is built.
    return new BackgroundMusicViewModel(application.get(), editRepository.get(), observers.get());
  }

  public static BackgroundMusicViewModelFactory create(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    return new BackgroundMusicViewModelFactory(application, editRepository, observers);
  }

  public static BackgroundMusicViewModel newBackgroundMusicViewModel(Application application, WorkEditor editRepository, WorkObservers observers) {
    return new BackgroundMusicViewModel(application, editRepository, observers);
  }
}
