/*
 * Concrete Dagger component that injects share tasks with two objects taken from a NetComponent:
 * an async HTTP request client and a request-params factory. A Builder is the only way to create
 * it, and it refuses to build until a NetComponent has been given. Each public inject overload
 * hands off to a private helper, and every helper runs the same two steps in the same order: it
 * fetches each object from the NetComponent, rejects null, and stores it in the task through
 * ShareTaskMembersInjector.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.ShareTaskMembersInjector;

import dagger.internal.Preconditions;

public final class ShareTaskComponentImpl implements ShareTaskComponent {
  /**
   * Set once during construction from the builder. Every injection reads from it.
   */
  private NetComponent netComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * netComponent is set.
   */
  private ShareTaskComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's NetComponent reference. Later changes to that builder do not reach this
   * component.
   */
  private void initialize(final Builder builder) {

    this.netComponent = builder.netComponent;
  }

  @Override
  public void inject(AbsShareTask task) {
    injectAbsShareTask(task);
  }

  /**
   * The HTTP client is injected first, then the params factory. If NetComponent returns null for
   * either, checkNotNull throws with the given message, so a task is never left holding a null
   * dependency. When the second lookup is the one that fails, the HTTP client has already been set
   * on the instance.
   */
  private AbsShareTask injectAbsShareTask(AbsShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each overload below is kept separate so Dagger can pick it by the argument's static type, even
   * though all of them do the same work.
   */
  @Override
  public void inject(GoplayFacebookShareTask task) {
    injectGoplayFacebookShareTask(task);
  }

  @Override
  public void inject(GoplayTwitterShareTask task) {
    injectGoplayTwitterShareTask(task);
  }

  @Override
  public void inject(GoplayYoutubeShareTask task) {
    injectGoplayYoutubeShareTask(task);
  }

  @Override
  public void inject(TestFacebookShareTask task) {
    injectTestFacebookShareTask(task);
  }

  @Override
  public void inject(TestTwitterShareTask task) {
    injectTestTwitterShareTask(task);
  }

  @Override
  public void inject(TestYoutubeShareTask task) {
    injectTestYoutubeShareTask(task);
  }

  /**
   * Same two steps as injectAbsShareTask: fetch the client and then the factory from NetComponent,
   * failing fast on null. A fresh lookup is made on every call instead of caching the results.
   */
  private GoplayFacebookShareTask injectGoplayFacebookShareTask(GoplayFacebookShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GoplayTwitterShareTask injectGoplayTwitterShareTask(GoplayTwitterShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GoplayYoutubeShareTask injectGoplayYoutubeShareTask(GoplayYoutubeShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TestFacebookShareTask injectTestFacebookShareTask(TestFacebookShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TestTwitterShareTask injectTestTwitterShareTask(TestTwitterShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TestYoutubeShareTask injectTestYoutubeShareTask(TestYoutubeShareTask instance) {
    ShareTaskMembersInjector.injectHttpRequestClient(
        instance,
        Preconditions.checkNotNull(
            netComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ShareTaskMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            netComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gathers the component's one required dependency before construction.
   */
  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {
    }

    public Builder netComponent(NetComponent netComponent) {
      // A null argument throws at once, so the missing-dependency check in build is reached only
      // when this method is never called.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public ShareTaskComponent build() {
      // Without a NetComponent every later injection would fail, so construction is refused and an
      // IllegalStateException names the missing type.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new ShareTaskComponentImpl(this);
    }
  }
}
