/*
 * Implements ActivityComponent in the shape Dagger generates. The Builder collects the core
 * component and three modules, and initialize copies them into fields. Each inject method first
 * writes the base alert builder through injectInjectingActivity or injectInjectingFragment, then
 * the type's own members. The component keeps no objects: every private getter calls its module or
 * component method anew on each use, so two injections of the same screen get separate objects.
 * Settings come through the static JallevoApplication instance rather than the builder's
 * component, so the application must exist before those inject methods run.
 */
package com.privetix.jallevo.injection.component;

import android.app.Activity;
import android.content.Context;

import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.framework.core.BaseActivityModule_ProvideActivityFactory;
import com.privetix.jallevo.injection.module.ScreenModule;
import com.privetix.jallevo.presentation.activity.SettingActivity;
import com.privetix.jallevo.presentation.activity.SettingActivityInjector;
import com.privetix.jallevo.presentation.activity.ActivityMembers;
import com.privetix.jallevo.presentation.activity.AlbumCreateActivity;
import com.privetix.jallevo.presentation.activity.AlbumCreateActivity_MembersInjector;
import com.privetix.jallevo.presentation.activity.EditPhotoActivity;
import com.privetix.jallevo.presentation.activity.EditPhotoActivity_MembersInjector;
import com.privetix.jallevo.presentation.activity.FeedBackActivity;
import com.privetix.jallevo.presentation.activity.InjectingActivity;
import com.privetix.jallevo.presentation.activity.PaiHWLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiHWLoginActivityInjector;
import com.privetix.jallevo.presentation.activity.PaiQQLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiQQLoginActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.PaiWxLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiWxLoginActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.RotateVideoActivity;
import com.privetix.jallevo.presentation.activity.SingleVideoFullScreenPlayerActivity;
import com.privetix.jallevo.presentation.activity.SingleVideoFullScreenPlayerActivityInjector;
import com.privetix.system.service.Player;
import com.privetix.common.core.net.NetState;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.presentation.activity.PaiWebViewActivity;
import com.privetix.jallevo.presentation.activity.PaiWebViewActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.PaiWebPlayerActivity;
import com.privetix.jallevo.presentation.activity.SplashActivity;
import com.privetix.jallevo.presentation.activity.SplashActivityInjector;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.privetix.jallevo.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.presentation.activity.PaiVipPrivilegeDetailActivity;
import com.privetix.jallevo.presentation.activity.PaiVipPrivilegeDetailActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.BankPayChoiceActivity;
import com.privetix.jallevo.presentation.activity.BankPayChoiceActivityInjector;
import com.privetix.jallevo.presentation.activity.UmengUpdatePanelActivity;
import com.privetix.jallevo.presentation.activity.UmengUpdatePanelActivityInjector;
import com.privetix.jallevo.presentation.activity.PaiPayResultActivityWithLuckyMoney;
import com.privetix.jallevo.presentation.activity.PaiPayResultActivityWithLuckyMoneyInjector;
import com.privetix.jallevo.presentation.activity.PrivetixPayBaseActivity;
import com.privetix.jallevo.presentation.activity.PaiPrePayActivity2;
import com.privetix.jallevo.presentation.activity.PaiPrePayActivity2MembersInjector;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.component.JallevoComponent;
import com.privetix.system.core.account.AccountManager;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.beans.net.HttpClient;
import com.privetix.framework.beans.net.impl.RequestFactory;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyMaterialFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyWorkFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyVideoHeaderFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.RecommendedVideoFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.SelectHeaderFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.SelectMediaItemFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.BaseVideoFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.BaseVideoFragmentMembersInjector;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyVideoHeaderFragmentMembersInjector;
import com.privetix.jallevo.presentation.activity.mainmyvideo.RecommendedVideoFragmentMembersInjector;
import com.privetix.jallevo.presentation.activity.mainmyvideo.SelectMediaItemFragmentMembersInjector;

import com.privetix.jallevo.presentation.activity.PaiPrePayActivity;
import com.privetix.jallevo.presentation.activity.PaiPrePayActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.PaiActivityMembers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for {@link ActivityComponent}.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once by initialize from the builder and never reassigned. build ensures all four are
   * non-null.
   */
  private JallevoComponent jallevoComponent;

  private BaseActivityModule baseActivityModule;

  private AlertBuilderModule alertBuilderModule;

  private ScreenModule screenModule;

  /**
   * Only reached from Builder.build, after the required parts have been checked.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder. build fails unless both the activity module and the core component
   * are set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks BaseActivityModule for its Activity on every call. Each per-screen getter below passes
   * this Activity into ScreenModule or AlertBuilderModule.
   */
  private Activity getActivity() {
    return BaseActivityModule_ProvideActivityFactory.proxyProvideActivity(baseActivityModule);
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message at injection
   * time, instead of leaving a null field.
   */
  private AlertBuilder getAlertBuilder() {
    return Preconditions.checkNotNull(
        alertBuilderModule.provideViewAlertBuilder(getActivity()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The Player is built from the activity on each call, so each
   * SingleVideoFullScreenPlayerActivity injection gets its own.
   */
  private Player getPlayer() {
    return Preconditions.checkNotNull(
        screenModule.providePlayer(getActivity()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private Context getPackageContext() {
    return Preconditions.checkNotNull(
        screenModule.providePackageContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * An Account from the core graph, separate from the AccountManager built below. The video
   * screens and SettingActivity take this one.
   */
  private Account getAccount() {
    return Preconditions.checkNotNull(
        jallevoComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The core graph's HTTP client. The login, web, splash and pay screens take this one, not
   * ScreenModule's HttpClient.
   */
  private HttpRequestClient getHttpRequestClient() {
    return Preconditions.checkNotNull(
        jallevoComponent.getHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  private RequestParamsFactory getRequestParamsFactory() {
    return Preconditions.checkNotNull(
        jallevoComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the settings through JallevoApplication.getInstance().getAppData(), not the core
   * component. Only SettingActivity uses it; the addon screen uses getAppData below.
   */
  private AppSettings getAppSettings() {
    return Preconditions.checkNotNull(
        JallevoApplication.getInstance().getAppData(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a Provider that defers the core call. getNetState runs, and is null-checked, only when
   * get() is called.
   */
  private Provider<NetState> netStateProvider() {
    return new Provider<NetState>() {
      @Override
      public NetState get() {
        return Preconditions.checkNotNull(
            jallevoComponent.getNetState(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  /**
   * Not null-checked and not shared: each call builds a new AccountManager over the core graph's
   * user prefs.
   */
  private AccountManager getAccountManager() {
    return new AccountManager(jallevoComponent.provideUserPrefs());
  }

  /**
   * The DialogHost comes from ScreenModule for the current activity. Base video fragments receive
   * it as their session store.
   */
  private DialogHost getDialogHost() {
    return Preconditions.checkNotNull(
        screenModule.provideDialogHost(getActivity()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used only to build the HttpClient below.
   */
  private String getUserAgent() {
    return Preconditions.checkNotNull(
        jallevoComponent.getUserAgent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Arguments are evaluated left to right, so a null package context, then a null user agent,
   * throws before the module runs. This HttpClient comes from ScreenModule, not from the core
   * graph's HttpRequestClient.
   */
  private HttpClient getHttpClient() {
    return Preconditions.checkNotNull(
        screenModule.provideHttpClient(getPackageContext(), getUserAgent()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ScreenModule's request factory, used only by RecommendedVideoFragment.
   */
  private RequestFactory getRequestFactory() {
    return Preconditions.checkNotNull(
        screenModule.provideRequestFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The core graph's cache, used only by RecommendedVideoFragment.
   */
  private CacheStore getCacheStore() {
    return Preconditions.checkNotNull(
        jallevoComponent.getCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only copies the references. The Builder has already filled in default alert and screen
   * modules, so none of the four can be null here.
   */
  private void initialize(final Builder builder) {
    this.jallevoComponent = builder.jallevoComponent;
    this.baseActivityModule = builder.baseActivityModule;
    this.alertBuilderModule = builder.alertBuilderModule;
    this.screenModule = builder.screenModule;
  }

  /**
   * The app's settings, from its addon graph.
   */
  private AppSettings getAppData() {
    // Goes through the addon component of the static application instance. That component has to
    // be in place before AddonStartRecordBarActivity is injected.
    return Preconditions.checkNotNull(
        JallevoApplication.getInstance().getJallevoAddonComponent().getAppData(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The game list of the app's addon graph.
   */
  private DataManager getGameDataManager() {
    // Like getAppData, it reads from the application's addon component rather than the builder's
    // core component.
    return Preconditions.checkNotNull(
        JallevoApplication.getInstance().getJallevoAddonComponent().getGameDataManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only member a plain InjectingFragment takes. Fragments not built on BaseVideoFragment go
   * from here straight to their own members.
   */
  private InjectingFragment injectInjectingFragment(InjectingFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, getAlertBuilder());
    return instance;
  }

  @Override
  public void inject(AlbumCreateActivity activity) {
    // Every activity injection starts with the base InjectingActivity alert builder, then sets the
    // screen's own members.
    injectInjectingActivity(activity);
    // The AppContext member is filled with ScreenModule's package context.
    AlbumCreateActivity_MembersInjector.injectAppContext(activity, getPackageContext());
  }

  @Override
  public void inject(EditPhotoActivity activity) {
    injectInjectingActivity(activity);
    EditPhotoActivity_MembersInjector.injectAppContext(activity, getPackageContext());
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectInjectingActivity(activity);
  }

  @Override
  public void inject(RotateVideoActivity activity) {
    injectInjectingActivity(activity);
  }

  @Override
  public void inject(SingleVideoFullScreenPlayerActivity activity) {
    injectInjectingActivity(activity);
    SingleVideoFullScreenPlayerActivityInjector.injectPlayer(activity, getPlayer());
  }

  @Override
  public void inject(PaiQQLoginActivity activity) {
    injectInjectingActivity(activity);
    // Each login screen gets its own AccountManager from getAccountManager. The HTTP client and
    // params factory are whatever the core graph returns.
    PaiQQLoginActivityMembersInjector.injectHttpClient(activity, getHttpRequestClient());
    PaiQQLoginActivityMembersInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
    PaiQQLoginActivityMembersInjector.injectMAccount(activity, getAccountManager());
  }

  @Override
  public void inject(PaiWxLoginActivity activity) {
    injectInjectingActivity(activity);
    PaiWxLoginActivityMembersInjector.injectHttpClient(activity, getHttpRequestClient());
    PaiWxLoginActivityMembersInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
    PaiWxLoginActivityMembersInjector.injectMAccount(activity, getAccountManager());
  }

  @Override
  public void inject(PaiHWLoginActivity activity) {
    injectInjectingActivity(activity);
    PaiHWLoginActivityInjector.injectHttpClient(activity, getHttpRequestClient());
    PaiHWLoginActivityInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
    PaiHWLoginActivityInjector.injectMAccount(activity, getAccountManager());
  }

  @Override
  public void inject(PaiWebViewActivity activity) {
    injectInjectingActivity(activity);
    PaiWebViewActivityMembersInjector.injectAccount(activity, getAccountManager());
    PaiWebViewActivityMembersInjector.injectHttpClient(activity, getHttpRequestClient());
    PaiWebViewActivityMembersInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(PaiWebPlayerActivity activity) {
    injectInjectingActivity(activity);
    // PaiWebPlayerActivity is passed to PaiWebViewActivity's injectors, so it receives the same
    // account, client and params factory as the web screen.
    PaiWebViewActivityMembersInjector.injectAccount(activity, getAccountManager());
    PaiWebViewActivityMembersInjector.injectHttpClient(activity, getHttpRequestClient());
    PaiWebViewActivityMembersInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(SplashActivity activity) {
    injectInjectingActivity(activity);
    // Splash, web and login screens all take the same trio: the core client, the params factory
    // and a new AccountManager.
    SplashActivityInjector.injectClient(activity, getHttpRequestClient());
    SplashActivityInjector.injectAccount(activity, getAccountManager());
    SplashActivityInjector.injectParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(PaiVipPrivilegeDetailActivity activity) {
    injectInjectingActivity(activity);
    PaiVipPrivilegeDetailActivityMembersInjector.injectMAccount(activity, getAccountManager());
  }

  @Override
  public void inject(BankPayChoiceActivity activity) {
    injectInjectingActivity(activity);
    // The bank choice and pay result screens take the client and params factory but no account.
    BankPayChoiceActivityInjector.injectHttpClient(activity, getHttpRequestClient());
    BankPayChoiceActivityInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(UmengUpdatePanelActivity activity) {
    injectInjectingActivity(activity);
    UmengUpdatePanelActivityInjector.injectHttpClient(activity, getHttpRequestClient());
    UmengUpdatePanelActivityInjector.injectMAccount(activity, getAccountManager());
    UmengUpdatePanelActivityInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(PaiPayResultActivityWithLuckyMoney activity) {
    injectInjectingActivity(activity);
    PaiPayResultActivityWithLuckyMoneyInjector.injectHttpClient(activity, getHttpRequestClient());
    PaiPayResultActivityWithLuckyMoneyInjector.injectRequestParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(PrivetixPayBaseActivity activity) {
    injectInjectingActivity(activity);
    // PrivetixPayBaseActivityInjector sets only the alert builder.
  }

  @Override
  public void inject(PaiPrePayActivity2 activity) {
    injectInjectingActivity(activity);
    PaiPrePayActivity2MembersInjector.injectMAccount(activity, getAccountManager());
    PaiPrePayActivity2MembersInjector.injectMClient(activity, getHttpRequestClient());
    // DoubleCheck.lazy wraps the deferring provider. getNetState is first called on the first
    // Lazy.get(), and later get() calls on the same Lazy reuse that result. A null from the core
    // graph therefore throws at that moment, not during injection.
    PaiPrePayActivity2MembersInjector.injectNetStateListenerLazy(activity, DoubleCheck.lazy(netStateProvider()));
    PaiPrePayActivity2MembersInjector.injectMParamsFactory(activity, getRequestParamsFactory());
  }

  @Override
  public void inject(MainMyVideoActivity activity) {
    injectInjectingActivity(activity);
    // Takes the core graph's Account under the userInfo name; a null throws during injection.
    MainMyVideoActivityMembersInjector.injectUserInfo(activity, getAccount());
  }

  @Override
  public void inject(MyMaterialFragment fragment) {
    // The material and work fragments take only what BaseVideoFragment needs.
    injectBaseVideoFragment(fragment);
  }

  @Override
  public void inject(MyWorkFragment fragment) {
    injectBaseVideoFragment(fragment);
  }

  @Override
  public void inject(MyVideoHeaderFragment fragment) {
    injectBaseVideoFragment(fragment);
    // Adds ScreenModule's HttpClient on top of the base video members.
    MyVideoHeaderFragmentMembersInjector.injectHttpClient(fragment, getHttpClient());
  }

  @Override
  public void inject(RecommendedVideoFragment fragment) {
    // Not a BaseVideoFragment injection. It gets only the alert builder, then its own client,
    // context, dialog host, request factory and cache.
    injectInjectingFragment(fragment);
    RecommendedVideoFragmentMembersInjector.injectHttpClient(fragment, getHttpClient());
    RecommendedVideoFragmentMembersInjector.injectContext(fragment, getPackageContext());
    RecommendedVideoFragmentMembersInjector.injectDialogContext(fragment, getDialogHost());
    RecommendedVideoFragmentMembersInjector.injectRequestFactory(fragment, getRequestFactory());
    RecommendedVideoFragmentMembersInjector.injectCacheStore(fragment, getCacheStore());
  }

  @Override
  public void inject(SelectHeaderFragment fragment) {
    injectInjectingFragment(fragment);
  }

  @Override
  public void inject(SelectMediaItemFragment fragment) {
    injectInjectingFragment(fragment);
    // Adds the activity's DialogHost to the base alert builder.
    SelectMediaItemFragmentMembersInjector.injectDialogContext(fragment, getDialogHost());
  }

  /**
   * Shared by the three video fragments. It sets the alert builder first, then the core Account,
   * the activity's DialogHost as session store and the package context. It returns the same
   * instance.
   */
  private BaseVideoFragment injectBaseVideoFragment(BaseVideoFragment instance) {
    injectInjectingFragment(instance);
    BaseVideoFragmentMembersInjector.injectUserInfo(instance, getAccount());
    BaseVideoFragmentMembersInjector.injectSessionStore(instance, getDialogHost());
    BaseVideoFragmentMembersInjector.injectPackageContext(instance, getPackageContext());
    return instance;
  }

  /**
   * Called first by every activity inject method. It sets only the alert builder of
   * InjectingActivity and returns the same instance.
   */
  private InjectingActivity injectInjectingActivity(InjectingActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getAlertBuilder());
    return instance;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectInjectingActivity(activity);
    // The settings come from the application's getAppData, not from the addon graph's.
    SettingActivityInjector.injectAccount(activity, getAccount());
    SettingActivityInjector.injectSettings(activity, getAppSettings());
  }

  /**
   * Collects the parts for one component; its private constructor means only builder() can make
   * one.
   */
  public static final class Builder {
    private JallevoComponent jallevoComponent;

    private BaseActivityModule baseActivityModule;

    private AlertBuilderModule alertBuilderModule;

    private ScreenModule screenModule;

    private Builder() {}

    /**
     * Missing BaseActivityModule is checked first, so with both required parts unset the message
     * names BaseActivityModule. Missing alert or screen modules are replaced by new default
     * instances. Missing JallevoComponent throws last. A builder given only the activity module
     * and the core component therefore builds with a fresh AlertBuilderModule and ScreenModule.
     */
    public ActivityComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (alertBuilderModule == null) {
        this.alertBuilderModule = new AlertBuilderModule();
      }
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (jallevoComponent == null) {
        throw new IllegalStateException(JallevoComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so build only sees null for a
     * part that was never set. A second call replaces the earlier value.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder alertBuilderModule(AlertBuilderModule alertBuilderModule) {
      this.alertBuilderModule = Preconditions.checkNotNull(alertBuilderModule);
      return this;
    }

    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * The core component is required. It supplies the account, client, params factory, net state,
     * user agent, user prefs and cache.
     */
    public Builder jallevoComponent(JallevoComponent jallevoComponent) {
      this.jallevoComponent = Preconditions.checkNotNull(jallevoComponent);
      return this;
    }
  }

  @Override
  public void inject(com.privetix.jallevo.presentation.activity.AddonStartRecordBarActivity activity) {
    // Besides the base alert builder, it gets ScreenModule's package context, the addon graph's
    // settings as app properties, and the activity's DialogHost.
    injectInjectingActivity(activity);
    com.privetix.jallevo.presentation.activity.AddonStartRecordBarActivityInjector.injectPackageContext(activity, getPackageContext());
    com.privetix.jallevo.presentation.activity.AddonStartRecordBarActivityInjector.injectAppProperties(activity, getAppData());
    com.privetix.jallevo.presentation.activity.AddonStartRecordBarActivityInjector.injectDialogHost(activity, getDialogHost());
  }

  @Override
  public void inject(PaiPrePayActivity activity) {
    injectInjectingActivity(activity);
    // PaiActivityMembers sets the client, the params factory and an account member.
    // PaiPrePayActivityMembersInjector then sets its own account member with a second, separate
    // AccountManager, because getAccountManager builds a new one on each call.
    PaiActivityMembers.injectHttpClient(activity, getHttpRequestClient());
    PaiActivityMembers.injectRequestParamsFactory(activity, getRequestParamsFactory());
    PaiActivityMembers.injectMAccount(activity, getAccountManager());
    PaiPrePayActivityMembersInjector.injectMAccount(activity, getAccountManager());
  }
}
