/*
 * Supplies RotateViewModel instances for Dagger from providers of the Application, a WorkEditor
 * and a MaterialRepository. get() goes through provideInstance, which resolves the three providers
 * and calls the constructor. newRotateViewModel takes values already resolved, and create wraps
 * the factory's constructor.
 */
package androidapp.jallevo.com.workmodel.modle;

import android.app.Application;

import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RotateViewModelFactory implements Factory<RotateViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<MaterialRepository> transformRepository;

  public RotateViewModelFactory(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository) {
    this.application = application;
    this.editRepository = editRepository;
    this.transformRepository = transformRepository;
  }

  @Override
  public RotateViewModel get() {
    // No caching: every call builds a new RotateViewModel.
    return provideInstance(application, editRepository, transformRepository);
  }

  public static RotateViewModelFactory create(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository) {
    return new RotateViewModelFactory(application, editRepository, transformRepository);
  }

  public static RotateViewModel newRotateViewModel(Application application,
      WorkEditor editRepository, MaterialRepository transformRepository) {
    return new RotateViewModel(application, editRepository, transformRepository);
  }

  public static RotateViewModel provideInstance(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository) {
    // The WorkEditor comes before the MaterialRepository here, while MirrorViewModelFactory passes
    // them the other way round. Each order must keep matching its own view model's constructor.
    return new RotateViewModel(application.get(), editRepository.get(), transformRepository.get());
  }
}
