/*
 * Acts as the host app's static entry point to an addon. Host-supplied listener callbacks are kept
 * in static fields. Each outgoing request is gated on whether the event router reports the addon's
 * api as ready, and request and result events are posted onto two buses, PrivetixBus and
 * EventBus2. init stores the login and share listeners, registers the router on PrivetixBus, and
 * may start the recorder notification service based on a merged config. The settings calls park
 * their listener in a map under a fresh request id so that a later answer carrying that id can be
 * matched, and exitJallevoSdk posts an exit event and then clears listener fields.
 */
package com.privetix.jallevo.events;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.common.event.EventBus2;
import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.jallevo.presentation.service.RecorderNotificationService;
import com.privetix.protocol.jallevo.data.IReportData;
import com.privetix.protocol.jallevo.data.LoginData;
import com.privetix.protocol.jallevo.data.PaiWorkData;
import com.privetix.protocol.jallevo.data.ShareData;
import com.privetix.protocol.jallevo.event.BingoEvent;
import com.privetix.protocol.jallevo.event.DataStatisticsEvent;
import com.privetix.protocol.jallevo.event.ExitEvent;
import com.privetix.protocol.jallevo.event.GetPublishNumberEvent;
import com.privetix.protocol.jallevo.event.LBSRequestEvent;
import com.privetix.protocol.jallevo.event.LoginEvent;
import com.privetix.protocol.jallevo.event.LogoutEvent;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;
import com.privetix.protocol.jallevo.event.OpenPersonalZoneEvent;
import com.privetix.protocol.jallevo.event.PublishRequirementEvent;
import com.privetix.protocol.jallevo.event.RequestGetSettings;
import com.privetix.protocol.jallevo.event.RequestSetSettings;
import com.privetix.protocol.jallevo.event.ResponseLoginEvent;
import com.privetix.protocol.jallevo.event.ResponseShareEvent;
import com.privetix.protocol.jallevo.event.StartAddonActivityEevent;
import com.privetix.protocol.jallevo.event.StartCameraRecorderEvent;
import com.privetix.protocol.jallevo.event.StartDashboardEvent;
import com.privetix.protocol.jallevo.event.StartPublishListEvent;
import com.privetix.protocol.jallevo.event.StartWinPermissionEvent;
import com.privetix.protocol.jallevo.event.StartWorksListEvent;
import com.privetix.protocol.jallevo.event.StopRecordAndSaveEvent;
import com.privetix.protocol.jallevo.event.UmengFeedbackEvent;
import com.privetix.protocol.jallevo.event.UmengUpdateEvent;
import com.privetix.protocol.jallevo.event.VideoSaveStatusEvent;
import com.privetix.protocol.jallevo.event.VipEvent;
import com.privetix.protocols.event.BusEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every field and method is static, so the class is used without instances and there is a single
 * set of listeners and pending maps per process.
 */
public class JallevoSdk {

    /**
     * These strings name request kinds. registerEvents uses them as keys of eventsByType, and
     * action puts whatever type it receives at the front of its failure message.
     */
    public static final String TYPE_HOST_LOGIN = "host_login";
    public static final String TYPE_OPEN_PERSONAL_ZONE = "open_personal_zone";
    public static final String TYPE_UPDATE = "umeng_update";
    public static final String TYPE_GET_PUBLISH_NUMBER="get_publish_number";
    public static final String TYPE_FEEDBACK = "umeng_feedback";
    public static final String TYPE_CAMERA_RECORD = "camera_record";
    public static final String SCREEN_RECORD = "hide_screen_record";
    public static final String TYPE_SCREEN_RECORD = "screen_record";
    public static final String TYPE_WINDOW_PERMISSION = "win_permission";
    public static final String TYPE_DATA_STATISTICS = "data_statistics";
    public static final String TYPE_VIP = "vip";

    public static final String TYPE_PUBLISH_REQUEIREMENT = "publish_requirement";
    public static final String TYPE_STOP_SAVE_RECORD = "stop_save_record";
    public static final String TYPE_VIDEO_SAVE_STATUS = "video_save_status";
    public static final String TYPE_PUBLISH_LIST = "publish_list";
    public static final String TYPE_WORKS_LIST = "works_list";
    public static final String TYPE_DASHBOARD = "dashboard";
    public static final String TYPE_EXIT = "exit_app";
    /**
     * Every request in this class passes TYPE_INIT to action, and registerEvents maps it to null
     * rather than to an event instance.
     */
    public static final String TYPE_INIT = "init_";
    private static final String TYPE_BINGO = "type_bingo";

    /**
     * Each field holds at most one listener, so a later assignment, directly or through a setter,
     * replaces the earlier one. exitJallevoSdk resets some of these to null, so readers must
     * null-check before calling.
     */
    public static NotificationHandler mNotificationHandler;
    public static GetPublishNumberListener mGetPublishNumber;
    public static PublishRequirementListener mPublishRequirementListener;
    public static SyncAccountListener mSyncAccount2HostListener;
    public static HostExitListener mHostExitListener;
    public static HostWxLoginListener mHostWxLoginListener;
    public static HostQQLoginListener mHostQQLoginListener;
    public static HostHWLoginListener mHostHWLoginListener;
    public static HostWebViewListener mHostWebViewListener;
    public static HostLoginListener mHostLoginListener;
    public static AdListener mAdListener;
    public static PrivetixVideoListener mPrivetixVideoListener;
    public static VipCallbackListener mVipCallbackListener;
    public static LbsRequestListener amapLBSListener;
    public static TrackListener mBingoListener;
    public static FragmentLifecycleListener mFragmentLifecycleCallbackListener;

    static final Object lock = 0;
    /**
     * Set to true only at the end of registerEvents, so later calls leave the already filled map
     * as it is.
     */
    private static boolean initialized;
    /**
     * All eight of these package-visible listeners are reset to null by exitJallevoSdk. Code that
     * reads them after an exit sees null until init or the matching setter runs again.
     */
    static LoginRequestListener requestLoginListener;
    static ShareRequestListener shareRequestListener;
    static UpdateListener updateListener;
    static PersonalZoneListener personalZoneListener;
    static FeedbackListener feedbackListener;
    static VideoSaveStatusListener videoSaveStatusListener;
    static DataStatisticsListener dataStatisticsListener;
    static MoveHomeListener moveHomeListener;
    /**
     * One router instance serves the whole process. init registers it on PrivetixBus, and its
     * isApiReady answer decides which branch of every action callback runs.
     */
    private static final EventRouter sdkHelper = new EventRouter();

    private static final HashMap<String, Bundle> pendingBundles = new HashMap<>();
    static final HashMap<String, ArrayList<RequestCallback>> pendingCallbacks = new HashMap<>();
    /**
     * Filled by registerEvents with one fresh event per type key. The TYPE_INIT entry is present
     * but holds null, so a lookup that finds the key can still return null.
     */
    static final HashMap<String, BusEvent> eventsByType = new HashMap<>();
    /**
     * Keyed by request ids from nextRequestId. The entry is stored even when the caller passed a
     * null listener.
     */
    static final HashMap<String, SettingSetListener> setSettingCallbacks = new HashMap<>();
    static final HashMap<String, SettingGetListener> getSettingCallbacks = new HashMap<>();

    /**
     * Holds the last request id handed out and starts at zero, so the first id is simply the
     * current time.
     */
    private static final AtomicLong lastRequestId = new AtomicLong();

    /**
     * Returns the larger of the current time and the last id plus one. For example, if the clock
     * reads 1000 and the last id was 1000, the result is 1001; if the clock has moved to 1500, the
     * result is 1500. If another thread changes the stored value between the read and the
     * compareAndSet, the loop retries, so concurrent callers never receive the same id.
     */
    private static String nextRequestId() {
        // The time is read once, before the loop, so a retry reuses it and only the increment
        // against the newer previous value changes.
        long now = System.currentTimeMillis();
        long prev;
        long next;
        do {
            prev = lastRequestId.get();
            next = Math.max(now, prev + 1);
        } while (!lastRequestId.compareAndSet(prev, next));
        return String.valueOf(next);
    }

    public static void setsGetPublishNumberListener(GetPublishNumberListener listener){
        mGetPublishNumber = listener;
    }

    public static void setmVipCallbackListener(VipCallbackListener mVipCallbackListener) {
        JallevoSdk.mVipCallbackListener = mVipCallbackListener;
    }

    public static void setmNotificationHandler(NotificationHandler mNotificationHandler) {
        JallevoSdk.mNotificationHandler = mNotificationHandler;
    }

    public static void setmPublishRequirementListener(
            PublishRequirementListener mPublishRequirementListener) {
        JallevoSdk.mPublishRequirementListener = mPublishRequirementListener;
    }


    /**
     * Guarded by the initialized flag, so calling it twice does not replace the event instances
     * already in the map.
     */
    private static void registerEvents() {
        if (!initialized) {
            eventsByType.put(TYPE_CAMERA_RECORD, new StartCameraRecorderEvent());
            eventsByType.put(TYPE_WORKS_LIST, new StartWorksListEvent());
            eventsByType.put(TYPE_PUBLISH_LIST, new StartPublishListEvent());
            eventsByType.put(TYPE_GET_PUBLISH_NUMBER,new GetPublishNumberEvent());
            eventsByType.put(TYPE_WINDOW_PERMISSION, new StartWinPermissionEvent());
            eventsByType.put(TYPE_DASHBOARD, new StartDashboardEvent());
            eventsByType.put(TYPE_DATA_STATISTICS, new DataStatisticsEvent());
            eventsByType.put(TYPE_UPDATE, new UmengUpdateEvent());
            eventsByType.put(TYPE_OPEN_PERSONAL_ZONE, new OpenPersonalZoneEvent());
            eventsByType.put(TYPE_FEEDBACK, new UmengFeedbackEvent());
            eventsByType.put(TYPE_STOP_SAVE_RECORD, new StopRecordAndSaveEvent());
            eventsByType.put(TYPE_VIDEO_SAVE_STATUS, new VideoSaveStatusEvent());
            eventsByType.put(TYPE_EXIT, new ExitEvent());
            eventsByType.put(TYPE_VIP, new VipEvent());
            eventsByType.put(TYPE_HOST_LOGIN, new LoginEvent());
            eventsByType.put(TYPE_PUBLISH_REQUEIREMENT,new PublishRequirementEvent());
            eventsByType.put(TYPE_INIT, null);
            eventsByType.put(TYPE_BINGO, new BingoEvent());
            initialized = true;
        }
    }


    /**
     * The listeners are stored before the router is registered, so a login or share request
     * delivered right after registration already finds them. Only the preload flag of the merged
     * config is consulted here.
     */
    public static void init(Application application, Bundle bundle,
        final LoginRequestListener loginRequestListener,
        final ShareRequestListener shareRequestListener) {
        JallevoSdk.requestLoginListener = loginRequestListener;
        JallevoSdk.shareRequestListener = shareRequestListener;
        // The addon's requests (login, share, settings answers...) reach the listeners through it.
        PrivetixBus.register(sdkHelper);

        Bundle config = buildConfig(application, bundle);
        // The flag is true only if the manifest meta-data or the passed bundle sets it;
        // buildConfig's default is false.
        boolean preload = config.getBoolean("paidashisdk.preload");
        if (preload) {
            startRecorderService(application);
        }

    }


    /**
     * When the gate fails, the failure branch is empty, so the intent is dropped with no callback
     * to the caller.
     */
    public static void startAddonActivity(final Application application, final Intent intent) {

        action(application, TYPE_INIT, new RequestCallback() {
            @Override public void onSuccess(String error) {
                // Unlike the settings requests, this id comes straight from the clock and is not
                // stored in any map of this class.
                String requestId = String.valueOf(System.currentTimeMillis());
                EventBus2.post(new StartAddonActivityEevent("", requestId, intent));
            }

            @Override public void onFail(String error) {

            }
        });
    }

    /**
     * When the gate fails, the listener, if any, is told synchronously through onSet(null, false)
     * and nothing is posted.
     */
    public static void requestSetSettings(final Application application, final String key,
        final Bundle settings, final SettingSetListener listener) {
        action(application, TYPE_INIT, new RequestCallback() {
            @Override public void onSuccess(String error) {
                // The request id is the current time in milliseconds, raised past the last id
                // handed out, so no two requests share an id.
                final String requestId = nextRequestId();
                // The listener is stored before the request is posted, so an answer that arrives
                // during or right after the post can already find it by id.
                setSettingCallbacks.put(requestId, listener);
                PrivetixBus.post(new RequestSetSettings(key, requestId, settings));
            }

            @Override public void onFail(String error) {
                if (listener != null) {
                    listener.onSet(null, false);
                }
            }
        });

    }

    /**
     * When the gate fails, the listener, if any, gets onGot(null, null) synchronously, which
     * matches the failure shape of requestSetSettings.
     */
    public static void requestGetSettings(final Application application, final String key,
        final SettingGetListener listener) {

        action(application, TYPE_INIT, new RequestCallback() {

            @Override public void onSuccess(String error) {
                // Same id scheme as requestSetSettings. Get and set listeners live in
                // separate maps, so a get and a set with the same id do not overwrite each other.
                final String requestId = nextRequestId();
                getSettingCallbacks.put(requestId, listener);

                PrivetixBus.post(new RequestGetSettings(key, requestId));
            }

            @Override public void onFail(String error) {
                if (listener != null) {
                    listener.onGot(null, null);
                }
            }
        });
    }

    public static void setsIOpenPersonalZoneListener(PersonalZoneListener listener) {
        personalZoneListener = listener;
    }

    public static void setsUmengFeedbackListener(FeedbackListener listener) {
        feedbackListener = listener;
    }

    public static void setmIOnRequestDataStatisticsListener(DataStatisticsListener listener) {
        dataStatisticsListener = listener;
    }

    public static void setVideoSaveStatusListener(VideoSaveStatusListener listener) {
        videoSaveStatusListener = listener;
    }

    public static void setMoveHomeListener(MoveHomeListener listener) {
        moveHomeListener = listener;
    }

    public static void setIUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    /**
     * The exit event is posted first, while the listeners are still set, and the fields are
     * cleared only afterwards. Among the public fields, only the ones named below are reset; the
     * others keep their values.
     */
    public static void exitJallevoSdk(final Application application) {
        Log.e("###---PaidashiSdk---###", "exitPaidashiSdk1111");
        PrivetixBus.post(new ExitEvent());
        requestLoginListener = null;
        shareRequestListener = null;
        updateListener = null;
        personalZoneListener = null;
        feedbackListener = null;
        videoSaveStatusListener = null;
        dataStatisticsListener = null;
        moveHomeListener = null;

        mHostQQLoginListener = null;
        mHostWebViewListener = null;
        mPrivetixVideoListener = null;
        mGetPublishNumber = null;
        mVipCallbackListener = null;

        mNotificationHandler = null;
        amapLBSListener = null;
    }


    /**
     * Reports a fragment's resume and pause by its name string.
     */
    public interface FragmentLifecycleListener {
        void onResume(String fragmentName);
        void onPause(String fragmentName);
    }



    /**
     * Receives a location string naming where an ad should start.
     */
    public interface AdListener{
        void onStartAd(String location);
    }

    /**
     * The login result goes out on EventBus2, while logout and share results use PrivetixBus.
     * Subscribers must listen on the matching bus.
     */
    public static void onLogin(final Application application, String type, String openId,
        LoginData loginData) {
        EventBus2.post(new ResponseLoginEvent(type, openId, loginData));
    }

    public static void onLogout() {
        PrivetixBus.post(new LogoutEvent());
    }

    /**
     * Passes the share outcome through unchanged as a ResponseShareEvent on PrivetixBus.
     */
    public static void onShareResult(String type, String url, boolean isSuccess) {
        PrivetixBus.post(new ResponseShareEvent(type, url, isSuccess));
    }

    /**
     * The gate of every request: the callback's success runs when the addon's api is ready (the
     * router has heard its ready answer), its failure otherwise.
     */
    public static void action(final Application application, String type,
        final RequestCallback callback) {
        // Readiness is checked at call time and nothing is queued. A request made before the api
        // is ready fails at once instead of waiting, and both branches run on the caller's thread
        // before action returns.
        if (sdkHelper.isApiReady()) {
            // The success branch always receives null as its argument.
            callback.onSuccess(null);
        } else {
            // With TYPE_INIT the message reads "init_: the addon's api is not ready".
            callback.onFail(type + ": the addon's api is not ready");
        }
    }

    /**
     * Routes an arbitrary event through the same TYPE_INIT gate used by the other requests. It is
     * posted on EventBus2, not PrivetixBus.
     */
    public static void action(Application application, final BusEvent event) {
        // When the gate fails, the event is dropped silently because the failure branch does
        // nothing.
        action(application, TYPE_INIT, new RequestCallback() {
            @Override public void onSuccess(String error) {
                EventBus2.post(event);
            }

            @Override public void onFail(String error) {

            }
        });
    }

    /**
     * Starts the recorder notification service with an explicit intent built from the application
     * context. init calls it only when preload is true.
     */
    private static void startRecorderService(Application application) {
        Intent intent = new Intent(application, RecorderNotificationService.class);
        application.startService(intent);
    }

    /**
     * Builds the config in three layers, each overriding the last: built-in defaults, then the
     * app's manifest meta-data, then the bundle passed to init. For example, if the meta-data sets
     * preload true and the bundle has no preload key, the bundle's getBoolean falls back to the
     * current value, so the result is true. If the bundle sets preload false, the result is false.
     */
    private static Bundle buildConfig(Application application, Bundle config) {
        Bundle result = new Bundle();
        result.putBoolean("paidashisdk.outlogin", false);
        result.putBoolean("paidashisdk.outshare", false);
        result.putBoolean("paidashisdk.preload", false);
        result.putString("paidashisdk.appkey", "0");
        result.putString("paidashisdk.appname", "拍大师");
        ApplicationInfo ai = null;
        try {
            ai = application.getPackageManager()
                .getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // On this failure ai stays null, so the meta-data layer is skipped and the defaults
            // pass on to the bundle layer.
            e.printStackTrace();
        }
        if (ai != null && ai.metaData != null) {
            result.putBoolean("paidashisdk.outlogin", ai.metaData.getBoolean("paidashisdk.outlogin", false));
            result.putBoolean("paidashisdk.outshare", ai.metaData.getBoolean("paidashisdk.outshare", false));
            result.putBoolean("paidashisdk.preload", ai.metaData.getBoolean("paidashisdk.preload", false));
            // A missing appname meta-data entry falls back to the same default name stored above.
            result.putString("paidashisdk.appname", ai.metaData.getString("paidashisdk.appname", "拍大师"));
            // The appkey is only taken from meta-data when present, so the default "0" survives an
            // absent entry.
            if (ai.metaData.getString("paidashisdk.appkey") != null) {
                result.putString("paidashisdk.appkey", ai.metaData.getString("paidashisdk.appkey"));
            }
            // These keys are copied without a check, so a key absent from meta-data is stored as
            // null in the result.
            result.putString("paidashisdk.qqlogin.key",
                    ai.metaData.getString("paidashisdk.qqlogin.key"));
            result.putString("paidashisdk.qqlogin.id",
                    ai.metaData.getString("paidashisdk.qqlogin.id"));
            result.putString("paidashisdk.qqopen.key",
                    ai.metaData.getString("paidashisdk.qqopen.key"));
            result.putString("paidashisdk.qqopen.id",
                    ai.metaData.getString("paidashisdk.qqopen.id"));
            result.putString("paidashisdk.wechat.id",
                    ai.metaData.getString("paidashisdk.wechat.id"));
            result.putString("paidashisdk.wechat.secret",
                    ai.metaData.getString("paidashisdk.wechat.secret"));
            result.putString("paidashisdk.tencent.key",
                    ai.metaData.getString("paidashisdk.tencent.key"));
            result.putString("paidashisdk.tencent.secret",
                    ai.metaData.getString("paidashisdk.tencent.secret"));
            result.putString("paidashisdk.tencent.recturl",
                    ai.metaData.getString("paidashisdk.tencent.recturl"));
            result.putString("paidashisdk.sina.key",
                    ai.metaData.getString("paidashisdk.sina.key"));
            result.putString("paidashisdk.sina.secret",
                    ai.metaData.getString("paidashisdk.sina.secret"));
            result.putString("paidashisdk.sina.recturl",
                    ai.metaData.getString("paidashisdk.sina.recturl"));
        }
        if (config != null) {
            // Each boolean uses the value from the previous layers as its default, so a bundle
            // without the key keeps the meta-data or built-in value.
            result.putBoolean("paidashisdk.outlogin", config.getBoolean("paidashisdk.outlogin", result.getBoolean("paidashisdk.outlogin")));
            result.putBoolean("paidashisdk.outshare", config.getBoolean("paidashisdk.outshare", result.getBoolean("paidashisdk.outshare")));
            result.putBoolean("paidashisdk.preload", config.getBoolean("paidashisdk.preload", result.getBoolean("paidashisdk.preload")));
            // A string in the bundle overrides only when it is non-empty. An appkey of "" in the
            // bundle therefore leaves the meta-data value or "0" in place. The bundle cannot
            // change appname, since that key is not read here.
            if (!TextUtils.isEmpty(config.getString("paidashisdk.appkey"))) {
                result.putString("paidashisdk.appkey", config.getString("paidashisdk.appkey"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.qqlogin.key"))) {
                result.putString("paidashisdk.qqlogin.key", config.getString("paidashisdk.qqlogin.key"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.qqlogin.id"))) {
                result.putString("paidashisdk.qqlogin.id", config.getString("paidashisdk.qqlogin.id"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.qqopen.key"))) {
                result.putString("paidashisdk.qqopen.key", config.getString("paidashisdk.qqopen.key"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.qqopen.id"))) {
                result.putString("paidashisdk.qqopen.id", config.getString("paidashisdk.qqopen.id"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.wechat.id"))) {
                result.putString("paidashisdk.wechat.id", config.getString("paidashisdk.wechat.id"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.wechat.secret"))) {
                result.putString("paidashisdk.wechat.secret", config.getString("paidashisdk.wechat.secret"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.tencent.key"))) {
                result.putString("paidashisdk.tencent.key", config.getString("paidashisdk.tencent.key"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.tencent.secret"))) {
                result.putString("paidashisdk.tencent.secret", config.getString("paidashisdk.tencent.secret"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.tencent.recturl"))) {
                result.putString("paidashisdk.tencent.recturl", config.getString("paidashisdk.tencent.recturl"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.sina.key"))) {
                result.putString("paidashisdk.sina.key", config.getString("paidashisdk.sina.key"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.sina.secret"))) {
                result.putString("paidashisdk.sina.secret", config.getString("paidashisdk.sina.secret"));
            }
            if (!TextUtils.isEmpty(config.getString("paidashisdk.sina.recturl"))) {
                result.putString("paidashisdk.sina.recturl", config.getString("paidashisdk.sina.recturl"));
            }
        }
        return result;
    }

    /**
     * init stores this as requestLoginListener, and exitJallevoSdk resets it to null.
     */
    public interface LoginRequestListener {
        void onRequestLogin(String account, String type);
    }

    /**
     * init stores this as shareRequestListener. Share results come back through onShareResult.
     */
    public interface ShareRequestListener {
        void onRequestShare(String platform, String url, ShareData sd);
    }

    public interface UpdateListener {
        void onUpdate();
    }

    public interface PersonalZoneListener {
        void onOpenPersonalZone();
    }

    public interface FeedbackListener {
        void onFeedback();
    }

    /**
     * The status arrives as a plain string, and exitJallevoSdk resets the stored listener.
     */
    public interface VideoSaveStatusListener {
        void onVideoSaveStatus(String status);
    }

    public interface MoveHomeListener {
        void moveHome();
    }

    /**
     * Receives a report type, a method name and the report data object to send on.
     */
    public interface DataStatisticsListener {
        void onRequestData(String type, String method, IReportData reportData);
    }

    public interface LbsRequestListener{
        void onRequestEvent(LBSRequestEvent event);
    }

    public interface NotificationHandler {
        void toNotify(NotificationRecorderBarEvent event);
    }

    public interface PublishRequirementListener{
        void requirement(PublishRequirementEvent event);
    }

    public interface SyncAccountListener{
        void onSyncAccount2Host(LoginData loginData);
    }

    public interface HostExitListener{
        void exit();
    }

    public interface HostWxLoginListener{
        void onHostLoginWx(String accessToken, String mOpenID);
    }

    public interface HostQQLoginListener{
        void onHostLoginQQ(String qqToken, String openid);
    }

    public interface HostHWLoginListener{
        void onHostLoginHW(String HWToken, String openid);
    }

    public interface HostLoginListener{
        void onLoginResult(String userId);
    }

    public interface HostWebViewListener{
        void onHostWebView(String url, PaiWorkData paiWorkData);
    }

    public interface PrivetixVideoListener{
        void onPrivetixVideoPlay(String aid);
    }

    public interface TrackListener {
        void onTrack(String noteCode, Map<String, Object> customProperties);
    }

    public interface GetPublishNumberListener{
        void onReturnPublishNumber(int PublishSuccessNumber);
    }

    /**
     * On a gate failure both arguments are null, so a null requestId marks a request that was
     * never sent.
     */
    public interface SettingGetListener {
        void onGot(String requestId, Bundle value);
    }

    /**
     * On a gate failure this is called with a null requestId and false.
     */
    public interface SettingSetListener {
        void onSet(String requestId, boolean stauts);
    }

    /**
     * action calls exactly one of these, synchronously. onSuccess always gets null, and onFail
     * gets a message that starts with the request type.
     */
    public interface RequestCallback {
        void onSuccess(String error);
        void onFail(String error);
    }

    public interface VipCallbackListener {
        void startVipActivity(String sourceCode, String requestCode);
    }

}
