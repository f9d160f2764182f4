/*
 * Builds the object graph for the single-video full-screen player screen. It hands out objects and
 * fills the fields of many app classes, and takes nearly all of them from a parent
 * ActivityComponent. A caller gets a Builder from builder(), must supply the parent, may supply an
 * EditVideoModule, and then calls build(), which runs initialize once to copy both into fields and
 * wrap the parent in two small Provider classes. Every accessor forwards to the parent and turns a
 * null result into a NullPointerException. Every inject overload passes its argument to a private
 * helper that sets members one after another through the matching injector classes. Nothing is
 * cached in this class: each call reaches the parent again, except that the DoubleCheck.lazy
 * wrappers fetch the network state once per injected object. The video player comes from the
 * EditVideoModule paired with the parent's activity, and the QQ loginer comes from its own
 * factory.
 */
package com.privetix.jallevo.presentation.activity;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.tools.taskqueue.QueueTask;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.ui.alert.dialog.MessageAlertBuilderContract;
import com.privetix.common.beans.download.Download;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.AppMembersInjector;
import com.privetix.jallevo.BaseHttpRequest;
import com.privetix.jallevo.HttpRequestMembersInjector;
import com.privetix.jallevo.di.component.ActivityComponent;
import com.privetix.jallevo.di.module.video.EditVideoModule;
import com.privetix.jallevo.di.module.video.EditVideoModuleVideoPlayerFactory;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.domain.ModelLocatorMembersInjector;
import com.privetix.jallevo.events.ImageHelper;
import com.privetix.jallevo.events.ImageHelperMembersInjector;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelperInjector;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.logic.manager.DataManagerMembersInjector;
import com.privetix.jallevo.download.MultiAccountManager;
import com.privetix.jallevo.download.MultiAccountManagerMembersInjector;
import com.privetix.jallevo.download.MusicDownloadManager;
import com.privetix.jallevo.download.MusicDownloadManagerMembersInjector;
import com.privetix.jallevo.download.SelfRootManager;
import com.privetix.jallevo.download.SelfRootManagerMembersInjector;
import com.privetix.jallevo.download.StatLogger;
import com.privetix.jallevo.download.StatLoggerMembersInjector;
import com.privetix.jallevo.logic.sound.SoundManager;
import com.privetix.jallevo.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.ImportMaterialActivityMembersInjector;
import com.privetix.jallevo.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.jallevo.presentation.activity.v2.SelectMediaItemActivityMembersInjector;
import com.privetix.jallevo.presentation.adapter.list.ListAdapter;
import com.privetix.jallevo.presentation.adapter.list.ListAdapterMembersInjector;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.ShareView;
import com.privetix.jallevo.presentation.component.ShareViewMembersInjector;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.component.StyleChooseViewMembersInjector;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubScaleImageLoader;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubScaleImageLoaderMembersInjector;
import com.privetix.jallevo.test.bean.TestBean;
import com.privetix.jallevo.util.net.HttpClientHolder;
import com.privetix.jallevo.util.net.HttpClientHolderMembersInjector;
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
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.service.NetStateTarget;
import com.privetix.paidashicore.service.NetStateTargetMembersInjector;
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
import com.privetix.apvideoplayer.VideoPlayer;
import com.privetix.system.service.account.IAccount;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQ;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQFactory;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQMembersInjector;
import com.privetix.system.manager.statistics.StatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSingleVideoPlayerComponent
    implements SingleVideoFullScreenPlayerActivity.SingleVideoPlayerComponent {
  /**
   * The source for everything except the VideoPlayer and PrivetixLoginerByQQ objects. It is set once
   * in initialize and never null after a successful build().
   */
  private ActivityComponent baseComponent;

  /**
   * Handed unwrapped to NetStateTarget by injectNetStateTargetMembers. Its get() asks
   * baseComponent.getVideoPrePublishTask() on every call and keeps no copy, so whether repeated
   * calls yield the same task is decided by the parent, not here.
   */
  private TaskQueueProvider videoPrePublishTaskProvider;

  /**
   * Shared by the NetStateTarget, UploadVideoTask, UploadPhotoTask and SubScaleImageLoader
   * helpers, and each wraps it in its own DoubleCheck.lazy. The provider itself keeps nothing, so
   * the fetch-once rule holds per injected object, not across them.
   */
  private NetStateProvider netStateProvider;

  /**
   * Used only by getVideoPlayer. If the builder was never given a module, build() stores a new
   * EditVideoModule in the builder before construction, so this field is non-null once initialize
   * has run.
   */
  private EditVideoModule editVideoModule;

  /**
   * Returns a new PrivetixLoginerByQQ on every call, with both contexts set before it is returned.
   * LoginActivity therefore never receives a loginer whose members are still unset.
   */
  private PrivetixLoginerByQQ getPrivetixLoginerByQQ() {
    // Called only from injectLoginActivityMembers, so each LoginActivity injection creates its own
    // loginer and fills both of its context members before handing it over.
    return injectPrivetixLoginerMembers(PrivetixLoginerByQQFactory.newPrivetixLoginerByQQ());
  }

  /**
   * Passes the module and the parent's current Activity to the module's provider method. The
   * activity is null-checked first, so a parent that returns no activity throws
   * NullPointerException before the module is reached. Only the
   * SingleVideoFullScreenPlayerActivity helper calls this, and the result is not stored, so each
   * injection asks the module again.
   */
  private VideoPlayer getVideoPlayer() {
    return EditVideoModuleVideoPlayerFactory.proxyProvideVideoPlayer(
        editVideoModule,
        checkNotNull(
            baseComponent.getActivity(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The constructor is private, so the only way to get a component is builder(), then
   * activityBaseComponent(...), optionally editVideoModule(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Forwards to the parent. Like every accessor below, a null from the parent becomes a
   * NullPointerException here with the fixed message, so callers of this component never receive
   * null. The inject helpers further down call baseComponent directly and do not go through these
   * accessors, so a change made to an accessor does not reach injection.
   */
  @Override
  public Application application() {
    return checkNotNull(
        baseComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The plain context, a separate source from provideAppContext. The helpers for StoryWorkCenter,
   * PhotoPrePublishTask, SharePrePublishTask, DataManager, ShareView, ListAdapter and the QQ
   * loginer all take their context from the parent's context() method.
   */
  @Override
  public Context context() {
    return checkNotNull(baseComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's StatLogger. inject(StatLogger) instead fills members of a logger the
   * caller already holds and never calls this method.
   */
  @Override
  public StatLogger getALogServerManager() {
    return checkNotNull(
        baseComponent.getALogServerManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getVideoPlayer asks the parent's getActivity() itself, so both paths read the same parent
   * method, but each call is a separate request.
   */
  @Override
  public Activity getActivity() {
    return checkNotNull(
        baseComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * AppSettings source. The application, ImageHelper, SelfRootManager, PrePublishHelper,
   * ShareView, EditVideoActivity, ShareViewActivity, HelperActivity and GetMusicActivity helpers
   * read their settings from this same parent method.
   */
  @Override
  public AppSettings getAppData() {
    return checkNotNull(
        baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only. It is one of three SharedPreferences sources, with getUserSharedPreferences
   * and provideUserPrefs, and the application helper's prefs come from provideUserPrefs, not from
   * here.
   */
  @Override
  public SharedPreferences getAppDataPrefs() {
    return checkNotNull(
        baseComponent.getAppDataPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The client that most network-using helpers here receive. UploadVideoTask and UploadPhotoTask
   * take getHttpRequestClient instead, so replacing this client in the parent does not affect
   * those two tasks.
   */
  @Override
  public HttpRequestClient getAsyncHttpRequestClient() {
    return checkNotNull(
        baseComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The DataManager and ListAdapter helpers inject their cache from this same parent method.
   */
  @Override
  public CacheStore getCache() {
    return checkNotNull(baseComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Used by the application and BaseHttpRequest helpers. getGoplayCookieManager returns the same
   * type from a different parent method, so swapping the two calls would still compile but inject
   * a different manager.
   */
  @Override
  public CookieManager2 getCookieManager() {
    return checkNotNull(
        baseComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; CameraActivity receives orientation data through getOrientationRecoder
   * instead.
   */
  @Override
  public CameraOrientationSensor getDeviceOrientation() {
    return checkNotNull(
        baseComponent.getDeviceOrientation(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * ModelLocator is the only helper here that injects a Download, and it takes it from this parent
   * method.
   */
  @Override
  public Download getDownload() {
    return checkNotNull(baseComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's MusicDownloadManager. inject(MusicDownloadManager) fills a
   * caller-supplied instance with an async client, params factory and app context instead.
   */
  @Override
  public MusicDownloadManager getDownloadMusicManager() {
    return checkNotNull(
        baseComponent.getDownloadMusicManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a DataManager despite the method name. EditVideoActivity, EditVideoActivityV2,
   * GameSearchActivity and NonGameIDSelectActivity take their data manager from this parent
   * method.
   */
  @Override
  public DataManager getGameDataManager() {
    return checkNotNull(
        baseComponent.getGameDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Second CookieManager2 source, forwarded only; no inject helper in this class reads it.
   */
  @Override
  public CookieManager2 getGoplayCookieManager() {
    return checkNotNull(
        baseComponent.getGoplayCookieManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Source of the client for UploadVideoTask and UploadPhotoTask, the only helpers here that take
   * this one instead of the async client.
   */
  @Override
  public HttpRequestClient getHttpRequestClient() {
    return checkNotNull(
        baseComponent.getHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A third HttpRequestClient from the parent, forwarded only. With three methods returning the
   * same type, the method name is the only thing that selects which client a caller gets.
   */
  @Override
  public HttpRequestClient getIHttpRequestClient() {
    return checkNotNull(
        baseComponent.getIHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's own ModelLocator. inject(ModelLocator) instead fills a caller-supplied instance
   * with the app context, async client, params factory and Download.
   */
  @Override
  public ModelLocator getModelLocator() {
    return checkNotNull(
        baseComponent.getModelLocator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; the activities here get their dialog builder through getViewAlertBuilder.
   */
  @Override
  public MessageAlertBuilderContract getMsgAlertAdapterClass() {
    return checkNotNull(
        baseComponent.getMsgAlertAdapterClass(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Direct access for callers of the component. The lazy NetState members set by the inject
   * helpers go through NetStateProvider, which calls the parent's getNetState() at most once per
   * Lazy, on its first get().
   */
  @Override
  public NetState getNetState() {
    return checkNotNull(baseComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The method name is spelled as the interface declares it. CameraActivity's orientation recorder
   * comes from the same parent method.
   */
  @Override
  public OrientationRecorder getOrientationRecoder() {
    return checkNotNull(
        baseComponent.getOrientationRecoder(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * CameraActivity's Recorder also comes from the parent's getRecorder(); no other helper here
   * takes one.
   */
  @Override
  public Recorder getRecorder() {
    return checkNotNull(baseComponent.getRecorder(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every helper here that sets a params factory takes it from this parent method, whichever HTTP
   * client it is paired with.
   */
  @Override
  public RequestParamsFactory getRequestParamsFactory() {
    return checkNotNull(
        baseComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a SelfRootManager, a separate type from getRootManager's RootManager. The application
   * and RootActivity helpers inject this one, while JallevoCore gets the other.
   */
  @Override
  public SelfRootManager getRootCheckManager() {
    return checkNotNull(
        baseComponent.getRootCheckManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The RootManager that injectJallevoCoreMembers passes on.
   */
  @Override
  public RootManager getRootManager() {
    return checkNotNull(
        baseComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; no inject helper here sets a RotationManager.
   */
  @Override
  public RotationManager getRotationManager() {
    return checkNotNull(
        baseComponent.getRotationManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * LoginActivity is the only helper here that receives a ShareConfig.
   */
  @Override
  public ShareConfig getShareConfig() {
    return checkNotNull(
        baseComponent.getShareConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; no inject helper here sets a SoundManager.
   */
  @Override
  public SoundManager getSoundManager() {
    return checkNotNull(
        baseComponent.getSoundManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * DashboardActivity is the only helper that injects a statistics manager; DashboardActivityV2
   * does not receive one.
   */
  @Override
  public StatisticsManager getStatisticsManager() {
    return checkNotNull(
        baseComponent.getStatisticsManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; no inject helper here reads it.
   */
  @Override
  public TestBean getTestBean() {
    return checkNotNull(
        baseComponent.getTestBean(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * ShareView's share manager comes from this parent method.
   */
  @Override
  public UmengShareManager getUmengShareManager() {
    return checkNotNull(
        baseComponent.getUmengShareManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; no inject helper here sets a user agent. The null check covers only a null
   * reference, so any non-null String passes through as is.
   */
  @Override
  public String getUserAgent() {
    return checkNotNull(baseComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * One of three SharedPreferences sources, with getAppDataPrefs and provideUserPrefs; forwarded
   * only.
   */
  @Override
  public SharedPreferences getUserSharedPreferences() {
    return checkNotNull(
        baseComponent.getUserSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Direct access to the task. NetStateTarget instead receives TaskQueueProvider, which calls this
   * same parent method each time its get() runs, so the target can fetch the task at a later point
   * rather than at injection time.
   */
  @Override
  public QueueTask getVideoPrePublishTask() {
    return checkNotNull(
        baseComponent.getVideoPrePublishTask(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every activity helper below sets this builder first through ActivityMembers.
   * PopupPanelActivity, SelectMediaItemActivity, EditStoryV3Activity, EditMessageActivity and
   * ChangePasswordActivity also pass a second, separately requested builder to their own injector,
   * and whether both are the same object is up to the parent.
   */
  @Override
  public AlertBuilder getViewAlertBuilder() {
    return checkNotNull(
        baseComponent.getViewAlertBuilder(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets members on a caller-supplied JallevoCore. Nothing is returned and nothing is kept.
   */
  @Override
  public void inject(JallevoCore jallevoCore) {
    injectJallevoCoreMembers(jallevoCore);
  }

  /**
   * Spelled as the interface declares it. JallevoCore's database manager comes from this parent
   * method.
   */
  @Override
  public DataBaseManager proviceDatabaseManager() {
    return checkNotNull(
        baseComponent.proviceDatabaseManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a DatabaseService despite the method name; forwarded only, and no inject helper here
   * reads it.
   */
  @Override
  public DatabaseService proviceJallevoDBOpenHelpoer() {
    return checkNotNull(
        baseComponent.proviceJallevoDBOpenHelpoer(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The concrete Account, separate from provideIAccount. The application, UploadVideoTask,
   * PublishTask, BaseHttpRequest and many activity helpers take this one, while the pre-publish
   * tasks, ImageHelper, StatLogger and ListAdapter take the IAccount.
   */
  @Override
  public Account provideAccount() {
    return checkNotNull(
        baseComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's addon DAO comes from this parent method; StoryAssetCenter does not receive
   * one.
   */
  @Override
  public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
    return checkNotNull(
        baseComponent.provideAddOnVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The context passed as the package context to many helpers. The QQ loginer receives both this
   * and context() as separate members, and ShareView and ListAdapter do the same.
   */
  @Override
  public Context provideAppContext() {
    return checkNotNull(
        baseComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's filter DAO; it is the last member that helper sets.
   */
  @Override
  public Dao<FilterVO, Integer> provideFilterDao() {
    return checkNotNull(
        baseComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface-typed account. Which account a helper gets is fixed by its injector method's
   * parameter, so switching a helper from one account method to the other means changing that
   * injector too.
   */
  @Override
  public IAccount provideIAccount() {
    return checkNotNull(
        baseComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryAssetCenter's music DAO. StoryWorkCenter's music DAO comes from provideMusicVOTableDao
   * instead, so the two centers work on different music entity types.
   */
  @Override
  public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
    return checkNotNull(
        baseComponent.provideMusicClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's music DAO, separate from the clip-level music DAO used by StoryAssetCenter.
   */
  @Override
  public Dao<MusicVO, Integer> provideMusicVOTableDao() {
    return checkNotNull(
        baseComponent.provideMusicVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The photo-clip DAO for both StoryWorkCenter and StoryAssetCenter; each center requests it from
   * this parent method on its own.
   */
  @Override
  public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
    return checkNotNull(
        baseComponent.providePhotoClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; the story centers use the clip DAOs and not this photo DAO.
   */
  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {
    return checkNotNull(
        baseComponent.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's photo-work DAO. provideWorkPhotoTableDao is a separate DAO of another entity
   * type that the same helper also sets.
   */
  @Override
  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
    return checkNotNull(
        baseComponent.providePhotoWorkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's transfer DAO.
   */
  @Override
  public Dao<TransferVO, Integer> provideTransferVODao() {
    return checkNotNull(
        baseComponent.provideTransferVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's trunk DAO. provideVideoTrunkDao serves a different entity type and is
   * forwarded only.
   */
  @Override
  public Dao<TrunkVO, Integer> provideTrunkVODao() {
    return checkNotNull(
        baseComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The preferences the application helper injects as its prefs member.
   */
  @Override
  public SharedPreferences provideUserPrefs() {
    return checkNotNull(
        baseComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Serves StoryWorkCenter's video-clip DAO and StoryAssetCenter's video DAO.
   */
  @Override
  public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
    return checkNotNull(
        baseComponent.provideVideoClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; neither story center uses this video DAO.
   */
  @Override
  public Dao<VideoItem, Integer> provideVideoDao() {
    return checkNotNull(
        baseComponent.provideVideoDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Both story centers take their header DAO from this parent method.
   */
  @Override
  public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao() {
    return checkNotNull(
        baseComponent.provideVideoHeaderVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
    return checkNotNull(
        baseComponent.provideVideoTrunkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's video-work DAO.
   */
  @Override
  public Dao<VideoWork, Integer> provideVideoWorkDao() {
    return checkNotNull(
        baseComponent.provideVideoWorkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's voice DAO.
   */
  @Override
  public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
    return checkNotNull(
        baseComponent.provideVoiceVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's work-photo table DAO, set right after its photo-work DAO.
   */
  @Override
  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
    return checkNotNull(
        baseComponent.provideWorkPhotoTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * StoryWorkCenter's work table DAO.
   */
  @Override
  public Dao<WorkTable, Integer> provideWorkTableDao() {
    return checkNotNull(
        baseComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded only; StoryWorkCenter receives the work-photo and work table DAOs but no work-video
   * table DAO.
   */
  @Override
  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
    return checkNotNull(
        baseComponent.provideWorkVideoTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reached only from Builder.build(), which has already checked that the parent is set, so
   * initialize never receives a null parent.
   */
  private DaggerSingleVideoPlayerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Copies references out of the builder rather than keeping the builder. Later setter calls on
   * the same builder do not change this component, and a second build() yields an independent
   * component that shares the same parent and module objects.
   */
  private void initialize(final Builder builder) {
    this.baseComponent = builder.baseComponent;
    // Both providers wrap builder.baseComponent, the same object just stored in
    // this.baseComponent, so provider calls and accessor calls reach one parent.
    this.videoPrePublishTaskProvider = new TaskQueueProvider(builder.baseComponent);
    this.netStateProvider = new NetStateProvider(builder.baseComponent);
    this.editVideoModule = builder.editVideoModule;
  }

  /**
   * Sets a task provider and a lazy network state without resolving either, so the parent is first
   * asked for them when the target calls get().
   */
  @Override
  public void inject(NetStateTarget netStateTarget) {
    injectNetStateTargetMembers(netStateTarget);
  }

  /**
   * Fills the context and thirteen DAOs, all fetched from the parent during this call.
   */
  @Override
  public void inject(StoryWorkCenter storyWorkCenter) {
    injectStoryWorkCenterMembers(storyWorkCenter);
  }

  /**
   * Fills four DAOs and no context.
   */
  @Override
  public void inject(StoryAssetCenter storyAssetCenter) {
    injectStoryAssetCenterMembers(storyAssetCenter);
  }

  @Override
  public void inject(PhotoPrePublishTask photoPrePublishTask) {
    injectPhotoPrePublishTaskMembers(photoPrePublishTask);
  }

  /**
   * Sets the Account, the non-async client, the params factory and a lazy NetState.
   */
  @Override
  public void inject(UploadVideoTask uploadVideoTask) {
    injectUploadVideoTaskMembers(uploadVideoTask);
  }

  /**
   * Sets the same client and factory sources as UploadVideoTask plus a lazy NetState, but no
   * account.
   */
  @Override
  public void inject(UploadPhotoTask uploadPhotoTask) {
    injectUploadPhotoTaskMembers(uploadPhotoTask);
  }

  @Override
  public void inject(SharePrePublishTask sharePrePublishTask) {
    injectSharePrePublishTaskMembers(sharePrePublishTask);
  }

  /**
   * Sets only the account, through AccountTaskInjector.
   */
  @Override
  public void inject(PublishTask publishTask) {
    injectPublishTaskMembers(publishTask);
  }

  /**
   * Fills seven members on the application object passed in; the returned instance from the helper
   * is not needed because it is the same object.
   */
  @Override
  public void inject(JallevoApplication app) {
    injectAppMembers(app);
  }

  @Override
  public void inject(ImageHelper imageHelper) {
    injectImageHelperMembers(imageHelper);
  }

  @Override
  public void inject(MultiAccountManager multiAccountManager) {
    injectMultiAccountManagerMembers(multiAccountManager);
  }

  @Override
  public void inject(SelfRootManager selfRootManager) {
    injectSelfRootManagerMembers(selfRootManager);
  }

  @Override
  public void inject(StatLogger statLogger) {
    injectStatLoggerMembers(statLogger);
  }

  @Override
  public void inject(DataManager dataManager) {
    injectDataManagerMembers(dataManager);
  }

  /**
   * The helper for PrePublishHelper is named injectHelperMembers and sets only the settings.
   */
  @Override
  public void inject(PrePublishHelper prePublishHelper) {
    injectHelperMembers(prePublishHelper);
  }

  @Override
  public void inject(ShareView shareView) {
    injectShareViewMembers(shareView);
  }

  /**
   * Delegates to injectAdapterMembers, which sets six members, including both context sources.
   */
  @Override
  public void inject(ListAdapter listAdapter) {
    injectAdapterMembers(listAdapter);
  }

  /**
   * Delegates to injectDomainMembers, which fills a caller-supplied ModelLocator rather than the
   * parent's own.
   */
  @Override
  public void inject(ModelLocator modelLocator) {
    injectDomainMembers(modelLocator);
  }

  @Override
  public void inject(MusicDownloadManager musicDownloadManager) {
    injectMusicDownloadManagerMembers(musicDownloadManager);
  }

  @Override
  public void inject(StyleChooseView styleChooseView) {
    injectStyleChooseViewMembers(styleChooseView);
  }

  @Override
  public void inject(BaseHttpRequest baseHttpRequest) {
    injectBaseHttpRequestMembers(baseHttpRequest);
  }

  /**
   * Delegates to injectSubScaleImageViewMembers, which sets the package context and a lazy
   * NetState on the loader.
   */
  @Override
  public void inject(SubScaleImageLoader subScaleImageLoader) {
    injectSubScaleImageViewMembers(subScaleImageLoader);
  }

  @Override
  public void inject(HttpClientHolder httpClientHolder) {
    injectHttpClientHolderMembers(httpClientHolder);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    injectDashboardActivityMembers(dashboardActivity);
  }

  @Override
  public void inject(DashboardActivityV2 dashboardActivityV2) {
    injectDashboardActivityV2Members(dashboardActivityV2);
  }

  /**
   * The only overload that also creates a new object here, the QQ loginer.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivityMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivityMembers(registerActivity);
  }

  @Override
  public void inject(LogoutAccountActivity logoutAccountActivity) {
    injectLogoutAccountActivityMembers(logoutAccountActivity);
  }

  @Override
  public void inject(EditVideoActivity editVideoActivity) {
    injectEditVideoActivityMembers(editVideoActivity);
  }

  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivityMembers(rootActivity);
  }

  @Override
  public void inject(PublishActivityV3 publishActivityV3) {
    injectPublishActivityV3Members(publishActivityV3);
  }

  @Override
  public void inject(CameraActivity cameraActivity) {
    injectCameraActivityMembers(cameraActivity);
  }

  @Override
  public void inject(ShareActivity shareActivity) {
    injectShareActivityMembers(shareActivity);
  }

  @Override
  public void inject(ShareViewActivity shareViewActivity) {
    injectShareViewActivityMembers(shareViewActivity);
  }

  @Override
  public void inject(ImportVideoActivity importVideoActivity) {
    injectImportVideoActivityMembers(importVideoActivity);
  }

  @Override
  public void inject(HelperActivity helperActivity) {
    injectHelperActivityMembers(helperActivity);
  }

  @Override
  public void inject(GameIDSelectActivity gameIDSelectActivity) {
    injectGameIDSelectActivityMembers(gameIDSelectActivity);
  }

  @Override
  public void inject(GameCreateActivity gameCreateActivity) {
    injectGameCreateActivityMembers(gameCreateActivity);
  }

  @Override
  public void inject(GameSearchActivity gameSearchActivity) {
    injectGameSearchActivityMembers(gameSearchActivity);
  }

  @Override
  public void inject(PublishManagerActivity publishManagerActivity) {
    injectPublishManagerActivityMembers(publishManagerActivity);
  }

  @Override
  public void inject(WebPlayerActivity webPlayerActivity) {
    injectWebPlayerActivityMembers(webPlayerActivity);
  }

  @Override
  public void inject(NonGameIDSelectActivity nonGameIDSelectActivity) {
    injectNonGameIDSelectActivityMembers(nonGameIDSelectActivity);
  }

  /**
   * Delegates to injectPhotoPreviewActivityMembers, which takes the V3 activity type.
   */
  @Override
  public void inject(PhotoPreviewActivityV3 photoPreviewActivityV3) {
    injectPhotoPreviewActivityMembers(photoPreviewActivityV3);
  }

  @Override
  public void inject(ImportPhotoActivity importPhotoActivity) {
    injectImportPhotoActivityMembers(importPhotoActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivityMembers(webViewActivity);
  }

  @Override
  public void inject(NewWebViewActivity newWebViewActivity) {
    injectNewWebViewActivityMembers(newWebViewActivity);
  }

  @Override
  public void inject(GuidelineActivity guidelineActivity) {
    injectGuidelineActivityMembers(guidelineActivity);
  }

  @Override
  public void inject(PreviewStoryActivity previewStoryActivity) {
    injectPreviewStoryActivityMembers(previewStoryActivity);
  }

  @Override
  public void inject(PopupPanelActivity popupPanelActivity) {
    injectPopupPanelActivityMembers(popupPanelActivity);
  }

  @Override
  public void inject(SelectMediaItemActivity selectMediaItemActivity) {
    injectSelectMediaItemActivityMembers(selectMediaItemActivity);
  }

  @Override
  public void inject(ImportMaterialActivity importMaterialActivity) {
    injectImportMaterialActivityMembers(importMaterialActivity);
  }

  @Override
  public void inject(EditStoryV3Activity editStoryV3Activity) {
    injectEditStoryV3ActivityMembers(editStoryV3Activity);
  }

  @Override
  public void inject(PhotoPublishActivity photoPublishActivity) {
    injectPhotoPublishActivityMembers(photoPublishActivity);
  }

  @Override
  public void inject(PhoneBindingActivity phoneBindingActivity) {
    injectPhoneBindingActivityMembers(phoneBindingActivity);
  }

  @Override
  public void inject(GetMusicActivity getMusicActivity) {
    injectGetMusicActivityMembers(getMusicActivity);
  }

  @Override
  public void inject(EditMessageActivity editMessageActivity) {
    injectEditMessageActivityMembers(editMessageActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivityMembers(changePasswordActivity);
  }

  @Override
  public void inject(MarketActivity marketActivity) {
    injectMarketActivityMembers(marketActivity);
  }

  @Override
  public void inject(MMDetailActivity mMDetailActivity) {
    injectMMDetailActivityMembers(mMDetailActivity);
  }

  @Override
  public void inject(MMCollectionActivity mMCollectionActivity) {
    injectMMCollectionActivityMembers(mMCollectionActivity);
  }

  @Override
  public void inject(EditVideoActivityV2 editVideoActivityV2) {
    injectEditVideoActivityV2Members(editVideoActivityV2);
  }

  @Override
  public void inject(ExportStoryActivity exportStoryActivity) {
    injectExportStoryActivityMembers(exportStoryActivity);
  }

  /**
   * The only overload that uses the EditVideoModule, through getVideoPlayer.
   */
  @Override
  public void inject(SingleVideoFullScreenPlayerActivity singleVideoFullScreenPlayerActivity) {
    injectSingleVideoFullScreenPlayerActivityMembers(singleVideoFullScreenPlayerActivity);
  }

  /**
   * Does nothing: no member is set and the argument is not read.
   */
  @Override
  public void inject(RecorderConfig recorderConfig) {}

  /**
   * Does nothing; the ScreenshotHelper is left as passed in.
   */
  @Override
  public void inject(ScreenshotHelper screenshotHelper) {}

  /**
   * Does nothing; the RecorderController is left as passed in.
   */
  @Override
  public void inject(RecorderController recorderController) {}

  /**
   * Does nothing; the ClarityView is left as passed in.
   */
  @Override
  public void inject(ClarityView clarityView) {}

  /**
   * The task provider is handed over as is and asks the parent on every get(). The network state
   * is wrapped in a new DoubleCheck.lazy, which calls netStateProvider once on its first get() and
   * then returns that cached NetState. Example: three get() calls on this target's lazy reach the
   * parent's getNetState() once, and a second target injected later gets its own Lazy and causes
   * one more call.
   */
  private NetStateTarget injectNetStateTargetMembers(NetStateTarget instance) {
    NetStateTargetMembersInjector.injectVideoPrePublishTaskProvider(instance, videoPrePublishTaskProvider);
    NetStateTargetMembersInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Each DAO is requested and null-checked in turn. If one is null, NullPointerException is thrown
   * after the earlier members are already set, leaving the instance partly filled. The same holds
   * for every helper below, since none of them rolls back.
   */
  private StoryWorkCenter injectStoryWorkCenterMembers(StoryWorkCenter instance) {
    StoryWorkCenter_MembersInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectMusicDao(
        instance,
        checkNotNull(
            baseComponent.provideMusicVOTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectWorkTableDao(
        instance,
        checkNotNull(
            baseComponent.provideWorkTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVoiceDao(
        instance,
        checkNotNull(
            baseComponent.provideVoiceVOTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTrunkDao(
        instance,
        checkNotNull(
            baseComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoClipDao(
        instance,
        checkNotNull(
            baseComponent.provideVideoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoClipDao(
        instance,
        checkNotNull(
            baseComponent.providePhotoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectAddonTableDao(
        instance,
        checkNotNull(
            baseComponent.provideAddOnVOTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoWorkDao(
        instance,
        checkNotNull(
            baseComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkDao(
        instance,
        checkNotNull(
            baseComponent.providePhotoWorkDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkTableDao(
        instance,
        checkNotNull(
            baseComponent.provideWorkPhotoTableDao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTransDao(
        instance,
        checkNotNull(
            baseComponent.provideTransferVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectHeaderDao(
        instance,
        checkNotNull(
            baseComponent.provideVideoHeaderVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectFilterDao(
        instance,
        checkNotNull(
            baseComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its video and photo DAOs are the clip DAOs, the same parent methods StoryWorkCenter uses for
   * its clip fields. Its music DAO is the clip-level one, not StoryWorkCenter's.
   */
  private StoryAssetCenter injectStoryAssetCenterMembers(StoryAssetCenter instance) {
    StoryAssetCenter_MembersInjector.injectVideoDao(
        instance,
        checkNotNull(
            baseComponent.provideVideoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectPhotoDao(
        instance,
        checkNotNull(
            baseComponent.providePhotoClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectMusicDao(
        instance,
        checkNotNull(
            baseComponent.provideMusicClipVODao(),
            "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectHeadVideoDao(
        instance,
        checkNotNull(
            baseComponent.provideVideoHeaderVODao(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the async client, params factory, context() and the IAccount. SharePrePublishTask below
   * takes the same four from the same parent methods.
   */
  private PhotoPrePublishTask injectPhotoPrePublishTaskMembers(PhotoPrePublishTask instance) {
    PhotoPrePublishTaskInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideIAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the pre-publish tasks, takes the concrete Account and the non-async client. The lazy
   * NetState comes last and is not resolved during injection.
   */
  private UploadVideoTask injectUploadVideoTaskMembers(UploadVideoTask instance) {
    UploadVideoTaskInjector.injectMAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectNetStateListenerLazy(
        instance,
        DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Same client and factory sources as UploadVideoTask, but no account member is set here.
   */
  private UploadPhotoTask injectUploadPhotoTaskMembers(UploadPhotoTask instance) {
    UploadPhotoTaskInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectNetStatelistenerLazy(
        instance,
        DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Mirrors the photo pre-publish helper member for member, in the same order.
   */
  private SharePrePublishTask injectSharePrePublishTaskMembers(SharePrePublishTask instance) {
    SharePrePublishTaskInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideIAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses AccountTaskInjector rather than a PublishTask-specific injector, and passes the concrete
   * Account.
   */
  private PublishTask injectPublishTaskMembers(PublishTask instance) {
    AccountTaskInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The database manager comes from proviceDatabaseManager and the root manager from
   * getRootManager, not from the SelfRootManager that getRootCheckManager returns.
   */
  private JallevoCore injectJallevoCoreMembers(JallevoCore instance) {
    // Sets only the database manager and root manager. This is reached through
    // inject(JallevoCore).
    JallevoCoreMembersInjector.injectDataBaseManager(
        instance,
        checkNotNull(
            baseComponent.proviceDatabaseManager(),
            "Cannot return null from a non-@Nullable component method"));
    JallevoCoreMembersInjector.injectRootManager(
        instance,
        checkNotNull(
            baseComponent.getRootManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets seven members in this order: settings, cookie manager, root-check manager, user prefs,
   * async client, Account and params factory. The prefs come from provideUserPrefs, not from the
   * other two SharedPreferences sources.
   */
  private JallevoApplication injectAppMembers(JallevoApplication instance) {
    AppMembersInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectCookieManager(
        instance,
        checkNotNull(
            baseComponent.getCookieManager(),
            "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectRootCheckManager(
        instance,
        checkNotNull(
            baseComponent.getRootCheckManager(),
            "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectPrefs(
        instance,
        checkNotNull(
            baseComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the settings, the IAccount and the package context from provideAppContext.
   */
  private ImageHelper injectImageHelperMembers(ImageHelper instance) {
    ImageHelperMembersInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideIAccount(),
            "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the package context.
   */
  private MultiAccountManager injectMultiAccountManagerMembers(MultiAccountManager instance) {
    MultiAccountManagerMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills a caller-held SelfRootManager with the settings and the provideAppContext context; the
   * parent's own SelfRootManager from getRootCheckManager is not involved.
   */
  private SelfRootManager injectSelfRootManagerMembers(SelfRootManager instance) {
    SelfRootManagerMembersInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    SelfRootManagerMembersInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the async client, params factory and IAccount, with no context.
   */
  private StatLogger injectStatLoggerMembers(StatLogger instance) {
    StatLoggerMembersInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideIAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the plain context() here, not provideAppContext, after the async client, params factory
   * and cache.
   */
  private DataManager injectDataManagerMembers(DataManager instance) {
    DataManagerMembersInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectCache(
        instance,
        checkNotNull(
            baseComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the settings.
   */
  private PrePublishHelper injectHelperMembers(PrePublishHelper instance) {
    PrePublishHelperInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets context() and provideAppContext as two separate members, so the view holds two distinct
   * context references whenever the parent returns different objects.
   */
  private ShareView injectShareViewMembers(ShareView instance) {
    ShareViewMembersInjector.injectShareManager(
        instance,
        checkNotNull(
            baseComponent.getUmengShareManager(),
            "Cannot return null from a non-@Nullable component method"));
    ShareViewMembersInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ShareViewMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    ShareViewMembersInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets six members: cache, async client, params factory, IAccount, context() and the package
   * context.
   */
  private ListAdapter injectAdapterMembers(ListAdapter instance) {
    ListAdapterMembersInjector.injectCache(
        instance,
        checkNotNull(
            baseComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideIAccount(),
            "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the package context first, then the async client, params factory and Download.
   */
  private ModelLocator injectDomainMembers(ModelLocator instance) {
    ModelLocatorMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectDownload(
        instance,
        checkNotNull(
            baseComponent.getDownload(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the async client, params factory and package context.
   */
  private MusicDownloadManager injectMusicDownloadManagerMembers(MusicDownloadManager instance) {
    MusicDownloadManagerMembersInjector.injectClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectMRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the async client.
   */
  private StyleChooseView injectStyleChooseViewMembers(StyleChooseView instance) {
    StyleChooseViewMembersInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the Account, the cookie manager from getCookieManager, the async client and the params
   * factory, in that order.
   */
  private BaseHttpRequest injectBaseHttpRequestMembers(BaseHttpRequest instance) {
    HttpRequestMembersInjector.injectSetMAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMCookieManager(
        instance,
        checkNotNull(
            baseComponent.getCookieManager(),
            "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The lazy NetState is its own DoubleCheck.lazy, so this loader fetches the network state at
   * most once, on first use.
   */
  private SubScaleImageLoader injectSubScaleImageViewMembers(SubScaleImageLoader instance) {
    SubScaleImageLoaderMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    SubScaleImageLoaderMembersInjector.injectMNetStateListenerLazy(
        instance,
        DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Sets only the async client.
   */
  private HttpClientHolder injectHttpClientHolderMembers(HttpClientHolder instance) {
    HttpClientHolderMembersInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The shared alert builder is set first, then the account, package context, statistics manager
   * and async client.
   */
  private DashboardActivity injectDashboardActivityMembers(DashboardActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectStatisticsManager(
        instance,
        checkNotNull(
            baseComponent.getStatisticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, account and async client; unlike DashboardActivity, no package context
   * or statistics manager.
   */
  private DashboardActivityV2 injectDashboardActivityV2Members(DashboardActivityV2 instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityV2Injector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    DashboardActivityV2Injector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets context() as the application-context member and provideAppContext as the package-context
   * member. Both are fetched for each new loginer, because getPrivetixLoginerByQQ makes one per
   * call.
   */
  private PrivetixLoginerByQQ injectPrivetixLoginerMembers(PrivetixLoginerByQQ instance) {
    PrivetixLoginerByQQMembersInjector.injectApplicatonContext(
        instance,
        checkNotNull(
            baseComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PrivetixLoginerByQQMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The loginer is created last, after the six parent-backed members. If any earlier null check
   * throws, no loginer is created and the activity keeps whatever loginer field it had.
   */
  private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectShareConfig(
        instance,
        checkNotNull(
            baseComponent.getShareConfig(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectPackagecontex(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectMPrivetixLoginerByQQ(
        instance,
        getPrivetixLoginerByQQ());
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, the async client and the Account.
   */
  private LogoutAccountActivity injectLogoutAccountActivityMembers(LogoutAccountActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    LogoutAccountActivityInjector.injectMHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    LogoutAccountActivityInjector.injectMAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the alert builder, sets the Account, package context, a DataManager from
   * getGameDataManager, the settings, the async client and the params factory.
   */
  private EditVideoActivity injectEditVideoActivityMembers(EditVideoActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityMembersInjector.injectDataManager(
        instance,
        checkNotNull(
            baseComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityMembersInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityMembersInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityMembersInjector.injectMFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, the package context and the SelfRootManager from getRootCheckManager.
   */
  private RootActivity injectRootActivityMembers(RootActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    RootActivityMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    RootActivityMembersInjector.injectRootCheckManager(
        instance,
        checkNotNull(
            baseComponent.getRootCheckManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, async client, params factory and Account.
   */
  private PublishActivityV3 injectPublishActivityV3Members(PublishActivityV3 instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PublishActivityV3Injector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    PublishActivityV3Injector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PublishActivityV3Injector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only helper here that sets the orientation recorder and the Recorder, after the alert
   * builder and before the package context.
   */
  private CameraActivity injectCameraActivityMembers(CameraActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    CameraActivityMembersInjector.injectOrientationRecorder(
        instance,
        checkNotNull(
            baseComponent.getOrientationRecoder(),
            "Cannot return null from a non-@Nullable component method"));
    CameraActivityMembersInjector.injectRecorder(
        instance,
        checkNotNull(
            baseComponent.getRecorder(), "Cannot return null from a non-@Nullable component method"));
    CameraActivityMembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private ShareActivity injectShareActivityMembers(ShareActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the settings.
   */
  private ShareViewActivity injectShareViewActivityMembers(ShareViewActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ShareViewActivityInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the package context.
   */
  private ImportVideoActivity injectImportVideoActivityMembers(ImportVideoActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ImportVideoActivityMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * First receives the same four WebViewActivityInjector members as WebViewActivity and
   * WebPlayerActivity, then its own HelperActivityInjector members. The async client and params
   * factory are requested from the parent a second time for that second set.
   */
  private HelperActivity injectHelperActivityMembers(HelperActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    HelperActivityInjector.injectAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    HelperActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    HelperActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private GameIDSelectActivity injectGameIDSelectActivityMembers(GameIDSelectActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private GameCreateActivity injectGameCreateActivityMembers(GameCreateActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, a DataManager from getGameDataManager and the package context.
   */
  private GameSearchActivity injectGameSearchActivityMembers(GameSearchActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    GameSearchActivityMembersInjector.injectDataManager(
        instance,
        checkNotNull(
            baseComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    GameSearchActivityMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, the Account and the package context.
   */
  private PublishManagerActivity injectPublishManagerActivityMembers(PublishManagerActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PublishManagerActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    PublishManagerActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same four WebViewActivityInjector members as WebViewActivity and sets nothing of its
   * own.
   */
  private WebPlayerActivity injectWebPlayerActivityMembers(WebPlayerActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and a DataManager from getGameDataManager.
   */
  private NonGameIDSelectActivity injectNonGameIDSelectActivityMembers(NonGameIDSelectActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    NonGameIDSelectActivityInjector.injectDataManager(
        instance,
        checkNotNull(
            baseComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder, the Account and the package context.
   */
  private PhotoPreviewActivityV3 injectPhotoPreviewActivityMembers(PhotoPreviewActivityV3 instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoPreviewActivityV3Injector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoPreviewActivityV3Injector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the package context.
   */
  private ImportPhotoActivity injectImportPhotoActivityMembers(ImportPhotoActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ImportPhotoActivityInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the package context, Account, async client and params factory after the alert builder.
   */
  private WebViewActivity injectWebViewActivityMembers(WebViewActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses its own injector class but the same four sources, in the same order, as WebViewActivity.
   */
  private NewWebViewActivity injectNewWebViewActivityMembers(NewWebViewActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    NewWebViewActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private GuidelineActivity injectGuidelineActivityMembers(GuidelineActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the package context.
   */
  private PreviewStoryActivity injectPreviewStoryActivityMembers(PreviewStoryActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PreviewStoryActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The alert builder is requested twice, once for the shared member and once for this class's
   * injector, with no other members set.
   */
  private PopupPanelActivity injectPopupPanelActivityMembers(PopupPanelActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PopupPanelActivityInjector.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same pattern as PopupPanelActivity: two separate requests for the alert builder and nothing
   * else.
   */
  private SelectMediaItemActivity injectSelectMediaItemActivityMembers(SelectMediaItemActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    SelectMediaItemActivityMembersInjector.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the package context.
   */
  private ImportMaterialActivity injectImportMaterialActivityMembers(ImportMaterialActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ImportMaterialActivityMembersInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the shared alert builder, then the Account and async client, then a second alert builder
   * through its own injector.
   */
  private EditStoryV3Activity injectEditStoryV3ActivityMembers(EditStoryV3Activity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    EditStoryV3ActivityMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    EditStoryV3ActivityMembersInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditStoryV3ActivityMembersInjector.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the package context.
   */
  private PhotoPublishActivity injectPhotoPublishActivityMembers(PhotoPublishActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PhotoPublishActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the Account, async client, params factory and package context after the alert builder.
   */
  private PhoneBindingActivity injectPhoneBindingActivityMembers(PhoneBindingActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PhoneBindingActivityInjector.injectPackagecontext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the async client, params factory, package context and settings after the alert builder.
   */
  private GetMusicActivity injectGetMusicActivityMembers(GetMusicActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectMFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    GetMusicActivityInjector.injectMAppData(
        instance,
        checkNotNull(
            baseComponent.getAppData(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Requests the alert builder again for its own injector, between the Account and the async
   * client.
   */
  private EditMessageActivity injectEditMessageActivityMembers(EditMessageActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    EditMessageActivityInjector.injectMAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    EditMessageActivityInjector.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    EditMessageActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditMessageActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same member sources and order as EditMessageActivity, through ChangePasswordActivityInjector.
   */
  private ChangePasswordActivity injectChangePasswordActivityMembers(ChangePasswordActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivityInjector.injectMAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivityInjector.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivityInjector.injectHttpClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private MarketActivity injectMarketActivityMembers(MarketActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the package context, the async client and the params factory after the alert builder.
   */
  private MMDetailActivity injectMMDetailActivityMembers(MMDetailActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    MMDetailActivityInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    MMDetailActivityInjector.injectMRequestClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    MMDetailActivityInjector.injectRequestParamsFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared alert builder.
   */
  private MMCollectionActivity injectMMCollectionActivityMembers(MMCollectionActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like EditVideoActivity but without the settings member: Account, package context, DataManager,
   * async client and params factory.
   */
  private EditVideoActivityV2 injectEditVideoActivityV2Members(EditVideoActivityV2 instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectPackageContext(
        instance,
        checkNotNull(
            baseComponent.provideAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectDataManager(
        instance,
        checkNotNull(
            baseComponent.getGameDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectMClient(
        instance,
        checkNotNull(
            baseComponent.getAsyncHttpRequestClient(),
            "Cannot return null from a non-@Nullable component method"));
    EditVideoActivityV2MembersInjector.injectMFactory(
        instance,
        checkNotNull(
            baseComponent.getRequestParamsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the alert builder and the Account.
   */
  private ExportStoryActivity injectExportStoryActivityMembers(ExportStoryActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    ExportStoryActivityMembersInjector.injectAccount(
        instance,
        checkNotNull(
            baseComponent.provideAccount(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The alert builder is set before the player, so if getVideoPlayer's activity check throws, the
   * activity is left with an alert builder but no player.
   */
  private SingleVideoFullScreenPlayerActivity injectSingleVideoFullScreenPlayerActivityMembers(
      SingleVideoFullScreenPlayerActivity instance) {
    ActivityMembers.injectAlertBuilder(
        instance,
        checkNotNull(
            baseComponent.getViewAlertBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    SingleVideoFullScreenPlayerActivityInjector.injectPlayer(instance, getVideoPlayer());
    return instance;
  }

  /**
   * Collects the two inputs. The setters reject null at once, so build() only has to handle a
   * parent that was never set.
   */
  public static final class Builder {
    private ActivityComponent baseComponent;

    private EditVideoModule editVideoModule;

    private Builder() {}

    /**
     * Example: builder().activityBaseComponent(parent).build() leaves the module unset, so build()
     * stores a new EditVideoModule and returns a component. builder().build() also stores a module
     * and then throws IllegalStateException naming ActivityComponent.
     */
    public SingleVideoFullScreenPlayerActivity.SingleVideoPlayerComponent build() {
      // The default is written back into the builder, so later build() calls on the same builder
      // reuse this same module object.
      if (editVideoModule == null) {
        this.editVideoModule = new EditVideoModule();
      }
      // Only the parent is required; the error message uses the canonical name of
      // ActivityComponent.
      if (baseComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSingleVideoPlayerComponent(this);
    }

    /**
     * checkNotNull without a message throws NullPointerException for null, so this setter never
     * leaves a null parent behind; a later call replaces the earlier parent.
     */
    public Builder activityBaseComponent(ActivityComponent baseComponent) {
      this.baseComponent = checkNotNull(baseComponent);
      return this;
    }

    /**
     * Replaces any earlier module. Passing null throws rather than restoring the default that
     * build() would supply.
     */
    public Builder editVideoModule(EditVideoModule editVideoModule) {
      this.editVideoModule = checkNotNull(editVideoModule);
      return this;
    }
  }

  /**
   * A static nested class holding only the parent, so it keeps no reference to the component that
   * created it. Each get() asks the parent again and null-checks the result; any caching has to
   * come from the caller.
   */
  private static class TaskQueueProvider implements Provider<QueueTask> {
    private final ActivityComponent component;

    TaskQueueProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public QueueTask get() {
      return checkNotNull(
          component.getVideoPrePublishTask(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as TaskQueueProvider. The fetch-once behaviour seen by the injected classes comes
   * only from the DoubleCheck.lazy wrappers built around it in the inject helpers.
   */
  private static class NetStateProvider implements Provider<NetState> {
    private final ActivityComponent component;

    NetStateProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public NetState get() {
      return checkNotNull(
          component.getNetState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
