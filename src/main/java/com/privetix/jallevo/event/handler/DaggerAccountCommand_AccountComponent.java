package com.privetix.jallevo.event.handler;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.di.component.EventComponent;
import com.privetix.jallevo.di.module.command.AccountCommandModule;
import com.privetix.jallevo.event.data.register.RegisterBeanImplFactory;
import com.privetix.jallevo.event.data.register.RegisterService;
import com.privetix.jallevo.login.LoginService;
import com.privetix.jallevo.login.impl.LoginBeanImplFactory;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.config.ShareConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AccountCommand.AccountComponent over the handlers' graph (EventComponent): the sign-in and
 * registration services are made once per component; everything else is asked of the parent.
 */
public final class DaggerAccountCommand_AccountComponent implements AccountCommand.AccountComponent {
  private EventComponent commandBaseComponent;

  private AccountCommandModule accountCommandModule;

  private Provider<LoginService> loginServiceProvider;

  private Provider<RegisterService> registerServiceProvider;

  private DaggerAccountCommand_AccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.commandBaseComponent = builder.commandBaseComponent;
    this.accountCommandModule = builder.accountCommandModule;
    final EventComponent parent = builder.commandBaseComponent;
    final Provider<HttpRequestClient> clientProvider = new Provider<HttpRequestClient>() {
      @Override
      public HttpRequestClient get() {
        return Preconditions.checkNotNull(parent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    final Provider<RequestParamsFactory> paramsProvider = new Provider<RequestParamsFactory>() {
      @Override
      public RequestParamsFactory get() {
        return Preconditions.checkNotNull(parent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<Account> accountProvider = new Provider<Account>() {
      @Override
      public Account get() {
        return Preconditions.checkNotNull(parent.provideAccount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<ShareConfig> shareConfigProvider = new Provider<ShareConfig>() {
      @Override
      public ShareConfig get() {
        return Preconditions.checkNotNull(parent.getShareConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    final LoginBeanImplFactory loginBeanFactory =
        LoginBeanImplFactory.create(clientProvider, paramsProvider, accountProvider, shareConfigProvider);
    this.loginServiceProvider = DoubleCheck.provider(new Provider<LoginService>() {
      @Override
      public LoginService get() {
        return Preconditions.checkNotNull(accountCommandModule.provideLoginService(loginBeanFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    final RegisterBeanImplFactory registerBeanFactory = RegisterBeanImplFactory.create(clientProvider, paramsProvider);
    this.registerServiceProvider = DoubleCheck.provider(new Provider<RegisterService>() {
      @Override
      public RegisterService get() {
        return Preconditions.checkNotNull(accountCommandModule.provideRegisterService(registerBeanFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
  }

  @Override
  public void inject(AccountCommand command) {
    injectAccountCommand(command);
  }

  private AccountCommand injectAccountCommand(AccountCommand instance) {
    instance.httpClient = Preconditions.checkNotNull(commandBaseComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
    instance.cookieManager = Preconditions.checkNotNull(commandBaseComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
    instance.accountInfo = Preconditions.checkNotNull(commandBaseComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
    instance.accountPrefs = Preconditions.checkNotNull(accountCommandModule.provideAccountPrefs(
        Preconditions.checkNotNull(commandBaseComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
    instance.loginRepository = loginServiceProvider.get();
    instance.verifyRepository = registerServiceProvider.get();
    instance.requestParamsFactory = Preconditions.checkNotNull(commandBaseComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
    instance.uploaderClient = Preconditions.checkNotNull(accountCommandModule.provideUploaderClient(
        Preconditions.checkNotNull(commandBaseComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
    instance.loginStatistics = Preconditions.checkNotNull(commandBaseComponent.getAppData(), "Cannot return null from a non-@Nullable component method");
    instance.context = Preconditions.checkNotNull(commandBaseComponent.context(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  public static final class Builder {
    private EventComponent commandBaseComponent;

    private AccountCommandModule accountCommandModule;

    private Builder() {
    }

    public AccountCommand.AccountComponent build() {
      if (accountCommandModule == null) {
        this.accountCommandModule = new AccountCommandModule();
      }
      if (commandBaseComponent == null) {
        throw new IllegalStateException(EventComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountCommand_AccountComponent(this);
    }

    public Builder accountCommandModule(AccountCommandModule accountCommandModule) {
      this.accountCommandModule = Preconditions.checkNotNull(accountCommandModule);
      return this;
    }

    public Builder commandBaseComponent(EventComponent commandBaseComponent) {
      this.commandBaseComponent = Preconditions.checkNotNull(commandBaseComponent);
      return this;
    }
  }
}
