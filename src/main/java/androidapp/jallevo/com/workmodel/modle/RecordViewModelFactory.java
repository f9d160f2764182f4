/*
 * Supplies RecordViewModel instances to Dagger from two providers, for the Application and a
 * WorkEditor. On every get(), provideInstance resolves both and constructs a new view model.
 */
package androidapp.jallevo.com.workmodel.modle;

import androidapp.paidashi.com.workmodel.modle.RecordViewModel;

import android.app.Application;

import com.jallevo.mediaoperation.repository.work.WorkEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordViewModelFactory implements Factory<RecordViewModel> {
  private final Provider<Application> application;

  private final Provider<WorkEditor> editRepository;

  public RecordViewModelFactory(Provider<Application> application,
      Provider<WorkEditor> editRepository) {
    this.application = application;
    this.editRepository = editRepository;
  }

  @Override
  public RecordViewModel get() {
    // Each call yields a separate RecordViewModel; whether two of them share one WorkEditor
    // depends only on what that provider returns.
    return provideInstance(application, editRepository);
  }

  public static RecordViewModelFactory create(Provider<Application> application,
      Provider<WorkEditor> editRepository) {
    return new RecordViewModelFactory(application, editRepository);
  }

  public static RecordViewModel newRecordViewModel(Application application,
      WorkEditor editRepository) {
    // Takes resolved values, so no provider lookup happens here, and the arguments reach the
    // constructor unchanged and in the same order.
    return new RecordViewModel(application, editRepository);
  }

  public static RecordViewModel provideInstance(Provider<Application> application,
      Provider<WorkEditor> editRepository) {
    return new RecordViewModel(application.get(), editRepository.get());
  }
}
