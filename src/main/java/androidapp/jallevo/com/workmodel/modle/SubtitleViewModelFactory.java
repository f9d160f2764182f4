/*
 * Supplies SubtitleViewModel instances for Dagger from four providers: the Application, a
 * SubtitleRepository, a WorkEditor and WorkObservers. get() goes through provideInstance, which
 * resolves each provider when called. newSubtitleViewModel takes values already resolved, and
 * create builds the factory just as the public constructor does.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.SubtitleViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.repository.work.SubtitleRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleViewModelFactory implements Factory<SubtitleViewModel> {
  private final Provider<Application> application;

  /**
   * Passed to the view model as its second argument, ahead of editRepository, whereas
   * PipViewModelFactory puts its WorkEditor first. Each order must follow its own view model's
   * constructor.
   */
  private final Provider<SubtitleRepository> subtitleRepository;

  private final Provider<WorkEditor> editRepository;

  private final Provider<WorkObservers> observers;

  public SubtitleViewModelFactory(Provider<Application> application,
      Provider<SubtitleRepository> subtitleRepository, Provider<WorkEditor> editRepository,
      Provider<WorkObservers> observers) {
    this.application = application;
    this.subtitleRepository = subtitleRepository;
    this.editRepository = editRepository;
    this.observers = observers;
  }

  @Override
  public SubtitleViewModel get() {
    // Every call returns a new SubtitleViewModel; nothing is cached in the factory.
    return provideInstance(application, subtitleRepository, editRepository, observers);
  }

  public static SubtitleViewModelFactory create(Provider<Application> application,
      Provider<SubtitleRepository> subtitleRepository, Provider<WorkEditor> editRepository,
      Provider<WorkObservers> observers) {
    return new SubtitleViewModelFactory(application, subtitleRepository, editRepository, observers);
  }

  public static SubtitleViewModel newSubtitleViewModel(Application application,
      SubtitleRepository subtitleRepository, WorkEditor editRepository, WorkObservers observers) {
    return new SubtitleViewModel(application, subtitleRepository, editRepository, observers);
  }

  public static SubtitleViewModel provideInstance(Provider<Application> application,
      Provider<SubtitleRepository> subtitleRepository, Provider<WorkEditor> editRepository,
      Provider<WorkObservers> observers) {
    // Providers resolve left to right, and any exception propagates before the constructor runs.
    return new SubtitleViewModel(application.get(), subtitleRepository.get(), editRepository.get(), observers.get());
  }
}
