/*
 * Builds and serves the app's object graph for dependency injection. Callers go through Builder,
 * which requires a JallevoComponent parent and falls back to a default ApplicationModule when none
 * is given. initialize then creates the providers in dependency order. Module-backed providers are
 * wrapped in DoubleCheck so each object is built once and then reused, while the parent-backed
 * providers call the parent again on every get(). Most inject overloads hand their target to a
 * private method that sets members one at a time through the matching members injector, reading
 * most values straight from the parent.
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
import com.privetix.jallevo.bean.ApplicationBean;
import com.privetix.jallevo.event.bean.TestBean;
import com.privetix.jallevo.di.module.ALogServerManagerFactory;
import com.privetix.jallevo.di.module.AppSettingsFactory;
import com.privetix.jallevo.di.module.ApplicationModule;
import com.privetix.jallevo.di.module.DownloadMusicManagerFactory;
import com.privetix.jallevo.di.module.GameDataManagerFactory;
import com.privetix.jallevo.di.module.ModelLocatorFactory;
import com.privetix.jallevo.di.module.RecorderFactory;
import com.privetix.jallevo.di.module.RootCheckManagerFactory;
import com.privetix.jallevo.di.module.SharedPreferencesFactory;
import com.privetix.jallevo.di.module.TestBeanFactory;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.domain.ModelLocatorMembersInjector;
import com.privetix.jallevo.events.ImageHelper;
import com.privetix.jallevo.events.ImageHelperMembersInjector;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelperInjector;
import com.privetix.jallevo.di.module.ShareConfigFactory;
import com.privetix.jallevo.di.module.SoundManagerFactory;
import com.privetix.jallevo.di.module.UmengShareManagerFactory;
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
import com.privetix.jallevo.presentation.adapter.list.ListAdapter;
import com.privetix.jallevo.presentation.adapter.list.ListAdapterMembersInjector;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.PaiShareView;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubsamplingScaleImageView;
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
import com.privetix.paidashicore.component.JallevoComponent;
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
import com.privetix.system.manager.statistics.StatisticsManager;
import com.j256.ormlite.dao.Dao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component with two kinds of objects. ApplicationModule objects are created
 * lazily and kept once per component. Everything else is forwarded to the JallevoComponent
 * parent, and a null returned by the parent becomes a NullPointerException carrying the message
 * string.
 */
public final class DaggerAppComponent implements ApplicationComponent {
  /**
   * Read only by getTestBean, which calls the module's TestBean factory directly on each call
   * instead of going through a cached provider.
   */
  private ApplicationModule appModule;

  /**
   * Parent graph that the forwarding getters, most private injectors and all four nested providers
   * call into; Builder.build refuses to create a component without it.
   */
  private JallevoComponent jallevoCoreComponent;

  /**
   * Module-built SharedPreferences, created from contextProvider on the first get() and cached
   * after that; appDataProvider is built on top of this same provider, so AppSettings and
   * getAppDataPrefs share one instance.
   */
  private Provider<SharedPreferences> appDataPrefsProvider;

  /**
   * Cached AppSettings built from the cached prefs and the parent's context; ImageHelper,
   * SelfRootManager and PrePublishHelper injection all receive this one object.
   */
  private Provider<AppSettings> appDataProvider;

  /**
   * Cached module-built SelfRootManager returned by getRootCheckManager; its factory takes only
   * the module, so creating it pulls in no other provider.
   */
  private Provider<SelfRootManager> rootCheckManagerProvider;

  /**
   * Cached ShareConfig, also the input to umengShareManagerProvider, so the share manager and
   * getShareConfig see the same config object.
   */
  private Provider<ShareConfig> shareConfigProvider;

  /**
   * Cached share manager; its first get() also forces shareConfigProvider to build the config if
   * nothing has asked for it yet.
   */
  private Provider<UmengShareManager> umengShareManagerProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<ModelLocator> modelLocatorProvider;

  /**
   * Cached DataManager exposed through getGameDataManager; it depends on nothing but the module.
   */
  private Provider<DataManager> gameDataManagerProvider;

  /**
   * Cached StatLogger exposed through getALogServerManager; module-only, like the other
   * download-package providers.
   */
  private Provider<StatLogger> aLogServerManagerProvider;

  private Provider<MusicDownloadManager> downloadMusicManagerProvider;

  /**
   * Uncached view of the parent's NetState; the upload tasks and NetStateTarget receive it wrapped
   * in DoubleCheck.lazy, so each target resolves it once, on first use.
   */
  private NetStateProvider netStateProvider;

  /**
   * Calls the parent's context() on every get(); it feeds the SharedPreferences and AppSettings
   * factories, whose DoubleCheck wrappers keep the resulting objects.
   */
  private ContextProvider contextProvider;

  /**
   * Yields the parent's getVideoPrePublishTask() on each get(); NetStateTarget is handed this
   * Provider itself, not a value, so it can ask again whenever it needs.
   */
  private TaskQueueProvider taskQueueProvider;

  /**
   * Calls the parent's provideAppContext() on each get(); the recorder factory is its only
   * consumer.
   */
  private AppContextProvider appContextProvider;

  /**
   * Cached Recorder built from the module and the application context on the first getRecorder()
   * call.
   */
  private Provider<Recorder> recorderProvider;

  /**
   * Reached only from Builder.build, after the parent has been checked, so initialize can rely on
   * a non-null jallevoCoreComponent.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: jallevoCoreComponent(...) must be called before build(), while appModule(...) is
   * optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(JallevoApplication app) {
    injectApp(app);
  }

  @Override
  public void inject(BaseHttpRequest fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(PaiShareView shareView) {
    injectShareView(shareView);
  }

  @Override
  public void inject(StyleChooseView styleView) {
    injectStyleChooseView(styleView);
  }

  @Override
  public void inject(ImageHelper helper) {
    injectImageHelper(helper);
  }

  @Override
  public void inject(ListAdapter adapter) {
    injectAdapter(adapter);
  }

  @Override
  public void inject(QHandler qhandler) {
    injectQH(qhandler);
  }

  @Override
  public void inject(MultiAccountManager accountManager) {
    injectLocalTaskHelper(accountManager);
  }

  @Override
  public void inject(SelfRootManager checkSelfRootService) {
    injectRootCheckService(checkSelfRootService);
  }

  @Override
  public void inject(NetStateTarget netStateTarget) {
    injectNetStateTarget(netStateTarget);
  }

  @Override
  public void inject(JallevoCore jallevoCore) {
    injectJallevoCore(jallevoCore);
  }

  @Override
  public void inject(StatLogger aLogServer) {
    injectALogServer(aLogServer);
  }

  @Override
  public void inject(DataManager gameDataManager) {
    injectGameDataManager(gameDataManager);
  }

  @Override
  public void inject(SubsamplingScaleImageView qualityView) {
    injectQualityView(qualityView);
  }

  @Override
  public void inject(StoryWorkCenter workCenter) {
    injectWorkCenter(workCenter);
  }

  @Override
  public void inject(StoryAssetCenter assetCenter) {
    injectAssetCenter(assetCenter);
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
  public void inject(UploadPhotoTask uploadPhotoTask) {
    injectUploadPhotoTask(uploadPhotoTask);
  }

  @Override
  public void inject(SharePrePublishTask sharePrePublishTask) {
    injectSharePrePublishTask(sharePrePublishTask);
  }

  @Override
  public void inject(RecorderController recorderController) {
  }

  @Override
  public void inject(PublishTask publishTask) {
    injectPublishTask(publishTask);
  }

  @Override
  public void inject(RecorderConfig recorderConfig) {
  }

  @Override
  public void inject(PrePublishHelper helper) {
    injectHelper(helper);
  }

  @Override
  public void inject(ScreenshotHelper screenshotHelper) {
  }

  /**
   * The recorder commands take their members from the recording core's graph.
   */
  @Override
  public void inject(ScreenRecorderCommand command) {
    jallevoCoreComponent.inject(command);
  }

  @Override
  public void inject(CapturePhotoCommand command) {
    jallevoCoreComponent.inject(command);
  }

  @Override
  public void inject(ModelLocator modelLocator) {
    injectModelLocator(modelLocator);
  }

  @Override
  public void inject(MusicDownloadManager manager) {
    injectDownloadMusicManager(manager);
  }

  @Override
  public void inject(ClarityView clarityView) {
  }

  /**
   * Order matters here: a factory captures the provider field as it is at the moment of the call,
   * so a field assigned later would be captured as null. That is why contextProvider comes before
   * the prefs factory, appDataPrefsProvider before AppSettings, shareConfigProvider before the
   * share manager, and appContextProvider before the recorder.
   */
  private void initialize(final Builder builder) {
    // Kept for the getters and private injectors, which call the parent directly rather than
    // through the provider objects created below.
    this.jallevoCoreComponent = builder.jallevoCoreComponent;
    // Parent-backed providers keep no cache. Every get() calls the JallevoComponent again.
    this.taskQueueProvider = new TaskQueueProvider(builder.jallevoCoreComponent);
    this.netStateProvider = new NetStateProvider(builder.jallevoCoreComponent);
    this.contextProvider = new ContextProvider(builder.jallevoCoreComponent);
    // DoubleCheck.provider memoizes the factory: the first get() builds the value under a lock,
    // and later calls return that same object, so every consumer shares one SharedPreferences.
    this.appDataPrefsProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.applicationModule, contextProvider));
    // Needs both the cached prefs and the context provider, which is why it follows them; its
    // first get() builds the prefs too if they were not built yet.
    this.appDataProvider = DoubleCheck.provider(AppSettingsFactory.create(builder.applicationModule, appDataPrefsProvider, contextProvider));
    // The factories from here to the download manager take only the module, so their order among
    // themselves does not affect the result.
    this.rootCheckManagerProvider = DoubleCheck.provider(RootCheckManagerFactory.create(builder.applicationModule));
    this.shareConfigProvider = DoubleCheck.provider(ShareConfigFactory.create(builder.applicationModule));
    // Passing the cached shareConfigProvider, not a new factory, keeps the manager and
    // getShareConfig on one ShareConfig.
    this.umengShareManagerProvider = DoubleCheck.provider(UmengShareManagerFactory.create(builder.applicationModule, shareConfigProvider));
    this.soundManagerProvider = DoubleCheck.provider(SoundManagerFactory.create(builder.applicationModule));
    this.modelLocatorProvider = DoubleCheck.provider(ModelLocatorFactory.create(builder.applicationModule));
    // Assigned after several providers have been built, but nothing before this point reads
    // appModule, so the position has no effect.
    this.appModule = builder.applicationModule;
    this.gameDataManagerProvider = DoubleCheck.provider(GameDataManagerFactory.create(builder.applicationModule));
    this.aLogServerManagerProvider = DoubleCheck.provider(ALogServerManagerFactory.create(builder.applicationModule));
    this.downloadMusicManagerProvider = DoubleCheck.provider(DownloadMusicManagerFactory.create(builder.applicationModule));
    // Created just before recorderProvider because the recorder factory captures it.
    this.appContextProvider = new AppContextProvider(builder.jallevoCoreComponent);
    this.recorderProvider = DoubleCheck.provider(RecorderFactory.create(builder.applicationModule, appContextProvider));
  }

  /**
   * Nothing is cached here: each call builds a new ApplicationBean around the parent's Application
   * and passes it, with the module, to the TestBean factory.
   */
  @Override
  public TestBean getTestBean() {
    return TestBeanFactory.proxyProvideTestBean(appModule, createApplicationBean());
  }

  /**
   * A null Application from the parent throws NullPointerException with the component-method
   * message before ApplicationBean is constructed.
   */
  private ApplicationBean createApplicationBean() {
    return new ApplicationBean(Preconditions.checkNotNull(jallevoCoreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(jallevoCoreComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UmengShareManager getUmengShareManager() {
    return umengShareManagerProvider.get();
  }

  @Override
  public HttpRequestClient getAsyncHttpRequestClient() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getHttpRequestClient() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpRequestClient getIHttpRequestClient() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getIHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppSettings getAppData() {
    return appDataProvider.get();
  }

  @Override
  public RequestParamsFactory getRequestParamsFactory() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheStore getCache() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Download getDownload() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SelfRootManager getRootCheckManager() {
    return rootCheckManagerProvider.get();
  }

  @Override
  public RootManager getRootManager() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getAppDataPrefs() {
    return appDataPrefsProvider.get();
  }

  @Override
  public ShareConfig getShareConfig() {
    return shareConfigProvider.get();
  }

  @Override
  public Account provideAccount() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideAccount(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Recorder getRecorder() {
    return recorderProvider.get();
  }

  @Override
  public CookieManager2 getCookieManager() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SoundManager getSoundManager() {
    return soundManagerProvider.get();
  }

  @Override
  public StatisticsManager getStatisticsManager() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getStatisticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CookieManager2 getGoplayCookieManager() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getGoplayCookieManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String getUserAgent() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getUserAgent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences provideUserPrefs() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideUserPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ModelLocator getModelLocator() {
    return modelLocatorProvider.get();
  }

  @Override
  public IAccount provideIAccount() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetState getNetState() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataManager getGameDataManager() {
    return gameDataManagerProvider.get();
  }

  @Override
  public StatLogger getALogServerManager() {
    return aLogServerManagerProvider.get();
  }

  @Override
  public MusicDownloadManager getDownloadMusicManager() {
    return downloadMusicManagerProvider.get();
  }

  @Override
  public Task getVideoPrePublishTask() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getVideoPrePublishTask(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataBaseManager proviceDatabaseManager() {
    return Preconditions.checkNotNull(jallevoCoreComponent.proviceDatabaseManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseService proviceJallevoDBOpenHelpoer() {
    return Preconditions.checkNotNull(jallevoCoreComponent.proviceJallevoDBOpenHelpoer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoWork, Integer> provideVideoWorkDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideWorkVideoTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OrientationRecorder getOrientationRecoder() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getOrientationRecoder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RotationManager getRotationManager() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getRotationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CameraOrientationSensor getDeviceOrientation() {
    return Preconditions.checkNotNull(jallevoCoreComponent.getDeviceOrientation(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoItem, Integer> provideVideoDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideVideoDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoItem, Integer> providePhotoDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.providePhotoDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideVideoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.providePhotoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideWorkPhotoTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideAddOnVOTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<WorkTable, Integer> provideWorkTableDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<MusicVO, Integer> provideMusicVOTableDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideMusicVOTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideMusicClipVODao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<FilterVO, Integer> provideFilterDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideVoiceVOTableDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<TrunkVO, Integer> provideTrunkVODao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideVideoClipVODao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.providePhotoClipVODao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context provideAppContext() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideVideoHeaderVODao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Dao<TransferVO, Integer> provideTransferVODao() {
    return Preconditions.checkNotNull(jallevoCoreComponent.provideTransferVODao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Members are set in call order. If the parent returns null for the database manager, the
   * NullPointerException stops injection before the root manager is set, leaving the instance
   * partly injected.
   */
  private JallevoCore injectJallevoCore(JallevoCore instance) {
    JallevoCoreMembersInjector.injectDataBaseManager(instance, Preconditions.checkNotNull(jallevoCoreComponent.proviceDatabaseManager(), "Cannot return null from a non-@Nullable component method"));
    JallevoCoreMembersInjector.injectRootManager(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRootManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Neither member is resolved during injection: the task arrives as a Provider and NetState as a
   * Lazy, so the parent is not called until the target asks.
   */
  private NetStateTarget injectNetStateTarget(NetStateTarget instance) {
    NetStateTargetInjector.injectVideoPrePublishTaskProvider(instance, taskQueueProvider);
    // Each injection makes its own Lazy, so each target caches its own NetState reference after
    // the first get(), independently of other targets.
    NetStateTargetInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Sets fourteen members, all from the parent, looked up and null-checked one after another; a
   * null from any Dao method throws and leaves the members after it unset.
   */
  private StoryWorkCenter injectWorkCenter(StoryWorkCenter instance) {
    StoryWorkCenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectMusicDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideMusicVOTableDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectWorkTableDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideWorkTableDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVoiceDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideVoiceVOTableDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTrunkDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideTrunkVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoClipDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideVideoClipVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoClipDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.providePhotoClipVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectAddonTableDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAddOnVOTableDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectVideoWorkDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideVideoWorkDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.providePhotoWorkDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectPhotoWorkTableDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideWorkPhotoTableDao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectTransDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideTransferVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectHeaderDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideVideoHeaderVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryWorkCenter_MembersInjector.injectFilterDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideFilterDao(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its video and photo DAOs are the VideoClipVO and PhotoClipVO DAOs that StoryWorkCenter
   * receives as videoClipDao and photoClipDao. Its music DAO is the MusicClipVO one, while
   * StoryWorkCenter gets the MusicVO DAO.
   */
  private StoryAssetCenter injectAssetCenter(StoryAssetCenter instance) {
    StoryAssetCenter_MembersInjector.injectVideoDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideVideoClipVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectPhotoDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.providePhotoClipVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectMusicDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideMusicClipVODao(), "Cannot return null from a non-@Nullable component method"));
    StoryAssetCenter_MembersInjector.injectHeadVideoDao(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideVideoHeaderVODao(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four members, from the same parent methods, as injectSharePrePublishTask: the async
   * client, params factory, context and the IAccount.
   */
  private PhotoPrePublishTask injectPhotoPrePublishTask(PhotoPrePublishTask instance) {
    PhotoPrePublishTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PhotoPrePublishTaskInjector.injectAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses Account from provideAccount rather than IAccount, and the non-async client; NetState
   * arrives as a Lazy and is read only when the task first asks.
   */
  private UploadVideoTask injectUploadVideoTask(UploadVideoTask instance) {
    UploadVideoTaskInjector.injectMAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    UploadVideoTaskInjector.injectNetStateListenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Same client and NetState pattern as UploadVideoTask but without an account member.
   */
  private UploadPhotoTask injectUploadPhotoTask(UploadPhotoTask instance) {
    UploadPhotoTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    UploadPhotoTaskInjector.injectNetStatelistenerLazy(instance, DoubleCheck.lazy(netStateProvider));
    return instance;
  }

  /**
   * Mirrors injectPhotoPrePublishTask member for member, so a change to one pre-publish task's
   * dependencies usually needs the same change here.
   */
  private SharePrePublishTask injectSharePrePublishTask(SharePrePublishTask instance) {
    SharePrePublishTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SharePrePublishTaskInjector.injectAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Goes through AccountTaskInjector rather than an injector of its own, and only the account
   * member is set.
   */
  private PublishTask injectPublishTask(PublishTask instance) {
    AccountTaskInjector.injectAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private JallevoApplication injectApp(JallevoApplication instance) {
    // JallevoApplication, the App of this graph, has no injected members: it asks the graph
    // itself (getJallevoAddonComponent) for what it needs.
    return instance;
  }

  /**
   * appDataProvider.get() here may build SharedPreferences and AppSettings on first use; later
   * injections receive the same AppSettings.
   */
  private ImageHelper injectImageHelper(ImageHelper instance) {
    ImageHelperMembersInjector.injectAppData(instance, appDataProvider.get());
    ImageHelperMembersInjector.injectAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    ImageHelperMembersInjector.injectPackageContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the application context from provideAppContext is set.
   */
  private MultiAccountManager injectLocalTaskHelper(MultiAccountManager instance) {
    MultiAccountManagerMembersInjector.injectPackageContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs only when inject(SelfRootManager) is called; it sets the shared AppSettings and the
   * application context on whatever instance is passed.
   */
  private SelfRootManager injectRootCheckService(SelfRootManager instance) {
    SelfRootManagerMembersInjector.injectAppData(instance, appDataProvider.get());
    SelfRootManagerMembersInjector.injectContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger gets the async client, params factory and IAccount, all fetched from the parent at
   * the time of the call.
   */
  private StatLogger injectALogServer(StatLogger instance) {
    StatLoggerMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    StatLoggerMembersInjector.injectAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only manager here that also receives the parent's CacheStore, together with context()
   * rather than the application context.
   */
  private DataManager injectGameDataManager(DataManager instance) {
    DataManagerMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectCache(instance, Preconditions.checkNotNull(jallevoCoreComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    DataManagerMembersInjector.injectContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the shared AppSettings, which may be built at this point if no one has asked for it
   * yet.
   */
  private PrePublishHelper injectHelper(PrePublishHelper instance) {
    PrePublishHelperInjector.injectAppData(instance, appDataProvider.get());
    return instance;
  }

  private SubsamplingScaleImageView injectQualityView(SubsamplingScaleImageView instance) {
    // The image view has no injected members.
    return instance;
  }

  private PaiShareView injectShareView(PaiShareView instance) {
    // The share panel has no injected members.
    return instance;
  }

  /**
   * Sets six members, including both contexts: context() goes to the context member and
   * provideAppContext() to the package-context member.
   */
  private ListAdapter injectAdapter(ListAdapter instance) {
    ListAdapterMembersInjector.injectCache(instance, Preconditions.checkNotNull(jallevoCoreComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideIAccount(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ListAdapterMembersInjector.injectPackagecontext(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs only when inject(ModelLocator) is called; getModelLocator returns the module-built
   * instance without passing it through here.
   */
  private ModelLocator injectModelLocator(ModelLocator instance) {
    ModelLocatorMembersInjector.injectPackagecontext(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    ModelLocatorMembersInjector.injectDownload(instance, Preconditions.checkNotNull(jallevoCoreComponent.getDownload(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like injectModelLocator, this acts on the passed instance only; the cached one from
   * downloadMusicManagerProvider is not routed through it.
   */
  private MusicDownloadManager injectDownloadMusicManager(MusicDownloadManager instance) {
    MusicDownloadManagerMembersInjector.injectClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectMRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    MusicDownloadManagerMembersInjector.injectPackageContext(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private com.privetix.jallevo.presentation.component.StyleChooseView injectStyleChooseView(StyleChooseView instance) {
    // StyleChooseView has no injected members.
    return instance;
  }

  /**
   * Sets the account, cookie manager, async client and params factory, each fetched from the
   * parent in that order.
   */
  private BaseHttpRequest injectFragment(BaseHttpRequest instance) {
    HttpRequestMembersInjector.injectSetMAccount(instance, Preconditions.checkNotNull(jallevoCoreComponent.provideAccount(), "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMCookieManager(instance, Preconditions.checkNotNull(jallevoCoreComponent.getCookieManager(), "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetHttpClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    HttpRequestMembersInjector.injectSetMRequestParamsFactory(instance, Preconditions.checkNotNull(jallevoCoreComponent.getRequestParamsFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the async HttpRequestClient is set.
   */
  private QHandler injectQH(QHandler instance) {
    QHandlerMembersInjector.injectMClient(instance, Preconditions.checkNotNull(jallevoCoreComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the module and the parent; a fresh Builder comes only from
   * DaggerAppComponent.builder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private JallevoComponent jallevoCoreComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here at once, instead of falling back to the
     * default module at build time.
     */
    public Builder appModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null immediately; leaving it unset is caught later by build().
     */
    public Builder jallevoCoreComponent(JallevoComponent jallevoCoreComponent) {
      this.jallevoCoreComponent = Preconditions.checkNotNull(jallevoCoreComponent);
      return this;
    }

    /**
     * Supplies a default module but requires the parent, since almost every getter and injector
     * calls into it.
     */
    public com.privetix.jallevo.di.component.ApplicationComponent build() {
      // With no module set, a new ApplicationModule is created, so build() works with only the
      // parent supplied.
      if (this.applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (this.jallevoCoreComponent == null) {
        // The message names JallevoComponent by its canonical class name.
        throw new IllegalStateException(JallevoComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * No caching: each get() asks the parent and null-checks the result; consumers wrap it in
   * DoubleCheck.lazy when they need one-time resolution.
   */
  private static class NetStateProvider implements Provider<NetState> {
    private final JallevoComponent jallevoCoreComponent;

    NetStateProvider(JallevoComponent jallevoCoreComponent) {
      this.jallevoCoreComponent = jallevoCoreComponent;
    }

    @Override
    public NetState get() {
      return Preconditions.checkNotNull(jallevoCoreComponent.getNetState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies context() to SharedPreferencesFactory and AppSettingsFactory; the objects those
   * factories build are cached by their DoubleCheck wrappers, not by this class.
   */
  private static class ContextProvider implements Provider<Context> {
    private final JallevoComponent jallevoCoreComponent;

    ContextProvider(JallevoComponent jallevoCoreComponent) {
      this.jallevoCoreComponent = jallevoCoreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(jallevoCoreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getVideoPrePublishTask() on each get() and never holds a stored value.
   */
  private static class TaskQueueProvider implements Provider<Task> {
    private final JallevoComponent jallevoCoreComponent;

    TaskQueueProvider(JallevoComponent jallevoCoreComponent) {
      this.jallevoCoreComponent = jallevoCoreComponent;
    }

    @Override
    public Task get() {
      return Preconditions.checkNotNull(jallevoCoreComponent.getVideoPrePublishTask(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Differs from ContextProvider only in calling provideAppContext() instead of context(); the
   * recorder factory depends on this particular choice.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final JallevoComponent jallevoCoreComponent;

    AppContextProvider(JallevoComponent jallevoCoreComponent) {
      this.jallevoCoreComponent = jallevoCoreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(jallevoCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
