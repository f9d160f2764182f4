/*
 * Builds TransitionViewModel instances for Dagger from six providers: the Application, a
 * MaterialRepository, a TransitionEditor, a WorkEditor, the AppExecutors and an ObjectBox Box of
 * MaterialTable. The constructor and create only store the providers. get() passes them to
 * provideInstance, which resolves each one in that order and hands the results to the view model
 * constructor. newTransitionViewModel serves callers that already hold resolved values.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.TransitionViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.repository.work.MaterialRepository;
import com.jallevo.mediaoperation.repository.work.TransitionEditor;
import com.jallevo.mediaoperation.repository.work.WorkEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionViewModelFactory implements Factory<TransitionViewModel> {
  private final Provider<Application> application;

  private final Provider<MaterialRepository> transformRepository;

  /**
   * Holds a TransitionEditor provider under the name transitionRepository. It is the third
   * constructor argument, between the MaterialRepository and the WorkEditor.
   */
  private final Provider<TransitionEditor> transitionRepository;

  private final Provider<WorkEditor> editRepository;

  /**
   * component carries the AppExecutors and materialBox the ObjectBox Box; both follow the
   * WorkEditor as the last two arguments.
   */
  private final Provider<AppExecutors> component;

  private final Provider<io.objectbox.Box<MaterialTable>> materialBox;

  public TransitionViewModelFactory(Provider<Application> application,
      Provider<MaterialRepository> transformRepository,
      Provider<TransitionEditor> transitionRepository, Provider<WorkEditor> editRepository,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    this.application = application;
    this.transformRepository = transformRepository;
    this.transitionRepository = transitionRepository;
    this.editRepository = editRepository;
    this.component = component;
    this.materialBox = materialBox;
  }

  @Override
  public TransitionViewModel get() {
    // A new TransitionViewModel is built on each call, with no caching.
    return provideInstance(application, transformRepository, transitionRepository, editRepository, component, materialBox);
  }

  public static TransitionViewModelFactory create(Provider<Application> application,
      Provider<MaterialRepository> transformRepository,
      Provider<TransitionEditor> transitionRepository, Provider<WorkEditor> editRepository,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    return new TransitionViewModelFactory(application, transformRepository, transitionRepository, editRepository, component, materialBox);
  }

  public static TransitionViewModel newTransitionViewModel(Application application,
      MaterialRepository transformRepository, TransitionEditor transitionRepository,
      WorkEditor editRepository, AppExecutors component, io.objectbox.Box<MaterialTable> materialBox) {
    // No lookup happens here; the six values reach the constructor unchanged and in the same
    // order.
    return new TransitionViewModel(application, transformRepository, transitionRepository, editRepository, component, materialBox);
  }

  public static TransitionViewModel provideInstance(Provider<Application> application,
      Provider<MaterialRepository> transformRepository,
      Provider<TransitionEditor> transitionRepository, Provider<WorkEditor> editRepository,
      Provider<AppExecutors> component, Provider<io.objectbox.Box<MaterialTable>> materialBox) {
    // The six get() calls are evaluated left to right, from application to materialBox. If one
    // throws, the remaining providers are not called and no view model is built.
    return new TransitionViewModel(application.get(), transformRepository.get(), transitionRepository.get(), editRepository.get(), component.get(), materialBox.get());
  }
}
