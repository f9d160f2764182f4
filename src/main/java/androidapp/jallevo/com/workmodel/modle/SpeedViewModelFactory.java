/*
 * Lets Dagger obtain SpeedViewModel instances through the Factory interface. The constructor or
 * create stores the providers unresolved. provideInstance resolves them at call time and passes
 * them, in field order, to the SpeedViewModel constructor. newSpeedViewModel skips providers
 * altogether and takes values that are already resolved.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.SpeedViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SpeedViewModel from five providers. These include the AppExecutors and
 * the ObjectBox box of MaterialTable.
 */
public final class SpeedViewModelFactory implements Factory<SpeedViewModel> {
  /**
   * The five fields are final and assigned once, and the factory holds no other state, so one
   * factory can serve any number of get() calls.
   */
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  private final Provider<MaterialRepository> transformRepository;

  private final Provider<AppExecutors> component;

  /**
   * The ObjectBox Box itself is obtained only when a view model is built.
   */
  private final Provider<io.objectbox.Box<MaterialTable>> materialBox;

  public SpeedViewModelFactory(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    this.application = application;
    this.editRepository = editRepository;
    this.transformRepository = transformRepository;
    this.component = component;
    this.materialBox = materialBox;
  }

  @Override
  public SpeedViewModel get() {
    // Delegates to the static provideInstance, so get() and callers that hold their own providers
    // share one construction path.
    return provideInstance(application, editRepository, transformRepository, component, materialBox);
  }

  public static SpeedViewModelFactory create(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    return new SpeedViewModelFactory(application, editRepository, transformRepository, component, materialBox);
  }

  public static SpeedViewModel newSpeedViewModel(Application application,
      WorkEditor editRepository, MaterialRepository transformRepository, AppExecutors component,
      io.objectbox.Box<MaterialTable> materialBox) {
    // Arguments pass straight through in the constructor's order: application, editRepository,
    // transformRepository, component, materialBox.
    return new SpeedViewModel(application, editRepository, transformRepository, component, materialBox);
  }

  public static SpeedViewModel provideInstance(Provider<Application> application,
      Provider<WorkEditor> editRepository, Provider<MaterialRepository> transformRepository,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are not called and no view model is built.
    return new SpeedViewModel(application.get(), editRepository.get(), transformRepository.get(), component.get(), materialBox.get());
  }
}
