/*
 * Declares the object graph in Dagger's component style: each no-argument method exposes one
 * object of the graph, such as contexts, preferences, HTTP clients, cookie managers, device
 * managers, the account and one ORMLite DAO per table. Each inject() overload fills the fields of
 * an object that was built outside the graph, such as capture commands, data centers and publish
 * tasks. Whether a getter hands back one shared object or a new one each time is decided by the
 * implementing class, not by this interface.
 */
package com.privetix.paidashicore.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.download.Download;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.bean.database.DatabaseService;
import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.paidashicore.capture.ScreenshotHelper;
import com.privetix.paidashicore.capture.command.CapturePhotoCommand;
import com.privetix.paidashicore.capture.command.ScreenRecorderCommand;
import com.privetix.protocol.jallevo.cache.CacheStore;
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
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.PublishTask;
import com.privetix.paidashicore.publish.application.tasks.SharePrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.UploadPhotoTask;
import com.privetix.paidashicore.publish.application.tasks.UploadVideoTask;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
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
import com.privetix.system.service.account.IAccount;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.manager.statistics.StatisticsManager;
import com.j256.ormlite.dao.Dao;

/**
 * The recording core's object graph: the database and its DAOs, the device managers, the account
 * and the network services it takes from the global component, and injection of the core's
 * objects.
 */
public interface JallevoComponent {

    RootManager getRootManager();

    RotationManager getRotationManager();

    /**
     * application(), context() and provideAppContext() each give a Context (an Application is
     * one); callers choose by method name, since nothing here says whether they are the same
     * object.
     */
    Application application();

    Context context();

    /**
     * Two methods return CookieManager2, this one and getCookieManager(); nothing here makes them
     * the same object.
     */
    CookieManager2 getGoplayCookieManager();

    /**
     * getUserSharedPreferences() and provideUserPrefs() both return SharedPreferences; Account is
     * built on the user preferences.
     */
    SharedPreferences getUserSharedPreferences();

    Download getDownload();

    NetState getNetState();

    /**
     * Three HttpRequestClient getters of one type; how they differ is set by the implementation,
     * so keep using the one a caller already uses.
     */
    HttpRequestClient getAsyncHttpRequestClient();

    HttpRequestClient getIHttpRequestClient();

    HttpRequestClient getHttpRequestClient();

    CacheStore getCache();

    CookieManager2 getCookieManager();

    RequestParamsFactory getRequestParamsFactory();

    String getUserAgent();

    StatisticsManager getStatisticsManager();

    /**
     * CameraOrientationSensor enables its sensor listener when built, so the object this returns
     * keeps listening until its release().
     */
    CameraOrientationSensor getDeviceOrientation();

    Context provideAppContext();

    Task getVideoPrePublishTask();

    OrientationRecorder getOrientationRecoder();

    /**
     * Each inject() fills the members of an object that already exists; the overload is chosen by
     * the argument's static type, so an object passed as a supertype goes to a different overload
     * or fails to compile.
     */
    void inject(ScreenshotHelper screenshotHelper);

    void inject(RecorderConfig recorderConfig);

    void inject(RecorderController recorderController);

    void inject(JallevoCore jallevoCore);


    void inject(ScreenRecorderCommand command);

    void inject(CapturePhotoCommand command);

    /**
     * DataBaseManager wraps a DatabaseService and hands out Dao<T, Integer>; the table DAOs below
     * use the same Integer id type.
     */
    DataBaseManager proviceDatabaseManager();

    DatabaseService proviceJallevoDBOpenHelpoer();

    /**
     * Account and IAccount are separate bindings; AccountFactory builds the IAccount from an
     * Account through AppModule.
     */
    Account provideAccount();

    IAccount provideIAccount();

    SharedPreferences provideUserPrefs();

    /**
     * One Dao per table class, each keyed by Integer ids.
     */
    Dao<MusicVO, Integer> provideMusicVOTableDao();

    Dao<WorkTable, Integer> provideWorkTableDao();

    Dao<VoiceVO, Integer> provideVoiceVOTableDao();

    Dao<TrunkVO, Integer> provideTrunkVODao();

    Dao<VideoClipVO, Integer> provideVideoClipVODao();

    Dao<PhotoClipVO, Integer> providePhotoClipVODao();

    Dao<AddOnVOTable, Integer> provideAddOnVOTableDao();

    Dao<VideoWork, Integer> provideVideoWorkDao();

    Dao<PhotoWork, Integer> providePhotoWorkDao();

    Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao();

    Dao<TransferVO, Integer> provideTransferVODao();

    Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao();

    Dao<FilterVO, Integer> provideFilterDao();

    Dao<MusicClipVO, Integer> provideMusicClipVODao();

    Dao<PhotoItem, Integer> providePhotoDao();

    Dao<VideoItem, Integer> provideVideoDao();

    Dao<WorkVideoTable, Integer> provideWorkVideoTableDao();

    Dao<VideoTrunk, Integer> provideVideoTrunkDao();

    /**
     * Further inject() targets: the network-state target, the two story data centers and the
     * publish and upload tasks.
     */
    void inject(NetStateTarget netStateTarget);

    void inject(StoryWorkCenter center);

    void inject(StoryAssetCenter center);

    void inject(PhotoPrePublishTask task);

    void inject(UploadVideoTask task);

    void inject(UploadPhotoTask task);

    void inject(SharePrePublishTask task);

    void inject(PublishTask task);
}
