package com.privetix.jallevo.presentation.recorderbar;

import com.privetix.jallevo.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * RecorderBarController's component (RecorderBarController.RecorderBarComponent), in the generated
 * form that no annotation processor makes here: the package context from the addon's graph.
 */
public final class DaggerRecorderBarController_RecorderBarComponent
    implements RecorderBarController.RecorderBarComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerRecorderBarController_RecorderBarComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RecorderBarController target) {
    RecorderBarControllerMembersInjector.injectContext(target, Preconditions.checkNotNull(
        applicationComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder jallevoAddonComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RecorderBarController.RecorderBarComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecorderBarController_RecorderBarComponent(this);
    }
  }
}
