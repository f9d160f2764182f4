/*
 * Fills an AccountCommand from an EventComponent and an AccountCommandModule. The builder takes
 * both, demands the event component and makes a default module when none is given. inject then
 * reads each dependency from the event component, passes some through the module's provide
 * methods, and writes each result into the command's fields. Nothing is cached here, so every
 * inject call asks the event component again.
 */
package com.privetix.jallevo.event.handler;

import com.privetix.jallevo.di.component.EventComponent;
import com.privetix.jallevo.di.module.command.AccountCommandModule;
import com.privetix.jallevo.event.data.register.RegisterBeanImplFactory;
import com.privetix.jallevo.login.impl.LoginBeanImplFactory;

import dagger.internal.Preconditions;

/**
 * AccountCommand's component (AccountCommand.AccountComponent), in the generated form that no
 * annotation processor makes here: AccountCommandModule's objects over the handlers' graph.
 */
public final class DaggerAccountCommand_AccountComponent implements AccountCommand.AccountComponent {
  private final EventComponent eventComponent;

  private final AccountCommandModule accountCommandModule;

  private DaggerAccountCommand_AccountComponent(Builder builder) {
    this.eventComponent = builder.eventComponent;
    this.accountCommandModule = builder.accountCommandModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AccountCommand command) {
    EventComponent c = eventComponent;
    command.httpClient = c.getAsyncHttpRequestClient();
    command.cookieManager = c.getCookieManager();
    command.accountInfo = c.provideAccount();
    command.accountPrefs = accountCommandModule.provideAccountPrefs(c.provideUserPrefs());
    // The login and register services are built anew on each inject: method references turn the
    // component's getters into providers, each asked once inside provideInstance, and then the
    // module wraps the result.
    command.loginRepository = accountCommandModule.provideLoginService(LoginBeanImplFactory.provideInstance(
        c::getAsyncHttpRequestClient, c::getRequestParamsFactory, c::provideAccount, c::getShareConfig));
    command.verifyRepository = accountCommandModule.provideRegisterService(RegisterBeanImplFactory.provideInstance(
        c::getAsyncHttpRequestClient, c::getRequestParamsFactory));
    command.requestParamsFactory = c.getRequestParamsFactory();
    // The uploader gets the plain HTTP client, while the other HTTP users get the asynchronous
    // one.
    command.uploaderClient = accountCommandModule.provideUploaderClient(c.getHttpRequestClient());
    command.loginStatistics = c.getAppData();
    command.context = c.context();
  }

  public static final class Builder {
    private EventComponent eventComponent;

    private AccountCommandModule accountCommandModule;

    private Builder() {
    }

    public Builder commandBaseComponent(EventComponent eventComponent) {
      // Null is refused here, so build's check only catches a builder on which this method was
      // never called.
      this.eventComponent = Preconditions.checkNotNull(eventComponent);
      return this;
    }

    public Builder accountCommandModule(AccountCommandModule accountCommandModule) {
      this.accountCommandModule = Preconditions.checkNotNull(accountCommandModule);
      return this;
    }

    public AccountCommand.AccountComponent build() {
      if (eventComponent == null) {
        throw new IllegalStateException(EventComponent.class.getCanonicalName() + " must be set");
      }
      if (accountCommandModule == null) {
        accountCommandModule = new AccountCommandModule();
      }
      return new DaggerAccountCommand_AccountComponent(this);
    }
  }
}
