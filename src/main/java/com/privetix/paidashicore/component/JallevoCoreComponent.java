/*
 * Dagger component that builds the core's objects from three modules and a parent global
 * component, then hands them out through getters and inject methods. The nested Builder collects
 * the modules and supplies defaults for the two optional ones. It requires the global component
 * and the package context module, and then the private constructor runs initialize once to lay out
 * a graph of providers. Providers wrapped in DoubleCheck are memoized, so repeated getters and
 * injections within one component share a single instance. Values that come from the global
 * component are looked up again on each call and checked for null. The private inject helpers fill
 * an instance from these sources in a fixed sequence and return that same instance.
 */
package com.privetix.paidashicore.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.download.Download;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.core.BasePackageContextModule_ProvideAppContextFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.JallevoCoreMembersInjector;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.bean.database.DatabaseService;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.paidashicore.capture.ScreenshotHelper;
import com.privetix.paidashicore.capture.command.BaseRecorderCommandInjector;
import com.privetix.paidashicore.capture.command.CapturePhotoCommand;
import com.privetix.paidashicore.capture.command.CapturePhotoCommandInjector;
import com.privetix.paidashicore.capture.command.OrientationCommandInjector;
import com.privetix.paidashicore.capture.command.ScreenRecorderCommand;
import com.privetix.paidashicore.device.manager.CameraOrientationSensor;
import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.device.manager.RotationManager;
import com.privetix.paidashicore.di.provider.AccountFactory;
import com.privetix.paidashicore.di.provider.AccountProviderFactory;
import com.privetix.paidashicore.di.provider.AddOnVODaoFactory;
import com.privetix.paidashicore.di.provider.AppModule;
import com.privetix.common.beans.net.di.AsyncHttpRequestClientFactory;
import com.privetix.paidashicore.di.provider.DaoModule;
import com.privetix.paidashicore.di.provider.DatabaseModule;
import com.privetix.paidashicore.di.provider.DeviceOrientationFactory;
import com.privetix.paidashicore.di.provider.FilterDaoFactory;
import com.privetix.paidashicore.di.provider.MusicClipDaoFactory;
import com.privetix.paidashicore.di.provider.MusicDaoFactory;
import com.privetix.paidashicore.di.provider.OrientationRecorderFactory;
import com.privetix.paidashicore.di.provider.JallevoDBModule;
import com.privetix.paidashicore.di.provider.PhotoClipDaoFactory;
import com.privetix.paidashicore.di.provider.PhotoDaoFactory;
import com.privetix.paidashicore.di.provider.PhotoWorkDaoFactory;
import com.privetix.paidashicore.di.provider.RootManagerFactory;
import com.privetix.paidashicore.di.provider.RotationManagerFactory;
import com.privetix.paidashicore.di.provider.TransferDaoFactory;
import com.privetix.paidashicore.di.provider.TrunkDaoFactory;
import com.privetix.paidashicore.di.provider.UserPrefsFactory;
import com.privetix.paidashicore.di.provider.VideoClipDaoFactory;
import com.privetix.paidashicore.di.provider.VideoDaoFactory;
import com.privetix.paidashicore.di.provider.VideoHeaderDaoFactory;
import com.privetix.paidashicore.di.provider.VideoPrePublishTaskFactory;
import com.privetix.paidashicore.di.provider.VideoTrunkDaoFactory;
import com.privetix.paidashicore.di.provider.VideoWorkDaoFactory;
import com.privetix.paidashicore.di.provider.VoiceDaoFactory;
import com.privetix.paidashicore.di.provider.WorkPhotoDaoFactory;
import com.privetix.paidashicore.di.provider.WorkTableDaoFactory;
import com.privetix.paidashicore.di.provider.WorkVideoTableDaoFactory;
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
import com.privetix.paidashicore.publish.application.tasks.PublishTaskFactory;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTaskInjector;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTaskInjector;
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
import com.privetix.system.di.PrivetixGlobalComponent;
import com.privetix.system.service.account.IAccount;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.manager.statistics.StatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring the core modules with the global component's dependencies.
 */
public final class JallevoCoreComponent implements JallevoComponent {
  /**
   * Memoized account built from userPrefs. It is also the input for iAccount, so userPrefs must be
   * assigned before this provider is created.
   */
  private Provider<Account> account;

  /**
   * Component-scoped shared preferences made by the app module from the global context.
   * getUserSharedPreferences does not use this; it asks the global component instead.
   */
  private Provider<SharedPreferences> userPrefs;

  /**
   * Built from the account provider and memoized, so every IAccount handed out by this component,
   * to getters and tasks alike, is the same object.
   */
  private Provider<IAccount> iAccount;

  /**
   * Looks the user agent up in the global component on each get. Its only consumer is the
   * component-owned HTTP client.
   */
  private UserAgentProvider userAgentProvider;

  /**
   * Component-owned client, created once from the context and user agent providers. The upload
   * tasks and getHttpRequestClient use it, while the pre-publish tasks are given the global
   * component's async client.
   */
  private Provider<HttpRequestClient> httpRequestClient;

  /**
   * Required by the builder; read only by provideAppContext.
   */
  private BasePackageContextModule packageContextModule;

  /**
   * Memoized, so getRotationManager and both recorder command types share one RotationManager.
   */
  private Provider<RotationManager> rotationManager;

  /**
   * Memoized orientation sensor built by the app module from the global context.
   */
  private Provider<CameraOrientationSensor> deviceOrientation;

  /**
   * Memoized. getOrientationRecoder and ScreenRecorderCommand injection receive this single
   * recorder.
   */
  private Provider<OrientationRecorder> orientationRecorder;

  /**
   * Kept for getVideoPrePublishTask, which passes each newly built task through this module before
   * returning it.
   */
  private AppModule jallevoCoreModule;

  /**
   * Kept so that proviceDatabaseManager and proviceJallevoDBOpenHelpoer can call the module
   * directly, outside the memoized DAO providers.
   */
  private DaoModule daoModule;

  /**
   * Memoized. JallevoCore, ScreenRecorderCommand and CapturePhotoCommand all receive this one
   * RootManager.
   */
  private Provider<RootManager> rootManagerProvider;

  /**
   * This provider and the two below do not cache anything. Each get asks the global component
   * again and throws NullPointerException with the fixed message if the answer is null.
   */
  private AsyncHttpRequestClientProvider asyncHttpRequestClientProvider;

  private RequestParamsFactoryProvider requestParamsFactoryProvider;

  private ContextProvider contextProvider;

  /**
   * Combines the async client, request params and context providers. Its only use here is as the
   * input to videoPrePublishTaskProvider.
   */
  private PublishTaskFactory publishTaskFactory;

  /**
   * Not wrapped in DoubleCheck, so nothing in this component caches what its get returns.
   * NetStateTarget receives this provider itself, not a task.
   */
  private VideoPrePublishTaskFactory videoPrePublishTaskProvider;

  /**
   * Handed to tasks only through DoubleCheck.lazy. The global NetState is therefore fetched when
   * each Lazy is first used, not when the task is injected.
   */
  private NetStateProvider netStateProvider;

  /**
   * Database service factory over the global context. Its only use is as the input to
   * databaseModule.
   */
  private JallevoDBModule dbOpenHelperFactory;

  /**
   * The DAO providers below all take this factory together with daoModule as their inputs.
   */
  private DatabaseModule databaseModule;

  /**
   * Each DAO provider is memoized. A DAO is opened on its first get, and StoryWorkCenter,
   * StoryAssetCenter and the matching getter then all share that object.
   */
  private Provider<Dao<MusicVO, Integer>> musicDaoProvider;

  private Provider<Dao<WorkTable, Integer>> workTableDaoProvider;

  private Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;

  private Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;

  private Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;

  private Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;

  private Provider<Dao<AddOnVOTable, Integer>> addOnVODaoProvider;

  private Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;

  private Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;

  /**
   * Built by WorkPhotoDaoFactory. It is served by provideWorkPhotoTableDao and by
   * StoryWorkCenter's injectPhotoWorkTableDao.
   */
  private Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider;

  private Provider<Dao<TransferVO, Integer>> transferDaoProvider;

  private Provider<Dao<VideoHeaderVO, Integer>> videoHeaderDaoProvider;

  private Provider<Dao<FilterVO, Integer>> filterDaoProvider;

  /**
   * Built by MusicClipDaoFactory. StoryAssetCenter's injectMusicDao receives this one, while
   * StoryWorkCenter's injectMusicDao receives musicDaoProvider.
   */
  private Provider<Dao<MusicClipVO, Integer>> musicClipVODaoProvider;

  private Provider<Dao<PhotoItem, Integer>> photoDaoProvider;

  private Provider<Dao<VideoItem, Integer>> videoDaoProvider;

  private Provider<Dao<WorkVideoTable, Integer>> workVideoTableDaoProvider;

  private Provider<Dao<VideoTrunk, Integer>> videoTrunkDaoProvider;

  /**
   * Parent component. The pass-through getters and the small Provider classes at the bottom read
   * from it on demand and keep none of its answers.
   */
  private PrivetixGlobalComponent globalComponent;

  /**
   * Only way to create the component. privetixGlobalComponent and basePackageContextModule must be
   * set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * All wiring happens in initialize, so a component is complete as soon as construction returns.
   */
  private JallevoCoreComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Order matters, because each provider is made from fields assigned earlier. For example,
   * publishTaskFactory needs the three global-backed providers, databaseModule needs
   * dbOpenHelperFactory, and account needs userPrefs. Moving a line above its inputs would pass a
   * null field. Nothing heavy is built here, because DoubleCheck providers defer creation until
   * their first get.
   */
  private void initialize(final Builder builder) {
    this.globalComponent = builder.globalComponent;
    // RootManager comes from the app module alone, with no context or global inputs.
    this.rootManagerProvider =
        DoubleCheck.provider(
            RootManagerFactory.create(
                builder.jallevoCoreModule));
    // These three adapters must exist before publishTaskFactory and dbOpenHelperFactory, which
    // take them as arguments.
    this.asyncHttpRequestClientProvider =
        new AsyncHttpRequestClientProvider(builder.globalComponent);
    this.requestParamsFactoryProvider =
        new RequestParamsFactoryProvider(builder.globalComponent);
    this.contextProvider = new ContextProvider(builder.globalComponent);
    this.publishTaskFactory =
        PublishTaskFactory.create(
            asyncHttpRequestClientProvider, requestParamsFactoryProvider, contextProvider);
    // Depends on publishTaskFactory from the line above.
    this.videoPrePublishTaskProvider =
        VideoPrePublishTaskFactory.create(builder.jallevoCoreModule, publishTaskFactory);
    this.netStateProvider = new NetStateProvider(builder.globalComponent);
    // Both database factories use builder.daoModule, which build has already defaulted, so it is
    // not null here.
    this.dbOpenHelperFactory = JallevoDBModule.create(builder.daoModule, contextProvider);
    this.databaseModule = DatabaseModule.create(builder.daoModule, dbOpenHelperFactory);
    // DoubleCheck makes the first get open the DAO; later gets return that same object.
    this.musicDaoProvider =
        DoubleCheck.provider(MusicDaoFactory.create(builder.daoModule, databaseModule));
    this.workTableDaoProvider =
        DoubleCheck.provider(
            WorkTableDaoFactory.create(builder.daoModule, databaseModule));
    this.voiceDaoProvider =
        DoubleCheck.provider(
            VoiceDaoFactory.create(builder.daoModule, databaseModule));
    this.trunkDaoProvider =
        DoubleCheck.provider(
            TrunkDaoFactory.create(builder.daoModule, databaseModule));
    this.videoClipDaoProvider =
        DoubleCheck.provider(
            VideoClipDaoFactory.create(builder.daoModule, databaseModule));
    this.photoClipDaoProvider =
        DoubleCheck.provider(
            PhotoClipDaoFactory.create(builder.daoModule, databaseModule));
    this.addOnVODaoProvider =
        DoubleCheck.provider(
            AddOnVODaoFactory.create(builder.daoModule, databaseModule));
    this.videoWorkDaoProvider =
        DoubleCheck.provider(
            VideoWorkDaoFactory.create(builder.daoModule, databaseModule));
    this.photoWorkDaoProvider =
        DoubleCheck.provider(
            PhotoWorkDaoFactory.create(builder.daoModule, databaseModule));
    this.photoWorkTableDaoProvider =
        DoubleCheck.provider(
            WorkPhotoDaoFactory.create(builder.daoModule, databaseModule));
    this.transferDaoProvider =
        DoubleCheck.provider(
            TransferDaoFactory.create(builder.daoModule, databaseModule));
    this.videoHeaderDaoProvider =
        DoubleCheck.provider(
            VideoHeaderDaoFactory.create(builder.daoModule, databaseModule));
    this.filterDaoProvider =
        DoubleCheck.provider(
            FilterDaoFactory.create(builder.daoModule, databaseModule));
    this.musicClipVODaoProvider =
        DoubleCheck.provider(
            MusicClipDaoFactory.create(builder.daoModule, databaseModule));
    // Chain of three: preferences feed Account, and Account feeds IAccount. Each provider wraps
    // the one before it.
    this.userPrefs =
        DoubleCheck.provider(
            UserPrefsFactory.create(builder.jallevoCoreModule, contextProvider));
    this.account =
        DoubleCheck.provider(
            AccountProviderFactory.create(builder.jallevoCoreModule, userPrefs));
    this.iAccount =
        DoubleCheck.provider(AccountFactory.create(builder.jallevoCoreModule, account));
    this.userAgentProvider = new UserAgentProvider(builder.globalComponent);
    // Uses the component's own context and user agent adapters. DoubleCheck makes this client a
    // single object per component.
    this.httpRequestClient =
        DoubleCheck.provider(
            AsyncHttpRequestClientFactory.create(
                builder.jallevoCoreModule, contextProvider, userAgentProvider));
    // Stored as is; provideAppContext calls the module on each use.
    this.packageContextModule = builder.packageContextModule;
    this.rotationManager =
        DoubleCheck.provider(RotationManagerFactory.create(builder.jallevoCoreModule, contextProvider));
    this.deviceOrientation =
        DoubleCheck.provider(
            DeviceOrientationFactory.create(builder.jallevoCoreModule, contextProvider));
    this.orientationRecorder =
        DoubleCheck.provider(
            OrientationRecorderFactory.create(builder.jallevoCoreModule));
    // The modules are copied to fields only for the direct-call getters that read them later; the
    // providers above already took them from the builder.
    this.jallevoCoreModule = builder.jallevoCoreModule;
    this.daoModule = builder.daoModule;
    this.photoDaoProvider =
        DoubleCheck.provider(
            PhotoDaoFactory.create(builder.daoModule, databaseModule));
    this.videoDaoProvider =
        DoubleCheck.provider(
            VideoDaoFactory.create(builder.daoModule, databaseModule));
    this.workVideoTableDaoProvider =
        DoubleCheck.provider(
            WorkVideoTableDaoFactory.create(builder.daoModule, databaseModule));
    this.videoTrunkDaoProvider =
        DoubleCheck.provider(
            VideoTrunkDaoFactory.create(builder.daoModule, databaseModule));
  }

  /**
   * The first call builds the manager through the app module; later calls return the same object.
   */
  @Override
  public RootManager getRootManager() {
    return rootManagerProvider.get();
  }

  @Override
  public RotationManager getRotationManager() {
    return rotationManager.get();
  }

  /**
   * Pass-through to the global component. A null result throws NullPointerException with this
   * message instead of handing null to callers; the other pass-through getters behave the same
   * way.
   */
  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        globalComponent.application(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        globalComponent.context(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Asks the global component's getGoplayCookieManager, which is a different method from the
   * getCookieManager used further down.
   */
  @Override
  public CookieManager2 getGoplayCookieManager() {
    return Preconditions.checkNotNull(
        globalComponent.getGoplayCookieManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return Preconditions.checkNotNull(
        globalComponent.getUserSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Download getDownload() {
    return Preconditions.checkNotNull(
        globalComponent.getDownload(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetState getNetState() {
    return Preconditions.checkNotNull(
        globalComponent.getNetState(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the global component's async client, not the component-owned httpRequestClient.
   */
  @Override
  public HttpRequestClient getAsyncHttpRequestClient() {
    return Preconditions.checkNotNull(
        globalComponent.getAsyncHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Another client taken from the global component, through its getIHttpRequestClient.
   */
  @Override
  public HttpRequestClient getIHttpRequestClient() {
    return Preconditions.checkNotNull(
        globalComponent.getIHttpRequestClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Component-owned client built in initialize. It is distinct from the two clients returned by
   * the global component above.
   */
  @Override
  public HttpRequestClient getHttpRequestClient() {
    return httpRequestClient.get();
  }

  @Override
  public CacheStore getCache() {
    return Preconditions.checkNotNull(
        globalComponent.getCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CookieManager2 getCookieManager() {
    return Preconditions.checkNotNull(
        globalComponent.getCookieManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestParamsFactory getRequestParamsFactory() {
    return Preconditions.checkNotNull(
        globalComponent.getRequestParamsFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String getUserAgent() {
    return Preconditions.checkNotNull(
        globalComponent.getUserAgent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsManager getStatisticsManager() {
    return Preconditions.checkNotNull(
        globalComponent.getStatisticsManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Memoized sensor; every caller gets the same instance.
   */
  @Override
  public CameraOrientationSensor getDeviceOrientation() {
    return deviceOrientation.get();
  }

  /**
   * Context from the package context module, as opposed to context(), which comes from the global
   * component. The recorder commands receive both.
   */
  @Override
  public Context provideAppContext() {
    return BasePackageContextModule_ProvideAppContextFactory.proxyProvideAppContext(packageContextModule);
  }

  /**
   * Builds a task on every call. createVideoPrePublishTask constructs and injects it from the
   * global component, and then the app module's provider method returns it as a Task.
   */
  @Override
  public Task getVideoPrePublishTask() {
    return VideoPrePublishTaskFactory.proxyProvideVideoPrePublishTask(
        jallevoCoreModule, createVideoPrePublishTask());
  }

  @Override
  public OrientationRecorder getOrientationRecoder() {
    return orientationRecorder.get();
  }

  /**
   * No members are set on this type or on the next two; each call returns with its argument
   * unchanged.
   */
  @Override
  public void inject(ScreenshotHelper screenshotHelper) {}

  @Override
  public void inject(RecorderConfig recorderConfig) {}

  @Override
  public void inject(RecorderController recorderController) {}

  /**
   * The public inject methods delegate to private helpers and discard the returned instance.
   */
  @Override
  public void inject(JallevoCore jallevoCore) {
    injectJallevoCore(jallevoCore);
  }

  @Override
  public void inject(ScreenRecorderCommand command) {
    injectScreenRecorderCommand(command);
  }

  @Override
  public void inject(CapturePhotoCommand command) {
    injectCapturePhotoCommand(command);
  }

  /**
   * Nothing here caches the result. Each call asks daoModule for a manager built on a fresh call
   * to proviceJallevoDBOpenHelpoer, bypassing the databaseModule factory used by the DAO
   * providers.
   */
  @Override
  public DataBaseManager proviceDatabaseManager() {
    return DatabaseModule.proxyProviceDatabaseManager(daoModule, proviceJallevoDBOpenHelpoer());
  }

  /**
   * Reads context(), so a null global context throws NullPointerException before the module is
   * called.
   */
  @Override
  public DatabaseService proviceJallevoDBOpenHelpoer() {
    return JallevoDBModule.proxyProviceJallevoDBOpenHelpoer(daoModule, context());
  }

  /**
   * Returns the same memoized Account that the upload and publish tasks receive.
   */
  @Override
  public Account provideAccount() {
    return account.get();
  }

  @Override
  public IAccount provideIAccount() {
    return iAccount.get();
  }

  /**
   * Component-scoped preferences, not the global ones from getUserSharedPreferences.
   */
  @Override
  public SharedPreferences provideUserPrefs() {
    return userPrefs.get();
  }

  /**
   * Each DAO getter returns the memoized DAO for its table and builds it on the first call.
   */
  @Override
  public Dao<MusicVO, Integer> provideMusicVOTableDao() {
      return musicDaoProvider.get();
  }

  @Override
  public Dao<WorkTable, Integer> provideWorkTableDao() {
    return workTableDaoProvider.get();
  }

  @Override
  public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
    return voiceDaoProvider.get();
  }

  @Override
  public Dao<TrunkVO, Integer> provideTrunkVODao() {
    return trunkDaoProvider.get();
  }

  @Override
  public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
    return videoClipDaoProvider.get();
  }

  @Override
  public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
    return photoClipDaoProvider.get();
  }

  @Override
  public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
    return addOnVODaoProvider.get();
  }

  @Override
  public Dao<VideoWork, Integer> provideVideoWorkDao() {
    return videoWorkDaoProvider.get();
  }

  @Override
  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
    return photoWorkDaoProvider.get();
  }

  @Override
  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
    return photoWorkTableDaoProvider.get();
  }

  @Override
  public Dao<TransferVO, Integer> provideTransferVODao() {
    return transferDaoProvider.get();
  }

  @Override
  public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao() {
    return videoHeaderDaoProvider.get();
  }

  @Override
  public Dao<FilterVO, Integer> provideFilterDao() {
    return filterDaoProvider.get();
  }

  @Override
  public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
    return musicClipVODaoProvider.get();
  }

  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {
    return photoDaoProvider.get();
  }

  @Override
  public Dao<VideoItem, Integer> provideVideoDao() {
    return videoDaoProvider.get();
  }

  @Override
  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
    return workVideoTableDaoProvider.get();
  }

  @Override
  public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
    return videoTrunkDaoProvider.get();
  }

  /**
   * NetStateTarget and the task inject methods below delegate in the same way as the earlier
   * inject methods.
   */
  @Override
  public void inject(NetStateTarget netStateTarget) {
    injectNetStateTarget(netStateTarget);
  }

  @Override
  public void inject(StoryWorkCenter center) {
    injectWorkCenter(center);
  }

  @Override
  public void inject(StoryAssetCenter center) {
    injectAssetCenter(center);
  }

  @Override
  public void inject(PhotoPrePublishTask task) {
    injectPhotoPrePublishTask(task);
  }

  @Override
  public void inject(UploadVideoTask task) {
    injectUploadVideoTask(task);
  }

  @Override
  public void inject(UploadPhotoTask task) {
    injectUploadPhotoTask(task);
  }

  @Override
  public void inject(SharePrePublishTask task) {
    injectSharePrePublishTask(task);
  }

  @Override
  public void inject(PublishTask task) {
    injectPublishTask(task);
  }

  /**
   * Each injected JallevoCore gets its own new DataBaseManager, while the RootManager is the
   * shared scoped one.
   */
  private JallevoCore injectJallevoCore(JallevoCore instance) {
    // The database manager goes in first. Building it reads the global context, so a null context
    // fails before RootManager is set.
    JallevoCoreMembersInjector.injectDataBaseManager(instance, proviceDatabaseManager());
    JallevoCoreMembersInjector.injectRootManager(instance, rootManagerProvider.get());
    return instance;
  }

  /**
   * The package context goes into context, the global application context into
   * applicationContext; the managers are the scoped ones.
   */
  private ScreenRecorderCommand injectScreenRecorderCommand(ScreenRecorderCommand instance) {
    BaseRecorderCommandInjector.injectRootManager(instance, rootManagerProvider.get());
    BaseRecorderCommandInjector.injectContext(instance, provideAppContext());
    BaseRecorderCommandInjector.injectAppcontext(instance, context());
    OrientationCommandInjector.injectRotationManager(instance, rotationManager.get());
    OrientationCommandInjector.injectOrientationRecorder(instance, orientationRecorder.get());
    // RootManager is set a second time, through the orientation injector. Both fields receive the
    // same scoped instance.
    OrientationCommandInjector.injectRootManager(instance, rootManagerProvider.get());
    return instance;
  }

  /**
   * Same base fields as ScreenRecorderCommand. On top of them it gets only the rotation manager,
   * with no orientation recorder.
   */
  private CapturePhotoCommand injectCapturePhotoCommand(CapturePhotoCommand instance) {
    BaseRecorderCommandInjector.injectRootManager(instance, rootManagerProvider.get());
    BaseRecorderCommandInjector.injectContext(instance, provideAppContext());
    BaseRecorderCommandInjector.injectAppcontext(instance, context());
    CapturePhotoCommandInjector.injectRotationManager(instance, rotationManager.get());
    return instance;
  }

  private NetStateTarget injectNetStateTarget(NetStateTarget instance) {
    // Receives the unscoped factory itself so that it can obtain tasks later. NetState arrives as
    // a Lazy that reads the global component on first get and then caches the result.
    NetStateTargetInjector.injectVideoPrePublishTaskProvider(instance, videoPrePublishTaskProvider);
    NetStateTargetInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  private StoryWorkCenter injectWorkCenter(StoryWorkCenter instance) {
    // Context is fetched from the global component at injection time. All DAOs are the memoized
    // ones, so every injected StoryWorkCenter shares them.
    StoryWorkCenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
                globalComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    // The music DAO here is musicDaoProvider, the MusicVO table. StoryAssetCenter instead gets the
    // music clip DAO.
    StoryWorkCenter_MembersInjector.injectMusicDao(instance, musicDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectWorkTableDao(instance, workTableDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectVoiceDao(instance, voiceDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectTrunkDao(instance, trunkDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectVideoClipDao(instance, videoClipDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectPhotoClipDao(instance, photoClipDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectAddonTableDao(instance, addOnVODaoProvider.get());
    StoryWorkCenter_MembersInjector.injectVideoWorkDao(instance, videoWorkDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectPhotoWorkDao(instance, photoWorkDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectPhotoWorkTableDao(
        instance, photoWorkTableDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectTransDao(instance, transferDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectHeaderDao(instance, videoHeaderDaoProvider.get());
    StoryWorkCenter_MembersInjector.injectFilterDao(instance, filterDaoProvider.get());
    return instance;
  }

  private StoryAssetCenter injectAssetCenter(StoryAssetCenter instance) {
    // Uses the clip DAOs: videoClip for injectVideoDao, photoClip for injectPhotoDao and musicClip
    // for injectMusicDao, plus the video header DAO, which StoryWorkCenter also shares.
    StoryAssetCenter_MembersInjector.injectVideoDao(instance, videoClipDaoProvider.get());
    StoryAssetCenter_MembersInjector.injectPhotoDao(instance, photoClipDaoProvider.get());
    StoryAssetCenter_MembersInjector.injectMusicDao(instance, musicClipVODaoProvider.get());
    StoryAssetCenter_MembersInjector.injectHeadVideoDao(instance, videoHeaderDaoProvider.get());
    return instance;
  }

  private PhotoPrePublishTask injectPhotoPrePublishTask(PhotoPrePublishTask instance) {
    // The HTTP client, request params and context are fetched from the global component during
    // injection. Only the account comes from this component's memoized providers.
    PhotoPrePublishTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
                globalComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    // Gets IAccount, the same memoized object that provideIAccount returns.
    PhotoPrePublishTaskInjector.injectAccount(instance, iAccount.get());
    return instance;
  }

  private UploadVideoTask injectUploadVideoTask(UploadVideoTask instance) {
    // Unlike the pre-publish tasks, uploads get the Account rather than IAccount, and the
    // component-owned httpRequestClient rather than the global async client.
    UploadVideoTaskInjector.injectMAccount(instance, account.get());
    UploadVideoTaskInjector.injectHttpClient(instance, httpRequestClient.get());
    UploadVideoTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method"));
    // Each injection wraps netStateProvider in a new Lazy, so each task caches its own NetState
    // lookup.
    UploadVideoTaskInjector.injectNetStateListenerLazy(
        instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  private UploadPhotoTask injectUploadPhotoTask(UploadPhotoTask instance) {
    // Same client source as UploadVideoTask. No account is set on this task.
    UploadPhotoTaskInjector.injectHttpClient(instance, httpRequestClient.get());
    UploadPhotoTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  private SharePrePublishTask injectSharePrePublishTask(SharePrePublishTask instance) {
    // Same wiring as PhotoPrePublishTask: global client, params and context, with the scoped
    // IAccount last.
    SharePrePublishTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
                globalComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectAccount(instance, iAccount.get());
    return instance;
  }

  private PublishTask injectPublishTask(PublishTask instance) {
    // Only the Account is set, through AccountTaskInjector.
    AccountTaskInjector.injectAccount(instance, account.get());
    return instance;
  }

  private VideoPrePublishTask createVideoPrePublishTask() {
    // The task comes from PublishTaskFactory's static constructor, so it has no members set until
    // injectVideoPrePublishTask fills them here.
    return injectVideoPrePublishTask(PublishTaskFactory.newVideoPrePublishTask());
  }

  private VideoPrePublishTask injectVideoPrePublishTask(VideoPrePublishTask instance) {
    // All three fields come from the global component at call time. Unlike the photo and share
    // pre-publish tasks, this one gets no account.
    VideoPrePublishTaskInjector.injectHttpClient(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method"));
    VideoPrePublishTaskInjector.injectRequestParamsFactory(
        instance,
        Preconditions.checkNotNull(
                globalComponent.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method"));
    VideoPrePublishTaskInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
                globalComponent.context(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters may be called in any order and called again to replace a value. Each one rejects null
   * with NullPointerException.
   */
  public static final class Builder {
    private AppModule jallevoCoreModule;

    private PrivetixGlobalComponent globalComponent;

    private DaoModule daoModule;

    private BasePackageContextModule packageContextModule;

    private Builder() {}

    /**
     * For example, setting only the global component and the package context module yields a
     * component with a new AppModule and a new DaoModule. Leaving out either required value throws
     * IllegalStateException naming the missing class.
     */
    public JallevoComponent build() {
      // Defaults are stored in the builder itself, so a second build reuses the same module
      // objects.
      if (jallevoCoreModule == null) {
        this.jallevoCoreModule = new AppModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (packageContextModule == null) {
        throw new IllegalStateException(
            BasePackageContextModule.class.getCanonicalName() + " must be set");
      }
      if (globalComponent == null) {
        throw new IllegalStateException(
            PrivetixGlobalComponent.class.getCanonicalName() + " must be set");
      }
      // Every build makes a separate component with its own memoized providers, so scoped objects
      // are never shared between two components.
      return new JallevoCoreComponent(this);
    }

    public Builder privetixGlobalComponent(PrivetixGlobalComponent globalComponent) {
      this.globalComponent = Preconditions.checkNotNull(globalComponent);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder basePackageContextModule(BasePackageContextModule basePackageContextModule) {
      this.packageContextModule = Preconditions.checkNotNull(basePackageContextModule);
      return this;
    }

    public Builder jallevoCoreModule(AppModule jallevoCoreModule) {
      this.jallevoCoreModule = Preconditions.checkNotNull(jallevoCoreModule);
      return this;
    }
  }

  /**
   * Adapter that lets factories take the global context as a Provider. It keeps no value and asks
   * the global component on every get.
   */
  private static class ContextProvider implements Provider<Context> {
    private final PrivetixGlobalComponent globalComponent;

    ContextProvider(PrivetixGlobalComponent globalComponent) {
      this.globalComponent = globalComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          globalComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by publishTaskFactory. Each get re-reads the global component.
   */
  private static class RequestParamsFactoryProvider implements Provider<RequestParamsFactory> {
    private final PrivetixGlobalComponent globalComponent;

    RequestParamsFactoryProvider(PrivetixGlobalComponent globalComponent) {
      this.globalComponent = globalComponent;
    }

    @Override
    public RequestParamsFactory get() {
      return Preconditions.checkNotNull(
          globalComponent.getRequestParamsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the global async client to publishTaskFactory, not the component-owned client.
   */
  private static class AsyncHttpRequestClientProvider implements Provider<HttpRequestClient> {
    private final PrivetixGlobalComponent globalComponent;

    AsyncHttpRequestClientProvider(PrivetixGlobalComponent globalComponent) {
      this.globalComponent = globalComponent;
    }

    @Override
    public HttpRequestClient get() {
      return Preconditions.checkNotNull(
          globalComponent.getAsyncHttpRequestClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only through DoubleCheck.lazy, so each Lazy calls this get at most once.
   */
  private static class NetStateProvider implements Provider<NetState> {
    private final PrivetixGlobalComponent globalComponent;

    NetStateProvider(PrivetixGlobalComponent globalComponent) {
      this.globalComponent = globalComponent;
    }

    @Override
    public NetState get() {
      return Preconditions.checkNotNull(
          globalComponent.getNetState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the component-owned HTTP client. A null user agent throws NullPointerException when
   * the client is first built.
   */
  private static class UserAgentProvider implements Provider<String> {
    private final PrivetixGlobalComponent globalComponent;

    UserAgentProvider(PrivetixGlobalComponent globalComponent) {
      this.globalComponent = globalComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(
          globalComponent.getUserAgent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
