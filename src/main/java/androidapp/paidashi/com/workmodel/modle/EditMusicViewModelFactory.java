/*
 * Turns three providers into EditMusicViewModel instances. get() goes through provideInstance,
 * which resolves application, editRepository and observers in that order. create() wraps the
 * providers, and newEditMusicViewModel takes resolved values.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new EditMusicViewModel from the current values of its providers.
 */
public final class EditMusicViewModelFactory implements Factory<EditMusicViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<WorkObservers> observers;

  public EditMusicViewModelFactory(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    this.application = application;
    this.editRepository = editRepository;
    this.observers = observers;
  }

  @Override
  public EditMusicViewModel get() {
    return provideInstance(application, editRepository, observers);
  }

  public static EditMusicViewModel provideInstance(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    // Construction reads the resolved editor's work at once and clones its musics into the shown
    // list, so the snapshot is taken at this call. A view model built before the work's music
    // changes keeps the older copies, and a work with no music leaves the list without a value.
    return new EditMusicViewModel(application.get(), editRepository.get(), observers.get());
  }

  public static EditMusicViewModelFactory create(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<WorkObservers> observers) {
    return new EditMusicViewModelFactory(application, editRepository, observers);
  }

  public static EditMusicViewModel newEditMusicViewModel(Application application, WorkEditor editRepository, WorkObservers observers) {
    return new EditMusicViewModel(application, editRepository, observers);
  }
}
