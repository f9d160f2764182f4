/*
 * Supplies FunctionShareViewModel instances through a single Application provider. get() and
 * provideInstance ask the provider for the Application each time and call the constructor.
 * create() only wraps a provider, and newFunctionShareViewModel skips providers entirely.
 */
package androidapp.paidashi.com.workmodel.modle;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FunctionShareViewModel from the current values of its providers.
 */
public final class FunctionShareViewModelFactory implements Factory<FunctionShareViewModel> {
  private final Provider<Application> application;

  public FunctionShareViewModelFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public FunctionShareViewModel get() {
    return provideInstance(application);
  }

  public static FunctionShareViewModel provideInstance(Provider<Application> application) {
    // The provider is asked anew on each call, so two builds get whatever it returns at those two
    // moments.
    return new FunctionShareViewModel(application.get());
  }

  public static FunctionShareViewModelFactory create(Provider<Application> application) {
    return new FunctionShareViewModelFactory(application);
  }

  /**
   * For callers that already hold the Application; no provider is involved.
   */
  public static FunctionShareViewModel newFunctionShareViewModel(Application application) {
    return new FunctionShareViewModel(application);
  }
}
