package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.system.core.account.AccountManager;

/**
 * Generated-form setters of the pay screens' shared members (the http client, the request
 * parameters and the account manager), which PaiPrePayActivityMembersInjector calls.
 */
public final class PaiActivityMembers {

  private PaiActivityMembers() {
  }

  public static void injectHttpClient(PaiPrePayActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(PaiPrePayActivity instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectMAccount(PaiPrePayActivity instance, AccountManager mAccount) {
    instance.accountManager = mAccount;
  }
}
