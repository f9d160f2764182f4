/*
 * Builds fully injected GoplayLoginAction instances from thirteen providers, in the form of a
 * Dagger Factory. get() delegates to the static provideInstance, which calls the no-argument
 * constructor and then assigns each field through GoplayLoginActionMembersInjector's static
 * setters. Plain dependencies are resolved from their providers at once. The six loginer providers
 * are wrapped in DoubleCheck.lazy, so those loginers are built only when a login route first needs
 * them. The factory keeps no instance of its own, so each get() returns a new GoplayLoginAction.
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores only providers, not resolved values, so every get() resolves them again.
 */
public final class GoplayLoginActionFactory implements Factory<GoplayLoginAction> {
  /**
   * The qualified bindings share a type, so the Facebook, Twitter and Google providers are told
   * apart only by their position in the constructor and in create().
   */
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
   * Argument order must match provideInstance and create. Swapping two ILoginer3rd or two
   * ThirdPartyAccount providers would still compile, but it would inject the wrong provider's
   * object.
   */
  public GoplayLoginActionFactory(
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
  public GoplayLoginAction get() {
    // Passes the stored providers through unchanged; nothing is cached between calls.
    return provideInstance(goplayAccountProvider, appShareProvider, contextProvider, loginerProvider, loginerByAndroidIdProvider, facebookLoginerProvider, twitterLoginerProvider, googleLoginerProvider, tokenLoginerProvider, cookieManagerProvider, facebook3rdProvider, twitter3rdProvider, google3rdProvider);
  }

  public static GoplayLoginAction provideInstance(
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
    // The instance is constructed first with every field null. All of the injections below must
    // run before it is returned, because its methods read context, appShare and the other fields.
    GoplayLoginAction instance = newGoplayLoginAction();
    // Each eager provider's get() runs here once per built instance, in the order written.
    GoplayLoginActionMembersInjector.injectGoplayAccount(instance, goplayAccountProvider.get());
    GoplayLoginActionMembersInjector.injectAppshare(instance, appShareProvider.get());
    GoplayLoginActionMembersInjector.injectContext(instance, contextProvider.get());
    // DoubleCheck.lazy does not call the provider until the field's get() is first used, and it
    // returns that same loginer on later calls.
    GoplayLoginActionMembersInjector.injectLazyILoginer(instance, DoubleCheck.lazy(loginerProvider));
    GoplayLoginActionMembersInjector.injectLazyILoginerByAndroidId(instance, DoubleCheck.lazy(loginerByAndroidIdProvider));
    GoplayLoginActionMembersInjector.injectLazyILoginerFacebook(instance, DoubleCheck.lazy(facebookLoginerProvider));
    GoplayLoginActionMembersInjector.injectLazyILoginerTwitter(instance, DoubleCheck.lazy(twitterLoginerProvider));
    GoplayLoginActionMembersInjector.injectLazyILoginerGoogle(instance, DoubleCheck.lazy(googleLoginerProvider));
    GoplayLoginActionMembersInjector.injectLazyILoginerToken(instance, DoubleCheck.lazy(tokenLoginerProvider));
    GoplayLoginActionMembersInjector.injectCookieManager(instance, cookieManagerProvider.get());
    GoplayLoginActionMembersInjector.injectFaccebook3rd(instance, facebook3rdProvider.get());
    GoplayLoginActionMembersInjector.injectTwitter3rd(instance, twitter3rdProvider.get());
    GoplayLoginActionMembersInjector.injectGoogle3rd(instance, google3rdProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static GoplayLoginActionFactory create(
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
    return new GoplayLoginActionFactory(goplayAccountProvider, appShareProvider, contextProvider, loginerProvider, loginerByAndroidIdProvider, facebookLoginerProvider, twitterLoginerProvider, googleLoginerProvider, tokenLoginerProvider, cookieManagerProvider, facebook3rdProvider, twitter3rdProvider, google3rdProvider);
  }

  /**
   * Bare construction without injection; callers must inject the fields before using the result.
   */
  public static GoplayLoginAction newGoplayLoginAction() {
    return new GoplayLoginAction();
  }
}
