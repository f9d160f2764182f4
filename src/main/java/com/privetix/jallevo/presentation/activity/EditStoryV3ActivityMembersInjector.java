/*
 * Dagger members injector that fills an EditStoryV3Activity from three providers kept in final
 * fields. create wraps the constructor, and the public static setters each assign one field.
 * injectMembers first hands an alert builder to ActivityMembers, then calls those setters in a
 * fixed order.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStoryV3ActivityMembersInjector implements MembersInjector<EditStoryV3Activity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;

  public EditStoryV3ActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> httpClientProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Static factory equivalent to the constructor. The providers are only stored, not called, so
   * nothing is built until injectMembers runs.
   */
  public static MembersInjector<EditStoryV3Activity> create(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> httpClientProvider) {
    return new EditStoryV3ActivityMembersInjector(alertBuilderProvider, accountProvider, httpClientProvider);
  }

  public static void injectAccount(EditStoryV3Activity instance, Account account) {
    instance.account = account;
  }

  public static void injectAlertBuilder(EditStoryV3Activity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  public static void injectMClient(EditStoryV3Activity instance, HttpRequestClient mClient) {
    instance.httpClient = mClient;
  }

  @Override
  public void injectMembers(EditStoryV3Activity instance) {
    // alertBuilderProvider is asked twice: here, and again for the alertBuilder field at the end.
    // An unscoped provider therefore gives the two targets different objects.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectMClient(instance, httpClientProvider.get());
    injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
