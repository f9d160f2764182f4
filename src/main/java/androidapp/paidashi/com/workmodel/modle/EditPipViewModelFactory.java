/*
 * Turns six providers into EditPipViewModel instances. get() hands its fields to provideInstance,
 * which resolves application, appExecutors, pipRepository, editRepository, httpRepository and
 * materialBeanBox in that order and calls the constructor. create() only wraps the providers into
 * a new factory, and newEditPipViewModel skips them and uses values already resolved. No view
 * model is kept, so each call builds another; whether they share repositories rests on the
 * providers.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.bean.http.material.MaterialBean;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.work.PipRepository;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import dagger.internal.Factory;
import io.objectbox.Box;
import javax.inject.Provider;

/**
 * Each get() builds a new EditPipViewModel from the current values of its providers.
 */
public final class EditPipViewModelFactory implements Factory<EditPipViewModel> {
  private final Provider<Application> application;

  private final Provider<AppExecutors> appExecutors;

  private final Provider<PipRepository> pipRepository;

  private final Provider<WorkEditor> editRepository;

  /**
   * This is the MaterialRepository of the repository package, written out in full. The work
   * package's MaterialRepository, used by the canvas and compress factories, is a different type
   * and can't be passed here.
   */
  private final Provider<com.jallevo.mediaoperation.repository.MaterialRepository> httpRepository;

  private final Provider<Box<MaterialBean>> materialBeanBox;

  /**
   * Stores the providers without checking them, so a null one fails only when get() asks it for a
   * value.
   */
  public EditPipViewModelFactory(Provider<Application> application, Provider<AppExecutors> appExecutors, Provider<PipRepository> pipRepository, Provider<WorkEditor> editRepository, Provider<com.jallevo.mediaoperation.repository.MaterialRepository> httpRepository, Provider<Box<MaterialBean>> materialBeanBox) {
    this.application = application;
    this.appExecutors = appExecutors;
    this.pipRepository = pipRepository;
    this.editRepository = editRepository;
    this.httpRepository = httpRepository;
    this.materialBeanBox = materialBeanBox;
  }

  @Override
  public EditPipViewModel get() {
    return provideInstance(application, appExecutors, pipRepository, editRepository, httpRepository, materialBeanBox);
  }

  public static EditPipViewModel provideInstance(Provider<Application> application, Provider<AppExecutors> appExecutors, Provider<PipRepository> pipRepository, Provider<WorkEditor> editRepository, Provider<com.jallevo.mediaoperation.repository.MaterialRepository> httpRepository, Provider<Box<MaterialBean>> materialBeanBox) {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are never asked and no view model is returned.
    return new EditPipViewModel(application.get(), appExecutors.get(), pipRepository.get(), editRepository.get(), httpRepository.get(), materialBeanBox.get());
  }

  public static EditPipViewModelFactory create(Provider<Application> application, Provider<AppExecutors> appExecutors, Provider<PipRepository> pipRepository, Provider<WorkEditor> editRepository, Provider<com.jallevo.mediaoperation.repository.MaterialRepository> httpRepository, Provider<Box<MaterialBean>> materialBeanBox) {
    return new EditPipViewModelFactory(application, appExecutors, pipRepository, editRepository, httpRepository, materialBeanBox);
  }

  public static EditPipViewModel newEditPipViewModel(Application application, AppExecutors appExecutors, PipRepository pipRepository, WorkEditor editRepository, com.jallevo.mediaoperation.repository.MaterialRepository httpRepository, Box<MaterialBean> materialBeanBox) {
    return new EditPipViewModel(application, appExecutors, pipRepository, editRepository, httpRepository, materialBeanBox);
  }
}
