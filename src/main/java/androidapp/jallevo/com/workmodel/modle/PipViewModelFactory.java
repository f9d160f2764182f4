/*
 * Produces PipViewModel instances for Dagger from four providers: the Application, a WorkEditor, a
 * PipRepository and WorkObservers. get() hands the stored providers to provideInstance, which
 * resolves each one and calls the constructor. newPipViewModel serves callers that already hold
 * the four values, and create builds the factory itself.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.PipViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.repository.work.PipRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PipViewModelFactory implements Factory<PipViewModel> {
  /**
   * The fields are final and set once in the constructor, so the factory never swaps a provider
   * between calls.
   */
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<PipRepository> pipRepository;

  private final Provider<WorkObservers> observers;

  public PipViewModelFactory(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<PipRepository> pipRepository,
      Provider<WorkObservers> observers) {
    this.application = application;
    this.editRepository = editRepository;
    this.pipRepository = pipRepository;
    this.observers = observers;
  }

  @Override
  public PipViewModel get() {
    // A fresh PipViewModel is built on each call, and the factory keeps no instance between calls.
    return provideInstance(application, editRepository, pipRepository, observers);
  }

  public static PipViewModelFactory create(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<PipRepository> pipRepository,
      Provider<WorkObservers> observers) {
    return new PipViewModelFactory(application, editRepository, pipRepository, observers);
  }

  public static PipViewModel newPipViewModel(Application application, WorkEditor editRepository,
      PipRepository pipRepository, WorkObservers observers) {
    return new PipViewModel(application, editRepository, pipRepository, observers);
  }

  public static PipViewModel provideInstance(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<PipRepository> pipRepository,
      Provider<WorkObservers> observers) {
    // Arguments resolve left to right, so editRepository is fetched before pipRepository and
    // observers. If one get() throws, the later providers are not asked and no view model is
    // built.
    return new PipViewModel(application.get(), editRepository.get(), pipRepository.get(), observers.get());
  }
}
