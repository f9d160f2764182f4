/*
 * Gives a FunctionActivity its SubtitleRender and PipOperation. On each call, injectMembers takes
 * one value from each held provider and passes it to a static helper, which assigns it through the
 * activity's property setter. The helpers can also be used alone to set either field directly.
 */
package androidapp.paidashi.com.workmodel.activity;

import androidapp.jallevo.com.workmodel.view.PipOperation;
import androidapp.jallevo.com.workmodel.view.SubtitleRender;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields that FunctionActivity declares itself; its base class's fields have their own
 * injector.
 */
public final class FunctionActivityMembersInjector implements MembersInjector<FunctionActivity> {
  private final Provider<SubtitleRender> subtitleRenderProvider;

  private final Provider<PipOperation> pipOperationProvider;

  public FunctionActivityMembersInjector(Provider<SubtitleRender> subtitleRenderProvider, Provider<PipOperation> pipOperationProvider) {
    this.subtitleRenderProvider = subtitleRenderProvider;
    this.pipOperationProvider = pipOperationProvider;
  }

  public static MembersInjector<FunctionActivity> create(Provider<SubtitleRender> subtitleRenderProvider, Provider<PipOperation> pipOperationProvider) {
    // Equivalent to the constructor; nothing is fetched from the providers until injectMembers
    // runs.
    return new FunctionActivityMembersInjector(subtitleRenderProvider, pipOperationProvider);
  }

  @Override
  public void injectMembers(FunctionActivity instance) {
    // The subtitle render is set before the pip operation, and each provider is asked once per
    // call.
    injectSubtitleRender(instance, subtitleRenderProvider.get());
    injectPipOperation(instance, pipOperationProvider.get());
  }

  public static void injectSubtitleRender(FunctionActivity instance, SubtitleRender subtitleRender) {
    instance.setSubtitleRender(subtitleRender);
  }

  public static void injectPipOperation(FunctionActivity instance, PipOperation pipOperation) {
    instance.setPipOperation(pipOperation);
  }
}
