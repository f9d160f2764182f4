/*
 * Hosts a web page inside a header-scroll layout whose collapsible header is a native video
 * player, and page scripts hand videos to that player through the app JavaScript bridge.
 * onInjectView builds the views, afterInjectView wires webPlayer's listener, and either
 * setCurrentURL or afterInjectView then loads currentUrl. Each page start collapses the header to
 * 1 px and shows the loading view. Finishing, failing, the first progress report or a six-second
 * Timer hides the loading view again, and when a video is pending that starts checkPlayerSize,
 * which polls every 100 ms to expand the header to a third of the root height and start playback.
 * Links with the privetix-vw scheme become share, download, focus, message and video actions;
 * other links load in place or open through BrowserHelper.
 */
package com.privetix.jallevo.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.apvideoplayer.BaseVideoPlayer;
import com.privetix.apvideoplayer.HoneycombVideoPlayer;
import com.privetix.apvideoplayer.IcsVideoPlayer;
import com.privetix.apvideoplayer.LegacyVideoPlayer;
import com.privetix.apvideoplayer.VideoPlayer;
import com.privetix.apvideoplayer.listener.VideoPlayerListener;
import com.privetix.base.core.http.ByteResponseHandler;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.base.core.ui.dialog.SimpleDialogCallback;
import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.util.CryptoUtils;
import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.ui.headerScrollView.HeaderScrollView;
import com.privetix.framework.ui.headerScrollView.ScrollableView;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.Bean.AppConstants;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.domain.ShareEntity;
import com.privetix.jallevo.domain.TitleStore;
import com.privetix.jallevo.impl.WebViewWithNavPlayer;
import com.privetix.jallevo.infrastructure.helper.HuyaVideoHelper;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.BrowserHelper;
import com.privetix.jallevo.infrastructure.helper.VideoStatisticsHelper;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.activity.RegisterActivity;
import com.privetix.jallevo.presentation.activity.ShareActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.UserSpaceActivity;
import com.privetix.basiclibrary.util.DisplayUtils;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;
import com.privetix.system.component.webview.WebViewWrapper;
import com.privetix.system.component.webview.WebViewListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页
 */
public class WebViewFragment extends InjectingFragment implements HeaderScrollView.OnHeaderHeightChangedListener {

    /**
     * Request codes for startActivityForResult; onActivityResult2 acts only on LOGIN_REQUEST_CODE,
     * so a result for REGISTER_REQUEST_CODE changes nothing here.
     */
    private static final int LOGIN_REQUEST_CODE = 10;
    private static final int REGISTER_REQUEST_CODE = 11;
    private final String TAG = "WebViewFragment";
    com.privetix.jallevo.presentation.titlebar.TitleBar titleBar;
    /**
     * Set to a WebViewWithNavPlayer in onInjectView; destroyWebView and onDestroy set it back to
     * null.
     */
    WebViewWrapper webPlayer;
    ViewGroup contentBox;

    @Inject
    HttpRequestClient httpClient;

    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    @Inject
    Account userInfo;
    @Inject
    RequestParamsFactory apiClient;
    /**
     * 网页视频的容器
     */
    ViewGroup rootLayout;
    /**
     * 网络连接错误（异常）时的提示
     */
    TextView networkErrorText;
    /**
     * 正在加载数据时的layout
     */
    View loadingView;
    /**
     * Created lazily by getHandler and set to null by cancelPendingTasks, so posts made after a
     * cancel go to a fresh Handler.
     */
    Handler handler;
    /**
     * Self-rescheduling poll that checkPlayerSize posts every 100 ms until the header can be sized
     * or is already shown.
     */
    Runnable playerSizeChecker;
    /*load error*/
    private View errorView;
    private View rootView;
    private VideoPlayer videoPlayer;
    private View videoView;
    private WebView webView;
    /**
     * 右侧按钮是否显示「注销」
     */
    private boolean isLogoutShown = false;
    /**
     * True while a page input has focus (jallevo-opt focusIn 1); while it is set, checkPlayerSize
     * and setHeaderHeightDelayed leave the current header height alone.
     */
    private boolean isFocusIn = false;
    /**
     * 登录成功后是否正在重新加载
     */
    private boolean isReloading = false;
    /**
     * Set by playVideo and consumed once by checkPlayerSize, which calls videoPlayer.start only
     * after the header is taller than 20 px.
     */
    private boolean shouldStartPlayback = false;
    /**
     * Set from the fullScreen broadcast; while it is true, the global layout listener keeps the
     * header at the full root height.
     */
    private boolean isFullScreen;
    /**
     * 视频高度
     */
    private int playerHeight;
    /**
     * Whether getStatusBarHeight saw a non-zero top inset; onReceiveBroadcast changes
     * FLAG_FULLSCREEN only when this is true.
     */
    private boolean hasStatusBar;
    private DisplayMetrics displayMetrics;
    /**
     * Scrolling container with the native video player as header and webPlayer as content; a
     * header height of 1 px means collapsed.
     */
    private HeaderScrollView headerScrollView;
    /**
     * Six-second timer that hides the loading view if the page never reports finish; onStarted
     * starts it, and onFinish and onDestroy cancel it.
     */
    private Timer loadTimer;
    /**
     * URL of the page being shown; onStarted updates it, and it is used for reloads, the title
     * lookup and deciding which links load in place.
     */
    private String currentUrl;
    /**
     * Last started URL; showLoading(false) passes it to isApkUrl.
     */
    private String lastUrl;
    /**
     * First URL reported by onFinish; onStarted compares it with currentUrl to detect a back
     * navigation to the opening page.
     */
    private String firstLoadedUrl;
    private SmartRefreshLayout refreshLayout;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Created on the first videoshare link and reused for later ones.
     */
    private ShareEntity shareEntity;
    /**
     * Title lookup keyed by page URL, created in onCreateView and read in onFinish.
     */
    private TitleStore titleStore;

    /**
     * 当前播放的视频
     */
    private String playingVideoUrl;
    /**
     * 当前播放视频的静态文件
     */
    private String playingXmlPath;
    /**
     * 保存右侧按钮的文字
     */
    private String savedRightText;

    /**
     * Pending second step of setHeaderHeightDelayed; its own run, onLoginOveride and
     * cancelPendingTasks all clear it.
     */
    private Runnable delayedHeightTask;

    /**
     * Id sent with the host-side RequestLoginEvent, taken from the current time in milliseconds.
     */
    private String loginRequestId;

    /**
     * Orientation captured in onCreateView and restored when a web video leaves full screen.
     */
    private int originalOrientation;

    private String pageTitle;

    /**
     * Set by onActivityGoBack and cleared again on the next onStarted that is not skipped.
     */
    private boolean isReturningFromBack;

    /**
     * Created by the first onVideoPlayUrl call and reset on each later one; the player listener
     * reads it during playback.
     */
    private VideoPlayInfo videoPlayInfo;

    /**
     * True when Build.MODEL contains the uppercase letters MI; jallevo-opt focus messages are
     * applied only when it is true.
     */
    boolean isXiaomiDevice;
    private String deviceModel;

    public WebViewFragment() {
    }

    /**
     * Runs after onInjectView has created titleBar, webPlayer and the header. It wires the
     * callbacks and then loads currentUrl if setCurrentURL stored one before webPlayer existed.
     */
    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        // Needs the window to exist; a top inset of 0 means no visible status bar, so full-screen
        // toggling skips the window flag.
        hasStatusBar = getStatusBarHeight() > 0;
        titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {
            @Override
            public void onRightTextClick(View textView) {
                // The right text serves as both logout and close: logout needs both the flag set
                // by updateRightButton and an active login, and otherwise the keyboard is hidden
                // and the web view torn down.
                if (isLogoutShown && userInfo.isLogined()) {
                    PopupHelper.popupConfirm(alertBuilder, "确认退出登录？", new SimpleDialogCallback() {

                        @Override
                        public boolean onYes(DialogAlertContract dialog) {
                            // Only the confirm path posts the logout command event; dismissing the
                            // dialog in any other way changes nothing.
                            EventBus2.postCommandEvent(new AccountEvent("AccountEvent_logout"));
                            return super.onYes(dialog);
                        }
                    });

                } else {
                    hideKeyboard();
                    // destroyWebView sets webPlayer to null, so later calls guarded by webPlayer
                    // != null do nothing.
                    destroyWebView();
                }
            }
        });
        webPlayer.setFaileView(errorView);
        webPlayer.setVideoViewGroup(rootLayout);
        webPlayer.setListener(new WebViewListener() {
            @Override
            public void onError(int errorCode, String description, String failingUrl) {
                // A failed load still ends the spinner and any pull-to-refresh, and it clears
                // isReloading so the next load collapses the header again.
                showLoading(false);
                refreshLayout.finishRefresh();
                isReloading = false;
            }

            @Override
            public void onFinish(String url) {
                Log.i(TAG, "page--onFinish--" + url);
                isReloading = false;
                // The page finished in time, so the six-second fallback is stopped; purge and then
                // cancel end the timer thread.
                if (loadTimer != null) {
                    loadTimer.purge();
                    loadTimer.cancel();
                    loadTimer = null;
                }
                // Only the first finished URL is kept, marking the page the fragment opened on.
                if (firstLoadedUrl == null) {
                    firstLoadedUrl = url;
                }
                // The title is looked up by currentUrl rather than by the finished url; an empty
                // result keeps the title already shown.
                String title = (String) titleStore.getValue_key(currentUrl);
                if (title.length() > 0) {
                    titleBar.setTitle(title);
                }

                showLoading(false);
                refreshLayout.finishRefresh();
                Log.i(TAG, "page--onFinish--web getURL:" + webPlayer.getURL());
            }

            @Override
            public void onGobackFinished() {
                hideKeyboard();
                destroyWebView();
            }

            @Override
            public void onLoginOveride() {
                // Login goes either through the host by posting an event or through this app's
                // LoginActivity, whose result comes back in onActivityResult2.
                if (AppConstants.isOutLogin) {
                    Log.i(TAG, "onLoginOverride outside");
                    loginRequestId = String.valueOf(System.currentTimeMillis());
                    EventBus2.post(new RequestLoginEvent("", loginRequestId));
                } else {
                    Log.i(TAG, "onLoginOverride inside");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, LOGIN_REQUEST_CODE);
                }
                // Drops any pending re-expansion from setHeaderHeightDelayed; onActivityResult2
                // restores the header if the login is cancelled.
                if (delayedHeightTask != null) {
                    getHandler().removeCallbacks(delayedHeightTask);
                    delayedHeightTask = null;
                }
            }

            @Override
            public void onRegisterOveride() {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivityForResult(intent, REGISTER_REQUEST_CODE);
            }

            @Override
            public void onStarted(String url) {
                Log.i(TAG, "page--started--" + url);
                // Every page start cancels the size poll and the delayed header task left over
                // from the previous page.
                cancelPendingTasks();
                // On a return to the opening page after onActivityGoBack, the URL state, right
                // button and header are all left as they were.
                if (firstLoadedUrl != null && currentUrl != null && firstLoadedUrl.equals(currentUrl) && isReturningFromBack) {
                    // Returned to the first page.
                    cancelPendingTasks();
                } else {
                    currentUrl = url;
                    lastUrl = url;
                    updateRightButton(url);
                    updateRightImage(url);

                    Log.e("onStarted", url + "=====" + currentUrl);
                    isReturningFromBack = false;
                    // Both branches show the loading view, which also collapses the header to 1 px
                    // unless a login reload is running; the six-second timeout is armed only when
                    // no error view is showing.
                    if (isErrorViewShown()) {
                        showLoading(true);
                    } else {
                        showLoading(true);
                        // 6秒后隐藏加载界面
                        if (loadTimer != null) {
                            loadTimer.cancel();
                        }
                        loadTimer = new Timer();
                        loadTimer.schedule(new LoadingTimeoutTask(), 6000);
                    }
                    Log.i(TAG, "showLayout -- mHeaderView.isPrepared true");
                    // Any native video is paused whenever a new page starts.
                    videoPlayer.pause();
                }
            }

            @Override
            public void onVideoExitFull() {
                // Restores the orientation saved in onCreateView; entering full screen lets the
                // sensor rotate freely.
                getActivity().setRequestedOrientation(originalOrientation);
                titleBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoFull() {
                titleBar.setVisibility(View.GONE);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            @Override
            public void onReceivedTitle(String title) {
            }

            @Override
            public String shouldOverrideUrlLoading(String url) {
                // Returns null when the link is handled here and a URL string when webPlayer
                // should load it. The privetix-vw prefixes are cut at fixed offsets, which assumes
                // each prefix starts the URL.
                if (url.contains("privetix-vw://videoshare")) {
                    Log.i(TAG, "share");
                    // Created once with type photo and then reused, so fields absent from a later
                    // JSON keep the values of the earlier share.
                    if (shareEntity == null) {
                        shareEntity = new ShareEntity();
                        shareEntity.type = "photo";
                    }
                    url = URLDecoder.decode(url.substring(25));
                    try {
                        JSONObject obj = new JSONObject(url);
                        shareEntity.title = obj.getString("ti");
                        shareEntity.targetUrl = obj.getString("url");
                        if (obj.has("desc")) {
                            shareEntity.shareContent = obj.getString("desc");
                        }
                        if (obj.has("work")) {
                            shareEntity.photoPath = obj.getString("work");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON stops the share, and the link still counts as handled.
                        return null;
                    }
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    intent.putExtra("shareEntity", shareEntity);
                    intent.putExtra("fromWebFlag", true);
                    startActivity(intent);
                    return null;
                }else if (url.contains("privetix-vw://download/")) {
                    url = url.substring(23);
                    try {
                        JSONObject obj = new JSONObject(URLDecoder.decode(url));
                        String apkUrl = obj.getString("apkUrl");
                        String fileName = obj.getString("fileName");
                        downloadApk(apkUrl,fileName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }  else if (url.contains("privetix-vw://jallevo-opt/")) {
                    url = url.substring(26);
                    // Focus messages are handled as links on every device, but their content is
                    // applied only when isXiaomiDevice is true.
                    if (isXiaomiDevice) {
                        try {
                            JSONObject obj = new JSONObject(URLDecoder.decode(url));
                            String focusIn = obj.getString("focusIn");
                            Log.i(TAG, "jallevo-opt focusIn: " + focusIn);
                            // focusIn 0 re-expands the header to playerHeight after 1000 ms; 1
                            // shrinks it to 1 px and locks header scrolling; any other value
                            // changes nothing.
                            if (focusIn.equals("0")) {

                                isFocusIn = false;
                                // 延迟伸展
                                setHeaderHeightDelayed(1000);
                            } else if (focusIn.equals("1")) {
                                isFocusIn = true;
                                headerScrollView.setCurrentHeaderHeight(1);
                                headerScrollView.setCanScrollHeader(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                } else if (url.contains("weixin://wap/pay") || url.contains("https://mapi.alipay.com")||url.contains("mqqapi://forward/url")) {
                    try {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.error(getActivity(), "APP启动失败,请检查是否已安装该APP");
                        }
                    } catch (Throwable ignored) {
                    }
                    return null;
                } else if (url.contains("privetix-vw://openWay/")) {
                    // privetix-vw://openWay/{"targetUrl":""}
                    String targetUrl = url.substring(22);
                    try {
                        JSONObject jobj = new JSONObject(URLDecoder.decode(targetUrl));
                        targetUrl = jobj.optString("targetUrl");
                        if (CryptoUtils.isEmptyOrNull(targetUrl)) {// 为空时打开原地址
                            targetUrl = url;
                        }
                        BrowserHelper.openUrl(WebViewFragment.this, targetUrl, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                } else if (url.contains("privetix-vw://loadInCurrentPage/")) {
                    url = url.substring(32);
                    return URLDecoder.decode(url);
                } else if (url.contains("privetix-vw://message/")) {
                    // 格式 privetix-vw://message/%E5%88%86%E4%BA%AB%E5%A4%B1%E8%B4%A5,
                    // 其中%E5%88%86%E4%BA%AB%E5%A4%B1%E8%B4%A5是分享失败urlencode编码
                    String msg = URLDecoder.decode(url.substring(22));
                    // Messages that contain either failure word appear as error toasts and all
                    // others as plain tips, both through packageContext.
                    if (msg != null) {
                        if (msg.contains("失败") || msg.contains("错误")) {
                            ToastUtil.error(packageContext, msg);
                        } else {
                            ToastUtil.tip(packageContext, msg);
                        }
                    }
                    return null;
                } else if (!url.contains("privetix-vw://login/self") && url.contains("privetix-vw://video/")) { // 根据assetId获取分享页地址并打开
                    url = URLDecoder.decode(url.substring(20));
                    String h5Url = "http://m.video.example/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-%1$s.html"
                            .replace("%1$s", url);
                    httpClient.get(h5Url,
                            new JsonResponseHandler() {
                                @Override
                                protected void onSuccess(JSONObject response) {
                                    // Only response code 0 opens the share page; other codes and
                                    // request failures are dropped silently.
                                    if (response.optInt("code") == 0) {
                                        String shareUrl = response.optJSONObject("data").optJSONObject("assetInfo").optString("shareUrl");
                                        BrowserHelper.openUrl(WebViewFragment.this, shareUrl, 0);
                                    }
                                }

                                @Override
                                protected void onFail(Throwable throwable, String source, String errmsg) {

                                }
                            });
                    return null;
                }
                // A link equal to currentUrl or containing it, such as currentUrl plus a fragment,
                // loads in place; every other link opens through BrowserHelper with flag 0.
                if (url.equals(currentUrl) || url.contains(currentUrl)) {
                    return url;
                } else {
                    BrowserHelper.openUrl(WebViewFragment.this, url, 0);
                    return null;
                }

            }
        });
        // Replaces webPlayer's chrome client with one that hides the loading view as soon as any
        // progress above 0 is reported, well before onFinish.
        webPlayer.getWebView().setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if(newProgress > 0){
                    showLoading(false);
                }
            }
        });
        // Covers setCurrentURL calls made before webPlayer existed.
        if (!CryptoUtils.isEmptyOrNull(currentUrl)) {
            Log.i(TAG, "goURL----url: " + currentUrl);
            webPlayer.goURL(currentUrl);
        }
    }

    /**
     * Reads the top edge of the window's visible display frame; it is 0 when nothing, such as a
     * status bar, covers the top.
     */
    public int getStatusBarHeight() {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Called before a back navigation; clearing playingVideoUrl stops showLoading(false) from
     * running the player check again for the old video.
     */
    public void onActivityGoBack() {
        isReturningFromBack = true;
        playingVideoUrl = "";
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // After a successful login, isReloading is set so showLoading keeps the header. If
        // webPlayer has moved away from currentUrl it navigates back there; otherwise it
        // refreshes.
        if (LOGIN_REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                isReloading = true;
                if (!TextUtils.equals(currentUrl, webPlayer.getURL())) {
                    webPlayer.goURL(currentUrl);
                } else {
                    webPlayer.refresh();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                isReloading = false;
                // A cancelled login restores the header to playerHeight at once, with header
                // scrolling enabled.
                setHeaderHeightDelayed(0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated only once per
        // fragment instance.
        if (rootView == null) {
            // When HostEnvironment reports that it is attached, inflation goes through a cloned
            // packageContext inflater, so the layout resolves against that context's resources.
            if (HostEnvironment.isAttached()) {
                rootView = LayoutInflater.from(packageContext)
                        .cloneInContext(packageContext)
                        .inflate(R.layout.activity_webview, container, false);
            } else {
                rootView = inflater.inflate(R.layout.activity_webview, container, false);
            }
        }
        displayMetrics = new DisplayMetrics();
        originalOrientation = getActivity().getRequestedOrientation();
        titleStore = new TitleStore();
        deviceModel = Build.MODEL;
        // Case-sensitive substring test, so any model string containing the uppercase letters MI
        // matches.
        isXiaomiDevice = deviceModel.contains("MI");
        return rootView;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Pending Runnables and the timer stop before webPlayer is destroyed, so neither runs
        // against a destroyed view.
        cancelPendingTasks();
        if (loadTimer != null) {
            loadTimer.purge();
            loadTimer.cancel();
            loadTimer = null;
        }
        if (webPlayer != null) {
            webPlayer.destroy();
            webPlayer = null;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }

        isReloading = false;
        super.onDestroy();
    }

    @Override
    public void onHearderHeightChanged(int currentHeight) {
        // A height of 1 px or less is the collapsed header and is ignored; real heights resize the
        // player, which takes gestures only when the header is fully expanded.
        if (currentHeight > 1) {
            videoPlayer.setPlayerSize(currentHeight);
            videoPlayer.setHandleAble(currentHeight == headerScrollView.getMaxHeaderHeight());
        }
    }

    @Override
    public void onInject(Object module) {
        // component.inject fills the @Inject fields before the base onInject runs.
        component.inject(this);

        super.onInject(module);
    }

    @Override
    public void onInjectView(View rootView) {
        Log.i(TAG, "onInjectView");
        titleBar = (com.privetix.jallevo.presentation.titlebar.TitleBar) rootView.findViewById(R.id.titleBar);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_webview);
        titleBar.setLeftBtnVisibility(View.GONE);

        contentBox = (ViewGroup) rootView.findViewById(R.id.contentBox);

        // webPlayer is built with the application's package context rather than the activity, then
        // added as the header view's content and scrollable view.
        webPlayer = new WebViewWithNavPlayer(JallevoApplication.getPackageContext());

        rootLayout = (ViewGroup) rootView.findViewById(R.id.root);
        errorView = (ViewGroup) rootView.findViewById(R.id.load_error);
        networkErrorText = (TextView) rootView.findViewById(R.id.networkLoadError);
        loadingView = rootView.findViewById(R.id.loadingView);

        /**
         * 视频播放面板headerView
         */
        headerScrollView = new HeaderScrollView(getActivity());

        // Starts collapsed at 1 px; checkPlayerSize later sets the real maximum.
        headerScrollView.setMaxHeaderHeight(1);
        headerScrollView.setCurrentHeaderHeight(1);


        if (!TextUtils.isEmpty(pageTitle)) {
            titleBar.setTitle(pageTitle);
        }
        // The player class is chosen by API level: 14 and up, 11 to 13, and below 11.
        if (Build.VERSION.SDK_INT >= 14) {
            videoPlayer = new IcsVideoPlayer(getActivity().getBaseContext(), getActivity().getWindow());
        } else if (Build.VERSION.SDK_INT >= 11) {
            videoPlayer = new HoneycombVideoPlayer(getActivity().getBaseContext(), getActivity().getWindow());
        } else {
            videoPlayer = new LegacyVideoPlayer(getActivity().getBaseContext(), getActivity().getWindow());
        }
        ((BaseVideoPlayer) videoPlayer).setVideoPlayerListener(new VideoPlayerListener() {

            @Override
            public void onBufferUpdate(MediaPlayer mp, int percent) {
                // The first buffer callback stamps onReadyPlayTime; the first buffer after
                // preparation sends one statistics report, guarded by isPreparedStatistic.
                if (videoPlayInfo.onReadyPlayTime == 0) {
                    videoPlayInfo.onReadyPlayTime = System.currentTimeMillis();
                }
                if (videoPlayInfo.isPrepared && !videoPlayInfo.isPreparedStatistic) {
                    videoPlayInfo.isPreparedStatistic = true;
                    VideoStatisticsHelper.statisticsVideoBlockTimes(getActivity(), videoPlayInfo.videoUrl, "0", "1", 0, "mp4");
                }
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The time from first buffer to prepared is reported as the first-frame time; the
                // block-time report is skipped once a seek has happened.
                videoPlayInfo.isPrepared = true;
                videoPlayInfo.onStartPlayTime = System.currentTimeMillis();
                if (!videoPlayInfo.isSeek) {
                    VideoStatisticsHelper.statisticsVideoBlockTimes(getActivity(), videoPlayInfo.videoUrl, "1", "0", videoPlayInfo.onStartPlayTime - videoPlayInfo.onReadyPlayTime, "mp4");
                }
                VideoStatisticsHelper.statisticsFirstFrameTime(getActivity(), videoPlayInfo.onStartPlayTime - videoPlayInfo.onReadyPlayTime);


            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                videoPlayInfo.isSeek = true;
            }
        });
        // The VideoPlayer is itself a View; it becomes the header, and webPlayer scrolls as the
        // content below it.
        videoView = (View) videoPlayer;
        headerScrollView.addHeaderView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headerScrollView.addContentView((View) webPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headerScrollView.setScrollableView((ScrollableView) webPlayer);
        headerScrollView.setOnHearderHeightChangedListnenr(this);

        contentBox.addView(headerScrollView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Exposes JsBridge to page scripts under the name app.
        webPlayer.addJavascriptInterface(new JsBridge(), "app");

        headerScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // In full screen, the header tracks the root view height; heights of 100 px or
                // less are ignored.
                int rootViewHeight = headerScrollView.getRootView().getHeight();
                if (rootViewHeight > 100 && isFullScreen) {
                    headerScrollView.setMaxHeaderHeight(rootViewHeight);
                    headerScrollView.setCurrentHeaderHeight(rootViewHeight);
                }
            }
        });

        // Pull-to-refresh reloads currentUrl through goURL; onFinish, onError or the loading
        // timeout then calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                if (!CryptoUtils.isEmptyOrNull(currentUrl) && webPlayer != null) {
                    Log.i(TAG, "goURL----url: " + currentUrl);
                    webPlayer.goURL(currentUrl);
                }
            }
        });
        // Uses a 50 dp classic refresh header, and load-more is disabled.
        refreshLayout.setHeaderHeight(DensityUtils.dp(50, getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a playing video; onStop pauses without checking.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    public void onReceiveBroadcast(Intent intent) {
        // Type fullScreen expands the header to the root view height and locks it; any other type
        // restores the header to the orgH extra, which is 0 when absent.
        String msg = intent.getExtras().getString("type");
        int rootViewHeight = contentBox.getRootView().getHeight();
        Log.i("Recevier1", "接收到:" + msg);
        if (msg.equals("fullScreen")) {

            if (hasStatusBar) {// 有状态栏
                // 设置窗口全屏
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                // The window flag is set with OR and removed with a mask, and only when a status
                // bar was seen.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
            }
            isFullScreen = true;
            titleBar.setVisibility(View.GONE);

            headerScrollView.setMaxHeaderHeight(rootViewHeight);
            headerScrollView.setCurrentHeaderHeight(rootViewHeight);
            headerScrollView.setCanScrollHeader(false);
        } else {
            // 退出全屏
            // 非全屏显示状态栏
            if (hasStatusBar) {// 有状态栏
                // 取消窗口全屏
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setAttributes(attrs);
            }
            isFullScreen = false;
            titleBar.setVisibility(View.VISIBLE);

            final int orgH = intent.getExtras().getInt("orgH");


            headerScrollView.setMaxHeaderHeight(orgH);
            headerScrollView.setCurrentHeaderHeight(orgH);
            headerScrollView.setCanScrollHeader(true);

        }
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is enabled only while the web view is scrolled to the very top, so
        // pulling down mid-page scrolls the page instead.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                float scrollY = webPlayer.getWebView().getScrollY();
                Log.i(TAG, scrollY + " ::scroll,,,,,,,,,,,,,scrollX:" + (float) webPlayer.getWebView().getScrollX());
                if (scrollY == 0.0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        };
        // Added here and removed in onStop, so each start and stop pair adds and removes exactly
        // one listener.
        refreshLayout.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onDestroy");
        // On leaving the screen, pending header tasks are dropped, web video full screen is exited
        // and the native player is paused.
        cancelPendingTasks();
        super.onStop();

        if (webPlayer != null) {
            webPlayer.exitFullScreen();
        }

        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        refreshLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    public void onVideoPlayUrl(String url, String videoURL) {
        Log.i(TAG, "onVideoPlayUrl---url==" + url + "---videoURL=" + videoURL);
        // An empty page URL falls back to the video URL itself when the info.xml path is derived.
        if (url == null || url.length() == 0) {
            url = videoURL;
        }
        if (videoPlayInfo == null) {
            videoPlayInfo = new VideoPlayInfo();
        }
        // Statistics state is reset for every new video.
        videoPlayInfo.isPrepared = false;
        videoPlayInfo.isPreparedStatistic = false;
        videoPlayInfo.isSeek = false;
        videoPlayInfo.onReadyPlayTime = 0;
        videoPlayInfo.onStartPlayTime = 0;
        videoPlayInfo.videoUrl = videoURL;
        videoPlayInfo.htmlUrl = url;
        if (url != null && url.length() > 0) {
            if (url.indexOf("info.xml") != -1) {
                playingXmlPath = url;
            } else if (url.indexOf("http://media.example") != -1) {
                playingXmlPath = url.substring(0, url.lastIndexOf("card.mp4")) + "info.xml";
            } else {
                int last = url.lastIndexOf(".mp4");
                playingXmlPath = url.replace(url.substring(url.lastIndexOf("/", last) + 1), "info.xml");
            }
            Log.i(TAG, "jsInvokeToPlay");

            playVideo(videoURL, playingXmlPath);
        } else {
            playVideo(videoURL, "");
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (rootLayout != null) {
            // Integer division runs before Math.round, so a 1000 px root gives 333.
            playerHeight = Math.round(rootLayout.getHeight() / 3);
        }
    }

    /**
     * Stores the URL and loads it now if webPlayer exists; otherwise afterInjectView loads it
     * later.
     */
    public void setCurrentURL(String cURL) {
        currentUrl = cURL;
        if (!CryptoUtils.isEmptyOrNull(currentUrl) && webPlayer != null) {
            Log.i(TAG, "goURL----url: " + currentUrl);
            webPlayer.goURL(currentUrl);
        }
    }

    /**
     * Only stored here; onInjectView applies it to the title bar, so it takes effect only when
     * called before the view is injected.
     */
    public void setTitle(String title) {
        this.pageTitle = title;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            Log.i(TAG, "imm hide");
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private boolean isErrorViewShown() {
        return errorView.getVisibility() == View.VISIBLE;
    }

    /**
     * Creates the handler lazily on the calling thread's looper; cancelPendingTasks sets it back
     * to null.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * On card pages, the current right text is saved before it is replaced. On the next non-card
     * page it is restored only if logout was shown; otherwise the right text is cleared.
     */
    private void updateRightButton(String url) {
        if (url.contains("http://m.video.example/mobile/home_action-card")) {
            savedRightText = titleBar.getRightText();
            // Logout appears only when the logged-in user's bid occurs in the card URL.
            if (userInfo.isLogined() && userInfo.getBid() != null && url.contains(userInfo.getBid())) {
                titleBar.setRightText(getString(R.string.logout));
                isLogoutShown = true;
            } else {
                titleBar.setRightText(getString(R.string.close));
                isLogoutShown = false;
            }
        } else if (isLogoutShown) {
            titleBar.setRightText(savedRightText);
            isLogoutShown = false;
        } else {
            titleBar.setRightText("");
        }
    }

    /**
     * Polls every 100 ms. It stops while the loading view is visible, and it starts queued
     * playback and stops once the header is over 20 px. Otherwise it sizes the header to a third
     * of rootLayout and schedules itself again, so the next tick finds the header shown.
     */
    private void checkPlayerSize() {
        Log.i(TAG, "checkPlayerSize_onPlayerActivated");
        if (loadingView.getVisibility() == View.VISIBLE) {
            // doing nothing when the loadingView is shown.
            return;
        }
        if (rootLayout != null && rootLayout.getHeight() > 0) {
            if (headerScrollView.getMaxHeaderHeight() > 20) {// 视频已显示
                Log.i(TAG, "player is on show -- height： " + headerScrollView.getMaxHeaderHeight());
                AsyncRunner.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                videoPlayer.updatePosition();
                                if (shouldStartPlayback) {
                                    videoPlayer.start();
                                    shouldStartPlayback = false;
                                }
                            }
                        }
                );
                return;
            } else {// 视频隐藏
                // A 1800 px rootLayout, for example, gives a 600 px maximum; while an input has
                // focus, the maximum is set but the header stays collapsed.
                playerHeight = Math.round(rootLayout.getHeight() / 3);
                Log.i(TAG, "setMaxHeaderHeight:" + playerHeight);
                if (playerHeight > 0) {
                    headerScrollView.setMaxHeaderHeight(playerHeight);
                    headerScrollView.setCanScrollHeader(true);
                    if (!isFocusIn) {// 不是聚焦输入框位于键盘下
                        try {
                            headerScrollView.setCurrentHeaderHeight(playerHeight);
                        } catch (Exception e) {
                            // If setting the height throws, the header falls back to the collapsed
                            // 1 px state.
                            headerScrollView.setMaxHeaderHeight(1);
                            headerScrollView.setCurrentHeaderHeight(1);
                        }
                    }
                }

            }
        }
        playerSizeChecker = new Runnable() {
            @Override
            public void run() {
                checkPlayerSize();
            }
        };
        getHandler().postDelayed(playerSizeChecker, 100);
    }

    private void updateRightImage(String url) {
        // Only card URLs with _bid- get the 30 dp settings icon that opens UserSpaceActivity;
        // every other page removes the right view and its callback.
        if (url.contains("http://m.video.example/mobile/home_action-card_bid-")) {

            ImageView imageView = new ImageView(getActivity());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayUtils.dip2px(30, getActivity()),
                    DisplayUtils.dip2px(30, getActivity()));
            imageView.setImageResource(R.drawable.setting_icon);
            imageView.setDuplicateParentStateEnabled(true);
            titleBar.setRightView(imageView, lp);

            titleBar.setOnRightImageClickCallBack(new TitleBar.OnRightImageClickCallBack() {
                @Override
                public void onRightImageClick(View rightImageView) {
                    Intent intent = new Intent(getActivity(), UserSpaceActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            titleBar.setOnRightImageClickCallBack(null);
            titleBar.hideRightView();
        }
    }

    /**
     * Destroys webPlayer and sets it to null, so calls guarded by a null check do nothing
     * afterwards.
     */
    private void destroyWebView() {
        if (webPlayer != null) {
            webPlayer.destroy();
            webPlayer = null;
        }
    }

    /**
     * Does nothing while an input has focus. A delay of 0 sets the height and re-enables scrolling
     * at once; any other delay sets the height now and again after the delay, and re-enables
     * scrolling only then.
     */
    private void setHeaderHeightDelayed(int delay) {
        if (!isFocusIn) {
            Log.i(TAG, "set scrollView Height : " + playerHeight);
            if (delay == 0) {
                headerScrollView.setCurrentHeaderHeight(playerHeight);
                headerScrollView.setCanScrollHeader(true);
            } else {
                headerScrollView.setCurrentHeaderHeight(playerHeight);
                delayedHeightTask = new Runnable() {
                    @Override
                    public void run() {
                        headerScrollView.setCurrentHeaderHeight(playerHeight);
                        headerScrollView.setCanScrollHeader(true);
                        delayedHeightTask = null;
                    }
                };
                getHandler().postDelayed(delayedHeightTask, delay);
            }
        }
    }

    /**
     * Empty paths are ignored. checkPlayerSize starts polling first, and shouldStartPlayback lets
     * that poll call start once the header is shown; an empty xmlPath uses the one-argument
     * playVideo.
     */
    private void playVideo(String filePath, String xmlPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }

        checkPlayerSize();
        playingVideoUrl = filePath;

        shouldStartPlayback = true;
        if (xmlPath == null || xmlPath.length() == 0) {

            videoPlayer.playVideo(playingVideoUrl);
        } else {
            Log.i(TAG, " mHeaderView.playVideo( filePath, xmlPath );" + playingVideoUrl + "--" + xmlPath);
            videoPlayer.playVideo(playingVideoUrl, xmlPath);
        }
    }


    /**
     * Removes both pending Runnables and drops the handler, so the next getHandler call creates a
     * new one.
     */
    private void cancelPendingTasks() {
        if (handler != null) {
            if (playerSizeChecker != null) {
                handler.removeCallbacks(playerSizeChecker);
                playerSizeChecker = null;
            }
            if (delayedHeightTask != null) {
                handler.removeCallbacks(delayedHeightTask);
                delayedHeightTask = null;
            }
            handler = null;
        }

    }

    /**
     * 显示或者隐藏loadingview
     *
     * @param isShow
     */
    private void showLoading(boolean isShow) {
        // Showing collapses the header unless a login reload is running. Hiding runs
        // checkPlayerSize when a video is pending or the last URL is an apk, then clears
        // playingVideoUrl so the check runs once per video.
        Log.i(TAG, "showLayout -- " + isShow);
        if (isShow) {// show
            if (!isReloading) {
                headerScrollView.setMaxHeaderHeight(1);
                headerScrollView.setCurrentHeaderHeight(1);
            }

            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            // for check if need to play.
            if ((videoPlayer != null && !CryptoUtils.isEmptyOrNull(playingVideoUrl)) || isApkUrl(lastUrl)) {
                checkPlayerSize();
                playingVideoUrl = "";
            }
        }
    }

    private boolean isApkUrl(final String url) {
        if (CryptoUtils.isEmptyOrNull(url)) {
            return false;
        } else {
            int index = url.indexOf("?");
            return url.substring(0, index == -1 ? url.length() : index).endsWith(".apk");
        }
    }

    /**
     * Compares canonical paths with a trailing separator, so .. segments are resolved and /dl does
     * not match /dl2/x; an IOException counts as outside.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A fileName that resolves outside the download directory, or a URL that is not https, ends
     * with an error toast before any request is made.
     */
    private void downloadApk(String apkurl, String filename) {
        File downloadDir = AppDirectory.getDownloadDir();
        String savePath = downloadDir.getAbsolutePath() + "/" + filename;
        // only an https package; links away from this page open in another screen
        if (!isInsideDir(downloadDir, new File(savePath)) || !apkurl.startsWith("https://")) {
            ToastUtil.error(packageContext, "下载失败");
            return;
        }
        ToastUtil.tip(packageContext, "开始下载");

        httpClient.get(apkurl,
                new ByteResponseHandler() {
                    @Override
                    protected void onProgress(int progress) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.error(packageContext, "下载失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The bytes are written to savePath, a statistics event is posted, and the
                        // file is offered to the package installer through a FileProvider content
                        // URI.
                        FileUtils.saveFile(responseBody, new File(savePath));
                        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "end_download_360root"));
                        Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", new File(savePath));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);


                    }
                });

    }

    /**
     * Timing state for one video: onVideoPlayUrl resets it, and the player listener fills it in to
     * compute the first-frame and block-time reports.
     */
    public class VideoPlayInfo {

        /**
         * 实际视频地址
         */
        public String videoUrl;
        /**
         * 网页视频地址
         */
        public String htmlUrl;
        /**
         * 准备好播放onPrepared
         */
        public boolean isPrepared;
        /**
         * onBufferUpdate中已上报过
         */
        public boolean isPreparedStatistic;
        /**
         * 已seek过
         */
        public boolean isSeek;
        /**
         * 首次onBufferUpdate时间
         */
        public long onReadyPlayTime;
        /**
         * onPrepared时间
         */
        public long onStartPlayTime;

    }

    /**
     * Methods that page scripts call through the app interface; these calls arrive off the UI
     * thread, so the direct path of replaceVideo posts its work with AsyncRunner.runOnUiThread.
     */
    private class JsBridge {
        /**
         * 根据js上获取的视频地址播放视频
         *
         * @param json {
         *             url:''
         *             }
         */
        @JavascriptInterface
        public void replaceVideo(String json) {
            Log.i(TAG, ">> replaceVideo");
            if (CryptoUtils.isEmptyOrNull(json)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                // url and fileUrl are required; if either is missing, JSONException is logged and
                // nothing plays. hyCopySuc and hyVid default to 0.
                final String url = jsonObject.getString("url");
                String fileUrl = jsonObject.getString("fileUrl");
                int hyCopySuc = jsonObject.optInt("hyCopySuc");
                int hyVid = jsonObject.optInt("hyVid");
                // With hyCopySuc 1 and a positive hyVid, the final play URL is resolved first;
                // isHuyaSource records the outcome, and the page's url plays when that source is
                // not used.
                if (hyCopySuc == 1 && hyVid > 0) {//查询是否是虎牙源并开始播放
                    HuyaVideoHelper.getFinallyHuyaVideoUrl(hyVid, new HuyaVideoHelper.OnFinishListener() {
                        @Override
                        public void onFinish(String referer, String playUrl, boolean isPlayHuya) {
                            JallevoApplication.getInstance().isHuyaSource = isPlayHuya;
                            if (isPlayHuya) {
                                onVideoPlayUrl(fileUrl, playUrl);
                            } else {
                                onVideoPlayUrl(fileUrl, url);
                            }
                        }
                    });
                } else {
                    JallevoApplication.getInstance().isHuyaSource = false;
                    AsyncRunner.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onVideoPlayUrl(fileUrl, url);
                        }
                    });
                }
            } catch (JSONException e) {
                Log.e(TAG, "replaceVideo", e);
            }
        }

        @JavascriptInterface
        public boolean isUseLocalPlayer() {
            // Always returns true to page scripts.
            return true;
        }
    }

    /**
     * Runs on the Timer thread, so its UI work is posted through runOnUiThread; it does nothing
     * when the activity is finishing.
     */
    private class LoadingTimeoutTask extends TimerTask {
        @Override
        public void run() {
            if (!getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                        refreshLayout.finishRefresh();
                    }
                });
            }
        }
    }

}
