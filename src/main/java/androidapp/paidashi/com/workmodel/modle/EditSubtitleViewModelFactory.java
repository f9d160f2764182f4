/*
 * Turns five providers into EditSubtitleViewModel instances. get() goes through provideInstance,
 * which resolves the providers and calls the constructor. create() wraps providers into a factory,
 * and newEditSubtitleViewModel takes resolved values. Nothing is cached, so each get() yields a
 * new view model.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.repository.SubtitleHelper;
import com.jallevo.mediaoperation.repository.work.SubtitleRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new EditSubtitleViewModel from the current values of its providers.
 */
public final class EditSubtitleViewModelFactory implements Factory<EditSubtitleViewModel> {
  private final Provider<Application> application;

  private final Provider<SubtitleRepository> subtitleRepository;

  private final Provider<SubtitleHelper> subtitleHelper;

  private final Provider<WorkObservers> observers;

  /**
   * The editor comes last, after observers, matching the constructor's parameter order; every
   * parameter list and the fields keep that same order.
   */
  private final Provider<WorkEditor> editRepository;

  /**
   * Keeps the providers unresolved; none is asked for a value until get() or provideInstance runs.
   */
  public EditSubtitleViewModelFactory(Provider<Application> application, Provider<SubtitleRepository> subtitleRepository, Provider<SubtitleHelper> subtitleHelper, Provider<WorkObservers> observers, Provider<WorkEditor> editRepository) {
    this.application = application;
    this.subtitleRepository = subtitleRepository;
    this.subtitleHelper = subtitleHelper;
    this.observers = observers;
    this.editRepository = editRepository;
  }

  @Override
  public EditSubtitleViewModel get() {
    return provideInstance(application, subtitleRepository, subtitleHelper, observers, editRepository);
  }

  public static EditSubtitleViewModel provideInstance(Provider<Application> application, Provider<SubtitleRepository> subtitleRepository, Provider<SubtitleHelper> subtitleHelper, Provider<WorkObservers> observers, Provider<WorkEditor> editRepository) {
    // Resolution runs left to right: application, subtitleRepository, subtitleHelper, observers,
    // then editRepository. A throw from any one of them stops the rest and builds nothing.
    return new EditSubtitleViewModel(application.get(), subtitleRepository.get(), subtitleHelper.get(), observers.get(), editRepository.get());
  }

  public static EditSubtitleViewModelFactory create(Provider<Application> application, Provider<SubtitleRepository> subtitleRepository, Provider<SubtitleHelper> subtitleHelper, Provider<WorkObservers> observers, Provider<WorkEditor> editRepository) {
    return new EditSubtitleViewModelFactory(application, subtitleRepository, subtitleHelper, observers, editRepository);
  }

  /**
   * All five parameter types differ, so passing the observers where the editor belongs fails to
   * compile instead of wiring the view model wrongly.
   */
  public static EditSubtitleViewModel newEditSubtitleViewModel(Application application, SubtitleRepository subtitleRepository, SubtitleHelper subtitleHelper, WorkObservers observers, WorkEditor editRepository) {
    return new EditSubtitleViewModel(application, subtitleRepository, subtitleHelper, observers, editRepository);
  }
}
