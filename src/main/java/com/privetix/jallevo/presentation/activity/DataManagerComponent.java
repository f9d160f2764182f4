/*
 * Fills the data manager of a GameCatalogActivity from an ApplicationComponent, implementing
 * GameCatalogActivity.GameCatalogComponent. Callers get a Builder from builder(), pass the
 * ApplicationComponent to jallevoAddonComponent, then call build. Each later inject call asks that
 * component for its game data manager anew.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DataManagerComponent implements GameCatalogActivity.GameCatalogComponent {
  private ApplicationComponent addonComponent;

  /**
   * Copies only the component reference, so the builder is not kept after construction.
   */
  private void applyBuilder(Builder builder) {
    this.addonComponent = builder.addonComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GameCatalogActivity activity) {
    injectDataManager(activity);
  }

  private DataManagerComponent(Builder builder) {
    applyBuilder(builder);
  }

  private GameCatalogActivity injectDataManager(GameCatalogActivity instance) {
    // Rejects a null game data manager with the given message instead of storing null in the
    // activity.
    GameCatalogActivityInjector.injectDataManager(instance, Preconditions.checkNotNull(addonComponent.getGameDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent addonComponent;

    private Builder() {
    }

    public GameCatalogActivity.GameCatalogComponent build() {
      // Fails fast when jallevoAddonComponent was never called on this builder.
      if (addonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DataManagerComponent(this);
    }

    public Builder jallevoAddonComponent(ApplicationComponent addonComponent) {
      // A null argument is rejected here, so the check in build only catches a builder on which
      // this was never called.
      this.addonComponent = Preconditions.checkNotNull(addonComponent);
      return this;
    }
  }
}
