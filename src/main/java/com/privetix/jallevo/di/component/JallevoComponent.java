/*
 * Hands out every dependency by asking one parent ApplicationComponent, which the Builder must
 * supply before build(). Getters forward straight to the parent, and a null result becomes a
 * NullPointerException. Each inject override sends its target to a private helper. The helper
 * reads values from the parent and gives them to that class's static injector methods one at a
 * time. Three capture types go to the parent's own inject, and a few targets receive nothing.
 * Network state and the video pre-publish task reach targets as Providers, with network state
 * wrapped in DoubleCheck.lazy so it is fetched only when the target first asks for it.
 */
package com.privetix.jallevo.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.download.Download;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.BaseHttpRequest;
import com.privetix.jallevo.HttpRequestMembersInjector;
import com.privetix.jallevo.di.module.event.EventModule;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.domain.ModelLocatorMembersInjector;
import com.privetix.jallevo.event.bean.TestBean;
import com.privetix.jallevo.event.handler.AlbumEventHandler;
import com.privetix.jallevo.event.handler.AlbumEventHandlerMembersInjector;
import com.privetix.jallevo.event.handler.CameraEventHandler;
import com.privetix.jallevo.event.handler.CameraEventHandlerMembersInjector;
import com.privetix.jallevo.event.handler.MediaListHandler;
import com.privetix.jallevo.event.handler.PhotoQueryHandler;
import com.privetix.jallevo.event.handler.RecorderBarViewHandler;
import com.privetix.jallevo.event.handler.RecorderBarViewHandlerMembersInjector;
import com.privetix.jallevo.event.handler.RootEventHandler;
import com.privetix.jallevo.event.handler.RootEventHandlerMembersInjector;
import com.privetix.jallevo.event.handler.StatisticsHandler;
import com.privetix.jallevo.event.handler.StatisticsHandlerMembersInjector;
import com.privetix.jallevo.event.handler.StoryDataHandler;
import com.privetix.jallevo.event.handler.StoryDataHandlerMembersInjector;
import com.privetix.jallevo.event.handler.VideoQueryTask;
import com.privetix.jallevo.event.handler.VideoQueryTaskInjector;
import com.privetix.jallevo.event.handler.WorkPublishTask;
import com.privetix.jallevo.event.handler.WorkPublishTaskInjector;
import com.privetix.jallevo.events.ImageHelper;
import com.privetix.jallevo.events.ImageHelperMembersInjector;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelperInjector;
import com.privetix.jallevo.presentation.adapter.list.ListAdapter;
import com.privetix.jallevo.presentation.adapter.list.ListAdapterMembersInjector;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.PaiShareView;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubsamplingScaleImageView;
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
import com.privetix.paidashicore.publish.application.tasks.PublishTask;
import com.privetix.paidashicore.publish.application.tasks.AccountTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTaskInjector;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.netstate.NetStateTargetInjector;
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
import com.privetix.system.manager.statistics.StatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Works entirely by delegation and caches no dependency of its own. Whether two calls return the
 * same object, or two getters share one, is decided by the wrapped ApplicationComponent. This
 * class cannot change that.
 */
public final class JallevoComponent implements EventComponent {
  /**
   * Provider given to every NetStateTarget. It is not wrapped in DoubleCheck, so each get() on the
   * target's side asks the parent for a Task again and may receive a different one each time.
   */
  private VideoPrePublishTaskProvider videoPrePublishTaskProvider;

  /**
   * Single Provider for NetState that is reused by every injection needing network state. Each
   * injection wraps it in its own DoubleCheck.lazy, so targets do not share a cache. Two
   * UploadPhotoTask instances each cause their own getNetState call on first use.
   */
  private NetStateProvider netStateProvider;

  /**
   * The parent behind every getter and every private injector. It is set once in initialize and
   * never reassigned, so all calls after construction reach the same parent.
   */
  private ApplicationComponent addonComponent;

  /**
   * Private, so the only path in is Builder.build. That method has already thrown if no parent was
   * set, which lets initialize read builder.addonComponent without a null check.
   */
  private JallevoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All three fields receive the same builder.addonComponent, so the assignment order does not
   * matter. The two providers keep their own reference to the parent rather than reading
   * this.addonComponent later.
   */
  private void initialize(final Builder builder) {
    this.videoPrePublishTaskProvider =
        new VideoPrePublishTaskProvider(builder.addonComponent);
    this.addonComponent = builder.addonComponent;
    this.netStateProvider =
        new NetStateProvider(builder.addonComponent);
  }

  /**
   * Calls the parent directly on every request. The NetStateTarget route goes through
   * videoPrePublishTaskProvider, and both routes end at the parent's getVideoPrePublishTask.
   */
  @Override
  public Task getVideoPrePublishTask() {
    // Preconditions.checkNotNull returns its argument unchanged when it is non-null and otherwise
    // throws NullPointerException with this message. Every getter and injector step in this class
    // uses the same guard, so a null from the parent fails here instead of later inside whatever
    // received it.
    return Preconditions.checkNotNull(
        addonComponent.getVideoPrePublishTask(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's Download is also the value injectModelFields gives to ModelLocator.
   */
  @Override
  public Download getDownload() {
    return Preconditions.checkNotNull(
        addonComponent.getDownload(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TestBean getTestBean() {
    return Preconditions.checkNotNull(
        addonComponent.getTestBean(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * One of three HttpRequestClient getters, each backed by a different parent method: this one,
   * getAsyncHttpRequestClient and getIHttpRequestClient. Among the private injectors, only
   * UploadVideoTask and UploadPhotoTask receive this client. Every other injector that needs a
   * client reads getAsyncHttpRequestClient.
   */
  @Override
  public HttpRequestClient getHttpRequestClient() {
    return Preconditions.checkNotNull(
        addonComponent.getHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String getUserAgent() {
    return Preconditions.checkNotNull(
        addonComponent.getUserAgent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Three getters return SharedPreferences: this one, getAppDataPrefs and provideUserPrefs. Each
   * calls a different parent method, and whether they refer to the same preferences is left
   * entirely to the parent.
   */
  @Override
  public SharedPreferences getUserSharedPreferences() {
    return Preconditions.checkNotNull(
        addonComponent.getUserSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The private injectors call the parent directly rather than this method, so wrapping or
   * changing this getter would not reach them. The params factory goes to thirteen of those
   * injectors, more than any other single value here.
   */
  @Override
  public RequestParamsFactory getRequestParamsFactory() {
    return Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getAppDataPrefs() {
    return Preconditions.checkNotNull(
        addonComponent.getAppDataPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ShareConfig getShareConfig() {
    return Preconditions.checkNotNull(
        addonComponent.getShareConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences provideUserPrefs() {
    return Preconditions.checkNotNull(
        addonComponent.provideUserPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * NetState also reaches NetStateTarget, UploadVideoTask and UploadPhotoTask. They get it through
   * netStateProvider inside DoubleCheck.lazy, not through this method, so they fetch it when first
   * used rather than when injected.
   */
  @Override
  public NetState getNetState() {
    return Preconditions.checkNotNull(
        addonComponent.getNetState(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent cache is injected into DataManager, VideoQueryTask and ListAdapter, so entries
   * written by one are visible to the others if the parent returns one shared instance.
   */
  @Override
  public CacheStore getCache() {
    return Preconditions.checkNotNull(
        addonComponent.getCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Account and IAccount are separate types from separate parent methods. Account goes to
   * UploadVideoTask, PublishTask, StatisticsHandler, VideoQueryTask, WorkPublishTask and
   * BaseHttpRequest. IAccount goes to PhotoPrePublishTask, SharePrePublishTask, ImageHelper,
   * StatLogger and ListAdapter. Moving a target from one to the other changes the type its
   * injector must accept.
   */
  @Override
  public Account provideAccount() {
    return Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAccount provideIAccount() {
    return Preconditions.checkNotNull(
        addonComponent.provideIAccount(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsManager getStatisticsManager() {
    return Preconditions.checkNotNull(
        addonComponent.getStatisticsManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns AppSettings even though the method is named getAppData. The same value is injected
   * into ImageHelper, SelfRootManager and PrePublishHelper.
   */
  @Override
  public AppSettings getAppData() {
    return Preconditions.checkNotNull(
        addonComponent.getAppData(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Two getters return CookieManager2 from different parent methods. BaseHttpRequest receives the
   * one from this method, not from getGoplayCookieManager.
   */
  @Override
  public CookieManager2 getCookieManager() {
    return Preconditions.checkNotNull(
        addonComponent.getCookieManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        addonComponent.application(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Two Context sources exist, context() and provideAppContext(), backed by different parent
   * methods. context() feeds PhotoPrePublishTask, SharePrePublishTask, DataManager,
   * StoryWorkCenter, RootEventHandler, StatisticsHandler, AlbumEventHandler,
   * RecorderBarViewHandler, StoryDataHandler, VideoQueryTask and ListAdapter. ListAdapter receives
   * both.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CookieManager2 getGoplayCookieManager() {
    return Preconditions.checkNotNull(
        addonComponent.getGoplayCookieManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Feeds the core class through injectJallevoCore, where it is set before the RootManager.
   */
  @Override
  public DataBaseManager proviceDatabaseManager() {
    return Preconditions.checkNotNull(
        addonComponent.proviceDatabaseManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseService proviceJallevoDBOpenHelpoer() {
    return Preconditions.checkNotNull(
        addonComponent.proviceJallevoDBOpenHelpoer(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same Recorder is the only member CameraEventHandler receives.
   */
  @Override
  public Recorder getRecorder() {
    return Preconditions.checkNotNull(
        addonComponent.getRecorder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SoundManager getSoundManager() {
    return Preconditions.checkNotNull(
        addonComponent.getSoundManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The second Context source. It goes to ImageHelper, MultiAccountManager, SelfRootManager,
   * ListAdapter, ModelLocator and MusicDownloadManager, usually under a member named package
   * context.
   */
  @Override
  public Context provideAppContext() {
    return Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UmengShareManager getUmengShareManager() {
    return Preconditions.checkNotNull(
        addonComponent.getUmengShareManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RotationManager getRotationManager() {
    return Preconditions.checkNotNull(
        addonComponent.getRotationManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CameraOrientationSensor getDeviceOrientation() {
    return Preconditions.checkNotNull(
        addonComponent.getDeviceOrientation(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * RootManager goes to the core class. RootEventHandler instead receives a SelfRootManager
   * through getRootCheckManager, so the two root-related types must not be swapped at an injection
   * site.
   */
  @Override
  public RootManager getRootManager() {
    return Preconditions.checkNotNull(
        addonComponent.getRootManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OrientationRecorder getOrientationRecoder() {
    return Preconditions.checkNotNull(
        addonComponent.getOrientationRecoder(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each DAO getter forwards one ORMLite Dao whose id type is Integer. This one serves PhotoItem
   * rows. StoryAssetCenter's photo member takes the PhotoClipVO DAO from providePhotoClipVODao
   * instead.
   */
  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {
    return Preconditions.checkNotNull(
        addonComponent.providePhotoDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Serves VideoItem rows. StoryAssetCenter's injectVideoDao receives the VideoClipVO DAO from
   * provideVideoClipVODao, not this one.
   */
  @Override
  public Dao<VideoItem, Integer> provideVideoDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoWork, Integer> provideVideoWorkDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoWorkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
    return Preconditions.checkNotNull(
        addonComponent.providePhotoWorkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkTable, Integer> provideWorkTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideWorkTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Injected into StoryWorkCenter through injectPhotoWorkTableDao. The words in the injector name
   * run in a different order from this getter, so match them by the type WorkPhotoTable.
   */
  @Override
  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideWorkPhotoTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideWorkVideoTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoTrunkDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVoiceVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<FilterVO, Integer> provideFilterDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideFilterDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * One of three DAOs that both story centres receive, along with the video-clip and photo-clip
   * DAOs. StoryWorkCenter gets it as injectHeaderDao and StoryAssetCenter gets it as
   * injectHeadVideoDao.
   */
  @Override
  public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoHeaderVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes to StoryWorkCenter's music member. StoryAssetCenter's music member is filled from
   * provideMusicClipVODao instead. Both injector methods are named injectMusicDao, but they carry
   * different entity types.
   */
  @Override
  public Dao<MusicVO, Integer> provideMusicVOTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideMusicVOTableDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
    return Preconditions.checkNotNull(
        addonComponent.provideAddOnVOTableDao(),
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

  /**
   * MusicClipVO DAO, injected only into StoryAssetCenter.
   */
  @Override
  public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
    return Preconditions.checkNotNull(
        addonComponent.provideMusicClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
    return Preconditions.checkNotNull(
        addonComponent.provideVideoClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
    return Preconditions.checkNotNull(
        addonComponent.providePhotoClipVODao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a DataManager, which is also an inject target. Objects obtained here already have
   * whatever members the parent set, and injectGameDataFields fills four more when a caller
   * injects one explicitly.
   */
  @Override
  public DataManager getGameDataManager() {
    return Preconditions.checkNotNull(
        addonComponent.getGameDataManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getAsyncHttpRequestClient() {
    return Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a SelfRootManager. The same parent call feeds RootEventHandler's root-check member,
   * and the type is also an inject target through injectAppDataContext.
   */
  @Override
  public SelfRootManager getRootCheckManager() {
    return Preconditions.checkNotNull(
        addonComponent.getRootCheckManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a StatLogger, which can also be injected through injectStatLogger.
   */
  @Override
  public StatLogger getALogServerManager() {
    return Preconditions.checkNotNull(
        addonComponent.getALogServerManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getIHttpRequestClient() {
    return Preconditions.checkNotNull(
        addonComponent.getIHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a ModelLocator, which is also an inject target. Calling inject on an instance from
   * here overwrites its four members with fresh values from the parent.
   */
  @Override
  public ModelLocator getModelLocator() {
    return Preconditions.checkNotNull(
        addonComponent.getModelLocator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a MusicDownloadManager, which can also be injected through injectMusicManagerFields.
   */
  @Override
  public MusicDownloadManager getDownloadMusicManager() {
    return Preconditions.checkNotNull(
        addonComponent.getDownloadMusicManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every inject override drops the value its helper returns. Helpers change the target in place,
   * so callers keep using their own reference.
   */
  @Override
  public void inject(JallevoCore target) {
    injectJallevoCore(target);
  }

  /**
   * Nothing is read from the parent during this call, because the target receives a Provider and a
   * Lazy. The parent only needs to supply NetState and the Task when the target first calls get().
   */
  @Override
  public void inject(NetStateTarget target) {
    injectNetStateTarget(target);
  }

  @Override
  public void inject(RecorderConfig target) {
    // No members to inject.
  }

  @Override
  public void inject(RecorderController target) {
    // No members to inject.
  }

  /**
   * The capture types handled here and in the next two overrides are injected by the parent's own
   * inject methods. The members they receive are therefore defined by the parent, not by this
   * class.
   */
  @Override
  public void inject(ScreenshotHelper target) {
    addonComponent.inject(target);
  }

  @Override
  public void inject(ScreenRecorderCommand target) {
    addonComponent.inject(target);
  }

  @Override
  public void inject(CapturePhotoCommand target) {
    addonComponent.inject(target);
  }

  @Override
  public void inject(PhotoPrePublishTask target) {
    injectPhotoPrePublishTask(target);
  }

  @Override
  public void inject(UploadVideoTask target) {
    injectUploadVideoTask(target);
  }

  @Override
  public void inject(UploadPhotoTask target) {
    injectUploadPhotoTask(target);
  }

  @Override
  public void inject(SharePrePublishTask target) {
    injectSharePrePublishTask(target);
  }

  /**
   * PublishTask's account is set through AccountTaskInjector, not through an injector specific to
   * PublishTask.
   */
  @Override
  public void inject(PublishTask target) {
    injectPublishTask(target);
  }

  @Override
  public void inject(JallevoApplication target) {
    injectApp(target);
  }

  @Override
  public void inject(ImageHelper target) {
    injectImageHelper(target);
  }

  @Override
  public void inject(MultiAccountManager target) {
    injectMultiAccountManager(target);
  }

  @Override
  public void inject(SelfRootManager target) {
    injectAppDataContext(target);
  }

  @Override
  public void inject(StatLogger target) {
    injectStatLogger(target);
  }

  @Override
  public void inject(DataManager target) {
    injectGameDataFields(target);
  }

  @Override
  public void inject(PrePublishHelper target) {
    injectNetFields(target);
  }

  @Override
  public void inject(PaiShareView target) {
    injectShareViewFields(target);
  }

  @Override
  public void inject(StoryWorkCenter target) {
    injectStoryWorkCenter(target);
  }

  @Override
  public void inject(StoryAssetCenter target) {
    injectStoryAssetCenter(target);
  }

  /**
   * CameraEventHandler takes only the Recorder; see injectRecorderFields.
   */
  @Override
  public void inject(CameraEventHandler target) {
    injectRecorderFields(target);
  }

  @Override
  public void inject(RootEventHandler target) {
    injectRootEventHandler(target);
  }

  @Override
  public void inject(StatisticsHandler target) {
    injectStatisticsFields(target);
  }

  @Override
  public void inject(AlbumEventHandler target) {
    injectClientFields(target);
  }

  @Override
  public void inject(VideoQueryTask target) {
    injectCacheSyncFields(target);
  }

  @Override
  public void inject(WorkPublishTask target) {
    injectAccountOnly(target);
  }

  @Override
  public void inject(PhotoQueryHandler target) {
    // No members to inject.
  }

  @Override
  public void inject(MediaListHandler target) {
    // No members to inject.
  }

  @Override
  public void inject(RecorderBarViewHandler target) {
    injectContextOnly(target);
  }

  @Override
  public void inject(StoryDataHandler target) {
    injectContextOnlyR(target);
  }

  @Override
  public void inject(ListAdapter target) {
    injectListAdapter(target);
  }

  @Override
  public void inject(ModelLocator target) {
    injectModelFields(target);
  }

  @Override
  public void inject(ClarityView target) {
    // No members to inject.
  }

  @Override
  public void inject(MusicDownloadManager target) {
    injectMusicManagerFields(target);
  }

  @Override
  public void inject(StyleChooseView target) {
    injectStyleChooseFields(target);
  }

  @Override
  public void inject(BaseHttpRequest target) {
    injectSetterFields(target);
  }

  @Override
  public void inject(SubsamplingScaleImageView target) {
    injectSubScaleImageView(target);
  }

  @Override
  public void inject(QHandler target) {
    injectRequestHandler(target);
  }

  /**
   * Values are read from the parent at the moment of injection. If getRootManager returns null,
   * the NullPointerException comes after the DataBaseManager has already been set, leaving the
   * core half-injected.
   */
  private JallevoCore injectJallevoCore(JallevoCore instance) {
    JallevoCoreMembersInjector.injectDataBaseManager(instance, Preconditions.checkNotNull(
        addonComponent.proviceDatabaseManager(),
        "Cannot return null from a non-@Nullable component method"));
    JallevoCoreMembersInjector.injectRootManager(instance, Preconditions.checkNotNull(
        addonComponent.getRootManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Task provider is shared by all NetStateTarget instances and caches nothing, while the
   * NetState Lazy is new per target and caches. If a target calls each get() three times, the
   * parent's getVideoPrePublishTask runs three times but getNetState runs once.
   */
  private NetStateTarget injectNetStateTarget(NetStateTarget instance) {
    NetStateTargetInjector.injectVideoPrePublishTaskProvider(instance, videoPrePublishTaskProvider);
    NetStateTargetInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Sets four members in order: async client, params factory, context() and IAccount. A null at
   * any step leaves the earlier members set and the later ones untouched. SharePrePublishTask uses
   * the same four sources in the same order.
   */
  private PhotoPrePublishTask injectPhotoPrePublishTask(PhotoPrePublishTask instance) {
    PhotoPrePublishTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideIAccount(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the pre-publish tasks, this task gets Account rather than IAccount and the plain
   * HttpRequestClient rather than the async one. It has no Context. Its NetState arrives lazily,
   * so a missing network state only fails when the task first reads it.
   */
  private UploadVideoTask injectUploadVideoTask(UploadVideoTask instance) {
    UploadVideoTaskInjector.injectMAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectNetStateListenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Same client, factory and lazy NetState sources as UploadVideoTask, but with no account member.
   */
  private UploadPhotoTask injectUploadPhotoTask(UploadPhotoTask instance) {
    UploadPhotoTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Mirrors injectPhotoPrePublishTask member for member: async client, params factory, context()
   * and IAccount. A change to one of these source choices usually has to be made in both.
   */
  private SharePrePublishTask injectSharePrePublishTask(SharePrePublishTask instance) {
    SharePrePublishTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideIAccount(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the account is set, and its type is Account, not IAccount.
   */
  private PublishTask injectPublishTask(PublishTask instance) {
    AccountTaskInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private JallevoApplication injectApp(JallevoApplication instance) {
    // JallevoApplication, the App of this graph, has no injected members: it asks the graph
    // itself (getJallevoAddonComponent) for what it needs.
    return instance;
  }

  /**
   * Receives AppSettings, IAccount and the context from provideAppContext, not from context().
   */
  private ImageHelper injectImageHelper(ImageHelper instance) {
    ImageHelperMembersInjector.injectAppData(instance, Preconditions.checkNotNull(
        addonComponent.getAppData(),
        "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideIAccount(),
        "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectPackageContext(instance, Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The single member is the context from provideAppContext.
   */
  private MultiAccountManager injectMultiAccountManager(MultiAccountManager instance) {
    MultiAccountManagerMembersInjector.injectPackageContext(instance, Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two members: AppSettings, then the context from provideAppContext.
   */
  private SelfRootManager injectAppDataContext(SelfRootManager instance) {
    SelfRootManagerMembersInjector.injectAppData(instance, Preconditions.checkNotNull(
        addonComponent.getAppData(),
        "Cannot return null from a non-@Nullable component method"));
    SelfRootManagerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Network-facing like the pre-publish tasks, but with no Context. It gets the async client, the
   * params factory and IAccount.
   */
  private StatLogger injectStatLogger(StatLogger instance) {
    StatLoggerMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideIAccount(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four members. This is one of only three targets given the CacheStore, and it uses the context
   * from context(), not provideAppContext().
   */
  private DataManager injectGameDataFields(DataManager instance) {
    DataManagerMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectCache(instance, Preconditions.checkNotNull(
        addonComponent.getCache(),
        "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the AppSettings member.
   */
  private PrePublishHelper injectNetFields(PrePublishHelper instance) {
    PrePublishHelperInjector.injectAppData(instance, Preconditions.checkNotNull(
        addonComponent.getAppData(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PaiShareView injectShareViewFields(PaiShareView instance) {
    // The share panel has no injected members.
    return instance;
  }

  /**
   * Wires thirteen DAOs plus the context. Each argument is matched to its member by the injector
   * method name, and every DAO is keyed by Integer.
   */
  private StoryWorkCenter injectStoryWorkCenter(StoryWorkCenter instance) {
    StoryWorkCenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectMusicDao(instance, Preconditions.checkNotNull(
        addonComponent.provideMusicVOTableDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectWorkTableDao(instance, Preconditions.checkNotNull(
        addonComponent.provideWorkTableDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVoiceDao(instance, Preconditions.checkNotNull(
        addonComponent.provideVoiceVOTableDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTrunkDao(instance, Preconditions.checkNotNull(
        addonComponent.provideTrunkVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoClipDao(instance, Preconditions.checkNotNull(
        addonComponent.provideVideoClipVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoClipDao(instance, Preconditions.checkNotNull(
        addonComponent.providePhotoClipVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectAddonTableDao(instance, Preconditions.checkNotNull(
        addonComponent.provideAddOnVOTableDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoWorkDao(instance, Preconditions.checkNotNull(
        addonComponent.provideVideoWorkDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkDao(instance, Preconditions.checkNotNull(
        addonComponent.providePhotoWorkDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkTableDao(instance, Preconditions.checkNotNull(
        addonComponent.provideWorkPhotoTableDao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTransDao(instance, Preconditions.checkNotNull(
        addonComponent.provideTransferVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectHeaderDao(instance, Preconditions.checkNotNull(
        addonComponent.provideVideoHeaderVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectFilterDao(instance, Preconditions.checkNotNull(
        addonComponent.provideFilterDao(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every DAO here is a clip or header DAO, not the VideoItem or PhotoItem DAOs. The music member
   * gets the MusicClipVO DAO, while StoryWorkCenter's music member gets the MusicVO table DAO.
   */
  private StoryAssetCenter injectStoryAssetCenter(StoryAssetCenter instance) {
    StoryAssetCenter_MembersInjector.injectVideoDao(instance, Preconditions.checkNotNull(
        addonComponent.provideVideoClipVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectPhotoDao(instance, Preconditions.checkNotNull(
        addonComponent.providePhotoClipVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectMusicDao(instance, Preconditions.checkNotNull(
        addonComponent.provideMusicClipVODao(),
        "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectHeadVideoDao(instance, Preconditions.checkNotNull(
        addonComponent.provideVideoHeaderVODao(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The single member is the parent's Recorder, so every injected handler shares whatever Recorder
   * the parent returns.
   */
  private CameraEventHandler injectRecorderFields(CameraEventHandler instance) {
    CameraEventHandlerMembersInjector.injectRecorder(instance, Preconditions.checkNotNull(
        addonComponent.getRecorder(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets context() first and then the SelfRootManager from the parent's getRootCheckManager, the
   * same source as the public getter of that name.
   */
  private RootEventHandler injectRootEventHandler(RootEventHandler instance) {
    RootEventHandlerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    RootEventHandlerMembersInjector.injectRootCheckManager(instance, Preconditions.checkNotNull(
        addonComponent.getRootCheckManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five members. injectClient and injectFactory receive the async client and the params factory.
   * The account is the Account type, unlike the IAccount used by StatLogger.
   */
  private StatisticsHandler injectStatisticsFields(StatisticsHandler instance) {
    StatisticsHandlerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    StatisticsHandlerMembersInjector.injectStatisticsManager(instance, Preconditions.checkNotNull(
        addonComponent.getStatisticsManager(),
        "Cannot return null from a non-@Nullable component method"));
    StatisticsHandlerMembersInjector.injectClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    StatisticsHandlerMembersInjector.injectFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    StatisticsHandlerMembersInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The async client, params factory and context() are set in that order.
   */
  private AlbumEventHandler injectClientFields(AlbumEventHandler instance) {
    AlbumEventHandlerMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    AlbumEventHandlerMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    AlbumEventHandlerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the context from context().
   */
  private RecorderBarViewHandler injectContextOnly(RecorderBarViewHandler instance) {
    RecorderBarViewHandlerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the context from context(), like RecorderBarViewHandler.
   */
  private StoryDataHandler injectContextOnlyR(StoryDataHandler instance) {
    StoryDataHandlerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The member filled by injectHttpClientSync is given the parent's getAsyncHttpRequestClient
   * value. The task also gets the cache, the params factory, Account (not IAccount) and context(),
   * five members in all.
   */
  private VideoQueryTask injectCacheSyncFields(VideoQueryTask instance) {
    VideoQueryTaskInjector.injectCache(instance, Preconditions.checkNotNull(
        addonComponent.getCache(),
        "Cannot return null from a non-@Nullable component method"));
    VideoQueryTaskInjector.injectHttpClientSync(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    VideoQueryTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    VideoQueryTaskInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method"));
    VideoQueryTaskInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the Account, through WorkPublishTaskInjector.
   */
  private WorkPublishTask injectAccountOnly(WorkPublishTask instance) {
    WorkPublishTaskInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six members, the most of any injector apart from StoryWorkCenter. It is the only one that
   * receives both Context sources: injectContext gets context() and injectPackagecontext gets
   * provideAppContext().
   */
  private ListAdapter injectListAdapter(ListAdapter instance) {
    ListAdapterMembersInjector.injectCache(instance, Preconditions.checkNotNull(
        addonComponent.getCache(),
        "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideIAccount(),
        "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectContext(instance, Preconditions.checkNotNull(
        addonComponent.context(),
        "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectPackagecontext(instance, Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the context from provideAppContext, the async client, the params factory and the
   * Download, in that order.
   */
  private ModelLocator injectModelFields(ModelLocator instance) {
    ModelLocatorMembersInjector.injectPackagecontext(instance, Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectDownload(instance, Preconditions.checkNotNull(
        addonComponent.getDownload(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three members: the async client, the params factory and the context from
   * provideAppContext.
   */
  private MusicDownloadManager injectMusicManagerFields(MusicDownloadManager instance) {
    MusicDownloadManagerMembersInjector.injectClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectMRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectPackageContext(instance, Preconditions.checkNotNull(
        addonComponent.provideAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * StyleChooseView has no injected members.
   */
  private StyleChooseView injectStyleChooseFields(StyleChooseView instance) {
    return instance;
  }

  /**
   * Sets Account, the cookie manager from getCookieManager, the async client and the params
   * factory, in this order. A null from the parent at the third step leaves the account and cookie
   * manager already set.
   */
  private BaseHttpRequest injectSetterFields(BaseHttpRequest instance) {
    HttpRequestMembersInjector.injectSetMAccount(instance, Preconditions.checkNotNull(
        addonComponent.provideAccount(),
        "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMCookieManager(instance, Preconditions.checkNotNull(
        addonComponent.getCookieManager(),
        "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetHttpClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMRequestParamsFactory(instance, Preconditions.checkNotNull(
        addonComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubsamplingScaleImageView injectSubScaleImageView(SubsamplingScaleImageView instance) {
    // The image view has no injected members.
    return instance;
  }

  /**
   * The single member is the async client.
   */
  private QHandler injectRequestHandler(QHandler instance) {
    QHandlerMembersInjector.injectMClient(instance, Preconditions.checkNotNull(
        addonComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the one required ApplicationComponent. Its constructor is private, so instances come
   * only from JallevoComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until jallevoAddonComponent is called, and build checks exactly this field.
     */
    private ApplicationComponent addonComponent;

    private Builder() {
    }

    public EventComponent build() {
      // jallevoAddonComponent is the one required input. Without it no getter or injector could
      // work, so build refuses rather than produce a component that fails on first use.
      if (addonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in, but initialize copies the parent reference into the
      // component's fields. Later calls on the same builder do not affect a component that has
      // already been built.
      return new JallevoComponent(this);
    }

    /**
     * Checks that the module is non-null and returns the builder without storing it. The module
     * has no effect on the built component, and passing null throws NullPointerException.
     */
    @Deprecated
    public Builder commandBaseModule(EventModule eventModule) {
      Preconditions.checkNotNull(eventModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException, so a null parent fails here rather than in
     * build. Calling this again replaces the earlier parent.
     */
    public Builder jallevoAddonComponent(ApplicationComponent component) {
      this.addonComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Captures the parent given at construction. Each get() calls the parent again and stores
   * nothing, so repeated calls return whatever the parent returns each time.
   */
  private static class VideoPrePublishTaskProvider implements Provider<Task> {
    private final ApplicationComponent component;

    VideoPrePublishTaskProvider(ApplicationComponent component) {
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
   * A plain Provider with no caching of its own. A NetState is fetched once per target only
   * because the injectors wrap this provider in DoubleCheck.lazy.
   */
  private static class NetStateProvider implements Provider<NetState> {
    private final ApplicationComponent component;

    NetStateProvider(ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public NetState get() {
      return Preconditions.checkNotNull(
          component.getNetState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
