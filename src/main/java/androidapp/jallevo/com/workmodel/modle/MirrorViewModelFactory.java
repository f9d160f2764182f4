/*
 * Supplies MirrorViewModel instances to dependency injection through Dagger's Factory interface.
 * It holds three providers, for the Application, a MaterialRepository and a WorkEditor. get() and
 * provideInstance resolve each provider at call time and pass the values to the MirrorViewModel
 * constructor, while newMirrorViewModel takes values that are already resolved.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.MirrorViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorViewModelFactory implements Factory<MirrorViewModel> {
  /**
   * The providers are kept unresolved, so nothing is fetched until a view model is built.
   */
  private final Provider<Application> application;

  private final Provider<MaterialRepository> transformRepository;

  private final Provider<WorkEditor> editRepository;

  public MirrorViewModelFactory(Provider<Application> application,
      Provider<MaterialRepository> transformRepository, Provider<WorkEditor> editRepository) {
    this.application = application;
    this.transformRepository = transformRepository;
    this.editRepository = editRepository;
  }

  @Override
  public MirrorViewModel get() {
    // Each call builds a new MirrorViewModel and none is cached here, so two get() calls give two
    // view models even when the providers return shared repositories.
    return provideInstance(application, transformRepository, editRepository);
  }

  public static MirrorViewModelFactory create(Provider<Application> application,
      Provider<MaterialRepository> transformRepository, Provider<WorkEditor> editRepository) {
    return new MirrorViewModelFactory(application, transformRepository, editRepository);
  }

  public static MirrorViewModel newMirrorViewModel(Application application,
      MaterialRepository transformRepository, WorkEditor editRepository) {
    return new MirrorViewModel(application, transformRepository, editRepository);
  }

  public static MirrorViewModel provideInstance(Provider<Application> application,
      Provider<MaterialRepository> transformRepository, Provider<WorkEditor> editRepository) {
    // Arguments resolve left to right: application, then transformRepository, then editRepository.
    // An exception from any get() propagates, and no view model is created.
    return new MirrorViewModel(application.get(), transformRepository.get(), editRepository.get());
  }
}
