/*
 * Turns three providers into ClipViewModel instances. get() and provideInstance resolve
 * application, editRepository and observers in that order and pass them to the constructor.
 * create() only wraps the providers, and newClipViewModel takes resolved values. Nothing is cached
 * here, so each get() yields a distinct view model.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ClipViewModel from the current values of its providers.
 */
public final class ClipViewModelFactory implements Factory<ClipViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<WorkObservers> observers;

  /**
   * Keeps the providers themselves, not their values. A provider that hands out new objects
   * therefore gives each view model its own editor and observers.
   */
  public ClipViewModelFactory(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    this.application = application;
    this.editRepository = editRepository;
    this.observers = observers;
  }

  @Override
  public ClipViewModel get() {
    return provideInstance(application, editRepository, observers);
  }

  public static ClipViewModel provideInstance(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    return new ClipViewModel(application.get(), editRepository.get(), observers.get());
  }

  public static ClipViewModelFactory create(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    return new ClipViewModelFactory(application, editRepository, observers);
  }

  public static ClipViewModel newClipViewModel(Application application, WorkEditor editRepository, WorkObservers observers) {
    return new ClipViewModel(application, editRepository, observers);
  }
}
