/*
 * Wires dependencies for fragments, views, publishing tasks, download managers and story data
 * centers by handing them objects taken from a parent ApplicationComponent. The Builder collects a
 * FragmentBaseModule, the parent component and an optional AlertBuilderModule; build() checks that
 * the two required ones are present, and the constructor copies all three into fields through
 * initialize. Each provision method forwards to the parent and rejects a null result, and each
 * inject(...) method calls member injectors in a fixed order with such values. Fragment injections
 * also receive an AlertBuilder made from the alert module and an Activity that is looked up once
 * per component instance and then reused.
 */
package com.privetix.jallevo.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.common.base.alert.module.AlertModuleProxy;
import com.privetix.common.base.alert.module.DeprecatedAlertAdapterModule;
import com.privetix.common.beans.download.Download;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.BaseHttpRequest;
import com.privetix.jallevo.event.bean.TestBean;
import com.privetix.jallevo.di.module.fragment.FragmentBaseModule;
import com.privetix.jallevo.di.module.fragment.FragmentBaseModuleFactory;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.domain.ModelLocatorMembersInjector;
import com.privetix.jallevo.events.ImageHelper;
import com.privetix.jallevo.events.ImageHelperMembersInjector;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelperInjector;
import com.privetix.jallevo.presentation.activity.mainmyvideo.UserSpaceFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.UserSpaceFragmentMembersInjector;
import com.privetix.jallevo.presentation.adapter.list.ListAdapter;
import com.privetix.jallevo.presentation.adapter.list.ListAdapterMembersInjector;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.PaiShareView;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubsamplingScaleImageView;
import com.privetix.jallevo.presentation.fragment.DashboardFragment;
import com.privetix.jallevo.presentation.fragment.DashboardFragmentMembersInjector;
import com.privetix.jallevo.presentation.fragment.EmailRegisterFragment;
import com.privetix.jallevo.presentation.fragment.EmailRegisterFragmentMembersInjector;
import com.privetix.privetixPublisher.component.gameSort.GameHistoryFragment;
import com.privetix.privetixPublisher.component.gameSort.GameHotFragment;
import com.privetix.jallevo.presentation.fragment.MarketAllFragment;
import com.privetix.jallevo.presentation.fragment.MarketBaseFragmentMembersInjector;
import com.privetix.jallevo.presentation.fragment.MarketFilterFragment;
import com.privetix.jallevo.presentation.fragment.MarketHeadFragment;
import com.privetix.jallevo.presentation.fragment.MarketPicFragment;
import com.privetix.jallevo.presentation.fragment.MarketTextFragment;
import com.privetix.jallevo.presentation.fragment.MarketTransFragment;
import com.privetix.jallevo.presentation.fragment.MySpaceFragment;
import com.privetix.jallevo.presentation.fragment.PhoneRegisterFragment;
import com.privetix.jallevo.presentation.fragment.PhoneRegisterFragmentMembersInjector;
import com.privetix.jallevo.presentation.fragment.ToolFragment;
import com.privetix.jallevo.presentation.fragment.WebViewFragment;
import com.privetix.jallevo.presentation.fragment.WebViewFragmentMembersInjector;
import com.privetix.jallevo.presentation.fragment.GameFragmentBaseMembersInjector;
import com.privetix.jallevo.presentation.fragment.GameHotFragmentMembersInjector;
import com.privetix.jallevo.presentation.fragment.InjectingFragmentMembersInjector;
import com.privetix.jallevo.presentation.fragment.MySpaceFragmentMembersInjector;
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
 * Fragment-level component whose fields are assigned only in initialize and not changed
 * afterwards. Apart from the memoized Activity and the per-target NetState lazies, it keeps no
 * cached results, so every provision call and every injection step asks the parent component
 * again.
 */
public final class JallevoComponentImpl implements FragmentComponent {
    /**
     * Memoized through DoubleCheck.provider: the first get() runs the FragmentBaseModule factory,
     * and later calls return that same Activity for the life of this component. Only
     * buildAlertBuilder reads it, so a component used solely for non-fragment targets never looks
     * up an Activity.
     */
    private Provider<Activity> activityProvider;

    /**
     * The parent graph. Every value this class hands out or injects comes from a method of this
     * object, except the Activity (from the FragmentBaseModule) and the AlertBuilder (from the
     * alert module).
     */
    private ApplicationComponent component;

    /**
     * Either the module passed to the builder or a default one created in build(). It cannot be
     * null after construction, because the setter rejects null and build() fills an unset value
     * before constructing.
     */
    private AlertBuilderModule alertBuilderModule;

    /**
     * Passed as is to NetStateTarget, with no lazy wrapper, so each get() on it makes a new call
     * to the parent's getVideoPrePublishTask rather than returning one cached task.
     */
    private VideoPrePublishTaskProvider videoPrePublishTaskProvider;

    /**
     * Shared by every target that takes a NetState lazily. Each injection wraps it in its own
     * DoubleCheck.lazy, so caching happens per injected target, not in this field or the provider.
     */
    private NetStateProvider netStateProvider;

    /**
     * The Builder's constructor is private, so this factory method is the only way to obtain one
     * from outside the class.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules and parent component before construction. fragmentBaseModule(...) and
     * jallevoAddonComponent(...) must both be called, in either order, before build(), or build()
     * throws; the alert module may be left out.
     */
    public static final class Builder {
        /**
         * Set by jallevoAddonComponent; required by build().
         */
        private ApplicationComponent addonComponent;

        /**
         * Set by fragmentBaseModule; required by build() and the source of the Activity used for
         * alert builders.
         */
        private FragmentBaseModule fragmentBaseModule;

        /**
         * Optional; build() supplies a default AlertBuilderModule when this is still null.
         */
        private AlertBuilderModule alertBuilderModule;

        /**
         * Validates, then constructs. Example: builder().fragmentBaseModule(m).build() with no
         * parent throws IllegalStateException whose message names ApplicationComponent; with both
         * set, it returns a new component. Calling build() twice on one builder yields two
         * components that share the modules and parent but each memoize their own Activity lookup.
         */
        public FragmentComponent build() {
            // The default is filled before the required checks, so a build() that throws still
            // leaves this builder holding a default alert module, and a later successful build()
            // uses that same instance.
            if (alertBuilderModule == null) {
                this.alertBuilderModule = new AlertBuilderModule();
            }
            // Checked before the parent component, so when both are missing the exception names
            // FragmentBaseModule.
            if (fragmentBaseModule == null) {
                throw new IllegalStateException(FragmentBaseModule.class.getCanonicalName() +
                        " must be set");
            }
            if (addonComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() +
                        " must be set");
            }
            // Passes the builder itself; initialize copies the references into fields, so setters
            // called on the builder after this point do not reach the returned component.
            return new JallevoComponentImpl(this);
        }

        /**
         * Replaces any earlier module. A null argument makes Preconditions.checkNotNull throw
         * NullPointerException before anything is assigned, leaving the previous value in place.
         */
        public Builder msgAlertBuilderModule(AlertBuilderModule alertBuilderModule) {
            this.alertBuilderModule = Preconditions.checkNotNull(alertBuilderModule);
            return this;
        }

        @Deprecated
        public Builder msgAlertAdapterModule(
                DeprecatedAlertAdapterModule msgAlertAdapterModule) {
            Preconditions.checkNotNull(msgAlertAdapterModule);
            return this;
        }

        /**
         * Same null rule as the other setters; the factory built from this module later supplies
         * the Activity handed to every fragment's AlertBuilder.
         */
        public Builder fragmentBaseModule(
                FragmentBaseModule fragmentBaseModule) {
            this.fragmentBaseModule = Preconditions.checkNotNull(fragmentBaseModule);
            return this;
        }

        /**
         * Stores the parent component in addonComponent; a later call overwrites an earlier one.
         */
        public Builder jallevoAddonComponent(
                ApplicationComponent jallevoAddonComponent) {
            this.addonComponent = Preconditions.checkNotNull(jallevoAddonComponent);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Private, so construction goes through Builder.build(), which has already guaranteed the
     * non-null fields that initialize reads.
     */
    private JallevoComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Creates the two Provider wrappers and the DoubleCheck around the Activity factory exactly
     * once per component, so all later injections on this component share them. Nothing is fetched
     * from the parent here; every parent call happens later, when a method of this class runs.
     */
    private void initialize(final Builder builder) {
        this.component = builder.addonComponent;
        // Both wrappers capture the same parent reference stored in component, so values they
        // return come from the same graph as the direct provision methods.
        this.videoPrePublishTaskProvider =
                new VideoPrePublishTaskProvider(builder.addonComponent);
        this.netStateProvider = new NetStateProvider(builder.addonComponent);
        this.alertBuilderModule = builder.alertBuilderModule;
        // FragmentBaseModuleFactory.create builds a Provider over the module; DoubleCheck.provider
        // caches its first result, which makes the Activity lookup lazy and done on the first
        // buildAlertBuilder call rather than during construction.
        this.activityProvider =
                DoubleCheck.provider(FragmentBaseModuleFactory.create(builder.fragmentBaseModule));
    }

    /**
     * Like every provision method in this class, forwards to the parent and rejects null: a null
     * from the parent becomes a NullPointerException carrying the message below at this call,
     * instead of failing later where the value is used.
     */
    @Override
    public Application application() {
        return Preconditions.checkNotNull(component.application(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * context() and provideAppContext() are separate parent methods. Injections below choose per
     * target: for example StoryWorkCenter and the pre-publish tasks take context(), while the
     * market, register and web-view fragments take provideAppContext().
     */
    @Override
    public Context context() {
        return Preconditions.checkNotNull(component.context(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's StatLogger. inject(StatLogger) below is a separate path that fills an
     * instance passed in with an async client, params factory and IAccount.
     */
    @Override
    public StatLogger getALogServerManager() {
        return Preconditions.checkNotNull(component.getALogServerManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppSettings getAppData() {
        return Preconditions.checkNotNull(component.getAppData(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * One of three SharedPreferences accessors, alongside getUserSharedPreferences and
     * provideUserPrefs; each forwards to its own parent method, so the three may return different
     * preference files depending on the parent.
     */
    @Override
    public SharedPreferences getAppDataPrefs() {
        return Preconditions.checkNotNull(component.getAppDataPrefs(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The async client is the one most injections below receive. The two upload tasks take
     * getHttpRequestClient instead; all three client accessors return the same type, so mixing
     * them up in an injection would still compile.
     */
    @Override
    public HttpRequestClient getAsyncHttpRequestClient() {
        return Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CacheStore getCache() {
        return Preconditions.checkNotNull(component.getCache(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * BaseHttpRequest receives this cookie manager rather than the one from
     * getGoplayCookieManager; both return CookieManager2, so the compiler cannot catch a swap
     * between them.
     */
    @Override
    public CookieManager2 getCookieManager() {
        return Preconditions.checkNotNull(component.getCookieManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CameraOrientationSensor getDeviceOrientation() {
        return Preconditions.checkNotNull(component.getDeviceOrientation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Download object goes only to ModelLocator among the injections below.
     */
    @Override
    public Download getDownload() {
        return Preconditions.checkNotNull(component.getDownload(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MusicDownloadManager getDownloadMusicManager() {
        return Preconditions.checkNotNull(component.getDownloadMusicManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * GameHotFragment's DataManager comes from this same parent method, called again on each
     * injection.
     */
    @Override
    public DataManager getGameDataManager() {
        return Preconditions.checkNotNull(component.getGameDataManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CookieManager2 getGoplayCookieManager() {
        return Preconditions.checkNotNull(component.getGoplayCookieManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HttpRequestClient getHttpRequestClient() {
        return Preconditions.checkNotNull(component.getHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HttpRequestClient getIHttpRequestClient() {
        return Preconditions.checkNotNull(component.getIHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The parent hands out a ModelLocator here, while inject(ModelLocator) fills the fields of an
     * instance passed in; this class itself does not connect the two paths.
     */
    @Override
    public ModelLocator getModelLocator() {
        return Preconditions.checkNotNull(component.getModelLocator(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Direct access. Targets injected below get NetState through netStateProvider and a per-target
     * lazy instead, which also ends at the parent's getNetState but only when the target first
     * asks.
     */
    @Override
    public NetState getNetState() {
        return Preconditions.checkNotNull(component.getNetState(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public OrientationRecorder getOrientationRecoder() {
        return Preconditions.checkNotNull(component.getOrientationRecoder(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Recorder getRecorder() {
        return Preconditions.checkNotNull(component.getRecorder(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The params factory is the most widely injected value here: every HTTP-using target below
     * receives it alongside its client.
     */
    @Override
    public RequestParamsFactory getRequestParamsFactory() {
        return Preconditions.checkNotNull(component.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SelfRootManager getRootCheckManager() {
        return Preconditions.checkNotNull(component.getRootCheckManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RootManager getRootManager() {
        return Preconditions.checkNotNull(component.getRootManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RotationManager getRotationManager() {
        return Preconditions.checkNotNull(component.getRotationManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ShareConfig getShareConfig() {
        return Preconditions.checkNotNull(component.getShareConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SoundManager getSoundManager() {
        return Preconditions.checkNotNull(component.getSoundManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StatisticsManager getStatisticsManager() {
        return Preconditions.checkNotNull(component.getStatisticsManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TestBean getTestBean() {
        return Preconditions.checkNotNull(component.getTestBean(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UmengShareManager getUmengShareManager() {
        return Preconditions.checkNotNull(component.getUmengShareManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public String getUserAgent() {
        return Preconditions.checkNotNull(component.getUserAgent(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedPreferences getUserSharedPreferences() {
        return Preconditions.checkNotNull(component.getUserSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Task getVideoPrePublishTask() {
        // Returns the application component's task directly. NetStateTarget instead receives
        // a Provider around the same call, so it can ask again later.
        return Preconditions.checkNotNull(component.getVideoPrePublishTask(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Fills the database manager and root manager of a JallevoCore passed in; it does not create
     * one.
     */
    @Override
    public void inject(JallevoCore jallevoCore) {
        injectJallevoCore(jallevoCore);
    }

    /**
     * Steps run in the order written. If the parent returns null for the root manager, the
     * database manager has already been set on the instance when the exception is thrown, so a
     * failed injection can leave a partly filled object.
     */
    private JallevoCore injectJallevoCore(JallevoCore instance) {
        JallevoCoreMembersInjector.injectDataBaseManager(instance,
                Preconditions.checkNotNull(component.proviceDatabaseManager(),
                        "Cannot return null from a non-@Nullable component method"));
        JallevoCoreMembersInjector.injectRootManager(instance,
                Preconditions.checkNotNull(component.getRootManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Forwards to the parent's proviceDatabaseManager. injectJallevoCore calls the parent method
     * directly instead of this one, so both paths see the parent's result without going through
     * each other.
     */
    @Override
    public DataBaseManager proviceDatabaseManager() {
        return Preconditions.checkNotNull(component.proviceDatabaseManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DatabaseService proviceJallevoDBOpenHelpoer() {
        return Preconditions.checkNotNull(component.proviceJallevoDBOpenHelpoer(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Account and IAccount come from separate parent methods. UploadVideoTask, PublishTask,
     * BaseHttpRequest, PhoneRegisterFragment and several other fragments take Account, while the
     * two pre-publish tasks, ImageHelper, ListAdapter and StatLogger take IAccount.
     */
    @Override
    public Account provideAccount() {
        return Preconditions.checkNotNull(component.provideAccount(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each DAO accessor returns an ORMLite Dao keyed by Integer, forwarded unchanged;
     * StoryWorkCenter and StoryAssetCenter pull their DAOs from the parent in the same way rather
     * than through these methods.
     */
    @Override
    public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao() {
        return Preconditions.checkNotNull(component.provideAddOnVOTableDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Requested separately on every call, like context(); nothing here checks whether the two
     * contexts are the same object.
     */
    @Override
    public Context provideAppContext() {
        return Preconditions.checkNotNull(component.provideAppContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<FilterVO, Integer> provideFilterDao() {
        return Preconditions.checkNotNull(component.provideFilterDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IAccount provideIAccount() {
        return Preconditions.checkNotNull(component.provideIAccount(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<MusicClipVO, Integer> provideMusicClipVODao() {
        return Preconditions.checkNotNull(component.provideMusicClipVODao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<MusicVO, Integer> provideMusicVOTableDao() {
        return Preconditions.checkNotNull(component.provideMusicVOTableDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * StoryAssetCenter's injectPhotoDao receives this PhotoClipVO DAO, not the PhotoItem DAO from
     * providePhotoDao.
     */
    @Override
    public Dao<PhotoClipVO, Integer> providePhotoClipVODao() {
        return Preconditions.checkNotNull(component.providePhotoClipVODao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<PhotoItem, Integer> providePhotoDao() {
        return Preconditions.checkNotNull(component.providePhotoDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<PhotoWork, Integer> providePhotoWorkDao() {
        return Preconditions.checkNotNull(component.providePhotoWorkDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<TransferVO, Integer> provideTransferVODao() {
        return Preconditions.checkNotNull(component.provideTransferVODao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<TrunkVO, Integer> provideTrunkVODao() {
        return Preconditions.checkNotNull(component.provideTrunkVODao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedPreferences provideUserPrefs() {
        return Preconditions.checkNotNull(component.provideUserPrefs(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * StoryAssetCenter's injectVideoDao receives this VideoClipVO DAO rather than provideVideoDao,
     * which returns a Dao of VideoItem.
     */
    @Override
    public Dao<VideoClipVO, Integer> provideVideoClipVODao() {
        return Preconditions.checkNotNull(component.provideVideoClipVODao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<VideoItem, Integer> provideVideoDao() {
        return Preconditions.checkNotNull(component.provideVideoDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao() {
        return Preconditions.checkNotNull(component.provideVideoHeaderVODao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<VideoTrunk, Integer> provideVideoTrunkDao() {
        return Preconditions.checkNotNull(component.provideVideoTrunkDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<VideoWork, Integer> provideVideoWorkDao() {
        return Preconditions.checkNotNull(component.provideVideoWorkDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<VoiceVO, Integer> provideVoiceVOTableDao() {
        return Preconditions.checkNotNull(component.provideVoiceVOTableDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
        return Preconditions.checkNotNull(component.provideWorkPhotoTableDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<WorkTable, Integer> provideWorkTableDao() {
        return Preconditions.checkNotNull(component.provideWorkTableDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
        return Preconditions.checkNotNull(component.provideWorkVideoTableDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Provider that asks the parent on each get() and keeps no cache. Example: two get() calls
     * make two parent calls; if the parent returns a new NetState each time, so does this
     * provider. Per-target caching comes from the DoubleCheck.lazy wrappers built at injection.
     */
    private static class NetStateProvider implements Provider<NetState> {
        private final ApplicationComponent component;

        NetStateProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public NetState get() {
            return Preconditions.checkNotNull(component.getNetState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same shape as NetStateProvider, for the video pre-publish Task. No lazy wrapper is applied
     * to it anywhere in this class, so each get() reaches the parent.
     */
    private static class VideoPrePublishTaskProvider implements Provider<Task> {
        private final ApplicationComponent component;

        VideoPrePublishTaskProvider(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public Task get() {
            return Preconditions.checkNotNull(component.getVideoPrePublishTask(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives NetStateTarget deferred access to both its dependencies; neither is fetched from the
     * parent during this call.
     */
    @Override
    public void inject(NetStateTarget target) {
        injectPrePublishController(target);
    }

    /**
     * A fresh DoubleCheck.lazy is built on each call, so two NetStateTarget instances each get
     * their own lazy: each caches the NetState it first reads, while the task provider stays
     * uncached for both.
     */
    private NetStateTarget injectPrePublishController(NetStateTarget instance) {
        NetStateTargetInjector.injectVideoPrePublishTaskProvider(instance,
                videoPrePublishTaskProvider);
        NetStateTargetInjector.injectNetStatelistenerLazy(instance,
                DoubleCheck.lazy(netStateProvider));
        return instance;
    }

    /**
     * Populates a StoryWorkCenter passed in with context() and thirteen DAOs.
     */
    @Override
    public void inject(StoryWorkCenter storyWorkCenter) {
        injectStoryWorkCenter(storyWorkCenter);
    }

    /**
     * All fourteen values are fetched eagerly in the order below. Note the pairings:
     * injectMusicDao gets the MusicVO table DAO, not MusicClipVO; injectPhotoWorkDao gets
     * PhotoWork while injectPhotoWorkTableDao gets WorkPhotoTable; injectTransDao gets the
     * TransferVO DAO. A null from any parent method stops the sequence with earlier fields already
     * set.
     */
    private StoryWorkCenter injectStoryWorkCenter(StoryWorkCenter instance) {
        StoryWorkCenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(component.context(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectMusicDao(instance,
                Preconditions.checkNotNull(component.provideMusicVOTableDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectWorkTableDao(instance,
                Preconditions.checkNotNull(component.provideWorkTableDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectVoiceDao(instance,
                Preconditions.checkNotNull(component.provideVoiceVOTableDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectTrunkDao(instance,
                Preconditions.checkNotNull(component.provideTrunkVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectVideoClipDao(instance,
                Preconditions.checkNotNull(component.provideVideoClipVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectPhotoClipDao(instance,
                Preconditions.checkNotNull(component.providePhotoClipVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectAddonTableDao(instance,
                Preconditions.checkNotNull(component.provideAddOnVOTableDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectVideoWorkDao(instance,
                Preconditions.checkNotNull(component.provideVideoWorkDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectPhotoWorkDao(instance,
                Preconditions.checkNotNull(component.providePhotoWorkDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectPhotoWorkTableDao(instance,
                Preconditions.checkNotNull(component.provideWorkPhotoTableDao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectTransDao(instance,
                Preconditions.checkNotNull(component.provideTransferVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectHeaderDao(instance,
                Preconditions.checkNotNull(component.provideVideoHeaderVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryWorkCenter_MembersInjector.injectFilterDao(instance,
                Preconditions.checkNotNull(component.provideFilterDao(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fills the four clip and header DAOs of a StoryAssetCenter passed in.
     */
    @Override
    public void inject(StoryAssetCenter storyAssetCenter) {
        injectStoryAssetCenter(storyAssetCenter);
    }

    /**
     * Field names are shorter than the types: injectVideoDao takes VideoClipVO, injectPhotoDao
     * PhotoClipVO, injectMusicDao MusicClipVO and injectHeadVideoDao VideoHeaderVO.
     * StoryWorkCenter's music DAO is the MusicVO one, so the two centers hold DAOs for different
     * music tables.
     */
    private StoryAssetCenter injectStoryAssetCenter(StoryAssetCenter instance) {
        StoryAssetCenter_MembersInjector.injectVideoDao(instance,
                Preconditions.checkNotNull(component.provideVideoClipVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryAssetCenter_MembersInjector.injectPhotoDao(instance,
                Preconditions.checkNotNull(component.providePhotoClipVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryAssetCenter_MembersInjector.injectMusicDao(instance,
                Preconditions.checkNotNull(component.provideMusicClipVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        StoryAssetCenter_MembersInjector.injectHeadVideoDao(instance,
                Preconditions.checkNotNull(component.provideVideoHeaderVODao(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(PhotoPrePublishTask photoPrePublishTask) {
        injectPhotoPrePublishTask(photoPrePublishTask);
    }

    /**
     * Order is async client, params factory, context(), then IAccount; a null at any step leaves
     * the earlier ones already set on the task.
     */
    private PhotoPrePublishTask injectPhotoPrePublishTask(PhotoPrePublishTask instance) {
        PhotoPrePublishTaskInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        PhotoPrePublishTaskInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        PhotoPrePublishTaskInjector.injectContext(instance,
                Preconditions.checkNotNull(component.context(),
                        "Cannot return null from a non-@Nullable component method"));
        PhotoPrePublishTaskInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideIAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(UploadVideoTask uploadVideoTask) {
        injectUploadVideoTask(uploadVideoTask);
    }

    /**
     * Unlike the pre-publish tasks, uploads use getHttpRequestClient rather than the async client,
     * and this one takes Account instead of IAccount. NetState arrives through a lazy built for
     * this instance, so the parent's getNetState is called only when the task first asks for it.
     */
    private UploadVideoTask injectUploadVideoTask(UploadVideoTask instance) {
        UploadVideoTaskInjector.injectMAccount(instance, Preconditions.checkNotNull(
                component.provideAccount(), "Cannot return null from a non-@Nullable component method"));
        UploadVideoTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(
                component.getHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method"));
        UploadVideoTaskInjector.injectRequestParamsFactory(instance, Preconditions.checkNotNull(
                component.getRequestParamsFactory(),
                "Cannot return null from a non-@Nullable component method"));
        UploadVideoTaskInjector.injectNetStateListenerLazy(instance,
                DoubleCheck.lazy(netStateProvider));
        return instance;
    }

    @Override
    public void inject(UploadPhotoTask uploadPhotoTask) {
        injectUploadPhotoTask(uploadPhotoTask);
    }

    /**
     * Photo upload gets the same client and params factory as the video upload and its own lazy
     * NetState, but no account.
     */
    private UploadPhotoTask injectUploadPhotoTask(UploadPhotoTask instance) {
        UploadPhotoTaskInjector.injectHttpClient(instance, Preconditions.checkNotNull(
                component.getHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method"));
        UploadPhotoTaskInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        UploadPhotoTaskInjector.injectNetStatelistenerLazy(instance,
                DoubleCheck.lazy(netStateProvider));
        return instance;
    }

    @Override
    public void inject(SharePrePublishTask sharePrePublishTask) {
        injectSharePrePublishTask(sharePrePublishTask);
    }

    /**
     * Same four parent methods in the same order as the photo pre-publish task, set through
     * SharePrePublishTaskInjector.
     */
    private SharePrePublishTask injectSharePrePublishTask(SharePrePublishTask instance) {
        SharePrePublishTaskInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        SharePrePublishTaskInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        SharePrePublishTaskInjector.injectContext(instance,
                Preconditions.checkNotNull(component.context(),
                        "Cannot return null from a non-@Nullable component method"));
        SharePrePublishTaskInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideIAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(PublishTask publishTask) {
        injectPublishTask(publishTask);
    }

    /**
     * Uses AccountTaskInjector rather than a PublishTask-specific injector, and sets only the
     * Account.
     */
    private PublishTask injectPublishTask(PublishTask instance) {
        AccountTaskInjector.injectAccount(instance, Preconditions.checkNotNull(
                component.provideAccount(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(JallevoApplication app) {
        injectApp(app);
    }

    private JallevoApplication injectApp(JallevoApplication instance) {
        // JallevoApplication, the App of this graph, has no injected members: it asks the graph
        // itself (getJallevoAddonComponent) for what it needs.
        return instance;
    }

    @Override
    public void inject(ImageHelper imageHelper) {
        injectImageHelper(imageHelper);
    }

    /**
     * The package context comes from provideAppContext(), a separate component method from
     * context(). PaiShareView and ListAdapter receive both.
     */
    private ImageHelper injectImageHelper(ImageHelper instance) {
        // AppSettings comes from getAppData, the same parent method DashboardFragment,
        // UserSpaceFragment, PrePublishHelper and SelfRootManager read.
        ImageHelperMembersInjector.injectAppData(instance, Preconditions.checkNotNull(component.getAppData(),
                "Cannot return null from a non-@Nullable component method"));
        ImageHelperMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideIAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        ImageHelperMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(QHandler target) {
        injectRequestHandler(target);
    }

    /**
     * Sets only the async HTTP client on the QHandler.
     */
    private QHandler injectRequestHandler(QHandler instance) {
        QHandlerMembersInjector.injectMClient(instance, Preconditions.checkNotNull(
                component.getAsyncHttpRequestClient(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ClarityView target) {
    }

    @Override
    public void inject(PaiShareView target) {
        injectShareView(target);
    }

    private PaiShareView injectShareView(PaiShareView instance) {
        // The share panel has no injected members.
        return instance;
    }

    @Override
    public void inject(StyleChooseView target) {
        injectStyleChooseView(target);
    }

    private StyleChooseView injectStyleChooseView(StyleChooseView instance) {
        // StyleChooseView has no injected members.
        return instance;
    }

    @Override
    public void inject(ListAdapter adapter) {
        injectAdapter(adapter);
    }

    /**
     * ListAdapter is given both contexts, context() through injectContext and provideAppContext()
     * through injectPackagecontext; both setters take Context, so swapping their arguments would
     * still compile.
     */
    private ListAdapter injectAdapter(ListAdapter instance) {
        ListAdapterMembersInjector.injectCache(instance,
                Preconditions.checkNotNull(component.getCache(),
                        "Cannot return null from a non-@Nullable component method"));
        ListAdapterMembersInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        ListAdapterMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        ListAdapterMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideIAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        ListAdapterMembersInjector.injectContext(instance,
                Preconditions.checkNotNull(component.context(),
                        "Cannot return null from a non-@Nullable component method"));
        ListAdapterMembersInjector.injectPackagecontext(instance, Preconditions.checkNotNull(
                component.provideAppContext(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ModelLocator modelLocator) {
        injectModelLocator(modelLocator);
    }

    /**
     * Package context, async client, params factory and Download, in that order; ModelLocator is
     * the only target here that receives Download.
     */
    private ModelLocator injectModelLocator(ModelLocator instance) {
        ModelLocatorMembersInjector.injectPackagecontext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        ModelLocatorMembersInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        ModelLocatorMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        ModelLocatorMembersInjector.injectDownload(instance,
                Preconditions.checkNotNull(component.getDownload(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(PrePublishHelper prePublishHelper) {
        injectAppHelper(prePublishHelper);
    }

    /**
     * Sets only AppSettings from getAppData.
     */
    private PrePublishHelper injectAppHelper(PrePublishHelper instance) {
        PrePublishHelperInjector.injectAppData(instance,
                Preconditions.checkNotNull(component.getAppData(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SubsamplingScaleImageView target) {
        injectSubScaleImageView(target);
    }

    private SubsamplingScaleImageView injectSubScaleImageView(SubsamplingScaleImageView instance) {
        // The image view has no injected members.
        return instance;
    }

    @Override
    public void inject(MultiAccountManager settings) {
        injectSettings(settings);
    }

    /**
     * Sets only the package context from provideAppContext.
     */
    private MultiAccountManager injectSettings(MultiAccountManager instance) {
        MultiAccountManagerMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SelfRootManager rootCheckManager) {
        injectRootCheck(rootCheckManager);
    }

    /**
     * The setter named injectContext receives provideAppContext(), not context(); AppSettings is
     * set first.
     */
    private SelfRootManager injectRootCheck(SelfRootManager instance) {
        SelfRootManagerMembersInjector.injectAppData(instance,
                Preconditions.checkNotNull(component.getAppData(),
                        "Cannot return null from a non-@Nullable component method"));
        SelfRootManagerMembersInjector.injectContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(StatLogger test) {
        injectStatLogger(test);
    }

    /**
     * The same async client, params factory and IAccount the pre-publish tasks receive, without a
     * context.
     */
    private StatLogger injectStatLogger(StatLogger instance) {
        StatLoggerMembersInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        StatLoggerMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        StatLoggerMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideIAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(DataManager test) {
        injectGameData(test);
    }

    /**
     * Takes context() rather than provideAppContext(), and the same cache that ListAdapter
     * receives.
     */
    private DataManager injectGameData(DataManager instance) {
        DataManagerMembersInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        DataManagerMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        DataManagerMembersInjector.injectCache(instance, Preconditions.checkNotNull(
                component.getCache(), "Cannot return null from a non-@Nullable component method"));
        DataManagerMembersInjector.injectContext(instance, Preconditions.checkNotNull(
                component.context(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MusicDownloadManager musicDownloadManager) {
        injectDownloadMusic(musicDownloadManager);
    }

    /**
     * Async client, params factory and package context, in that order; no account is set.
     */
    private MusicDownloadManager injectDownloadMusic(MusicDownloadManager instance) {
        MusicDownloadManagerMembersInjector.injectClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MusicDownloadManagerMembersInjector.injectMRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        MusicDownloadManagerMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(EmailRegisterFragment fragment) {
        injectEmailRegisterFragment(fragment);
    }

    /**
     * Every fragment injection starts with the base-class alert builder through
     * InjectingFragmentMembersInjector, then sets the fragment's own fields. buildAlertBuilder is
     * evaluated first, so the Activity lookup happens before any parent call, and a failure there
     * leaves the fragment untouched.
     */
    private EmailRegisterFragment injectEmailRegisterFragment(EmailRegisterFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        EmailRegisterFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(PhoneRegisterFragment fragment) {
        injectPhoneRegisterFragment(fragment);
    }

    /**
     * Phone registration additionally takes Account and the async client; the email variant takes
     * only the package context besides the alert builder.
     */
    private PhoneRegisterFragment injectPhoneRegisterFragment(PhoneRegisterFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        PhoneRegisterFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        PhoneRegisterFragmentMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        PhoneRegisterFragmentMembersInjector.injectMHttpRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MarketAllFragment fragment) {
        injectMarketAllFragment(fragment);
    }

    /**
     * The six market fragments share MarketBaseFragmentMembersInjector and receive identical
     * values: alert builder, package context, async client and params factory. A change to what
     * the market base class needs must be repeated in all six methods.
     */
    private MarketAllFragment injectMarketAllFragment(MarketAllFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MarketBaseFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MarketFilterFragment fragment) {
        injectMarketFilterFragment(fragment);
    }

    private MarketFilterFragment injectMarketFilterFragment(MarketFilterFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MarketBaseFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MarketHeadFragment fragment) {
        injectMarketHeadFragment(fragment);
    }

    private MarketHeadFragment injectMarketHeadFragment(MarketHeadFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MarketBaseFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MarketPicFragment fragment) {
        injectMarketPicFragment(fragment);
    }

    private MarketPicFragment injectMarketPicFragment(MarketPicFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MarketBaseFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MarketTextFragment fragment) {
        injectMarketTextFragment(fragment);
    }

    private MarketTextFragment injectMarketTextFragment(MarketTextFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MarketBaseFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(MarketTransFragment fragment) {
        injectMarketTransFragment(fragment);
    }

    private MarketTransFragment injectMarketTransFragment(MarketTransFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MarketBaseFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketBaseFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ToolFragment fragment) {
        injectToolFragment(fragment);
    }

    /**
     * Only the base-class alert builder is set; no parent method is called.
     */
    private ToolFragment injectToolFragment(ToolFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        return instance;
    }

    @Override
    public void inject(MySpaceFragment fragment) {
        injectMySpaceFragment(fragment);
    }

    /**
     * Account here comes from provideAccount, unlike the IAccount ImageHelper and ListAdapter
     * receive.
     */
    private MySpaceFragment injectMySpaceFragment(MySpaceFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MySpaceFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        MySpaceFragmentMembersInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        MySpaceFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        MySpaceFragmentMembersInjector.injectMAccount(instance,
                Preconditions.checkNotNull(component.provideAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        MySpaceFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(DashboardFragment fragment) {
        injectDashboardFragment(fragment);
    }

    /**
     * The params factory goes through injectParamsFactory rather than the
     * injectRequestParamsFactory name other injectors use; the value is the same
     * getRequestParamsFactory result.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        DashboardFragmentMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        DashboardFragmentMembersInjector.injectAppData(instance,
                Preconditions.checkNotNull(component.getAppData(),
                        "Cannot return null from a non-@Nullable component method"));
        DashboardFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        DashboardFragmentMembersInjector.injectMRequestClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        DashboardFragmentMembersInjector.injectParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
    }

    /**
     * Alert builder, package context, Account, async client and params factory, in that order.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        WebViewFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        WebViewFragmentMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        WebViewFragmentMembersInjector.injectHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        WebViewFragmentMembersInjector.injectRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(UserSpaceFragment fragment) {
        injectUserSpaceFragment(fragment);
    }

    private UserSpaceFragment injectUserSpaceFragment(UserSpaceFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        UserSpaceFragmentMembersInjector.injectAccount(instance,
                Preconditions.checkNotNull(component.provideAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        UserSpaceFragmentMembersInjector.injectAppData(instance,
                Preconditions.checkNotNull(component.getAppData(),
                        "Cannot return null from a non-@Nullable component method"));
        UserSpaceFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        UserSpaceFragmentMembersInjector.injectPackageContext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(GameHotFragment fragment) {
        injectGameHotFragment(fragment);
    }

    /**
     * Game fragments get both contexts through GameFragmentBaseMembersInjector; only the hot list
     * also gets a DataManager, fetched from getGameDataManager on each injection.
     */
    private GameHotFragment injectGameHotFragment(GameHotFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        GameFragmentBaseMembersInjector.injectContext(instance,
                Preconditions.checkNotNull(component.context(),
                        "Cannot return null from a non-@Nullable component method"));
        GameFragmentBaseMembersInjector.injectPackagecontext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        GameHotFragmentMembersInjector.injectDataManager(instance,
                Preconditions.checkNotNull(component.getGameDataManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(GameHistoryFragment fragment) {
        injectGameHistoryFragment(fragment);
    }

    /**
     * Same base-class values as GameHotFragment but no DataManager.
     */
    private GameHistoryFragment injectGameHistoryFragment(GameHistoryFragment instance) {
        InjectingFragmentMembersInjector.injectAlertBuilder(instance, buildAlertBuilder());
        GameFragmentBaseMembersInjector.injectContext(instance,
                Preconditions.checkNotNull(component.context(),
                        "Cannot return null from a non-@Nullable component method"));
        GameFragmentBaseMembersInjector.injectPackagecontext(instance,
                Preconditions.checkNotNull(component.provideAppContext(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(RecorderConfig test) {
    }

    @Override
    public void inject(BaseHttpRequest request) {
        injectBaseHttpRequest(request);
    }

    /**
     * Account, cookie manager, async client and params factory, set in that order through
     * HttpRequestMembersInjector, which is referenced by fully qualified name; a null cookie
     * manager leaves the account already set.
     */
    private BaseHttpRequest injectBaseHttpRequest(BaseHttpRequest instance) {
        com.privetix.jallevo.HttpRequestMembersInjector.injectSetMAccount(instance,
                Preconditions.checkNotNull(component.provideAccount(),
                        "Cannot return null from a non-@Nullable component method"));
        com.privetix.jallevo.HttpRequestMembersInjector.injectSetMCookieManager(instance,
                Preconditions.checkNotNull(component.getCookieManager(),
                        "Cannot return null from a non-@Nullable component method"));
        com.privetix.jallevo.HttpRequestMembersInjector.injectSetHttpClient(instance,
                Preconditions.checkNotNull(component.getAsyncHttpRequestClient(),
                        "Cannot return null from a non-@Nullable component method"));
        com.privetix.jallevo.HttpRequestMembersInjector.injectSetMRequestParamsFactory(instance,
                Preconditions.checkNotNull(component.getRequestParamsFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(RecorderController target) {
    }

    @Override
    public void inject(ScreenshotHelper target) {
    }

    /**
     * Not filled here: the command goes to the parent component's own inject, so its fields are
     * whatever that method sets.
     */
    @Override
    public void inject(ScreenRecorderCommand target) {
        component.inject(target);
    }

    /**
     * Same delegation to the parent as for ScreenRecorderCommand.
     */
    @Override
    public void inject(CapturePhotoCommand target) {
        component.inject(target);
    }

    /**
     * Builds the AlertBuilder for fragment injections from the alert module and the memoized
     * Activity. The first call triggers the FragmentBaseModule factory; later calls on this
     * component reuse that Activity, while the module proxy is called again each time.
     */
    private AlertBuilder buildAlertBuilder() {
        return AlertModuleProxy.proxyProvideViewAlertBuilder(alertBuilderModule, activityProvider
                .get());
    }

}
