/*
 * Creates WorkObservers, which takes no dependencies. create always returns the one field-free
 * INSTANCE, while get() still constructs a new WorkObservers on every call.
 */
package com.jallevo.mediaoperation.repository.work;

import dagger.internal.Factory;

public final class WorkObserversFactory implements Factory<WorkObservers> {
  private static final WorkObserversFactory INSTANCE = new WorkObserversFactory();

  @Override
  public WorkObservers get() {
    return provideInstance();
  }

  public static WorkObserversFactory create() {
    return INSTANCE;
  }

  public static WorkObservers provideInstance() {
    return new WorkObservers();
  }

  public static WorkObservers newWorkObservers() {
    return new WorkObservers();
  }
}
