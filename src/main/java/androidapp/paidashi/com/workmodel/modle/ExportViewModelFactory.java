/*
 * Turns five providers into ExportViewModel instances. get() hands its fields to provideInstance,
 * which resolves application, exportRepository, editRepository, appExecutors and videoCompressor
 * in that order and calls the constructor. create() wraps providers, and newExportViewModel takes
 * resolved values. Each view model built here gets its own result LiveData.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.work.ExportRepository;
import com.jallevo.mediaoperation.repository.work.VideoCompressor;
import com.jallevo.mediaoperation.repository.work.WorkEditor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExportViewModel from the current values of its providers.
 */
public final class ExportViewModelFactory implements Factory<ExportViewModel> {
  private final Provider<Application> application;

  private final Provider<ExportRepository> exportRepository;

  private final Provider<WorkEditor> editRepository;

  private final Provider<AppExecutors> appExecutors;

  private final Provider<VideoCompressor> videoCompressor;

  public ExportViewModelFactory(Provider<Application> application, Provider<ExportRepository> exportRepository, Provider<WorkEditor> editRepository, Provider<AppExecutors> appExecutors, Provider<VideoCompressor> videoCompressor) {
    this.application = application;
    this.exportRepository = exportRepository;
    this.editRepository = editRepository;
    this.appExecutors = appExecutors;
    this.videoCompressor = videoCompressor;
  }

  @Override
  public ExportViewModel get() {
    return provideInstance(application, exportRepository, editRepository, appExecutors, videoCompressor);
  }

  public static ExportViewModel provideInstance(Provider<Application> application, Provider<ExportRepository> exportRepository, Provider<WorkEditor> editRepository, Provider<AppExecutors> appExecutors, Provider<VideoCompressor> videoCompressor) {
    // The view model's onCleared stops the resolved VideoCompressor and releases the resolved
    // ExportRepository. If a provider hands out one shared instance, clearing any view model built
    // here ends that instance for every other holder too.
    return new ExportViewModel(application.get(), exportRepository.get(), editRepository.get(), appExecutors.get(), videoCompressor.get());
  }

  public static ExportViewModelFactory create(Provider<Application> application, Provider<ExportRepository> exportRepository, Provider<WorkEditor> editRepository, Provider<AppExecutors> appExecutors, Provider<VideoCompressor> videoCompressor) {
    return new ExportViewModelFactory(application, exportRepository, editRepository, appExecutors, videoCompressor);
  }

  /**
   * Every call builds a new view model, even for the same arguments. Two of them may therefore
   * each register on the same repository listeners.
   */
  public static ExportViewModel newExportViewModel(Application application, ExportRepository exportRepository, WorkEditor editRepository, AppExecutors appExecutors, VideoCompressor videoCompressor) {
    return new ExportViewModel(application, exportRepository, editRepository, appExecutors, videoCompressor);
  }
}
