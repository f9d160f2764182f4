/*
 * Builds FunctionViewModel from five providers: the Application, the work repository, the work
 * editor, the executors and the material box. get() goes through provideInstance, which asks every
 * provider and passes the results to the constructor in its declared order. create() only stores
 * the providers. newFunctionViewModel takes ready instances and skips the providers.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.db.MaterialTable;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import com.jallevo.mediaoperation.repository.work.WorkRepository;
import dagger.internal.Factory;
import io.objectbox.Box;
import javax.inject.Provider;

/**
 * Each get() builds a new FunctionViewModel from the current values of its providers.
 */
public final class FunctionViewModelFactory implements Factory<FunctionViewModel> {
  /**
   * Providers are kept rather than values, so nothing is requested when the factory is made.
   */
  private final Provider<Application> application;

  private final Provider<WorkRepository> workRepository;

  private final Provider<WorkEditor> editRepository;

  private final Provider<AppExecutors> appExecutors;

  private final Provider<Box<MaterialTable>> materialBox;

  public FunctionViewModelFactory(Provider<Application> application, Provider<WorkRepository> workRepository, Provider<WorkEditor> editRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    this.application = application;
    this.workRepository = workRepository;
    this.editRepository = editRepository;
    this.appExecutors = appExecutors;
    this.materialBox = materialBox;
  }

  @Override
  public FunctionViewModel get() {
    return provideInstance(application, workRepository, editRepository, appExecutors, materialBox);
  }

  public static FunctionViewModel provideInstance(Provider<Application> application, Provider<WorkRepository> workRepository, Provider<WorkEditor> editRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    // The five get() calls run left to right, as Java evaluates arguments. If one provider throws,
    // the later ones are never asked and no view model is built.
    return new FunctionViewModel(application.get(), workRepository.get(), editRepository.get(), appExecutors.get(), materialBox.get());
  }

  /**
   * Requests no dependency; the first lookup happens at the first get().
   */
  public static FunctionViewModelFactory create(Provider<Application> application, Provider<WorkRepository> workRepository, Provider<WorkEditor> editRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    return new FunctionViewModelFactory(application, workRepository, editRepository, appExecutors, materialBox);
  }

  /**
   * Direct construction from instances the caller already holds, for example a test passing its
   * own repositories and box.
   */
  public static FunctionViewModel newFunctionViewModel(Application application, WorkRepository workRepository, WorkEditor editRepository, AppExecutors appExecutors, Box<MaterialTable> materialBox) {
    return new FunctionViewModel(application, workRepository, editRepository, appExecutors, materialBox);
  }
}
