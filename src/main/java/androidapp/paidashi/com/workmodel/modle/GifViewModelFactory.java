/*
 * Builds GifViewModel from an Application provider and a WorkEditor provider. get() and
 * provideInstance ask both providers on each call, create() only stores them, and newGifViewModel
 * takes ready instances.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GifViewModel from the current values of its providers.
 */
public final class GifViewModelFactory implements Factory<GifViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  public GifViewModelFactory(Provider<Application> application, Provider<WorkEditor> editRepository) {
    this.application = application;
    this.editRepository = editRepository;
  }

  @Override
  public GifViewModel get() {
    return provideInstance(application, editRepository);
  }

  public static GifViewModel provideInstance(Provider<Application> application, Provider<WorkEditor> editRepository) {
    // GifViewModel reads its editor's work start and end times while it is constructed. The
    // WorkEditor returned here therefore fixes the view model's initial span.
    return new GifViewModel(application.get(), editRepository.get());
  }

  public static GifViewModelFactory create(Provider<Application> application, Provider<WorkEditor> editRepository) {
    return new GifViewModelFactory(application, editRepository);
  }

  public static GifViewModel newGifViewModel(Application application, WorkEditor editRepository) {
    return new GifViewModel(application, editRepository);
  }
}
