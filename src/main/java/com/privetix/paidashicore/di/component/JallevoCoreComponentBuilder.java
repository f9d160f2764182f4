/*
 * Wraps a JallevoComponent in a builder: the setter takes the component, build() refuses to finish
 * without it, and inject() passes the command straight to that component.
 */
package com.privetix.paidashicore.di.component;

import com.privetix.paidashicore.capture.command.ScreenRecorderCommand;
import com.privetix.paidashicore.component.JallevoComponent;

import dagger.internal.Preconditions;

/**
 * Dagger-style component for the screen-recorder command, built on the core's JallevoComponent,
 * which does the injection.
 */
public final class JallevoCoreComponentBuilder {
  private final JallevoComponent jallevoCoreComponent;

  private JallevoCoreComponentBuilder(Builder builder) {
    this.jallevoCoreComponent = builder.jallevoCoreComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No bindings of its own; the field is final and set only from the builder, so it is never null
   * here.
   */
  public void inject(ScreenRecorderCommand instance) {
    jallevoCoreComponent.inject(instance);
  }

  public static final class Builder {
    private JallevoComponent jallevoCoreComponent;

    private Builder() {}

    /**
     * A missing JallevoComponent throws IllegalStateException naming its class.
     */
    public JallevoCoreComponentBuilder build() {
      if (jallevoCoreComponent == null) {
        throw new IllegalStateException(JallevoComponent.class.getCanonicalName() + " must be set");
      }
      return new JallevoCoreComponentBuilder(this);
    }

    public Builder jallevoCoreComponent(JallevoComponent jallevoCoreComponent) {
      // checkNotNull throws NullPointerException at once for null, so the check in build() only
      // catches a builder whose setter was never called.
      this.jallevoCoreComponent = Preconditions.checkNotNull(jallevoCoreComponent);
      return this;
    }
  }
}
