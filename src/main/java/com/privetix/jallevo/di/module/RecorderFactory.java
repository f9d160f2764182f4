/*
 * Dagger factory that builds the camera Recorder from the package context. get() pulls the context
 * from its provider, and the proxy hands it to the module and rejects a null result.
 */
package com.privetix.jallevo.di.module;

import android.content.Context;

import com.privetix.paidashicore.recorder.api.Recorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Recorder from ApplicationModule.provideRecorder, with what its providers give. Each
 * get() asks the module again; caching is the component's.
 */
public final class RecorderFactory implements Factory<Recorder> {
  private final ApplicationModule module;

  /**
   * The package-context binding, resolved again on every get() and not held by this factory.
   */
  private final Provider<Context> contextProvider;

  public RecorderFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Recorder get() {
    return provideInstance(module, contextProvider);
  }

  public static Recorder provideInstance(ApplicationModule module, Provider<Context> contextProvider) {
    // The context is fetched at call time, so a provider that throws stops the call before the
    // module runs.
    return proxyProvideRecorder(module, contextProvider.get());
  }

  public static RecorderFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new RecorderFactory(module, contextProvider);
  }

  public static Recorder proxyProvideRecorder(ApplicationModule instance, Context context) {
    // A null from provideRecorder throws NullPointerException with this message instead of
    // entering the graph.
    return Preconditions.checkNotNull(instance.provideRecorder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
