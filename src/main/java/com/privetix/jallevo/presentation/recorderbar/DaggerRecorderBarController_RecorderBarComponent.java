package com.privetix.jallevo.presentation.recorderbar;

import com.privetix.jallevo.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * RecorderBarController.RecorderBarComponent over the application graph: the controller's package
 * context comes from it.
 */
public final class DaggerRecorderBarController_RecorderBarComponent implements RecorderBarController.RecorderBarComponent {
  private ApplicationComponent jallevoAddonComponent;

  private DaggerRecorderBarController_RecorderBarComponent(Builder builder) {
    this.jallevoAddonComponent = builder.jallevoAddonComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RecorderBarController target) {
    RecorderBarControllerMembersInjector.injectContext(target, Preconditions.checkNotNull(
        jallevoAddonComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private ApplicationComponent jallevoAddonComponent;

    private Builder() {
    }

    public RecorderBarController.RecorderBarComponent build() {
      if (jallevoAddonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecorderBarController_RecorderBarComponent(this);
    }

    public Builder jallevoAddonComponent(ApplicationComponent jallevoAddonComponent) {
      this.jallevoAddonComponent = Preconditions.checkNotNull(jallevoAddonComponent);
      return this;
    }
  }
}
