/*
 * Hosts a web page below a native video player, where the player sits in the collapsible header of
 * a HeaderScrollView and the web view fills the content area. Link loads pass through the wrapper
 * listener: custom privetix-vw scheme links are consumed here for sharing, downloads, messages,
 * login and video lookups, and other links load in place. The page asks for native playback
 * through the JavaScript bridge. onVideoPlayUrl then derives an info.xml address, and playVideo
 * starts a 100 ms polling loop (updatePlayerSize) that sizes the header to a third of the root
 * height and starts playback once it has room. A 6-second timer, the pull-to-refresh layout and a
 * full-screen broadcast receiver share the header, loading view and handler state, which onStop
 * and onDestroy tear down.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.privetix.apvideoplayer.BaseVideoPlayer;
import com.privetix.apvideoplayer.HoneycombVideoPlayer;
import com.privetix.apvideoplayer.IcsVideoPlayer;
import com.privetix.apvideoplayer.LegacyVideoPlayer;
import com.privetix.apvideoplayer.VideoPlayer;
import com.privetix.apvideoplayer.listener.VideoPlayerListener;
import com.privetix.common.beans.net.BinaryResponseHandler;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.ui.widget.popup.callback.AlertCallback;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;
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
import com.privetix.jallevo.domain.TitleStore;
import com.privetix.jallevo.domain.ShareEntity;
import com.privetix.jallevo.impl.WebViewWithNavPlayer;
import com.privetix.jallevo.infrastructure.helper.BrowserHelper;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.HuyaVideoHelper;
import com.privetix.jallevo.infrastructure.helper.VideoStatisticsHelper;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;
import com.privetix.system.beans.shareManager.ShareWork;
import com.privetix.system.component.webview.WebViewListener;
import com.privetix.system.component.webview.WebViewWrapper;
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

public class NewWebViewActivity extends InjectingActivity implements HeaderScrollView.OnHeaderHeightChangedListener {

    /**
     * URL of the latest page whose load started; showLayout checks it to decide whether an .apk
     * page needs the player size re-checked.
     */
    private String currentUrl;
    /**
     * First URL whose load finished; it is set once and never reset, so a back navigation that
     * starts while url still equals it closes the screen.
     */
    private String firstPageUrl;
    /**
     * Page URL the screen tracks: it starts from the "url" extra and is overwritten on every
     * started load, and it keys the title store and is reloaded by pull-to-refresh and after
     * login.
     */
    private String url;

    private static final String TAG = "NewWebViewActivity";
    private SmartRefreshLayout refreshLayout;
    WebViewWrapper webViewWrapper;
    @Inject
    Account accountBean;
    ViewGroup contentBox;
    TitleBar titleBar;
    private View playerView;
    @Inject
    RequestParamsFactory requestClient;
    @Inject
    HttpRequestClient httpClient;
    Runnable checkRunnable;
    @Inject
    @QualifierPackageContext.packageContext
    Context appContext;
    private HeaderScrollView headerScrollView;
    private VideoPlayer videoPlayer;
    private String currentVideoUrl;
    private static final int REQUEST_LOGIN = 10;
    private static final int REQUEST_REGISTER = 11;
    /**
     * 标记topbar显示
     */
    private boolean isLoggedInPage = false;
    private String rightTextBackup;
    /**
     * Expanded header height, one third of the root view height as an integer, e.g. a root height
     * of 1800 gives 600.
     */
    private int playerMaxHeight;
    /**
     * Orientation requested when the screen was created, restored when web video leaves full
     * screen.
     */
    private int originalOrientation;
    // 主布局
    ViewGroup rootView;
    // 错误提示信息
    TextView networkErrorView;
    /**
     * True when Build.MODEL contains "MI"; only then are jallevo-opt focus messages acted on.
     */
    boolean isXiaomi;
    private String deviceModel;
    private VideoInfo videoInfo;
    private DisplayMetrics displayMetrics;

    /**
     * True only while a reload after a successful login is running, which keeps showLayout(true)
     * from collapsing the header.
     */
    private boolean isLoading = false;
    /**
     * True when the visible display frame starts below the top of the window; the full-screen
     * receiver only toggles FLAG_FULLSCREEN in that case.
     */
    private boolean hasStatusBar = false;
    /**加载动画*/
    View loadingView;
    private ShareEntity shareEntity;
    private String title;
    /**
     * Suffix from the "endTag" extra, appended to the first URL that passes
     * shouldOverrideUrlLoading and then cleared so it is used once.
     */
    private String endTag;
    /**
     * 等待进行视频的播放
     */
    private boolean pendingPlay = false;
    /**
     * Set by back navigation; if the next started load begins while still on the first page, the
     * screen finishes instead of loading.
     */
    private boolean pendingReload;
    /**
     * Name under which JsBridge is exposed to page scripts, so pages call it as app.method().
     */
    private static final String JS_APP_OBJECT_NAME = "app";
    /**
     * 播放器是否位于全屏
     */
    private boolean isFullScreen;
    /**
     * 全屏接收者
     */
    private FullScreenReceiver fullScreenReceiver;
    /**
     * 广播过滤器
     */
    private IntentFilter playerFilter;
    /**
     * 锁定播放器滚动高度
     */
    private boolean isHeaderLocked = false;

    private View errorView;
    private WebView webView;
    /**
     * Delayed header restore posted by scheduleHeaderRestore, cleared by clearHandlerCallbacks or
     * a login request.
     */
    private Runnable scrollRunnable;

    @Override
    public void afterInject() {
        // Reads the launch extras into fields before any view setup uses url, title or endTag.
        Log.i(TAG, "afterInject");
        super.afterInject();
        shareEntity = getIntent().getParcelableExtra("data");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        endTag = getIntent().getStringExtra("endTag");
    }

    @Override
    public void afterInjectView(View contentView) {
        super.afterInjectView(contentView);
        int statusBH = getStatusBarHeight();
        // A status bar is assumed present when the visible frame starts below y = 0.
        hasStatusBar = statusBH > 0 ? true : false;

        titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {

            @Override
            public void onRightTextClick(View view) {
                // On a logged-in page with an active account the right button logs out after
                // confirmation, otherwise it hides the keyboard, destroys the web view and closes
                // the screen.
                if (isLoggedInPage && accountBean.isLogined()) {
                    PopupHelper.popupConfirm(alertBuilder, "确认退出登录？", new AlertCallback() {
                        @Override
                        public boolean onYes(DialogAlertContract di) {
                            finish();
                            // The screen is finished before the logout command event is posted, so
                            // the logout is handled outside this screen.
                            EventBus2.postCommandEvent(new AccountEvent("AccountEvent_logout"));
                            return super.onYes(di);
                        }
                    });
                } else {
                    hideKeyboard();
                    destroyWebView();
                    finish();
                }
            }
        });
        webViewWrapper.setFaileView(errorView);
        webViewWrapper.setVideoViewGroup(rootView);
        webViewWrapper.setListener(new WebViewListener() {

            @Override
            public void onError(int errorCode, String description, String failingUrl) {
                // A load error hides the loading view, which lets showLayout(false) resize the
                // player if a video was requested.
                showLayout(false);
                isLoading = false;
            }

            @Override
            public void onFinish(String url) {
                Log.i(TAG, "page--onFinish--" + url);
                isLoading = false;
                // The page arrived, so the 6-second timeout is no longer needed; purge and cancel
                // stop any pending TimeoutTask.
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                    timer = null;
                }
                if (firstPageUrl == null) {
                    firstPageUrl = url;
                }
                // Uses the title stored by onReceivedTitle for the same url key, so a page keeps
                // its title when revisited.
                String title = (String) historyStore.getValue_key(NewWebViewActivity.this.url);
                if (title.length() > 0) {
                    titleBar.setTitle(title);
                }
                showLayout(false);
                Log.i(TAG, "page--onFinish--web getURL:" + webViewWrapper.getURL());
            }

            @Override
            public void onStarted(String url) {
                Log.i(TAG, "page--started--" + url);
                clearHandlerCallbacks();
                // Closing rule: after a back action (pendingReload) a new load that starts while
                // the tracked url still equals the first page means the user is backing out of the
                // first page, so the screen finishes instead.
                if (firstPageUrl != null && NewWebViewActivity.this.url != null && firstPageUrl.equals(NewWebViewActivity.this.url)
                        && pendingReload) {
                    clearHandlerCallbacks();
                    finish();
                    return;
                }
                // Each started load becomes the tracked url; the order matters because the check
                // above compares the previous url.
                NewWebViewActivity.this.url = url;
                currentUrl = url;
                Log.e("onStarted",url + "=====" + NewWebViewActivity.this.url);
                pendingReload = false;
                // Both branches show the loading view, but the 6-second timeout is armed only when
                // no error view is showing; any older timer is cancelled first so only one timeout
                // is pending.
                if (isErrorShown()) {
                    showLayout(true);
                } else {
                    showLayout(true);
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new TimeoutTask(), 6000);
                }
                Log.i(TAG, "showLayout -- mHeaderView.isPrepared true");
                // Any running native video is paused whenever a new page starts.
                videoPlayer.pause();
            }

            @Override
            public void onReceivedTitle(String title) {
                // The title passed in the intent always wins over the page title, and whichever is
                // shown is stored under the current url.
                title = NewWebViewActivity.this.title != null ? NewWebViewActivity.this.title : title;
                titleBar.setTitle(title);
                historyStore.putKeyValue(NewWebViewActivity.this.url, title);
            }

            @Override
            public String shouldOverrideUrlLoading(String url) {
                refreshLayout.setEnabled(true);
                isVideoPrepared = false;
                if (endTag != null) {
                    url = url + endTag;
                    endTag = null;
                }
                if (url.contains("privetix-vw://videoshare")) {
                    Log.i(TAG, "share");
                    // The intent's share entity is reused when present; otherwise a photo share is
                    // created. Keys "ti" and "url" are required and a JSON error drops the share.
                    if (shareEntity == null) {
                        shareEntity = new ShareEntity();
                        shareEntity.type = "photo";
                    }
                    String encodedJSONString = URLDecoder.decode(url.substring(25));
                    try {

                        JSONObject shareJson = new JSONObject(encodedJSONString);
                        shareEntity.title = shareJson.getString("ti");
                        shareEntity.targetUrl = shareJson.getString("url");
                        if (shareJson.has("desc")) {
                            shareEntity.shareContent = shareJson.getString("desc");
                        }
                        if (shareJson.has("work")) {
                            shareEntity.photoPath = shareJson.getString("work");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }

                    Intent intent = new Intent(NewWebViewActivity.this.context, ShareActivity.class);
                    intent.putExtra("shareEntity", shareEntity);
                    intent.putExtra("fromWebFlag", true);
                    startActivity(intent);
                    return null;
                }
                if (url.contains("privetix-vw://download/")) {
                    String encodedJSONString = url.substring(23);
                    try {
                        JSONObject responseJSON = new JSONObject(URLDecoder.decode(encodedJSONString));
                        String downLoadPath = responseJSON.getString("apkUrl");
                        String fileName = responseJSON.getString("fileName");
                        downloadApk(downLoadPath, fileName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                if (url.contains("privetix-vw://jallevo-opt/")) {
                    String encodedJSONString = url.substring(26);
                    if (isXiaomi) {
                        try {
                            JSONObject responseJSON = new JSONObject(URLDecoder.decode(encodedJSONString));
                            String focusIn = responseJSON.getString("focusIn");
                            Log.i(TAG, "jallevo-opt focusIn: " + focusIn);
                            if (focusIn.equals("0")) {
                                isHeaderLocked = false;
                                scheduleHeaderRestore(1000);
                            } else if (focusIn.equals("1")) {
                                isHeaderLocked = true;
                                headerScrollView.setCurrentHeaderHeight(1);
                                headerScrollView.setCanScrollHeader(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                // Payment and app-link schemes are handed to an external app with ACTION_VIEW; the
                // return in finally makes the result null whether or not the launch threw.
                if (url.contains("weixin://wap/pay") || url.contains("https://mapi.alipay.com") || url.contains("mqqapi://forward/url")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        NewWebViewActivity.this.getContainerActivity().startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.error(NewWebViewActivity.this, "APP启动失败,请检查是否已安装该APP");
                    } finally {
                        return null;
                    }
                }
                if (url.contains("privetix-vw://openWay/")) {
                    String encodedJSONString = url.substring(22);
                    try {

                        JSONObject shareJson = new JSONObject(URLDecoder.decode(encodedJSONString));
                        String targetUrl = shareJson.optString("targetUrl");
                        if (CryptoUtils.isEmptyOrNull(targetUrl)) {
                            targetUrl = url;
                        }
                        int way = shareJson.optInt("way");
                        if (way == 1) {
                            BrowserHelper.openUrl(NewWebViewActivity.this, targetUrl);
                            return null;
                        } else {

                            return targetUrl;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return url;
                }
                if (url.contains("privetix-vw://openout/")) {
                    // The rest of the URL after the 22-character prefix is a plain encoded URL
                    // opened outside the app; the screen is closed in finally even when no app can
                    // open it.
                    String encodedJSONString = URLDecoder.decode(url.substring(22));
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(encodedJSONString));
                        NewWebViewActivity.this.getContainerActivity().startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.error(NewWebViewActivity.this, "链接打开失败, 请到浏览器中查看");
                    } finally {
                        finish();
                    }
                    return null;
                }
                if (url.contains("privetix-vw://loadInCurrentPage/")) {
                    return URLDecoder.decode(url.substring(32));
                }
                if (url.contains("privetix-vw://message/")) {
                    // A message containing either of the two error words shows as an error toast,
                    // any other as a tip, and the screen always closes afterwards.
                    String msg = URLDecoder.decode(url.substring(22));
                    if (msg != null) {
                        if (msg.contains("失败") || msg.contains("错误")) {
                            ToastUtil.error(appContext, msg);
                        } else {
                            ToastUtil.tip(appContext, msg);
                        }
                    }
                    finish();
                    return null;
                }
                if (url.contains("privetix-vw://login/self")) {
                    // The screen finishes but the link is still returned for loading.
                    finish();
                    return url;
                }
                if (url.contains("privetix-vw://video/")) {
                    // The asset id after the 20-character prefix is put into the lookup URL. On
                    // response code 0 the asset's shareUrl is passed back through this same
                    // method, so a scheme shareUrl is dispatched like any other link before goURL
                    // loads it.
                    String assetId = URLDecoder.decode(url.substring(20));
                    String requestUrl = "http://m.privetix.com/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-%1$s.html";
                    requestUrl = requestUrl.replace("%1$s", assetId);
                    httpClient.get(requestUrl, new JsonResponseHandler() {
                        @Override
                        protected void onSuccess(JSONObject response) {
                            if (response.optInt("code") == 0) {
                                JSONObject data = response.optJSONObject("data");
                                JSONObject assetInfo = data.optJSONObject("assetInfo");
                                String shareUrl = assetInfo.optString("shareUrl");
                                if (webViewWrapper != null) {
                                    webViewWrapper.goURL(shouldOverrideUrlLoading(shareUrl));
                                }
                            }
                        }

                        @Override
                        protected void onFail(Throwable error, String responseString, String url) {

                        }
                    });
                    return null;
                }
                if (url.contains("privetix-vw://sharepage")) {
                    // 9-character "sharepage" makes the prefix 23 long, and substring(24) skips
                    // one separator. Each field falls back to an alternate key: ti/title,
                    // desc/content, url/targetUrl, work/imageUrl. A share with no image aborts
                    // with an error toast.
                    String encodedJSONString = URLDecoder.decode(url.substring(24));
                    try {

                        JSONObject shareJson = new JSONObject(encodedJSONString);
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.title = shareJson.optString("ti");
                        shareEntity.type = "video";
                        shareEntity.shareContent = shareJson.optString("desc");
                        shareEntity.targetUrl = shareJson.optString("url");
                        shareEntity.photoPath = shareJson.optString("work");
                        if (CryptoUtils.isEmptyOrNull(shareEntity.title)) {
                            shareEntity.title = shareJson.optString("title");
                        }
                        if (CryptoUtils.isEmptyOrNull(shareEntity.shareContent)) {
                            shareEntity.shareContent = shareJson.optString("content");
                        }
                        if (CryptoUtils.isEmptyOrNull(shareEntity.targetUrl)) {
                            shareEntity.targetUrl = shareJson.optString("targetUrl");
                        }
                        if (CryptoUtils.isEmptyOrNull(shareEntity.photoPath)) {
                            shareEntity.photoPath = shareJson.optString("imageUrl");
                        }
                        if (CryptoUtils.isEmptyOrNull(shareEntity.photoPath)) {
                            ToastUtil.error(appContext, "解析分享信息错误，无法分享");
                            return null;
                        }

                        Intent intent = new Intent(NewWebViewActivity.this.context, ShareActivity.class);
                        intent.putExtra("shareEntity", shareEntity);
                        intent.putExtra("fromWebFlag", true);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                // Pages matching this fixed host path lock the header, so updatePlayerSize keeps
                // the player collapsed.
                if (url.contains("a1.lieyou.com/android")) {
                    isHeaderLocked = true;
                }
                return url;
            }

            @Override
            public void onVideoExitFull() {
                // Leaving web video full screen undoes onVideoFull: original orientation, visible
                // title bar and pull-to-refresh back on.
                NewWebViewActivity.this.setRequestedOrientation(originalOrientation);
                titleBar.setVisibility(View.VISIBLE);
                refreshLayout.setEnabled(true);
            }

            @Override
            public void onVideoFull() {
                titleBar.setVisibility(View.GONE);
                // Sensor orientation lets the full-screen web video rotate; refresh is turned off
                // so vertical gestures don't trigger a reload.
                NewWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                refreshLayout.setEnabled(false);
            }

            @Override
            public void onGobackFinished() {
                hideKeyboard();
                destroyWebView();
                finish();
            }

            @Override
            public void onLoginOveride() {
                // With outside login a RequestLoginEvent is posted under a timestamp id; otherwise
                // LoginActivity is started and its result arrives in onActivityResult2 with
                // REQUEST_LOGIN.
                if (AppConstants.isOutLogin) {
                    Log.i(TAG, "onLoginOveride outside");
                    loginRequestId = String.valueOf(System.currentTimeMillis());
                    EventBus2.post(new RequestLoginEvent("", loginRequestId));
                } else {
                    Log.i(TAG, "onLoginOveride inside");
                    Intent intent = new Intent(NewWebViewActivity.this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                }
                // A pending header restore is dropped so it does not expand the player while login
                // is in progress.
                if(scrollRunnable != null) {
                    getHandler().removeCallbacks(scrollRunnable);
                    scrollRunnable = null;
                }
            }

            @Override
            public void onRegisterOveride() {
                Intent intent = new Intent(NewWebViewActivity.this, RegisterActivity.class);
                startActivityForResult(intent, REQUEST_REGISTER);
            }
        });

        // The first load only runs when a URL was passed in; without one the web view stays empty.
        if (!CryptoUtils.isEmptyOrNull(url)) {
            Log.i(TAG, "goURL----url: " + url);
            webViewWrapper.goURL(url);
        }
    }

    private String loginRequestId;

    /**
     * Top of the window's visible display frame, which is 0 when nothing such as a status bar
     * covers the top.
     */
    public int getStatusBarHeight() {
        Rect rect = new Rect();
        NewWebViewActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Called on every back action to arm the first-page check in onStarted and clear the requested
     * video so showLayout does not re-run the size check for it.
     */
    public void onActivityGoBack() {
        pendingReload = true;
        currentVideoUrl = "";
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // After a successful login the tracked url is reloaded: a fresh load if the web view has
        // moved elsewhere, a refresh if it is still there. isLoading keeps the header from
        // collapsing during that load.
        if (REQUEST_LOGIN == requestCode) {
            if (resultCode == RESULT_OK) {
                isLoading = true;
                if (!TextUtils.equals(url, webViewWrapper.getURL())) {
                    webViewWrapper.goURL(url);
                } else {
                    webViewWrapper.refresh();
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled login restores the expanded header at once, unless it is locked.
                isLoading = false;
                scheduleHeaderRestore(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onActivityGoBack();
    }

    /**
     * Polls every 100 ms until the header can host the player. It stops without rescheduling when
     * the loading view is visible or once the maximum header height exceeds 20, at which point it
     * positions the player and starts any pending playback. Otherwise it sets the maximum to a
     * third of the root height, e.g. 900 px gives 300, and reposts itself, so the next pass
     * normally finds 300 > 20 and stops.
     */
    private void updatePlayerSize() {
        Log.i(TAG, "checkPlayerSize_onPlayerActivated");
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (rootView != null) {
            if ((rootView.getHeight() > 0)) {
                if (headerScrollView.getMaxHeaderHeight() > 20) {
                    Log.i(TAG, "player is on show -- height： " + headerScrollView.getMaxHeaderHeight());
                    AsyncRunner.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoPlayer.updatePosition();
                            if (pendingPlay && videoPlayer != null) {
                                videoPlayer.start();
                                pendingPlay = false;
                            }
                        }
                    });
                    return;
                } else {
                    // Integer division happens before Math.round, so e.g. a 1000 px root gives
                    // 333.
                    playerMaxHeight = Math.round(rootView.getHeight() / 3);
                    Log.i(TAG, "setMaxHeaderHeight:" + playerMaxHeight);
                    if (playerMaxHeight > 0) {
                        headerScrollView.setMaxHeaderHeight(playerMaxHeight);
                        headerScrollView.setCanScrollHeader(true);
                        // An unlocked header is expanded to the new maximum; a locked one gets a
                        // maximum of 0 and no scrolling, so the poll keeps repeating until the
                        // loading view shows or callbacks are cleared.
                        if (!isHeaderLocked) {
                            try {
                                AsyncRunner.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        headerScrollView.setCurrentHeaderHeight(playerMaxHeight);
                                    }
                                });
                            } catch (Exception e) {
                                headerScrollView.setMaxHeaderHeight(1);
                                headerScrollView.setCurrentHeaderHeight(1);
                            }
                        } else {
                            headerScrollView.setMaxHeaderHeight(0);
                            headerScrollView.setCanScrollHeader(false);
                        }
                    }
                }
            }
        }
        // The next pass is stored in checkRunnable so clearHandlerCallbacks can cancel it.
        checkRunnable = new Runnable() {
            @Override
            public void run() {
                updatePlayerSize();
            }
        };
        getHandler().postDelayed(checkRunnable, 100);
    }

    /**
     * 播放状态信息
     */
    public class VideoInfo {
        public String videoUrl;
        public String htmlUrl;
        /**
         * Time of the first buffer update, 0 until one arrives.
         */
        public long onReadyPlayTime;
        /**
         * Time onPrepared fired; minus onReadyPlayTime it gives the first-frame time, e.g. 1350 −
         * 1000 = 350 ms.
         */
        public long onStartPlayTime;
        /**
         * 视频播放数据是否已初始化缓冲成功
         */
        public boolean isPrepared;
        /**
         * 统计是否完成
         */
        public boolean isPreparedStatistic;
        /**
         * Set after a seek completes, so a later onPrepared skips the block-time report.
         */
        public boolean isSeek;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Keeps the screen on while this activity is shown, since it plays video.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        displayMetrics = new DisplayMetrics();

        originalOrientation = NewWebViewActivity.this.getRequestedOrientation();

        historyStore = new TitleStore();
        this.deviceModel = Build.MODEL;
        // Device check based on the model string, used to gate jallevo-opt handling.
        this.isXiaomi = deviceModel.contains("MI");
    }

    private TitleStore historyStore;

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Teardown order: pending handler work and the load timeout stop first, then the web view
        // is destroyed and the player released.
        clearHandlerCallbacks();
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (webViewWrapper != null) {
            webViewWrapper.destroy();
            webViewWrapper = null;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        isLoading = false;
        super.onDestroy();
    }

    /**
     * True when the URL's path, ignoring any query, ends in ".apk", e.g. "/a/app.apk?x=1" is cut
     * at "?" to "/a/app.apk". Null or empty input gives false.
     */
    private boolean isApkUrl(String url) {
        if (!CryptoUtils.isEmptyOrNull(url)) {
            int indexofStarted = url.indexOf("?");
            String findUrl = url.substring(0, indexofStarted == -1 ? url.length() : indexofStarted);
            if (findUrl.endsWith(".apk")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHearderHeightChanged(int height) {
        Log.i(TAG, ",播放器高度:::" + height);
        if (height > 1) {
            videoPlayer.setPlayerSize(height);
            videoPlayer.setHandleAble(height == headerScrollView.getMaxHeaderHeight());
        }
    }

    @Override
    public void onInject(Object o) {
        // Dependencies are injected before the superclass continues, so @Inject fields are set
        // before afterInject runs.
        this.component.inject(this);
        super.onInject(o);
    }

    @Override
    public void onInjectView(View contentView) {
        Log.i(TAG, "onInjectView");
        titleBar = (TitleBar) contentView.findViewById(R.id.titleBar);
        contentBox = (ViewGroup) contentView.findViewById(R.id.contentBox);
        // The web view wrapper is built on the application context rather than this activity.
        webViewWrapper = new WebViewWithNavPlayer(getContainerActivity().getApplicationContext());

        WebSettings mWebSettings = webViewWrapper.getWebView().getSettings();
        // Password saving and every form of file access from pages are turned off for this web
        // view.
        mWebSettings.setSavePassword(false);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        rootView = (ViewGroup) contentView.findViewById(R.id.root);
        networkErrorView = (TextView) contentView.findViewById(R.id.networkLoadError);
        loadingView = contentView.findViewById(R.id.loadingView);
        loadingView.setBackgroundResource(android.R.color.white);
        headerScrollView = new HeaderScrollView(this);
        // The header starts collapsed at 1 px; updatePlayerSize expands it once a video is
        // requested.
        headerScrollView.setMaxHeaderHeight(1);
        headerScrollView.setCurrentHeaderHeight(1);
        errorView = (ViewGroup) contentView.findViewById(R.id.load_error);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.srl_webview);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the tracked url, which is the latest started page rather
                // than the first.
                if (!CryptoUtils.isEmptyOrNull(url) && webViewWrapper != null) {
                    Log.i(TAG, "goURL----url: " + url);
                    webViewWrapper.goURL(url);
                }

            }
        });
        refreshLayout.setHeaderHeight(DensityUtils.dp(50, this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        // Picks the player implementation by SDK level: ICS and newer, Honeycomb, or legacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            videoPlayer = new IcsVideoPlayer(getBaseContext(), getWindow());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            videoPlayer = new HoneycombVideoPlayer(getBaseContext(), getWindow());
        } else {
            videoPlayer = new LegacyVideoPlayer(getBaseContext(), getWindow());
        }
        ((BaseVideoPlayer) videoPlayer).setVideoPlayerListener(new VideoPlayerListener() {
            @Override
            public void onBufferUpdate(MediaPlayer mp, int percent) {
                // Only the first buffer update records the ready time, since it is checked against
                // 0.
                if (videoInfo.onReadyPlayTime == 0) { // 准备
                    videoInfo.onReadyPlayTime = System.currentTimeMillis();
                }

                // The prepared-state block statistic is sent once per video, guarded by
                // isPreparedStatistic.
                if (videoInfo.isPrepared && !videoInfo.isPreparedStatistic) {
                    videoInfo.isPreparedStatistic = true;
                    VideoStatisticsHelper.statisticsVideoBlockTimes(NewWebViewActivity.this, videoInfo.videoUrl, "0", "1", 0L, "mp4");
                }
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once a video is prepared pull-to-refresh is disabled, and the scroll listener
                // keeps it off until a new link load resets isVideoPrepared.
                isVideoPrepared = true;
                refreshLayout.setEnabled(false);
                videoInfo.isPrepared = true;
                videoInfo.onStartPlayTime = System.currentTimeMillis();

                if (!videoInfo.isSeek) {
                    VideoStatisticsHelper.statisticsVideoBlockTimes(NewWebViewActivity.this, videoInfo.videoUrl, "1", "0", videoInfo.onStartPlayTime - videoInfo.onReadyPlayTime, "mp4");
                }

                VideoStatisticsHelper.statisticsFirstFrameTime(NewWebViewActivity.this, videoInfo.onStartPlayTime - videoInfo.onReadyPlayTime);
            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                videoInfo.isSeek = true;
            }
        });
        // The player is cast to View and placed in the header; the wrapper fills the content area
        // and doubles as the scrollable view that drives header collapse.
        playerView = (View) videoPlayer;
        headerScrollView.addHeaderView(playerView, -1, -1);
        headerScrollView.addContentView((View) webViewWrapper, -1, -1);
        headerScrollView.setScrollableView((ScrollableView) webViewWrapper);
        headerScrollView.setOnHearderHeightChangedListnenr(this);
        contentBox.addView(headerScrollView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webViewWrapper.addJavascriptInterface(new JsBridge(), JS_APP_OBJECT_NAME);
        // Full-screen broadcasts from the player use this action; the receiver is registered in
        // onResume and unregistered in onPause.
        playerFilter = new IntentFilter();
        playerFilter.addAction("com.privetix.apvideoplayer");
        fullScreenReceiver = new FullScreenReceiver();
        headerScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Despite its name this is the full root view height; while the player is full
                // screen the header is kept at that height on every layout pass, e.g. after
                // rotation.
                int heightDiff = headerScrollView.getRootView().getHeight();
                if (heightDiff > 100) {
                    if (isFullScreen) {
                        headerScrollView.setMaxHeaderHeight(heightDiff);
                        headerScrollView.setCurrentHeaderHeight(heightDiff);
                    }
                }
            }
        });
    }

    /**
     * 全屏监听
     */
    private class FullScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String type = intent.getExtras().getString("type");
            int screenHeight = contentBox.getRootView().getHeight(); // 获取当前屏幕高度
            Log.i(TAG, "Receiver1 接收到:" + type);
            if (type.equals("fullScreen")) {
                // The window's full-screen flag is toggled only when a status bar was detected in
                // afterInjectView.
                if (hasStatusBar) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(params);
                }
                isFullScreen = true;
                titleBar.setVisibility(View.GONE);// 设置全屏
                headerScrollView.setMaxHeaderHeight(screenHeight);
                headerScrollView.setCurrentHeaderHeight(screenHeight);
                headerScrollView.setCanScrollHeader(false);
            } else {
                if (hasStatusBar) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(params);
                }
                isFullScreen = false;
                titleBar.setVisibility(View.VISIBLE);

                int normalHeight = intent.getExtras().getInt("orgH");

                headerScrollView.setMaxHeaderHeight(normalHeight);
                headerScrollView.setCurrentHeaderHeight(normalHeight);
                headerScrollView.setCanScrollHeader(true);
            }
        }
    }

    /**
     * Methods exposed to page scripts as window.app; they run off the UI thread, which is why
     * replaceVideo hands its work to runOnUiThread.
     */
    private class JsBridge {
        @JavascriptInterface
        public boolean isUseLocalPlayer() {
            // Always tells the page that native playback is used.
            return true;
        }

        @JavascriptInterface
        public void replaceVideo(String msg) {
            Log.i(TAG, ">> replaceVideo");
            if (!CryptoUtils.isEmptyOrNull(msg)) {
                try {
                    JSONObject obj = new JSONObject(msg);
                    final String netSource = obj.getString("url");
                    final String fileUrl = obj.getString("fileUrl");
                    final int hyCopySuc = obj.optInt("hyCopySuc");
                    final int hyVid = obj.optInt("hyVid");
                    runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    if (hyCopySuc == 1 && hyVid > 0) {
                        HuyaVideoHelper.getFinallyHuyaVideoUrl(hyVid, new HuyaVideoHelper.OnFinishListener() {
                            @Override
                            public void onFinish(String sourceUrl, String cdnURL, boolean isPlayCopySucc) {
                                JallevoApplication.getInstance().isHuyaSource = isPlayCopySucc;
                                if (isPlayCopySucc) {
                                    onVideoPlayUrl(fileUrl, cdnURL);
                                } else {
                                    onVideoPlayUrl(fileUrl, netSource);
                                }
                            }
                        });
                    } else {
                        JallevoApplication.getInstance().isHuyaSource = false;
                        onVideoPlayUrl(fileUrl, netSource);
                    }
                    }
                    });

                } catch (JSONException e) {
                    Log.e(TAG, "replaceVideo", e);
                }
            }
        }
    }


    /**
     * Resets VideoInfo, derives the info.xml address from htmlUrl (or videoUrl when htmlUrl is
     * empty) and hands both to playVideo.
     */
    public void onVideoPlayUrl(String htmlUrl, String videoUrl) {
        Log.i(TAG, "onVideoPlayUrl---url==" + htmlUrl + "---videoURL=" + videoUrl);
        if (htmlUrl == null || htmlUrl.length() == 0) {
            htmlUrl = videoUrl;
        }
        if (videoInfo == null) {
            videoInfo = new VideoInfo();
        }
        videoInfo.isPrepared = false;
        videoInfo.isPreparedStatistic = false;
        videoInfo.isSeek = false;
        videoInfo.onReadyPlayTime = 0;
        videoInfo.onStartPlayTime = 0;
        videoInfo.videoUrl = videoUrl;
        videoInfo.htmlUrl = htmlUrl;

        if (htmlUrl != null && htmlUrl.length() > 0) {
            String xmlUrl;
            if (htmlUrl.indexOf("info.xml") != -1) {
                xmlUrl = htmlUrl;
            } else {

                // For the special host prefix the name before "card.mp4" is replaced, e.g.
                // ".../v/card.mp4" becomes ".../v/info.xml".
                if (htmlUrl.indexOf("http://7xnytg") != -1) {
                    xmlUrl = htmlUrl.substring(0, htmlUrl.lastIndexOf("card.mp4")) + "info.xml";
                } else {
                    // Otherwise the file name after the last "/" before ".mp4" is swapped, e.g.
                    // ".../a/b/clip.mp4" becomes ".../a/b/info.xml"; replace swaps every
                    // occurrence of that name.
                    xmlUrl = htmlUrl.replace(htmlUrl.substring(htmlUrl.lastIndexOf("/",
                            htmlUrl.lastIndexOf(".mp4"))+1), "info.xml");
                }
            }

            currentXmlUrl = xmlUrl;
            Log.i(TAG, "jsInvokeToPlay");
            playVideo(videoUrl, currentXmlUrl);
        } else {
            playVideo(videoUrl, "");
        }

    }

    private String currentXmlUrl;

    private boolean isVideoPrepared = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Recomputes the expanded height whenever focus changes, when the root view usually has
        // its final size.
        if (rootView != null) {
            playerMaxHeight = Math.round(rootView.getHeight() / 3);
        }
    }

    private Timer timer;

    /**
     * Fires 6 seconds after a page starts; if the page has not finished by then the loading view
     * is hidden anyway on the UI thread, unless the activity is finishing.
     */
    private class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            if (!isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLayout(false);
                    }
                });
            }
        }
    }

    /**
     * Cancels the size poll and any header restore, then drops the handler so getHandler creates a
     * fresh one for later posts.
     */
    private void clearHandlerCallbacks() {
        if (handler != null) {
            if (checkRunnable != null) {
                handler.removeCallbacks(checkRunnable);
                checkRunnable = null;
            }
            if (scrollRunnable != null) {
                handler.removeCallbacks(scrollRunnable);
                scrollRunnable = null;
            }
            handler = null;
        }
    }

    Handler handler;

    private void destroyWebView() {
        if (webViewWrapper != null) {
            webViewWrapper.destroy();
            webViewWrapper = null;
        }
    }

    /**
     * Lazily creates the handler on the calling thread's looper; all callers here run on the UI
     * thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) NewWebViewActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            Log.i(TAG, "imm hide");
            imm.hideSoftInputFromWindow(NewWebViewActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * webview上是否展示错误提示
     */
    private boolean isErrorShown() {
        return errorView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onTitleBack() {
        if (webViewWrapper != null) {
            webViewWrapper.goBack();
        }
        onActivityGoBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it first leaves player full screen, otherwise it arms the
        // first-page check and steps back in the web history, and the wrapper's onGobackFinished
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoPlayer != null && videoPlayer.getDataCenter().isFullScreen) {
                // 退出全屏
                videoPlayer.screenModeSwitch();
            } else if (webViewWrapper != null) {
                onActivityGoBack();
                webViewWrapper.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateRightText(String url) {
        if (url.contains("http://m.privetix.com/mobile/home_action-card")) {
            rightTextBackup = titleBar.getRightText();
            if (accountBean.isLogined() && accountBean.getBid() != null && url.contains(accountBean.getBid())) {
                titleBar.setRightText(getString(R.string.logout));
                isLoggedInPage = true;
            } else {
                titleBar.setRightText(getString(R.string.close));
                isLoggedInPage = false;
            }
        } else {
            if (isLoggedInPage) {
                titleBar.setRightText(rightTextBackup);
                isLoggedInPage = false;
            } else {
                titleBar.setRightText("");
            }
        }
    }

    /**
     * Empty file paths are ignored. The size check runs first, and pendingPlay asks a later check,
     * once the header has height, to start playback; the info.xml path is passed only when one was
     * derived.
     */
    private void playVideo(String filePath, String xmlPath) {
        if (filePath != null && filePath.length() != 0) {
            updatePlayerSize();
            currentVideoUrl = filePath;
            pendingPlay = true;
            if (xmlPath == null || xmlPath.length() == 0) {
                videoPlayer.playVideo(currentVideoUrl);
            } else {
                Log.i(TAG, " mHeaderView.playVideo( filePath, xmlPath );" + filePath + "--" + xmlPath);
                videoPlayer.playVideo(currentVideoUrl, xmlPath);
            }
        }
    }

    private void showLayout(boolean isShow) {
        Log.i(TAG, "showLayout -- " + isShow);
        // Showing the loading view collapses the header to 1 px except during a post-login reload.
        if (isShow) {
            if (!isLoading) {
                headerScrollView.setMaxHeaderHeight(1);
                headerScrollView.setCurrentHeaderHeight(1);
            }
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            // When a video was requested or the page is an .apk URL, the player size is re-checked
            // and the request is cleared so later loads don't repeat it.
            if ((videoPlayer != null && !CryptoUtils.isEmptyOrNull(currentVideoUrl)) || isApkUrl(currentUrl)) {
                updatePlayerSize();
                currentVideoUrl = "";
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
        // Registered in onResume, so pause and resume keep the receiver paired.
        if (null != fullScreenReceiver)
            unregisterReceiver(fullScreenReceiver);
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
        registerReceiver(fullScreenReceiver, playerFilter);
    }

    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    protected void onStart() {
        super.onStart();
        // A new scroll listener is added on each start and removed in onStop. Pull-to-refresh is
        // allowed only when the page is scrolled to the top and no native video is prepared.
        refreshLayout.getViewTreeObserver().addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (webViewWrapper != null && webViewWrapper.getWebView() != null) {
                    float scrollY = webViewWrapper.getWebView().getScrollY();
                    Log.i(TAG, "   scrollY:::::::::::::::" + scrollY);
                    if (scrollY == 0.0 && !isVideoPrepared) {
                        refreshLayout.setEnabled(true);
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onDestroy");
        // Pending handler work is cancelled and any web or native video playback is stopped when
        // the screen is no longer visible.
        clearHandlerCallbacks();
        super.onStop();
        if (webViewWrapper != null) {
            webViewWrapper.exitFullScreen();
        }
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        refreshLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    /**
     * Does nothing while the header is locked. A delay of 0 expands and unlocks at once; a
     * positive delay expands now and again after the delay, re-enabling scrolling only then.
     */
    private void scheduleHeaderRestore(int delay) {
        if (!isHeaderLocked) {
            Log.i(TAG, "set scrollView Height : " + playerMaxHeight);
            if (delay == 0) {
                headerScrollView.setCurrentHeaderHeight(playerMaxHeight);
                headerScrollView.setCanScrollHeader(true);
            } else {
                headerScrollView.setCurrentHeaderHeight(playerMaxHeight);
                scrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        headerScrollView.setCurrentHeaderHeight(playerMaxHeight);
                        headerScrollView.setCanScrollHeader(true);
                        scrollRunnable = null;
                    }
                };
                getHandler().postDelayed(scrollRunnable, delay);
            }
        }
    }

    private void downloadApk(String url, String fileName) {
        // The file name comes from the page, so the resolved path is checked against the download
        // directory.
        File downloadDir = AppDirectory.getDownloadDir();
        String path = downloadDir.getAbsolutePath() + "/" + fileName;
        // only an https package, named by a page on the host of the page this screen was opened on
        if (!isInsideDir(downloadDir, new File(path)) || !url.startsWith("https://")
                || !TextUtils.equals(Uri.parse(webViewWrapper.getURL()).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
            ToastUtil.error(appContext, "下载失败");
            return;
        }
        // On success the bytes are saved, a statistics event is posted and the package is opened
        // through a FileProvider URI with the package-archive MIME type; failures only show an
        // error toast.
        ToastUtil.tip(appContext, "开始下载");
        final String filePath = path;
        httpClient.get(url, new BinaryResponseHandler() {

            @Override
            protected void onProgress(int progress) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                ToastUtil.error(appContext, "下载失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                FileUtils.saveFile(responseBody, new File(filePath));
                EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "end_download_360root"));
                // The authority is the app package name plus ".fileprovider", which must match a
                // provider declared for the download directory.
                Uri uri = FileProvider.getUriForFile(NewWebViewActivity.this.context, getPackageName() + ".fileprovider", new File(filePath));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
                i.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(i);
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first, e.g. "/dl/../x.apk"
     * becomes "/x.apk" and is rejected. A separator is appended to the base so "/dl2/x" does not
     * match "/dl". Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
