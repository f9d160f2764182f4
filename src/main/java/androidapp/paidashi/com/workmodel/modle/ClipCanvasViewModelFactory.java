/*
 * Builds ClipCanvasViewModel from six providers, resolved in the order application,
 * editRepository, transformRepository, workRepository, appExecutors, materialBox each time get()
 * or provideInstance runs. create() only wraps the providers, and newClipCanvasViewModel skips
 * them and uses values already in hand. Building has an effect beyond the new object: the view
 * model's init sets isNeedBgBlur to true on the resolved WorkRepository, so each get() turns that
 * flag on again even if other code cleared it.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkRepository;
import dagger.internal.Factory;
import io.objectbox.Box;
import javax.inject.Provider;

/**
 * Each get() builds a new ClipCanvasViewModel from the current values of its providers.
 */
public final class ClipCanvasViewModelFactory implements Factory<ClipCanvasViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<MaterialRepository> transformRepository;

  private final Provider<WorkRepository> workRepository;

  private final Provider<AppExecutors> appExecutors;

  private final Provider<Box<MaterialTable>> materialBox;

  /**
   * Stores the providers unchecked, so a null provider surfaces only as a NullPointerException on
   * the first get().
   */
  public ClipCanvasViewModelFactory(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository, Provider<WorkRepository> workRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    this.application = application;
    this.editRepository = editRepository;
    this.transformRepository = transformRepository;
    this.workRepository = workRepository;
    this.appExecutors = appExecutors;
    this.materialBox = materialBox;
  }

  @Override
  public ClipCanvasViewModel get() {
    return provideInstance(application, editRepository, transformRepository, workRepository, appExecutors, materialBox);
  }

  public static ClipCanvasViewModel provideInstance(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository, Provider<WorkRepository> workRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    // Each view model gets its own MaterialEffectUpdater, built from the resolved editor and
    // application.
    return new ClipCanvasViewModel(application.get(), editRepository.get(), transformRepository.get(), workRepository.get(), appExecutors.get(), materialBox.get());
  }

  public static ClipCanvasViewModelFactory create(Provider<Application> application, Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository, Provider<WorkRepository> workRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    return new ClipCanvasViewModelFactory(application, editRepository, transformRepository, workRepository, appExecutors, materialBox);
  }

  /**
   * All six parameters have distinct types, so swapping two arguments fails to compile rather than
   * building a wrongly wired view model.
   */
  public static ClipCanvasViewModel newClipCanvasViewModel(Application application, WorkEditor editRepository, MaterialRepository transformRepository, WorkRepository workRepository, AppExecutors appExecutors, Box<MaterialTable> materialBox) {
    return new ClipCanvasViewModel(application, editRepository, transformRepository, workRepository, appExecutors, materialBox);
  }
}
