/*
 * Builds VideoMergeViewModel from six providers: the Application, the material repository, the
 * work editor, the work repository, the executors and the material box. get() goes through
 * provideInstance, which asks each provider and calls the constructor with their results. create()
 * only stores the providers, and newVideoMergeViewModel skips them. The view model builds its own
 * MaterialEdits from four of these values while it is constructed.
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
 * Each get() builds a new VideoMergeViewModel from the current values of its providers.
 */
public final class VideoMergeViewModelFactory implements Factory<VideoMergeViewModel> {
  /**
   * Each field holds a provider, not an instance, so one factory can serve many builds.
   */
  private final Provider<Application> application;

  private final Provider<MaterialRepository> transformRepository;

  /**
   * The same WorkEditor value is used for seeking, rotating and the MaterialEdits built inside the
   * view model.
   */
  private final Provider<WorkEditor> editRepository;

  private final Provider<WorkRepository> workRepository;

  private final Provider<AppExecutors> appExecutors;

  private final Provider<Box<MaterialTable>> materialBox;

  public VideoMergeViewModelFactory(Provider<Application> application, Provider<MaterialRepository> transformRepository, Provider<WorkEditor> editRepository, Provider<WorkRepository> workRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    this.application = application;
    this.transformRepository = transformRepository;
    this.editRepository = editRepository;
    this.workRepository = workRepository;
    this.appExecutors = appExecutors;
    this.materialBox = materialBox;
  }

  @Override
  public VideoMergeViewModel get() {
    return provideInstance(application, transformRepository, editRepository, workRepository, appExecutors, materialBox);
  }

  public static VideoMergeViewModel provideInstance(Provider<Application> application, Provider<MaterialRepository> transformRepository, Provider<WorkEditor> editRepository, Provider<WorkRepository> workRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    // Arguments are evaluated left to right and match the constructor's order. If one provider
    // throws, the later providers are not asked.
    return new VideoMergeViewModel(application.get(), transformRepository.get(), editRepository.get(), workRepository.get(), appExecutors.get(), materialBox.get());
  }

  public static VideoMergeViewModelFactory create(Provider<Application> application, Provider<MaterialRepository> transformRepository, Provider<WorkEditor> editRepository, Provider<WorkRepository> workRepository, Provider<AppExecutors> appExecutors, Provider<Box<MaterialTable>> materialBox) {
    // Asks no provider; the first lookups happen at the first get().
    return new VideoMergeViewModelFactory(application, transformRepository, editRepository, workRepository, appExecutors, materialBox);
  }

  public static VideoMergeViewModel newVideoMergeViewModel(Application application, MaterialRepository transformRepository, WorkEditor editRepository, WorkRepository workRepository, AppExecutors appExecutors, Box<MaterialTable> materialBox) {
    // Direct construction from ready instances, for example when a test supplies its own editor
    // and box.
    return new VideoMergeViewModel(application, transformRepository, editRepository, workRepository, appExecutors, materialBox);
  }
}
