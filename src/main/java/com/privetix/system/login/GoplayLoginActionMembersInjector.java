/*
 * Assigns GoplayLoginAction's thirteen dependency fields, either all at once from stored providers
 * or one field at a time through static setters. injectMembers resolves the plain dependencies
 * immediately and wraps each loginer provider in DoubleCheck.lazy, which is what
 * GoplayLoginActionFactory.provideInstance also does through the static setters. The fields are
 * package-private, so this class sits in the same package and writes them directly. Until one of
 * these paths has run, a GoplayLoginAction has null fields and its login methods cannot work.
 */
package com.privetix.system.login;

import android.content.Context;

import com.privetix.system.component.account.GoplayAccount;
import com.privetix.system.component.appshare.AppShare;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.component.loginer.ILoginer;
import com.privetix.system.component.loginer.ILoginer3rd;
import com.privetix.system.component.loginer.ILoginerByAndroidId;
import com.privetix.system.component.loginer.ILoginerToken;
import com.privetix.system.component.thirdparty.ThirdPartyAccount;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can fill any number of instances, each with
 * freshly resolved dependencies.
 */
public final class GoplayLoginActionMembersInjector implements MembersInjector<GoplayLoginAction> {
  private final Provider<GoplayAccount> goplayAccountProvider;
  private final Provider<AppShare> appShareProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ILoginer> loginerProvider;
  private final Provider<ILoginerByAndroidId> loginerByAndroidIdProvider;
  private final Provider<ILoginer3rd> facebookLoginerProvider;
  private final Provider<ILoginer3rd> twitterLoginerProvider;
  private final Provider<ILoginer3rd> googleLoginerProvider;
  private final Provider<ILoginerToken> tokenLoginerProvider;
  private final Provider<CookieManager2> cookieManagerProvider;
  private final Provider<ThirdPartyAccount> facebook3rdProvider;
  private final Provider<ThirdPartyAccount> twitter3rdProvider;
  private final Provider<ThirdPartyAccount> google3rdProvider;

  /**
   * Parameter order matches the factory's; the three ILoginer3rd providers, and likewise the three
   * ThirdPartyAccount providers, differ only by position.
   */
  public GoplayLoginActionMembersInjector(
      Provider<GoplayAccount> goplayAccountProvider,
      Provider<AppShare> appShareProvider,
      Provider<Context> contextProvider,
      Provider<ILoginer> loginerProvider,
      Provider<ILoginerByAndroidId> loginerByAndroidIdProvider,
      Provider<ILoginer3rd> facebookLoginerProvider,
      Provider<ILoginer3rd> twitterLoginerProvider,
      Provider<ILoginer3rd> googleLoginerProvider,
      Provider<ILoginerToken> tokenLoginerProvider,
      Provider<CookieManager2> cookieManagerProvider,
      Provider<ThirdPartyAccount> facebook3rdProvider,
      Provider<ThirdPartyAccount> twitter3rdProvider,
      Provider<ThirdPartyAccount> google3rdProvider) {  
    this.goplayAccountProvider = goplayAccountProvider;
    this.appShareProvider = appShareProvider;
    this.contextProvider = contextProvider;
    this.loginerProvider = loginerProvider;
    this.loginerByAndroidIdProvider = loginerByAndroidIdProvider;
    this.facebookLoginerProvider = facebookLoginerProvider;
    this.twitterLoginerProvider = twitterLoginerProvider;
    this.googleLoginerProvider = googleLoginerProvider;
    this.tokenLoginerProvider = tokenLoginerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.facebook3rdProvider = facebook3rdProvider;
    this.twitter3rdProvider = twitter3rdProvider;
    this.google3rdProvider = google3rdProvider;
  }

  @Override
  public void injectMembers(GoplayLoginAction instance) {
    // No field is read here, so the assignment order does not matter, but every field must be set
    // before the instance is used.
    instance.goplayAccount = goplayAccountProvider.get();
    instance.appShare = appShareProvider.get();
    instance.context = contextProvider.get();
    // A new Lazy is created on each call. Injecting the same instance twice therefore drops any
    // loginer already created, and a fresh one is built on next use.
    instance.loginer = DoubleCheck.lazy(loginerProvider);
    instance.loginerByAndroidId = DoubleCheck.lazy(loginerByAndroidIdProvider);
    instance.facebookLoginer = DoubleCheck.lazy(facebookLoginerProvider);
    instance.twitterLoginer = DoubleCheck.lazy(twitterLoginerProvider);
    instance.googleLoginer = DoubleCheck.lazy(googleLoginerProvider);
    instance.tokenLoginer = DoubleCheck.lazy(tokenLoginerProvider);
    instance.cookieManager = cookieManagerProvider.get();
    // These ThirdPartyAccount objects come straight from their providers, and onSuccess writes
    // bound ids into whatever objects they return.
    instance.facebook3rd = facebook3rdProvider.get();
    instance.twitter3rd = twitter3rdProvider.get();
    instance.google3rd = google3rdProvider.get();
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<GoplayLoginAction> create(
      Provider<GoplayAccount> goplayAccountProvider,
      Provider<AppShare> appShareProvider,
      Provider<Context> contextProvider,
      Provider<ILoginer> loginerProvider,
      Provider<ILoginerByAndroidId> loginerByAndroidIdProvider,
      Provider<ILoginer3rd> facebookLoginerProvider,
      Provider<ILoginer3rd> twitterLoginerProvider,
      Provider<ILoginer3rd> googleLoginerProvider,
      Provider<ILoginerToken> tokenLoginerProvider,
      Provider<CookieManager2> cookieManagerProvider,
      Provider<ThirdPartyAccount> facebook3rdProvider,
      Provider<ThirdPartyAccount> twitter3rdProvider,
      Provider<ThirdPartyAccount> google3rdProvider) {
    return new GoplayLoginActionMembersInjector(goplayAccountProvider, appShareProvider, contextProvider, loginerProvider, loginerByAndroidIdProvider, facebookLoginerProvider, twitterLoginerProvider, googleLoginerProvider, tokenLoginerProvider, cookieManagerProvider, facebook3rdProvider, twitter3rdProvider, google3rdProvider);
  }

  /**
   * Static setters called by GoplayLoginActionFactory.provideInstance. Each one assigns a single
   * field without checks, so a null argument leaves that field null.
   */
  public static void injectGoplayAccount(
      GoplayLoginAction instance, GoplayAccount goplayAccount) {
    instance.goplayAccount = goplayAccount;
  }

  public static void injectAppshare(
      GoplayLoginAction instance, AppShare appShare) {
    instance.appShare = appShare;
  }

  public static void injectContext(
      GoplayLoginAction instance, Context context) {
    instance.context = context;
  }

  /**
   * Takes an existing Lazy rather than a provider, so the caller decides whether the loginer is
   * cached; the factory passes DoubleCheck.lazy.
   */
  public static void injectLazyILoginer(
      GoplayLoginAction instance, Lazy<ILoginer> loginer) {
    instance.loginer = loginer;
  }

  public static void injectLazyILoginerByAndroidId(
      GoplayLoginAction instance, Lazy<ILoginerByAndroidId> loginerByAndroidId) {
    instance.loginerByAndroidId = loginerByAndroidId;
  }

  public static void injectLazyILoginerFacebook(
      GoplayLoginAction instance, Lazy<ILoginer3rd> facebookLoginer) {
    instance.facebookLoginer = facebookLoginer;
  }

  public static void injectLazyILoginerTwitter(
      GoplayLoginAction instance, Lazy<ILoginer3rd> twitterLoginer) {
    instance.twitterLoginer = twitterLoginer;
  }

  public static void injectLazyILoginerGoogle(
      GoplayLoginAction instance, Lazy<ILoginer3rd> googleLoginer) {
    instance.googleLoginer = googleLoginer;
  }

  public static void injectLazyILoginerToken(
      GoplayLoginAction instance, Lazy<ILoginerToken> tokenLoginer) {
    instance.tokenLoginer = tokenLoginer;
  }

  public static void injectCookieManager(
      GoplayLoginAction instance, CookieManager2 cookieManager) {
    instance.cookieManager = cookieManager;
  }

  /**
   * provideInstance calls this setter under exactly this name, so renaming it means renaming that
   * call too.
   */
  public static void injectFaccebook3rd(
      GoplayLoginAction instance, ThirdPartyAccount facebook3rd) {
    instance.facebook3rd = facebook3rd;
  }

  public static void injectTwitter3rd(
      GoplayLoginAction instance, ThirdPartyAccount twitter3rd) {
    instance.twitter3rd = twitter3rd;
  }

  /**
   * Last of the thirteen setters. provideInstance calls every one of them, so a new field on
   * GoplayLoginAction needs a setter here, a call there and a line in injectMembers.
   */
  public static void injectGoogle3rd(
      GoplayLoginAction instance, ThirdPartyAccount google3rd) {
    instance.google3rd = google3rd;
  }
}
