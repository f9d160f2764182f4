/*
 * Builds ReverseViewModel instances for Dagger from seven providers: the Application, a
 * WorkRepository, a WorkEditor, a MaterialRepository, WorkObservers, the AppExecutors and an
 * ObjectBox Box of MaterialTable. The factory only stores these providers. get() passes them to
 * provideInstance, which resolves all seven and constructs the view model. The public constructor
 * and create both build the factory, while newReverseViewModel builds the view model from values
 * already in hand.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.ReverseViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkObservers;
import com.jallevo.mediaoperation.repository.work.WorkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReverseViewModelFactory implements Factory<ReverseViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkRepository> workRepository;

  private final Provider<WorkEditor> editRepository;

  private final Provider<MaterialRepository> transformRepository;

  private final Provider<WorkObservers> observers;

  /**
   * Holds the AppExecutors provider, passed on as the view model's sixth constructor argument.
   */
  private final Provider<AppExecutors> component;

  /**
   * Provider of the ObjectBox Box of MaterialTable, passed last. The Box is obtained only when a
   * view model is built, not when the factory is created.
   */
  private final Provider<io.objectbox.Box<MaterialTable>> materialBox;

  public ReverseViewModelFactory(Provider<Application> application,
      Provider<WorkRepository> workRepository, Provider<WorkEditor> editRepository,
      Provider<MaterialRepository> transformRepository, Provider<WorkObservers> observers,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    this.application = application;
    this.workRepository = workRepository;
    this.editRepository = editRepository;
    this.transformRepository = transformRepository;
    this.observers = observers;
    this.component = component;
    this.materialBox = materialBox;
  }

  @Override
  public ReverseViewModel get() {
    // One new ReverseViewModel per call, with all seven providers resolved at that moment.
    return provideInstance(application, workRepository, editRepository, transformRepository, observers, component, materialBox);
  }

  public static ReverseViewModelFactory create(Provider<Application> application,
      Provider<WorkRepository> workRepository, Provider<WorkEditor> editRepository,
      Provider<MaterialRepository> transformRepository, Provider<WorkObservers> observers,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    return new ReverseViewModelFactory(application, workRepository, editRepository, transformRepository, observers, component, materialBox);
  }

  public static ReverseViewModel newReverseViewModel(Application application,
      WorkRepository workRepository, WorkEditor editRepository,
      MaterialRepository transformRepository, WorkObservers observers, AppExecutors component,
      io.objectbox.Box<MaterialTable> materialBox) {
    return new ReverseViewModel(application, workRepository, editRepository, transformRepository, observers, component, materialBox);
  }

  public static ReverseViewModel provideInstance(Provider<Application> application,
      Provider<WorkRepository> workRepository, Provider<WorkEditor> editRepository,
      Provider<MaterialRepository> transformRepository, Provider<WorkObservers> observers,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    // Resolution runs left to right, from application to materialBox. An exception from any
    // provider stops the build before the constructor runs, and the later providers are never
    // called.
    return new ReverseViewModel(application.get(), workRepository.get(), editRepository.get(), transformRepository.get(), observers.get(), component.get(), materialBox.get());
  }
}
