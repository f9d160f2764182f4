/*
 * Supplies activity-level objects by joining a parent ApplicationComponent with three modules: a
 * BaseActivityModule that yields the Activity, plus an AlertBuilderModule and a
 * DeprecatedAlertAdapterModule that drive dialog builders. Most getters forward to the parent and
 * turn a null result into a NullPointerException carrying a fixed message. The inject methods fill
 * a caller's object one member at a time through per-type injector classes, reading each value
 * fresh from the parent. Only the Activity is memoized per component, so any sharing of other
 * objects depends on how the parent scopes them. Instances come only from Builder.build(), which
 * requires the Activity module and the parent and supplies default alert modules.
 */
package com.privetix.jallevo.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.ui.alert.dialog.MessageAlertBuilderContract;
import com.privetix.common.core.alert.dialog.DialogAlertBuilder;
import com.privetix.alert.dialog.DialogAlertBuilderMembersInjector;
import com.privetix.alert.dialog.MessageAlertBuilderFactory;
import com.privetix.alert.dialog.MessageAlertBuilderMembersInjector;
import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.common.base.alert.module.DeprecatedAlertAdapterModule;
import com.privetix.common.core.alert.module.MsgAlertAdapterModuleProxy;
import com.privetix.common.core.alert.module.MsgAlertBuilderModuleProxy;
import com.privetix.common.core.alert.module.ViewAlertBuilderModuleProxy;
import com.privetix.common.beans.download.Download;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.framework.core.BaseActivityModule_ProvideActivityFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.BaseHttpRequest;
import com.privetix.jallevo.HttpRequestMembersInjector;
import com.privetix.jallevo.event.bean.TestBean;
import com.privetix.jallevo.di.module.activity.ActivityModule;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.domain.ModelLocatorMembersInjector;
import com.privetix.jallevo.events.ImageHelper;
import com.privetix.jallevo.events.ImageHelperMembersInjector;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelperInjector;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.download.DataManagerMembersInjector;
import com.privetix.jallevo.download.MultiAccountManager;
import com.privetix.jallevo.download.MultiAccountManagerMembersInjector;
import com.privetix.jallevo.download.MusicDownloadManager;
import com.privetix.jallevo.download.MusicDownloadManagerMembersInjector;
import com.privetix.jallevo.download.SelfRootManager;
import com.privetix.jallevo.download.SelfRootManagerMembersInjector;
import com.privetix.jallevo.download.StatLogger;
import com.privetix.jallevo.download.StatLoggerMembersInjector;
import com.privetix.jallevo.service.sound.SoundManager;
import com.privetix.jallevo.presentation.activity.CameraActivity;
import com.privetix.jallevo.presentation.activity.ChangePasswordActivity;
import com.privetix.jallevo.presentation.activity.DashboardActivity;
import com.privetix.jallevo.presentation.activity.DashboardActivityV2;
import com.privetix.jallevo.presentation.activity.EditMessageActivity;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.EditVideoActivityV2;
import com.privetix.jallevo.presentation.activity.ExportStoryActivity;
import com.privetix.jallevo.presentation.activity.GameCreateActivity;
import com.privetix.jallevo.presentation.activity.GameIDSelectActivity;
import com.privetix.jallevo.presentation.activity.GameSearchActivity;
import com.privetix.jallevo.presentation.activity.GetMusicActivity;
import com.privetix.jallevo.presentation.activity.GuidelineActivity;
import com.privetix.jallevo.presentation.activity.HelperActivity;
import com.privetix.jallevo.presentation.activity.HelperActivityInjector;
import com.privetix.jallevo.presentation.activity.ImportPhotoActivity;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.activity.LogoutAccountActivity;
import com.privetix.jallevo.presentation.activity.MMCollectionActivity;
import com.privetix.jallevo.presentation.activity.MMDetailActivity;
import com.privetix.jallevo.presentation.activity.MarketActivity;
import com.privetix.jallevo.presentation.activity.NewWebViewActivity;
import com.privetix.jallevo.presentation.activity.NonGameIDSelectActivity;
import com.privetix.jallevo.presentation.activity.PhoneBindingActivity;
import com.privetix.jallevo.presentation.activity.PhotoPreviewActivityV3;
import com.privetix.jallevo.presentation.activity.PhotoPublishActivity;
import com.privetix.jallevo.presentation.activity.PopupPanelActivity;
import com.privetix.jallevo.presentation.activity.PreviewStoryActivity;
import com.privetix.jallevo.presentation.activity.PublishActivityV3;
import com.privetix.jallevo.presentation.activity.PublishManagerActivity;
import com.privetix.jallevo.presentation.activity.RegisterActivity;
import com.privetix.jallevo.presentation.activity.RootActivity;
import com.privetix.jallevo.presentation.activity.ShareActivity;
import com.privetix.jallevo.presentation.activity.ShareViewActivity;
import com.privetix.jallevo.presentation.activity.WebPlayerActivity;
import com.privetix.jallevo.presentation.activity.WebViewActivity;
import com.privetix.jallevo.presentation.activity.LoginActivityInjector;
import com.privetix.jallevo.presentation.activity.ShareViewActivityInjector;
import com.privetix.jallevo.presentation.activity.LogoutAccountActivityInjector;
import com.privetix.jallevo.presentation.activity.CameraActivityInjector;
import com.privetix.jallevo.presentation.activity.ChangePasswordActivityInjector;
import com.privetix.jallevo.presentation.activity.MMDetailActivityInjector;
import com.privetix.jallevo.presentation.activity.NewWebViewActivityInjector;
import com.privetix.jallevo.presentation.activity.DashboardActivityV2Injector;
import com.privetix.jallevo.presentation.activity.NonGameIDSelectActivityInjector;
import com.privetix.jallevo.presentation.activity.WebViewActivityInjector;
import com.privetix.jallevo.presentation.activity.DashboardActivityInjector;
import com.privetix.jallevo.presentation.activity.EditMessageActivityInjector;
import com.privetix.jallevo.presentation.activity.EditStoryV3ActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.EditVideoActivityV2MembersInjector;
import com.privetix.jallevo.presentation.activity.ExportStoryActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.GameSearchActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.PhoneBindingActivityInjector;
import com.privetix.jallevo.presentation.activity.PhotoPreviewActivityV3Injector;
import com.privetix.jallevo.presentation.activity.GetMusicActivityInjector;
import com.privetix.jallevo.presentation.activity.PhotoPublishActivityInjector;
import com.privetix.jallevo.presentation.activity.PopupPanelActivityInjector;
import com.privetix.jallevo.presentation.activity.PreviewStoryActivityInjector;
import com.privetix.jallevo.presentation.activity.PublishActivityV3Injector;
import com.privetix.jallevo.presentation.activity.ImportPhotoActivityInjector;
import com.privetix.jallevo.presentation.activity.PublishManagerActivityInjector;
import com.privetix.jallevo.presentation.activity.ActivityMembers;
import com.privetix.jallevo.presentation.activity.RootActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.ImportMaterialActivityInjector;
import com.privetix.jallevo.presentation.activity.v2.SelectMediaItemActivityV2;
import com.privetix.jallevo.presentation.activity.v2.SelectMediaItemActivityV2MembersInjector;
import com.privetix.jallevo.presentation.adapter.list.ListAdapter;
import com.privetix.jallevo.presentation.adapter.list.ListAdapterMembersInjector;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.PaiShareView;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubsamplingScaleImageView;
import com.privetix.jallevo.util.handler.QHandler;
import com.privetix.jallevo.util.handler.QHandlerMembersInjector;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.JallevoCoreMembersInjector;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.bean.database.DatabaseService;
import com.privetix.paidashicore.device.manager.CameraOrientationSensor;
import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.device.manager.RotationManager;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.netstate.NetStateTargetInjector;
import com.privetix.paidashicore.publish.application.tasks.AccountTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.PublishTask;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTaskInjector;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.paidashicore.capture.ScreenshotHelper;
import com.privetix.paidashicore.capture.command.CapturePhotoCommand;
import com.privetix.paidashicore.capture.command.ScreenRecorderCommand;
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter_MembersInjector;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter_MembersInjector;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.privetix.system.beans.shareManager.UmengShareManager;
import com.privetix.system.config.ShareConfig;
import com.privetix.system.service.account.IAccount;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQ;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQFactory;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQMembersInjector;
import com.privetix.system.manager.statistics.StatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state beyond the references copied once in initialize and the Activity memoized by
 * activityProvider. Every other value is looked up again on each call.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * DoubleCheck wraps the module's Activity factory, so the first get() produces the Activity and
   * every later get() on this component returns that same object. The double-checked locking also
   * covers calls made from several threads.
   */
  private Provider<Activity> activityProvider;

  /**
   * The parent graph that nearly every getter and private injector below reads from. build()
   * refuses to create a component without it, so it is never null here.
   */
  private ApplicationComponent addonComponent;

  /**
   * Given as a Provider to NetStateTarget. Each get() asks the parent for the video pre-publish
   * Task again, because nothing here caches the result.
   */
  private TaskQueueProvider taskQueueProvider;

  /**
   * Source for the Lazy NetState handles given to NetStateTarget, UploadVideoTask and
   * UploadPhotoTask. All handles wrap this one provider, but each keeps its own cached value.
   */
  private NetStateProvider netStateProvider;

  /**
   * Read by getViewAlertBuilder and getMsgAlertAdapterClass. It is never null after build(), which
   * substitutes a new AlertBuilderModule when none was set.
   */
  private AlertBuilderModule msgAlertBuilderModule;

  /**
   * Read only in injectDialogAlertBuilder, where it supplies the adapter class set on each message
   * alert builder. It is never null, because build() supplies a default.
   */
  private DeprecatedAlertAdapterModule msgAlertAdapterModule;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * Activity module and the parent are present.
   */
  private ActivityComponentImpl(Builder builder) {

    initialize(builder);
  }

  /**
   * Entry point for construction: call the setters in any order, then build(). A missing required
   * part surfaces only when build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once and does not keep the builder, so changing the builder
   * after build() leaves this component unchanged. Both Provider helpers capture the same parent
   * that addonComponent points to.
   */
  private void initialize(final Builder builder) {

    this.addonComponent = builder.addonComponent;
    this.taskQueueProvider = new TaskQueueProvider(builder.addonComponent);
    this.netStateProvider = new NetStateProvider(builder.addonComponent);

    // The factory produces the Activity from builder.activityModule, and the DoubleCheck wrapper
    // caches the first result for the whole life of this component.
    this.activityProvider =
        DoubleCheck.provider(BaseActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.msgAlertBuilderModule = builder.msgAlertBuilderModule;

    this.msgAlertAdapterModule = builder.msgAlertAdapterModule;
  }

  @Override
  public Application application() {
    // Forwards to the parent. Preconditions.checkNotNull throws NullPointerException with the
    // given message when the parent returns null, so a caller never receives null. Every
    // forwarding getter and private injector below follows the same pattern.
    return Preconditions.checkNotNull(
        addonComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    // context() and provideAppContext() are separate parent bindings. The injectors below pick one
    // or the other for each member, so swapping the two calls changes which Context a target
    // receives.
    return Preconditions.checkNotNull(
        addonComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatLogger getALogServerManager() {
    // Returns the parent's StatLogger. By contrast, inject(StatLogger) fills the members of a
    // StatLogger the caller already holds and does not return it.
    return Preconditions.checkNotNull(
        addonComponent.getALogServerManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    // The only getter not routed to the parent. It reads the memoized Activity and applies no null
    // check of its own.
    return activityProvider.get();
  }

  @Override
  public AppSettings getAppData() {
    // The same parent call supplies the appData member of ImageHelper, SelfRootManager,
    // PrePublishHelper, ShareViewActivity, HelperActivity and GetMusicActivity.
    return Preconditions.checkNotNull(
        addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getAppDataPrefs() {
    // This getter, getUserSharedPreferences and provideUserPrefs each forward to a different
    // parent method. No injector in this component uses any of the three.
    return Preconditions.checkNotNull(
        addonComponent.getAppDataPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getAsyncHttpRequestClient() {
    // The asynchronous client is the one most injectors here receive. UploadVideoTask and
    // UploadPhotoTask get getHttpRequestClient instead, so keep the two apart when adding targets.
    return Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheStore getCache() {
    // DataManager and ListAdapter receive this CacheStore through their cache members. Each
    // receives whatever the parent returns at injection time.
    return Preconditions.checkNotNull(
        addonComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CookieManager2 getCookieManager() {
    // BaseHttpRequest receives this cookie manager, not the one from getGoplayCookieManager.
    return Preconditions.checkNotNull(
        addonComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CameraOrientationSensor getDeviceOrientation() {
    // Forwarded only; no injector in this component reads the CameraOrientationSensor.
    return Preconditions.checkNotNull(
        addonComponent.getDeviceOrientation(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Download getDownload() {
    // ModelLocator's download member is filled by the same parent call during injectDomain.
    return Preconditions.checkNotNull(
        addonComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MusicDownloadManager getDownloadMusicManager() {
    // Returns the parent's MusicDownloadManager. inject(MusicDownloadManager) separately fills the
    // client, the request params factory and the package context of an instance the caller hands
    // in.
    return Preconditions.checkNotNull(
        addonComponent.getDownloadMusicManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataManager getGameDataManager() {
    // The DataManager given to GameSearchActivity, NonGameIDSelectActivity and
    // EditVideoActivityV2. It comes from the parent and is unrelated to any instance passed to
    // inject(DataManager).
    return Preconditions.checkNotNull(
        addonComponent.getGameDataManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CookieManager2 getGoplayCookieManager() {
    // A second CookieManager2 binding. It is forwarded only, and no injector here reads it.
    return Preconditions.checkNotNull(
        addonComponent.getGoplayCookieManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getHttpRequestClient() {
    // The non-async client, injected into UploadVideoTask and UploadPhotoTask and into nothing
    // else in this component.
    return Preconditions.checkNotNull(
        addonComponent.getHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getIHttpRequestClient() {
    // A third HttpRequestClient binding. It is forwarded only and is not used by any injector
    // here.
    return Preconditions.checkNotNull(
        addonComponent.getIHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ModelLocator getModelLocator() {
    // Returns the parent's ModelLocator. inject(ModelLocator) fills members on an instance the
    // caller supplies, through injectDomain.
    return Preconditions.checkNotNull(
        addonComponent.getModelLocator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call builds a new DialogAlertBuilder.Builder through createMsgAlertBuilder. That builder
   * is filled with the memoized Activity, the package context and the adapter class before
   * msgAlertBuilderModule sees it. The builder itself is not cached by this component.
   */
  @Override
  public MessageAlertBuilderContract getMsgAlertAdapterClass() {
    return MsgAlertBuilderModuleProxy.proxyProvideMsgAlertAdapterClass(
        msgAlertBuilderModule,
        createMsgAlertBuilder());
  }

  @Override
  public NetState getNetState() {
    // Reads the parent on every call, unlike the Lazy handles built from netStateProvider, which
    // keep the first NetState they obtain.
    return Preconditions.checkNotNull(
        addonComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OrientationRecorder getOrientationRecoder() {
    // CameraActivity's orientation recorder member is filled by this same parent method.
    return Preconditions.checkNotNull(
        addonComponent.getOrientationRecoder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Recorder getRecorder() {
    // CameraActivity's recorder member is filled by this same parent method.
    return Preconditions.checkNotNull(
        addonComponent.getRecorder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestParamsFactory getRequestParamsFactory() {
    // The RequestParamsFactory is paired with an HTTP client in most injectors below. Both are
    // fetched separately, one parent call each.
    return Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SelfRootManager getRootCheckManager() {
    // RootActivity receives this SelfRootManager as its root check manager.
    // inject(SelfRootManager) instead fills an instance the caller supplies.
    return Preconditions.checkNotNull(
        addonComponent.getRootCheckManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RootManager getRootManager() {
    // JallevoCore also receives this RootManager, through injectJallevoCore.
    return Preconditions.checkNotNull(
        addonComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RotationManager getRotationManager() {
    // Forwarded only; no injector in this component uses the RotationManager.
    return Preconditions.checkNotNull(
        addonComponent.getRotationManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ShareConfig getShareConfig() {
    // LoginActivity's share config member is filled by this same parent call.
    return Preconditions.checkNotNull(
        addonComponent.getShareConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SoundManager getSoundManager() {
    // Forwarded only; no injector here uses the SoundManager.
    return Preconditions.checkNotNull(
        addonComponent.getSoundManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsManager getStatisticsManager() {
    // DashboardActivity is the only target in this component that receives the StatisticsManager;
    // DashboardActivityV2 does not.
    return Preconditions.checkNotNull(
        addonComponent.getStatisticsManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TestBean getTestBean() {
    return Preconditions.checkNotNull(
        addonComponent.getTestBean(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UmengShareManager getUmengShareManager() {
    return Preconditions.checkNotNull(
        addonComponent.getUmengShareManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String getUserAgent() {
    return Preconditions.checkNotNull(
        addonComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return Preconditions.checkNotNull(
        addonComponent.getUserSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Task getVideoPrePublishTask() {
    // TaskQueueProvider.get() makes this same parent call. Here it runs once for each call of this
    // getter, with no caching.
    return Preconditions.checkNotNull(
        addonComponent.getVideoPrePublishTask(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AlertBuilder getViewAlertBuilder() {
    // Each call passes msgAlertBuilderModule and the memoized Activity to the module's view alert
    // builder method. Nothing here caches the result, so every activity injection below calls the
    // module again. Unlike the parent getters, the result is not null-checked.
    return ViewAlertBuilderModuleProxy.proxyProvideViewAlertBuilder(
        msgAlertBuilderModule,
        activityProvider.get());
  }

  @Override
  public void inject(ClarityView clarityView) {
    // Nothing to inject.
  }

  @Override
  public void inject(JallevoCore jallevoCore) {
    // Sets JallevoCore's database manager and root manager from the parent, in that order.
    injectJallevoCore(jallevoCore);
  }

  @Override
  public void inject(ScreenshotHelper screenshotHelper) {
    // Nothing to inject.
  }

  @Override
  public void inject(ScreenRecorderCommand target) {
    // Delegates the whole injection to the parent instead of filling members here, so the parent's
    // own bindings decide what the command receives.
    addonComponent.inject(target);
  }

  @Override
  public void inject(CapturePhotoCommand target) {
    // Same delegation as for ScreenRecorderCommand: the parent decides the members.
    addonComponent.inject(target);
  }

  @Override
  public void inject(RecorderConfig recorderConfig) {
    // Nothing to inject.
  }

  @Override
  public void inject(RecorderController recorderController) {
    // Nothing to inject.
  }

  @Override
  public DataBaseManager proviceDatabaseManager() {
    // The provice… method names must match the ActivityComponent interface. Because of @Override,
    // renaming them here alone would stop this class from compiling.
    return Preconditions.checkNotNull(
        addonComponent.proviceDatabaseManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseService proviceJallevoDBOpenHelpoer() {
    // Forwarded only; no injector here uses the DatabaseService.
    return Preconditions.checkNotNull(
        addonComponent.proviceJallevoDBOpenHelpoer(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Account provideAccount() {
    // Account and IAccount (from provideIAccount) are separate bindings. Activities,
    // UploadVideoTask, PublishTask and BaseHttpRequest get Account, while the pre-publish tasks,
    // ImageHelper, StatLogger and ListAdapter get IAccount.
    return Preconditions.checkNotNull(
        addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
    // This AddOnVOTable DAO becomes StoryWorkCenter's addon table DAO.
    return Preconditions.checkNotNull(
        addonComponent.provideAddOnVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context provideAppContext() {
    // The package context. injectDialogAlertBuilder reads it through this method rather than
    // through the parent directly, so the same null check applies there.
    return Preconditions.checkNotNull(
        addonComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<FilterVO, Integer> provideFilterDao() {
    // The FilterVO DAO, which is the last member StoryWorkCenter receives.
    return Preconditions.checkNotNull(
        addonComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAccount provideIAccount() {
    return Preconditions.checkNotNull(
        addonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
    // This MusicClipVO DAO goes to StoryAssetCenter's music member. StoryWorkCenter's music member
    // gets the MusicVO DAO from provideMusicVOTableDao instead.
    return Preconditions.checkNotNull(
        addonComponent.provideMusicClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<MusicVO, Integer> provideMusicVOTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideMusicVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
    // The PhotoClipVO DAO is used by both StoryWorkCenter and StoryAssetCenter. Each receives
    // whatever the parent returns on its own call.
    return Preconditions.checkNotNull(
        addonComponent.providePhotoClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {
    // The PhotoItem DAO is forwarded only; no injector here uses it.
    return Preconditions.checkNotNull(
        addonComponent.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
    // This PhotoWork DAO becomes StoryWorkCenter's photoWorkDao. That is separate from the
    // WorkPhotoTable DAO, which becomes its photoWorkTableDao.
    return Preconditions.checkNotNull(
        addonComponent.providePhotoWorkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<TransferVO, Integer> provideTransferVODao() {
    return Preconditions.checkNotNull(
        addonComponent.provideTransferVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<TrunkVO, Integer> provideTrunkVODao() {
    return Preconditions.checkNotNull(
        addonComponent.provideTrunkVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences provideUserPrefs() {
    return Preconditions.checkNotNull(
        addonComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
    // The VideoClipVO DAO fills both StoryAssetCenter's videoDao and StoryWorkCenter's
    // videoClipDao.
    return Preconditions.checkNotNull(
        addonComponent.provideVideoClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoItem, Integer> provideVideoDao() {
    // The VideoItem DAO is forwarded only. No injector here uses it, and StoryAssetCenter's
    // videoDao takes VideoClipVO instead.
    return Preconditions.checkNotNull(
        addonComponent.provideVideoDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoHeaderVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
    // The VideoTrunk DAO is forwarded only. StoryWorkCenter's trunk member uses provideTrunkVODao
    // instead.
    return Preconditions.checkNotNull(
        addonComponent.provideVideoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoWork, Integer> provideVideoWorkDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVoiceVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideWorkPhotoTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkTable, Integer> provideWorkTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
    // The WorkVideoTable DAO is forwarded only; no injector here uses it.
    return Preconditions.checkNotNull(
        addonComponent.provideWorkVideoTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(NetStateTarget netStateTarget) {
    // NetStateTarget receives the task provider itself plus a new Lazy NetState. See
    // injectNetStateTarget for how each behaves.
    injectNetStateTarget(netStateTarget);
  }

  @Override
  public void inject(StoryWorkCenter storyWorkCenter) {
    injectStoryWorkCenter(storyWorkCenter);
  }

  @Override
  public void inject(StoryAssetCenter storyAssetCenter) {
    injectStoryAssetCenter(storyAssetCenter);
  }

  @Override
  public void inject(PhotoPrePublishTask photoPrePublishTask) {
    injectPhotoPrePublishTask(photoPrePublishTask);
  }

  @Override
  public void inject(UploadVideoTask uploadVideoTask) {
    injectUploadVideoTask(uploadVideoTask);
  }

  @Override
  public void inject(UploadPhotoTask uploadPhotoTask) {
    injectUploadPhotoTask(uploadPhotoTask);
  }

  @Override
  public void inject(SharePrePublishTask sharePrePublishTask) {
    injectSharePrePublishTask(sharePrePublishTask);
  }

  @Override
  public void inject(PublishTask publishTask) {
    injectPublishTask(publishTask);
  }

  @Override
  public void inject(JallevoApplication app) {
    injectApp(app);
  }

  @Override
  public void inject(ImageHelper imageHelper) {
    injectImageHelper(imageHelper);
  }

  @Override
  public void inject(MultiAccountManager multiAccountManager) {
    injectMultiAccountManager(multiAccountManager);
  }

  @Override
  public void inject(SelfRootManager selfRootManager) {
    injectSelfRootManager(selfRootManager);
  }

  @Override
  public void inject(StatLogger statLogger) {
    injectStatLogger(statLogger);
  }

  @Override
  public void inject(DataManager dataManager) {
    injectDataManager(dataManager);
  }

  @Override
  public void inject(PrePublishHelper prePublishHelper) {
    // The private injector for PrePublishHelper is named injectHelper; only AppSettings is set.
    injectHelper(prePublishHelper);
  }

  @Override
  public void inject(PaiShareView shareView) {
    injectShareView(shareView);
  }

  @Override
  public void inject(ListAdapter listAdapter) {
    // Routed to injectAdapter, which sets six members, including both kinds of context.
    injectAdapter(listAdapter);
  }

  @Override
  public void inject(ModelLocator modelLocator) {
    // Routed to injectDomain, which fills the locator's package context, async client, request
    // params factory and download.
    injectDomain(modelLocator);
  }

  @Override
  public void inject(MusicDownloadManager musicDownloadManager) {
    injectMusicDownloadManager(musicDownloadManager);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {
    injectStyleChooseView(styleChooseView);
  }

  @Override
  public void inject(BaseHttpRequest baseHttpRequest) {
    injectBaseHttpRequest(baseHttpRequest);
  }

  @Override
  public void inject(SubsamplingScaleImageView subScaleImageView) {
    injectSubScaleImageView(subScaleImageView);
  }

  @Override
  public void inject(QHandler qHandler) {
    injectQHandler(qHandler);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    // Each activity inject method below routes to exactly one private injector. Every one of those
    // injectors first sets the shared alert builder member through ActivityMembers.
    injectDashboardActivity(dashboardActivity);
  }

  @Override
  public void inject(DashboardActivityV2 dashboardActivityV2) {
    injectDashboardActivityV2(dashboardActivityV2);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(LogoutAccountActivity logoutAccountActivity) {
    injectLogoutAccountActivity(logoutAccountActivity);
  }

  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  @Override
  public void inject(PublishActivityV3 publishActivity) {
    injectPublishActivityV3(publishActivity);
  }

  @Override
  public void inject(CameraActivity cameraActivity) {
    injectCameraActivity(cameraActivity);
  }

  @Override
  public void inject(ShareActivity shareActivity) {
    injectShareActivity(shareActivity);
  }

  @Override
  public void inject(ShareViewActivity shareViewActivity) {
    injectShareViewActivity(shareViewActivity);
  }

  @Override
  public void inject(HelperActivity helperActivity) {
    injectHelperActivity(helperActivity);
  }

  @Override
  public void inject(GameIDSelectActivity gameIDSelectActivity) {
    injectGameIDSelectActivity(gameIDSelectActivity);
  }

  @Override
  public void inject(GameCreateActivity gameCreateActivity) {
    injectGameCreateActivity(gameCreateActivity);
  }

  @Override
  public void inject(GameSearchActivity gameSearchActivity) {
    injectGameSearchActivity(gameSearchActivity);
  }

  @Override
  public void inject(PublishManagerActivity publishManagerActivity) {
    injectPublishManagerActivity(publishManagerActivity);
  }

  @Override
  public void inject(WebPlayerActivity webPlayerActivity) {
    injectWebPlayerActivity(webPlayerActivity);
  }

  @Override
  public void inject(NonGameIDSelectActivity nonGameIDSelectActivity) {
    injectNonGameIDSelectActivity(nonGameIDSelectActivity);
  }

  @Override
  public void inject(PhotoPreviewActivityV3 photoPreviewActivity) {
    // Routes to injectPhotoPreviewActivity, whose name drops the V3 of the type it fills.
    injectPhotoPreviewActivity(photoPreviewActivity);
  }

  @Override
  public void inject(ImportPhotoActivity importPhotoActivity) {
    injectImportPhotoActivity(importPhotoActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(NewWebViewActivity newWebViewActivity) {
    injectNewWebViewActivity(newWebViewActivity);
  }

  @Override
  public void inject(GuidelineActivity guidelineActivity) {
    injectGuidelineActivity(guidelineActivity);
  }

  @Override
  public void inject(PreviewStoryActivity previewStoryActivity) {
    injectPreviewStoryActivity(previewStoryActivity);
  }

  @Override
  public void inject(PopupPanelActivity popupPanelActivity) {
    injectPopupPanelActivity(popupPanelActivity);
  }

  @Override
  public void inject(SelectMediaItemActivityV2 selectMediaItemActivity) {
    // Routes to injectSelectMediaItemActivity, which also casts an alert builder to DialogHost.
    injectSelectMediaItemActivity(selectMediaItemActivity);
  }

  @Override
  public void inject(ImportMaterialActivity importMaterialActivity) {
    injectImportMaterialActivity(importMaterialActivity);
  }

  @Override
  public void inject(EditStoryV3Activity editStoryV3Activity) {
    injectEditStoryV3Activity(editStoryV3Activity);
  }

  @Override
  public void inject(PhotoPublishActivity photoPublishActivity) {
    injectPhotoPublishActivity(photoPublishActivity);
  }

  @Override
  public void inject(PhoneBindingActivity phoneBindingActivity) {
    injectPhoneBindingActivity(phoneBindingActivity);
  }

  @Override
  public void inject(GetMusicActivity getMusicActivity) {
    injectGetMusicActivity(getMusicActivity);
  }

  @Override
  public void inject(EditMessageActivity editMessageActivity) {
    injectEditMessageActivity(editMessageActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(MarketActivity marketActivity) {
    injectMarketActivity(marketActivity);
  }

  @Override
  public void inject(MMDetailActivity mMDetailActivity) {
    injectMMDetailActivity(mMDetailActivity);
  }

  @Override
  public void inject(MMCollectionActivity mMCollectionActivity) {
    injectMMCollectionActivity(mMCollectionActivity);
  }

  @Override
  public void inject(EditVideoActivityV2 editVideoActivity) {
    injectEditVideoActivityV2(editVideoActivity);
  }

  @Override
  public void inject(ExportStoryActivity exportStoryActivity) {
    injectExportStoryActivity(exportStoryActivity);
  }

  /**
   * Reads both values from the parent at the moment of the call. If the second is null, the
   * exception leaves the database manager already set on the instance.
   */
  private JallevoCore injectJallevoCore(
      JallevoCore instance) {
    JallevoCoreMembersInjector.injectDataBaseManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.proviceDatabaseManager(),
            "Cannot return null from a non-@Nullable component method"));
    JallevoCoreMembersInjector.injectRootManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRootManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The task provider is passed as it is, so NetStateTarget can ask for a Task at any time and get
   * a fresh parent lookup each time.
   */
  private NetStateTarget injectNetStateTarget(NetStateTarget instance) {
    NetStateTargetInjector.injectVideoPrePublishTaskProvider(instance, taskQueueProvider);
    // DoubleCheck.lazy builds a new Lazy for each injection. Its first get() calls
    // netStateProvider once and keeps that NetState for this target only, so a null from the
    // parent surfaces then, not here.
    NetStateTargetInjector.injectNetStatelistenerLazy(
        instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * StoryWorkCenter needs a context plus thirteen DAOs. Each DAO is fetched and null-checked
   * separately, so a single missing table stops injection at that member.
   */
  private StoryWorkCenter injectStoryWorkCenter(StoryWorkCenter instance) {
    // The context member here gets context(), not provideAppContext(). Then thirteen DAO calls
    // follow in a fixed order.
    StoryWorkCenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // musicDao here takes the MusicVO table DAO, whereas StoryAssetCenter's musicDao takes the
    // MusicClipVO DAO.
    StoryWorkCenter_MembersInjector.injectMusicDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideMusicVOTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectWorkTableDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideWorkTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVoiceDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideVoiceVOTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTrunkDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideTrunkVODao(),
            "Cannot return null from a non-@Nullable component method"));
    // The videoClipDao member gets the VideoClipVO DAO, the same parent binding StoryAssetCenter
    // uses for its videoDao.
    StoryWorkCenter_MembersInjector.injectVideoClipDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideVideoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoClipDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.providePhotoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectAddonTableDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAddOnVOTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoWorkDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideVideoWorkDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.providePhotoWorkDao(),
            "Cannot return null from a non-@Nullable component method"));
    // photoWorkTableDao takes the WorkPhotoTable DAO, while the preceding photoWorkDao takes the
    // PhotoWork DAO. The names are close, so check the types when editing either line.
    StoryWorkCenter_MembersInjector.injectPhotoWorkTableDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideWorkPhotoTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTransDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideTransferVODao(),
            "Cannot return null from a non-@Nullable component method"));
    // headerDao takes the VideoHeaderVO DAO, the same binding StoryAssetCenter receives as
    // headVideoDao.
    StoryWorkCenter_MembersInjector.injectHeaderDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideVideoHeaderVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectFilterDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four DAOs, each from its own parent call. Whether this center and StoryWorkCenter end up
   * sharing DAO objects depends on the parent's scoping.
   */
  private StoryAssetCenter injectStoryAssetCenter(StoryAssetCenter instance) {
    // videoDao takes the VideoClipVO DAO, not the VideoItem DAO that providePhotoDao's sibling
    // provideVideoDao returns.
    StoryAssetCenter_MembersInjector.injectVideoDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideVideoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectPhotoDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.providePhotoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectMusicDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideMusicClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectHeadVideoDao(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideVideoHeaderVODao(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The pre-publish tasks use the async client, context() and IAccount. The upload tasks below use
   * the plain client, and UploadVideoTask uses Account.
   */
  private PhotoPrePublishTask injectPhotoPrePublishTask(PhotoPrePublishTask instance) {
    PhotoPrePublishTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // The context member here is given context(), not the package context.
    PhotoPrePublishTaskInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UploadVideoTask injectUploadVideoTask(UploadVideoTask instance) {
    // UploadVideoTask receives Account through its mAccount member. UploadPhotoTask receives no
    // account at all.
    UploadVideoTaskInjector.injectMAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    // This is the plain client from getHttpRequestClient, not the async one most other targets
    // receive.
    UploadVideoTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // A new Lazy per injection. It caches the first NetState it obtains for this task.
    UploadVideoTaskInjector.injectNetStateListenerLazy(
        instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Same client and params factory as UploadVideoTask, but no account member is set.
   */
  private UploadPhotoTask injectUploadPhotoTask(UploadPhotoTask instance) {
    UploadPhotoTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // Each upload task gets its own Lazy over the shared netStateProvider, so the two tasks cache
    // separately.
    UploadPhotoTaskInjector.injectNetStatelistenerLazy(
        instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Receives the same four kinds of value, from the same parent calls and in the same order, as
   * PhotoPrePublishTask.
   */
  private SharePrePublishTask injectSharePrePublishTask(SharePrePublishTask instance) {
    SharePrePublishTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PublishTask injectPublishTask(PublishTask instance) {
    // PublishTask is filled through AccountTaskInjector rather than an injector of its own, and
    // only its Account is set.
    AccountTaskInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private JallevoApplication injectApp(JallevoApplication instance) {
    // JallevoApplication, the App of this graph, has no injected members: it asks the graph
    // itself (getJallevoAddonComponent) for what it needs.
    return instance;
  }

  /**
   * Sets AppSettings, IAccount, and the package context from provideAppContext. A null from any of
   * these parent calls stops injection before the later members are set.
   */
  private ImageHelper injectImageHelper(ImageHelper instance) {
    ImageHelperMembersInjector.injectAppData(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the package context is set.
   */
  private MultiAccountManager injectMultiAccountManager(MultiAccountManager instance) {
    MultiAccountManagerMembersInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Here the context member gets provideAppContext(), not context(), even though it is not named
   * package context.
   */
  private SelfRootManager injectSelfRootManager(SelfRootManager instance) {
    SelfRootManagerMembersInjector.injectAppData(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    SelfRootManagerMembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * StatLogger gets the async client, the request params factory and IAccount, each from its own
   * parent call.
   */
  private StatLogger injectStatLogger(StatLogger instance) {
    StatLoggerMembersInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * DataManager's context member gets context(), not the package context. Its cache is the same
   * parent CacheStore that ListAdapter receives.
   */
  private DataManager injectDataManager(DataManager instance) {
    DataManagerMembersInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectCache(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only AppSettings is set on PrePublishHelper.
   */
  private PrePublishHelper injectHelper(PrePublishHelper instance) {
    PrePublishHelperInjector.injectAppData(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PaiShareView injectShareView(PaiShareView instance) {
    // The share panel has no injected members.
    return instance;
  }

  /**
   * ListAdapter and PrivetixLoginerByQQ are the two targets here that receive both contexts.
   * ListAdapter gets context() as context and provideAppContext() as packagecontext.
   */
  private ListAdapter injectAdapter(ListAdapter instance) {
    ListAdapterMembersInjector.injectCache(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The download member is set last, so a null earlier in the sequence leaves it unset.
   */
  private ModelLocator injectDomain(ModelLocator instance) {
    ModelLocatorMembersInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectDownload(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getDownload(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The member called client receives the async HTTP client, with the params factory and package
   * context after it.
   */
  private MusicDownloadManager injectMusicDownloadManager(MusicDownloadManager instance) {
    MusicDownloadManagerMembersInjector.injectClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectMRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StyleChooseView injectStyleChooseView(StyleChooseView instance) {
    // StyleChooseView has no injected members.
    return instance;
  }

  /**
   * Sets Account, the primary cookie manager, the async client and the request params factory, in
   * that order.
   */
  private BaseHttpRequest injectBaseHttpRequest(BaseHttpRequest instance) {
    HttpRequestMembersInjector.injectSetMAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMCookieManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubsamplingScaleImageView injectSubScaleImageView(SubsamplingScaleImageView instance) {
    // The image view has no injected members.
    return instance;
  }

  /**
   * Only the async client is set.
   */
  private QHandler injectQHandler(QHandler instance) {
    QHandlerMembersInjector.injectMClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the Activity, then the package context, then the adapter class. The Activity comes from
   * the memoized provider, so every builder made by one component refers to the same Activity.
   */
  private DialogAlertBuilder.Builder injectDialogAlertBuilder(
      DialogAlertBuilder.Builder instance) {
    DialogAlertBuilderMembersInjector.injectActivity(instance, activityProvider.get());
    // provideAppContext() here is this class's own method, which null-checks the parent's value
    // before the builder receives it.
    MessageAlertBuilderMembersInjector.injectPkgContext(instance, provideAppContext());
    // The adapter class comes from msgAlertAdapterModule, never from msgAlertBuilderModule.
    DialogAlertBuilderMembersInjector.injectMsgAlertAdatpterClass(
        instance,
        MsgAlertAdapterModuleProxy.proxyProvideMsgAlertAdapterClass(msgAlertAdapterModule));
    return instance;
  }

  /**
   * The shared alert builder goes in first. DashboardActivity then gets Account, the package
   * context, the statistics manager and the async client.
   */
  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    DashboardActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectStatisticsManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getStatisticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectMClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * V2 gets only the alert builder, Account and the async client. It does not get the package
   * context or the statistics manager that DashboardActivity receives.
   */
  private DashboardActivityV2 injectDashboardActivityV2(DashboardActivityV2 instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    DashboardActivityV2Injector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    DashboardActivityV2Injector.injectMClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Despite its name, this fills a PrivetixLoginerByQQ with two contexts: context() and
   * provideAppContext().
   * It is only reached through createQQLoginer.
   */
  private PrivetixLoginerByQQ injectAccountManager(PrivetixLoginerByQQ instance) {
    PrivetixLoginerByQQMembersInjector.injectApplicatonContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PrivetixLoginerByQQMembersInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six members are set. The QQ loginer is built last, so if any earlier parent call returns null,
   * no loginer is made.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    LoginActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectShareConfig(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getShareConfig(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectPackagecontex(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    // A new PrivetixLoginerByQQ is made and filled on every LoginActivity injection. It is not
    // shared between activities.
    LoginActivityInjector.injectMPrivetixLoginerByQQ(instance, createQQLoginer());
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  private LogoutAccountActivity injectLogoutAccountActivity(
      LogoutAccountActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    // The HTTP client is set before the account here. Order matters only in which members remain
    // set if a parent call fails.
    LogoutAccountActivityInjector.injectMHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    LogoutAccountActivityInjector.injectMAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * RootActivity's root check manager is the parent's SelfRootManager from getRootCheckManager.
   */
  private RootActivity injectRootActivity(RootActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    RootActivityMembersInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    RootActivityMembersInjector.injectRootCheckManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRootCheckManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PublishActivityV3 gets the client, the params factory and Account, but not the package
   * context.
   */
  private PublishActivityV3 injectPublishActivityV3(PublishActivityV3 instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PublishActivityV3Injector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    PublishActivityV3Injector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PublishActivityV3Injector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * CameraActivity is the only target here given the orientation recorder and the recorder.
   */
  private CameraActivity injectCameraActivity(CameraActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    CameraActivityInjector.injectOrientationRecorder(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getOrientationRecoder(),
            "Cannot return null from a non-@Nullable component method"));
    CameraActivityInjector.injectRecorder(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRecorder(), "Cannot return null from a non-@Nullable component method"));
    CameraActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private ShareActivity injectShareActivity(ShareActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * Adds AppSettings on top of the shared alert builder.
   */
  private ShareViewActivity injectShareViewActivity(ShareViewActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    ShareViewActivityInjector.injectAppData(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two injectors fill HelperActivity. The four WebViewActivityInjector calls mirror
   * injectWebViewActivity, then HelperActivityInjector sets its own appData, client and params
   * factory. As a result the async client and the params factory are fetched twice, each time from
   * the same parent methods.
   */
  private HelperActivity injectHelperActivity(HelperActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    WebViewActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    HelperActivityInjector.injectAppData(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    // This is the second fetch of the async client, now for HelperActivityInjector's member. Both
    // members hold whatever the parent returned on each call.
    HelperActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    HelperActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private GameIDSelectActivity injectGameIDSelectActivity(GameIDSelectActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private GameCreateActivity injectGameCreateActivity(GameCreateActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * GameSearchActivity receives the DataManager from getGameDataManager and the package context.
   */
  private GameSearchActivity injectGameSearchActivity(GameSearchActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    GameSearchActivityMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    GameSearchActivityMembersInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets Account and the package context after the shared alert builder.
   */
  private PublishManagerActivity injectPublishManagerActivity(
      PublishManagerActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PublishManagerActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    PublishManagerActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * WebPlayerActivity is filled through WebViewActivityInjector, with the same four calls as
   * injectWebViewActivity.
   */
  private WebPlayerActivity injectWebPlayerActivity(WebPlayerActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    WebViewActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the DataManager, without the package context that GameSearchActivity receives.
   */
  private NonGameIDSelectActivity injectNonGameIDSelectActivity(
      NonGameIDSelectActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    NonGameIDSelectActivityInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets Account and the package context after the shared alert builder.
   */
  private PhotoPreviewActivityV3 injectPhotoPreviewActivity(
      PhotoPreviewActivityV3 instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PhotoPreviewActivityV3Injector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    PhotoPreviewActivityV3Injector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ImportPhotoActivity injectImportPhotoActivity(ImportPhotoActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    ImportPhotoActivityInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * These four members, namely package context, Account, async client and params factory, are also
   * set through this injector for WebPlayerActivity and HelperActivity.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    WebViewActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four values as WebViewActivity, but set through NewWebViewActivityInjector.
   */
  private NewWebViewActivity injectNewWebViewActivity(NewWebViewActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    NewWebViewActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private GuidelineActivity injectGuidelineActivity(GuidelineActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  private PreviewStoryActivity injectPreviewStoryActivity(PreviewStoryActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PreviewStoryActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This activity gets two alert builders from two separate getViewAlertBuilder calls: one for the
   * shared member and one for PopupPanelActivityInjector's own member.
   */
  private PopupPanelActivity injectPopupPanelActivity(PopupPanelActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PopupPanelActivityInjector.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * The second getViewAlertBuilder result is cast to DialogHost. That cast throws
   * ClassCastException at injection if AlertBuilderModule returns a builder that is not a
   * DialogHost.
   */
  private SelectMediaItemActivityV2 injectSelectMediaItemActivity(
      SelectMediaItemActivityV2 instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    // Its own member (a dialog host) gets its own view alert builder, a dialog alert builder.
    SelectMediaItemActivityV2MembersInjector.injectBeanContext(instance, (DialogHost) getViewAlertBuilder());
    return instance;
  }

  private ImportMaterialActivity injectImportMaterialActivity(
      ImportMaterialActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    ImportMaterialActivityInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The alert builder is set twice, each time from a separate module call: first the shared
   * member, then EditStoryV3ActivityMembersInjector's own member after the account and the client.
   */
  private EditStoryV3Activity injectEditStoryV3Activity(EditStoryV3Activity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    EditStoryV3ActivityMembersInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    EditStoryV3ActivityMembersInjector.injectMClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditStoryV3ActivityMembersInjector.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * Beyond the alert builder, only the package context is set.
   */
  private PhotoPublishActivity injectPhotoPublishActivity(PhotoPublishActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PhotoPublishActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four members, each from its own parent call: Account, the async client, the params
   * factory and the package context.
   */
  private PhoneBindingActivity injectPhoneBindingActivity(PhoneBindingActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    PhoneBindingActivityInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectPackagecontext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * GetMusicActivity is one of three activities here given AppSettings, alongside
   * ShareViewActivity and HelperActivity.
   */
  private GetMusicActivity injectGetMusicActivity(GetMusicActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    GetMusicActivityInjector.injectMClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectMFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectMAppData(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The alert builder is set twice, as in ChangePasswordActivity. The second one comes right after
   * the account.
   */
  private EditMessageActivity injectEditMessageActivity(EditMessageActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    EditMessageActivityInjector.injectMAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    EditMessageActivityInjector.injectAlertBuilder(instance, getViewAlertBuilder());
    EditMessageActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditMessageActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four members in the same order as EditMessageActivity, set through
   * ChangePasswordActivityInjector.
   */
  private ChangePasswordActivity injectChangePasswordActivity(
      ChangePasswordActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    ChangePasswordActivityInjector.injectMAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivityInjector.injectAlertBuilder(instance, getViewAlertBuilder());
    ChangePasswordActivityInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private MarketActivity injectMarketActivity(MarketActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * The member named mRequestClient receives the async client.
   */
  private MMDetailActivity injectMMDetailActivity(MMDetailActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    MMDetailActivityInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    MMDetailActivityInjector.injectMRequestClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    MMDetailActivityInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared alert builder is set.
   */
  private MMCollectionActivity injectMMCollectionActivity(MMCollectionActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    return instance;
  }

  /**
   * Sets five members besides the alert builder: Account, the package context, the DataManager,
   * the async client and the params factory.
   */
  private EditVideoActivityV2 injectEditVideoActivityV2(EditVideoActivityV2 instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    EditVideoActivityV2MembersInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectPackageContext(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectMClient(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectMFactory(
        instance,
        Preconditions.checkNotNull(
            addonComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the Account after the shared alert builder.
   */
  private ExportStoryActivity injectExportStoryActivity(ExportStoryActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, getViewAlertBuilder());
    ExportStoryActivityMembersInjector.injectAccount(
        instance,
        Preconditions.checkNotNull(
            addonComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call makes a new loginer through the factory and fills its two contexts before returning
   * it. In this class, injectLoginActivity is the only caller.
   */
  private PrivetixLoginerByQQ createQQLoginer() {

    return
        injectAccountManager(
            PrivetixLoginerByQQFactory.newPrivetixLoginerByQQ());
  }

  /**
   * The factory makes the builder, and injectDialogAlertBuilder sets its Activity, package context
   * and adapter class before it is returned. Callers therefore never see a builder without those
   * members.
   */
  private DialogAlertBuilder.Builder createMsgAlertBuilder() {

    return
        injectDialogAlertBuilder(
            MessageAlertBuilderFactory.newMsgAlertBuilder());
  }

  /**
   * Collects the parent component and the modules. Each setter rejects null with
   * NullPointerException and can be called again, with the last non-null value winning.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if it is unset.
     */
    private BaseActivityModule activityModule;

    /**
     * Optional: build() stores a new AlertBuilderModule here when it is unset.
     */
    private AlertBuilderModule msgAlertBuilderModule;

    /**
     * Optional: build() stores a new DeprecatedAlertAdapterModule here when it is unset.
     */
    private DeprecatedAlertAdapterModule msgAlertAdapterModule;

    /**
     * Required parent. It is set through jallevoAddonComponent, and build() fails without it.
     */
    private ApplicationComponent addonComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /** The module is only null-checked and otherwise ignored. */
    @Deprecated
    public Builder activityBaseModule(ActivityModule activityBaseModule) {
      Preconditions.checkNotNull(activityBaseModule);
      return this;
    }

    /**
     * Stores the module that yields the component's Activity. Because checkNotNull runs before the
     * assignment, passing null keeps any earlier value.
     */
    public Builder baseActivityModule(BaseActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The null check runs before the assignment, so a null argument throws and leaves the previous
     * module in place.
     */
    public Builder msgAlertBuilderModule(AlertBuilderModule msgAlertBuilderModule) {
      Preconditions.checkNotNull(msgAlertBuilderModule);
      this.msgAlertBuilderModule = msgAlertBuilderModule;
      return this;
    }

    public Builder msgAlertAdapterModule(DeprecatedAlertAdapterModule msgAlertAdapterModule) {
      Preconditions.checkNotNull(msgAlertAdapterModule);
      this.msgAlertAdapterModule = msgAlertAdapterModule;
      return this;
    }

    /**
     * The method is named jallevoAddonComponent, but it fills the addonComponent field.
     */
    public Builder jallevoAddonComponent(ApplicationComponent jallevoAddonComponent) {
      this.addonComponent = Preconditions.checkNotNull(jallevoAddonComponent);
      return this;
    }

    /**
     * Checks run in this order: the Activity module, then the alert module defaults, then the
     * parent, so a builder missing both required parts reports the Activity module. Defaults are
     * written back into the builder, so a second build() reuses the same default module instances.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
                BaseActivityModule.class.getCanonicalName() + " must be set");
      }

      if (msgAlertBuilderModule == null) {
        this.msgAlertBuilderModule = new AlertBuilderModule();
      }

      if (msgAlertAdapterModule == null) {
        this.msgAlertAdapterModule = new DeprecatedAlertAdapterModule();
      }

      if (addonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a separate component with its own memoized Activity, even when the
      // builder is reused.
      return new ActivityComponentImpl(this);
    }
  }

  /**
   * A Provider of the parent's video pre-publish Task with no caching: every get() calls the
   * parent and null-checks the result.
   */
  private static class TaskQueueProvider implements Provider<Task> {
    private final ApplicationComponent component;

    /**
     * Keeps the parent handed in by initialize. It is not null-checked here, because build() has
     * already required it.
     */
    TaskQueueProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public Task get() {
      return Preconditions.checkNotNull(
          component.getVideoPrePublishTask(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A plain Provider of the parent's NetState. Caching happens only where DoubleCheck.lazy wraps
   * it.
   */
  private static class NetStateProvider implements Provider<NetState> {
    private final ApplicationComponent component;

    NetStateProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public NetState get() {
      // A null from the parent throws on this get(). For a Lazy handle, that happens on its first
      // get(), not at injection time.
      return Preconditions.checkNotNull(
          component.getNetState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
