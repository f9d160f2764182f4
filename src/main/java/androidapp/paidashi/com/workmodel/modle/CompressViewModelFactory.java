/*
 * Turns three providers into CompressViewModel instances. provideInstance, reached from get(),
 * resolves application, transformRepository and observers left to right and calls the constructor.
 * create() wraps the providers, and newCompressViewModel takes resolved values.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CompressViewModel from the current values of its providers.
 */
public final class CompressViewModelFactory implements Factory<CompressViewModel> {
  private final Provider<Application> application;

  private final Provider<MaterialRepository> transformRepository;

  private final Provider<WorkObservers> observers;

  /**
   * Providers are stored as given, without checks.
   */
  public CompressViewModelFactory(Provider<Application> application, Provider<MaterialRepository> transformRepository, Provider<WorkObservers> observers) {
    this.application = application;
    this.transformRepository = transformRepository;
    this.observers = observers;
  }

  @Override
  public CompressViewModel get() {
    return provideInstance(application, transformRepository, observers);
  }

  public static CompressViewModel provideInstance(Provider<Application> application, Provider<MaterialRepository> transformRepository, Provider<WorkObservers> observers) {
    // The view model maps observers.workObserver when it is built, so the WorkObservers resolved
    // here decides which work's clips and time it follows. A later change in what the provider
    // returns has no effect on an instance already built.
    return new CompressViewModel(application.get(), transformRepository.get(), observers.get());
  }

  public static CompressViewModelFactory create(Provider<Application> application, Provider<MaterialRepository> transformRepository, Provider<WorkObservers> observers) {
    return new CompressViewModelFactory(application, transformRepository, observers);
  }

  public static CompressViewModel newCompressViewModel(Application application, MaterialRepository transformRepository, WorkObservers observers) {
    return new CompressViewModel(application, transformRepository, observers);
  }
}
