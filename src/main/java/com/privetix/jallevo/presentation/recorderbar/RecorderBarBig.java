/*
 * Floating, expanded recorder toolbar that shows one of two mirrored panels, left or right,
 * depending on which side of the screen the bar sits on, and wires that panel's buttons to screen
 * recording, screenshots, picture-in-picture and opening the app. Recorder progress arrives
 * through screenRecorderCallBack, which stores the status and elapsed time and refreshes button
 * visibility on the UI thread. Screenshot results arrive through the capture callback set in
 * initListeners. Hiding always goes through hideBar, which posts HIDE_BIG on EventBus2, either
 * directly or when the AutoHideTimer fires. After a capture, or when a saved video is ready to
 * show, a GlShow overlay animates a thumbnail from the work button.
 */
package com.privetix.jallevo.presentation.recorderbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.aprsdk.StringUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.helper.AutoHideTimer;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.util.ClickUtils;
import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.util.DeviceInfo;
import com.privetix.util.ExifHelper;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.common.util.ViewUtils;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.CameraEvent;
import com.privetix.jallevo.application.event.RecordEvent;
import com.privetix.jallevo.application.Bean.AppConstants;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.infrastructure.helper.ResourceHelper;
import com.privetix.jallevo.service.sound.SoundManager;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.paidashicore.capture.ScreenshotHelper;
import com.privetix.paidashicore.capture.command.RootOrShellHelper;
import com.privetix.paidashicore.domain.LoggerParam;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.screenrecord.RecordOrientationActivity;
import com.privetix.protocol.jallevo.data.RecorderStatus;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

public class RecorderBarBig extends BaseRecorderBar implements RecorderBarView {
    private static final String TAG = "RecorderBarBig";
    /**
     * Delay passed to AutoHideTimer.show by autoHide; toStart uses a shorter 2000 instead.
     */
    private static final int AUTO_HIDE_DELAY = 5000;

    /**
     * Full-size backdrop behind the panel: a touch-down on it hides the bar, and its width and
     * height bound where the panel may be placed.
     */
    private ImageView maxAlphaView;

    private ViewGroup leftPanel;
    private ViewGroup rightPanel;
    /**
     * Whichever of leftPanel or rightPanel is currently shown; null until updatePanelSide first
     * runs, and every button reference is looked up inside it.
     */
    private ViewGroup panel;
    /**
     * Overlay for the thumbnail animation, recreated for each animation; background tasks compare
     * it with the instance they captured to detect that it was removed or replaced.
     */
    private GlShow glShow;

    private ImageView workBtn;

    private AnimationDrawable workAnimation;
    private View startBtn;
    private View pauseBtn;
    private View stopBtn;
    private View resumeBtn;
    private View captureBtn;
    private ImageView pipBtn;
    private TextView timeWatch;
    private boolean pending;
    private boolean startFlag;
    private ScreenshotHelper photoCapture = JallevoCore.getInstance().getPhotoCapture();
    private RecorderController screenRecorder = JallevoCore.getInstance().getScreenRecorder();
    private RecorderConfig recorderConfig = JallevoCore.getInstance().getRecorderConfig();
    /**
     * hideBar's runnable does its work only while this is true.
     */
    private boolean canHide = true;
    private SoundManager soundPlayer;
    private AutoHideTimer autoHideTimer;
    /**
     * Set to true when onTimeChange reaches the recording time limit just before it calls toStop;
     * read back through isAutoStop.
     */
    private boolean autoStop = false;
    /**
     * Last picture-in-picture state given to refreshBtn; it decides whether a pipBtn click posts
     * HIDE_PIP or SHOW_PIP.
     */
    private boolean pipShown = false;
    /**
     * Set by onStatusChange once the bar is inited; the next onLayout makes the panel visible,
     * refits its position to the new button layout and clears the flag.
     */
    private boolean needsRelayout = false;
    /**
     * Fallback sizes that getPanelWidth and getPanelHeight return while the panel is null or not
     * yet measured; each non-zero measurement overwrites them.
     */
    private int panelWidthCache = 426;
    private int panelHeightCache = 86;
    /**
     * Last status reported by the recorder; updatePanelSide reapplies it so a newly shown panel
     * gets the right buttons.
     */
    private RecorderStatus status = RecorderStatus.IDLE;
    /**
     * Latest recorded duration, formatted with TimeUtils.fromDuration for timeWatch and sent out
     * in time_change events.
     */
    private int elapsedTime = 0;
    @Inject
    Account mAccount;
    /**
     * Result of the camera_is_recordering command sent by toStart; while true, toStart returns
     * without starting.
     */
    private boolean cameraBusy = false;
    /**
     * While false, onShow and setAllowBar keep the bar INVISIBLE.
     */
    private boolean allowBar = true;
    /**
     * One-shot guard for toCapture: cleared when a capture begins, set again by onSuccess or
     * onFail, or by a 5000 ms fallback in toCapture.
     */
    private boolean captureEnabled = true;


    /**
     * Inflates the layout with this view as parent and finds both panel variants. Outside the main
     * app it replaces both assistant icons with a drawable found by resource name; any failure
     * there only prints a stack trace and leaves the default icons. It then creates the sound
     * player and timer and sets up the listeners.
     */
    public RecorderBarBig(Context context) {
        super(context);

        View rootView = FrameLayout.inflate(getContext(), R.layout.recorder_bar_big, this);
        maxAlphaView = (ImageView) rootView.findViewById(R.id.max_alpha);

        leftPanel = (ViewGroup) rootView.findViewById(R.id.leftPanel);
        rightPanel = (ViewGroup) rootView.findViewById(R.id.rightPanel);

        // 非主应用时替换助手图标
        if (!DeviceInfo.isJallevo(this.getContext())) {
            ImageView imgSusLeftMaxIcon = (ImageView) leftPanel.findViewById(R.id.assistantIcon);
            ImageView imgSusRightMaxIcon = (ImageView) rightPanel.findViewById(R.id.assistantIcon);
            try {
                // Looks up the resource id by package, type and name at run time.
                int logoId = ResourceHelper.getResId("<host>.apk", "drawable", "screenlib_sus_max_icon");
                Drawable drawableLogo = JallevoApplication.getInstance().getApplicationContext().getResources().getDrawable(logoId);
                Log.d("RecorderBarBig", "logoId=" + logoId);
                imgSusLeftMaxIcon.setImageDrawable(drawableLogo);
                imgSusRightMaxIcon.setImageDrawable(drawableLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        soundPlayer = new SoundManager();
        autoHideTimer = new AutoHideTimer(false);
        // Connects the timer's hide event to hideBar before any autoHide call can start the timer.
        initHideListeners();
        // Also registers this view on EventBus2, which is what makes onEvent(AuthEvent) receive
        // events.
        initListeners();
    }

    public void autoHide() {
        scheduleAutoHide(AUTO_HIDE_DELAY);
    }

    /**
     * Cancels by passing -1 to AutoHideTimer.show instead of a positive delay.
     */
    public void cancelAutoHide() {
        autoHideTimer.show(-1L);
    }

    public RecorderStatus getCurrentStatus() {
        return status;
    }

    /**
     * Returns the current panel's measured height and caches it. When the panel is null or not yet
     * laid out (height 0) it returns the last cached value, for example 86 before the first
     * layout. getPanelWidth works the same way with 426.
     */
    @Override
    protected int getPanelHeight() {
        int h = panel != null ? panel.getHeight() : 0;

        if (h != 0) {
            panelHeightCache = h;
        } else {
            h = panelHeightCache;
        }

        return h;
    }

    @Override
    protected int getPanelWidth() {
        int w = panel != null ? panel.getWidth() : 0;
        if (w != 0) {
            panelWidthCache = w;
        } else {
            w = panelWidthCache;
        }
        return w;
    }

    /**
     * Reports the panel's position as x and y margins. setPanelSide pins a right-side panel with
     * leftMargin 0 and RIGHT gravity, so in that case x is read from panel.getLeft(); for example,
     * a 426-wide panel at the right edge of a 1080-wide parent gives 654.
     */
    @Override
    protected int[] getPosition() {
        int[] ret = new int[2];

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) panel.getLayoutParams();
        ret[0] = layoutParams.leftMargin;
        ret[1] = layoutParams.topMargin;

        if (viewPosition.side.equals(RecorderBarViewPosition.Side.RIGHT) && layoutParams.leftMargin == 0) {
            ret[0] = panel.getLeft();
        }

        return ret;
    }

    public boolean isAutoStop() {
        return autoStop;
    }

    /**
     * Ignored on fast double clicks. Otherwise it clears any running overlay animation, cancels
     * auto-hide and restores the work icon, then posts PREVIEW_HIDE_ONLY followed by SHOW_ASSET.
     */
    @Override
    public void navToWork() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        removeGlShow();
        cancelAutoHide();
        stopWorkAnimation();
        EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
        EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_ASSET));
    }

    /**
     * Type "1" hides the bar and the preview, and type "2" shows the big bar; any other type is
     * ignored.
     */
    public void onEvent(AuthEvent msg) {
        if ("1".equals(msg.getType())) {
            EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));

        } else if ("2".equals(msg.getType())) {
            EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));

        }
    }

    /**
     * On touch-down it disables the backdrop when the touch lands inside the panel, so the
     * backdrop's hide-on-touch listener does not fire for panel touches; touches elsewhere
     * re-enable it. It returns the superclass result, so nothing is intercepted here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                if (ViewUtils.inViewBounds(panel, x, y)) {
                    maxAlphaView.setEnabled(false);
                } else {
                    maxAlphaView.setEnabled(true);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Back closes the bar and consumes the key; onShow's requestFocus lets this view receive it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideBar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs only once the bar is inited. After a status change, the panel is shown again and its
     * position refitted, because button visibility changes alter the panel size. A changed layout
     * also triggers the refit. The available height is the screen height minus the status bar.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (getInited()) {
            if (needsRelayout) {
                panel.setVisibility(View.VISIBLE);
            }

            if (needsRelayout || changed) {
                viewPosition.adjustXYPosition(DeviceInfo.getSystemWidth(getContext()), DeviceInfo.getSystemHeight(getContext()) - DeviceInfo.getStatusBarHeight(getContext()), getPanelWidth(), getPanelHeight());
                updatePanelSide();
                setPanelSide(viewPosition.y, viewPosition.side.equals(RecorderBarViewPosition.Side.LEFT));
                needsRelayout = false;
            }
        }

    }

    /**
     * A y of 0 is treated as "not placed yet": delayShow assigns a default y and retries after 400
     * ms. Otherwise the method picks the panel for the current side before measuring it, fits the
     * position to the screen, pins the panel to that edge and applies allowBar. A bar that is not
     * inited stays INVISIBLE.
     */
    @Override
    public void onShow() {
        if (getInited()) {
            if (viewPosition != null && viewPosition.y == 0) {
                delayShow();
                return;
            }

            requestFocus();

            updatePanelSide();
            viewPosition.adjustXYPosition(DeviceInfo.getSystemWidth(getContext()), DeviceInfo.getSystemHeight(getContext()) - DeviceInfo.getStatusBarHeight(getContext()), getPanelWidth(), getPanelHeight());
            setPanelSide(viewPosition.y, viewPosition.side.equals(RecorderBarViewPosition.Side.LEFT));

            Log.d("RecorderBarBig", "show big 工具条");
            if (allowBar) {
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(VISIBLE);
                }
            } else {
                setVisibility(INVISIBLE);
            }
        } else {
            setVisibility(INVISIBLE);
        }

    }

    /**
     * Dragging is handled by the superclass; while a drag is in progress auto-hide is cancelled,
     * so the bar cannot disappear mid-drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean response = super.onTouchEvent(ev);

        if (dragging) {
            cancelAutoHide();
        }

        return response;
    }

    /**
     * Always updates the icon, including on a freshly bound pipBtn after a side switch. The
     * show_bar_pip or hide_bar_pip notification is posted only when the state actually changes, so
     * bindViews calling refreshBtn(pipShown) reposts nothing.
     */
    public void refreshBtn(boolean show) {
        if (pipBtn != null) {
            pipBtn.setImageResource(show ? R.drawable.icon_pip_pressed : R.drawable.icon_pip);
        }

        if (pipShown == show) {
            return;
        }

        pipShown = show;
        if (pipShown) {
            EventBus2.post(new NotificationRecorderBarEvent("show_bar_pip"));
        } else {
            EventBus2.post(new NotificationRecorderBarEvent("hide_bar_pip"));
        }
    }

    /**
     * Always stores the flag; visibility is applied only once inited, and before that onShow
     * applies it.
     */
    public void setAllowBar(boolean flag) {
        allowBar = flag;
        if (!getInited()) {
            return;
        }
        if (allowBar) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    /**
     * Returns immediately while a capture is pending. Otherwise it blocks further captures,
     * records whether the window is full screen in AuthRecordActivity's static field and starts
     * the capture. The boolean result of captrue() only chooses which statistic is posted:
     * click_capture_photo_count on true, sd_limit_count on false.
     */
    @Override
    public void toCapture() {
        if (!captureEnabled) {
            return;
        }
        // Fallback that re-enables capturing after 5000 ms if neither onSuccess nor onFail has
        // done so.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!captureEnabled) {
                    captureEnabled = true;
                }
            }
        }, 5000);
        captureEnabled = false;
        cancelAutoHide();
        stopWorkAnimation();
        Log.d(TAG, "capturePhotoOnNeedRootOrShell  begin=" + System.currentTimeMillis() / 1000);
        AuthRecordActivity.isWindowFullScreen = isWindowFullScreen();
        if (photoCapture.captrue()) {
            EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_capture_photo_count"));
        } else {
            EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "sd_limit_count"));
        }
    }

    /**
     * Cancels and then reschedules, so the bar hides a full AUTO_HIDE_DELAY after the pause click.
     */
    @Override
    public void toPause() {
        cancelAutoHide();
        autoHide();
        screenRecorder.pause();
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_pause_btn_count"));
    }

    @Override
    public void toResume() {
        autoHide();

        screenRecorder.resume();
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "click_resume_btn_count"));
    }

    /**
     * Refuses to start while the camera reports it is busy or within 2 s of a stop. Otherwise it
     * copies the current settings into the shared recorder config, launches
     * RecordOrientationActivity, hides the switch button, and schedules the auto-hide and start
     * sound (gated by auth below API 21).
     */
    @Override
    public void toStart() {
        // The listener stores its verdict in cameraBusy, which is read right after this call; if
        // the listener has not run by then, the value from an earlier call decides.
        EventBus2.postCommandEvent(new CameraEvent("camera_is_recordering"),new CommandResponseListener() {
            @Override
            public void onCommandResponse(CommandResponse response) {
                if (response.getStatus().isFail()) {
                    String msg = (String) response.getData();
                    ToastUtil.error(JallevoApplication.getInstance().getPackageContext(), msg);
                    cameraBusy = true;
                } else {
                    cameraBusy = false;
                }
            }
        },
        ThreadMode.sameThread);
        if (cameraBusy) {
            return;
        }
        // A start within 2000 ms of the last accepted stop is ignored. For example, a stop at t
        // followed by a start at t+1500 does nothing, while a start at t+2500 proceeds.
        if (System.currentTimeMillis() - lastStopTime < 2000) {
            return;
        }
        // Clearing this is what allows toStop to run again, because toStop refuses while
        // lastStopTime is non-zero.
        lastStopTime = 0;
        // startFlag stays true for 2000 ms after each accepted start.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startFlag = false;
                Log.i(TAG, "toStart pending 2s: startFlag = " + startFlag);
            }
        }, 2000);
        startFlag = true;
        AppSettings appData = JallevoApplication.getInstance().getAppData();

        if (recorderConfig == null) {
            return;
        }

        // These settings must be in the shared config before the activity below is started.
        recorderConfig.setMiniVideoLength(5000);
        recorderConfig.setRecorderLevel(appData.getRecorderSettingLevel());
        recorderConfig.setRecordSound(appData.isRecordSound());
        recorderConfig.setThumbWidth(AppConstants.THUMB_WIDTH());
        recorderConfig.setThumbHeight(AppConstants.THUMB_HEIGHT());
        recorderConfig.setResetColor(appData.isResetVideoColor());

        AuthRecordActivity.isWindowFullScreen = isWindowFullScreen();

        Intent intent = new Intent();
        intent.setClass(getContext(), RecordOrientationActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_SWITCH_BTN));

        // Below API 21 the start sound and auto-hide run only when JallevoCore already has auth.
        // From API 21 they always run.
        if (Build.VERSION.SDK_INT < 21) {
            if (JallevoCore.getInstance().hasAuth()) {
                scheduleAutoHide(2000);
                soundPlayer.playStartRecordSound();
            }
        } else {
            scheduleAutoHide(2000);
            soundPlayer.playStartRecordSound();
        }
    }

    /**
     * Time of the last accepted stop. While it is non-zero, further toStop calls are rejected;
     * toStart waits 2000 ms after it and then clears it.
     */
    private long lastStopTime = 0;

    /**
     * Accepts one stop until the next toStart clears lastStopTime, which also keeps repeated limit
     * ticks in onTimeChange from stopping twice. It cancels auto-hide, stops the recorder and
     * plays the stop sound (gated by auth below API 21).
     */
    @Override
    public void toStop() {
        if (lastStopTime > 0) {
            Log.e(TAG, "toStop failed: lastStopTime > 0");
            return;
        }
        lastStopTime = System.currentTimeMillis();
        cancelAutoHide();
        screenRecorder.stop();
        if (Build.VERSION.SDK_INT < 21) {
            if (JallevoCore.getInstance().hasAuth()) {
                soundPlayer.playStopRecordSound();
            }
        } else {
            soundPlayer.playStopRecordSound();
        }
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "record_stop_click"));
    }

    /**
     * In the main app it hides the preview and posts SHOW_DASHBOARD. Otherwise it launches this
     * package through its launch activity, taken from the package manager's launch intent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openApp() {
        removeGlShow();
        Log.d("RecorderBarBig", DeviceInfo.isJallevo(JallevoApplication.getInstance()) + "------" + JallevoApplication.getInstance().getPackageName());
        String packageName = JallevoApplication.getInstance().getPackageName();
        if (DeviceInfo.isJallevo(JallevoApplication.getInstance())) {
            cancelAutoHide();
            EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
            EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_DASHBOARD));
        } else if (packageName != null) {
            Intent launchIntent = JallevoApplication.getInstance().getPackageManager().getLaunchIntentForPackage(JallevoApplication.getInstance().getPackageName());
            String activityName = launchIntent.getComponent().getClassName();

            DeviceInfo.launchApp(JallevoApplication.getInstance(), packageName, activityName);
            Log.d("RecorderBarBig", new Date(System.currentTimeMillis()) + "@``````@ 我要启动应用了 ------" + packageName + "------" + Process.myPid());
            Log.d("RecorderBarBig", activityName + "open app   " + packageName + "   ");
        }
    }

    /**
     * Acts only while an animation and the button exist, and then restores the static work icon.
     */
    private void stopWorkAnimation() {
        if (workAnimation != null && workBtn != null) {
            workAnimation.stop();
            workAnimation = null;
            workBtn.setImageResource(R.drawable.assistant_max_work);
        }
    }

    /**
     * A timer hide event always ends in hideBar; the show event does nothing here.
     */
    private void initHideListeners() {
        autoHideTimer.setOnHideListener(new AutoHideTimer.OnHideListener() {
            public void onHide(boolean hide) {
                hideBar();
            }
        });

        autoHideTimer.setOnShowListener(new AutoHideTimer.OnShowListener() {
            public void onShow(boolean shown) {
            }
        });
    }

    /**
     * Assigns the default y before the retry, so the retried onShow skips this path as long as
     * getDefaultY is non-zero.
     */
    private void delayShow() {
        viewPosition.y = getDefaultY();
        AsyncRunner.runOnUiThread(new Runnable() {
            public void run() {
                onShow();
            }
        }, 400);
    }

    /**
     * Does nothing when there is no overlay or it is already detached; in the detached case the
     * glShow field keeps its reference.
     */
    private void removeGlShow() {
        if (glShow == null) {
            return;
        }
        if (glShow.getParent() == null) {
            return;
        }

        glShow.clearAnimation();
        removeView(glShow);
        glShow = null;
    }

    /**
     * A touch-down on the backdrop hides the bar; returning false leaves the event unconsumed. The
     * capture callbacks hide the panel while a screenshot is taken, then restore it and re-enable
     * capture on both success and failure. On success the shutter sound (gated by auth) and the
     * thumbnail animation follow; on failure a toast is shown and logger code 103 is posted.
     */
    private void initListeners() {
        maxAlphaView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideBar();
                        break;
                }
                return false;
            }
        });

        if (null != photoCapture) {
            photoCapture.setCapturePhotoCallBack(new ScreenshotHelper.CaptureCallback() {
                @Override
                public void onBegin() {
                    if (panel != null) {
                        panel.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onSuccess(String filePath) {
                    captureEnabled = true;
                    Log.d(TAG, "capturePhotoOnNeedRootOrShell play 动画=" + System.currentTimeMillis() / 1000);
                    if (panel != null) {
                        panel.setVisibility(View.VISIBLE);
                    }
                    // The shutter sound plays only when JallevoCore has auth.
                    if (JallevoCore.getInstance().hasAuth()) {
                        soundPlayer.playShotPhotoSound();
                    }
                    playAssetAnimation(filePath, false);
                }

                @Override
                public void onFail() {
                    captureEnabled = true;
                    if (panel != null) {
                        panel.setVisibility(View.VISIBLE);
                    }

                    ToastUtil.error(JallevoApplication.getInstance().getPackageContext(), "截图失败！");
                    LoggerParam logInfo = new LoggerParam();
                    logInfo.code = "103";
                    logInfo.detail = "截图错误";
                    EventBus2.postCommandEvent(new StatisticsEvent("onLoggerEvent", logInfo));
                }
            });
        }
        EventBus2.register(this);
    }

    /**
     * Posted to the UI thread because it touches views and is called from the timer, touch and key
     * callbacks. It clears the overlay, animation and timer before posting HIDE_BIG, and does
     * nothing while canHide is false.
     */
    private void hideBar() {
        AsyncRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (canHide) {
                    removeGlShow();
                    stopWorkAnimation();
                    cancelAutoHide();
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_BIG));
                }
            }
        });

    }

    /**
     * True when the visible display frame starts at the top of the screen (top == 0); false when
     * no panel exists yet.
     */
    private boolean isWindowFullScreen() {
        Rect rect = new Rect();
        if (panel == null) {
            return false;
        }

        panel.getWindowVisibleDisplayFrame(rect);
        return rect.top == 0;
    }

    /**
     * Shows the panel matching viewPosition.side and hides the other one. It then rebinds every
     * button reference to that panel and reapplies the buttons for the current status. It returns
     * true for the left side.
     */
    @Override
    protected boolean updatePanelSide() {
        if (viewPosition.side.equals(RecorderBarViewPosition.Side.LEFT)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
            panel = leftPanel;
        } else {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);
            panel = rightPanel;
        }

        bindViews();
        updateButtons(status);
        return panel == leftPanel;
    }

    private void scheduleAutoHide(long delay) {
        autoHideTimer.show(delay);
    }

    /**
     * Both panels use the same view ids, so the references are looked up again after each switch.
     * Each call sets the click listeners again, replacing those set by an earlier call on the same
     * panel.
     */
    @Override
    protected void bindViews() {
        if (panel == null) {
            return;
        }

        workBtn = (ImageView) panel.findViewById(R.id.workBtn);
        startBtn = panel.findViewById(R.id.startBtn);
        pauseBtn = panel.findViewById(R.id.pauseBtn);
        stopBtn = panel.findViewById(R.id.stopBtn);
        resumeBtn = panel.findViewById(R.id.resumeBtn);
        pipBtn = (ImageView) panel.findViewById(R.id.pipBtn);
        timeWatch = (TextView) panel.findViewById(R.id.timeWatch);
        captureBtn = panel.findViewById(R.id.captureBtn);

        refreshBtn(pipShown);

        View assistantIcon = panel.findViewById(R.id.assistantIcon);
        assistantIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp();
            }
        });

        workBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navToWork();
            }
        });

        startBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toStart();
            }
        });

        pauseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toPause();
            }
        });

        stopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toStop();
            }
        });

        resumeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toResume();
            }
        });


        captureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toCapture();
            }
        });


        // The click only posts a request; pipShown changes only when refreshBtn is called.
        pipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pipShown) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
                } else {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_PIP));
                }
            }
        });

    }

    /**
     * Clamps x and y to between 0 and the backdrop size minus the panel size, then places the
     * panel by absolute margins with LEFT gravity. For example, with a 1080-wide backdrop and a
     * 426-wide panel, x = 900 becomes 654 and x = -20 becomes 0.
     */
    @Override
    protected void setPanelPosition(int x, int y) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panel.getLayoutParams();

        if (x < 0) {
            x = 0;
        }

        if (x > (maxAlphaView.getWidth() - panel.getWidth())) {
            x = maxAlphaView.getWidth() - panel.getWidth();

        }

        if (y < 0) {
            y = 0;
        }

        if (y > (maxAlphaView.getHeight() - panel.getHeight())) {
            y = maxAlphaView.getHeight() - panel.getHeight();
        }

        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.gravity = Gravity.LEFT;

        updateViewLayout(panel, layoutParams);
    }

    /**
     * Clamps only y. It sets leftMargin to 0 and uses gravity to pin the panel to the left or
     * right edge, which is why getPosition reads getLeft() for the right side.
     */
    @Override
    protected void setPanelSide(int y, boolean isLeft) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panel.getLayoutParams();

        if (y < 0) {
            y = 0;
        }

        if (y > (maxAlphaView.getHeight() - panel.getHeight())) {
            y = maxAlphaView.getHeight() - panel.getHeight();
        }

        layoutParams.leftMargin = 0;
        layoutParams.topMargin = y;
        layoutParams.gravity = isLeft ? Gravity.LEFT : Gravity.RIGHT;

        updateViewLayout(panel, layoutParams);
    }

    /**
     * Receives recorder progress; which instance receives the callbacks is decided outside this
     * class.
     */
    public RecorderController.ScreenRecorderCallback screenRecorderCallBack = new RecorderController.ScreenRecorderCallback()
    {
        // Stores the status and duration and posts time_change. Once inited it refreshes the
        // buttons and flags a relayout for the next onLayout. A CANCEL status additionally shows
        // an error toast.
        @Override
        public void onStatusChange(int duration, RecorderStatus status, int errorCode) {
            RecorderBarBig.this.status = status;
            RecorderBarBig.this.elapsedTime = duration;
            EventBus2.post(new RecordEvent("time_change", RecorderBarBig.this.elapsedTime));
            if (getInited()) {
                updateButtons(RecorderBarBig.this.status);
                needsRelayout = true;
            }

            if (RecorderBarBig.this.status.equals(RecorderStatus.CANCEL)) {
                ToastUtil.error(JallevoApplication.getInstance().getPackageContext(), "不足5秒，自动丢弃");
            }
        }

        // Updates the timer text when the formatted value is non-empty and posts time_change. When
        // the application reports that this time reaches the limit, it marks autoStop and calls
        // toStop.
        @Override
        public void onTimeChange(@NonNull int time, int errorCode) {
            RecorderBarBig.this.elapsedTime = time;
            String titleInit = TimeUtils.fromDuration(elapsedTime);
            if (!StringUtil.isEmpty(titleInit) && timeWatch != null) {
                timeWatch.setText(titleInit);
            }
            EventBus2.post(new RecordEvent("time_change", RecorderBarBig.this.elapsedTime));
            boolean flag = JallevoApplication.getInstance().isRecordTimeLimited(time);
            if (flag) {
                autoStop = true;
                toStop();
            }
        }

        @Override
        public void onVideoSaveSuccess(String pcmFilePath, final String videoPath, int errorCode, int extra) {
        }

        // Shows an error toast and posts logger code 107.
        @Override
        public void onVideoSaveFail(int errorCode) {
            ToastUtil.error(JallevoApplication.getInstance().getPackageContext(), "录像保存失败！");
            LoggerParam logInfo = new LoggerParam();
            logInfo.code = "107";
            logInfo.detail = "录屏错误";
            EventBus2.postCommandEvent(new StatisticsEvent("onLoggerEvent", logInfo));

        }

        // Plays the thumbnail animation only when the reported file exists.
        @Override
        public void onVideoShowSuccess(String filePath, int duration, int errorCode) {
            if (!FileUtils.exists(filePath)) {
                return;
            }
            playVideoFrame(filePath, duration);
        }
    };

    /**
     * Replaces any running overlay with a new full-size GlShow, then decodes a frame in the
     * background. The animation starts from the centre of workBtn in window coordinates, and its
     * last argument is true unless the bar is on the right. The task gives up if this view is
     * detached, workBtn is unbound, no frame was decoded, or the overlay was replaced meanwhile.
     */
    private void playVideoFrame(final String videoPath, final int duration) {
        removeGlShow();
        glShow = new GlShow(getContext());
        glShow.setOnAnimationListener(new GlShow.OnAnimationListener() {
            public void onStart() {

            }

            // When the animation ends, the overlay removes itself from this view.
            public void onStop() {
                removeGlShow();
            }
        });
        final GlShow show = glShow;
        // GlShow is added at MATCH_PARENT on the UI thread before the frame is decoded in the
        // background.
        if (glShow.getParent() == null) {
            addView(glShow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        AsyncRunner.runOnBackgroundThread(new Runnable() {
            public void run() {
                if (getParent() == null) {
                    return;
                }

                if (workBtn == null) {
                    return;
                }

                int filltarget = ImageUtils.getClose2N(DensityUtils.dp(80, getContext()), true);
                final Bitmap bm = extractFrame(videoPath, duration, filltarget, filltarget);
                final int[] location = new int[2];
                workBtn.getLocationInWindow(location);
                final int x = location[0] + workBtn.getWidth() / 2;
                final int y = location[1] + workBtn.getHeight() / 2;

                Log.d("RecorderBarBig", bm + "----------2423423432423343" + viewPosition);
                if (bm == null) {
                    return;
                }

                // glShow can be cleared by removeGlShow or replaced while the frame is being decoded.
                if (glShow != show) {
                    return;
                }

                show.start(bm, 128, 128, x, y, 500, !viewPosition.side.equals(RecorderBarViewPosition.Side.RIGHT));

            }
        });
    }

    // 取视频首帧并按目标尺寸居中裁剪
    private Bitmap extractFrame(String videoPath, int duration, int width, int height) {
        // Reads the video's width and height from its metadata and takes the frame at time 0. Each
        // dimension larger than the target is cropped around its centre; a smaller one is kept
        // whole. For example, a 1920x1080 video with a 256 target is cropped at (832, 412) to
        // 256x256. Any exception or a null frame returns null, and the retriever is released in
        // every case.
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            int videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            Bitmap bitmap = retriever.getFrameAtTime(0 * 1000);
            if (bitmap == null) {
                return null;
            }
            Bitmap b = Bitmap.createBitmap(bitmap,
                    videoWidth > width ? (videoWidth - width) / 2 : 0,
                    videoHeight > height ? (videoHeight - height) / 2 : 0,
                    Math.min(width, videoWidth),
                    Math.min(height, videoHeight));
            return b;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Same flow as playVideoFrame, but the thumbnail comes from the image file.
     */
    private void playAssetAnimation(final String filePath, boolean isVideo) {


        Log.d("RecorderBarBig", "playAddAssetAnimationDelay++++++++++++++++++++++++++++++++");
        removeGlShow();
        glShow = new GlShow(getContext());
        glShow.setOnAnimationListener(new GlShow.OnAnimationListener() {
            public void onStart() {

            }

            public void onStop() {
                removeGlShow();
            }
        });
        final GlShow show = glShow;
        if (glShow.getParent() == null) {
            addView(glShow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        AsyncRunner.runOnBackgroundThread(new Runnable() {
            public void run() {
                if (getParent() == null) {
                    return;
                }

                if (workBtn == null) {
                    return;
                }

                int filltarget = ImageUtils.getClose2N(DensityUtils.dp(80, getContext()), true);
                Bitmap bm = null;
                // Makes up to 10 attempts to read the picture, swallowing OutOfMemoryError, and
                // stops at the first non-null result.
                for (int i = 0; i < 10; i++) {
                    try {
                        bm = ExifHelper.readPicfile(filePath, filltarget, filltarget);
                    } catch (OutOfMemoryError e) {

                    }
                    if (bm != null) {
                        break;
                    }
                }
                int dimen = filltarget;
                // Crops to a centred square and recycles the source; if every read failed, the
                // null source yields null and the task returns below.
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(bm, dimen, dimen, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

                final int[] location = new int[2];
                workBtn.getLocationInWindow(location);
                final int x = location[0] + workBtn.getWidth() / 2;
                final int y = location[1] + workBtn.getHeight() / 2;

                Log.d("RecorderBarBig", bitmap + "----------2423423432423343" + viewPosition);
                if (bitmap == null) {
                    return;
                }

                if (glShow != show) {
                    return;
                }

                show.start(bitmap, 128, 128, x, y, 500, !viewPosition.side.equals(RecorderBarViewPosition.Side.RIGHT));

            }
        });


    }

    /**
     * Runs on the UI thread with the references from the last bindViews. PAUSED shows resume and
     * stop; RECORDING shows pause and stop, and hides capture only when RootOrShellHelper reports
     * it is not needed. STOPED, IDLE and CANCEL show start and capture; any other status only
     * hides the timer. The timer text is then refreshed and a layout requested, because visibility
     * changes alter the panel size.
     */
    private void updateButtons(final RecorderStatus status) {
        AsyncRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case PAUSED:
                        resumeBtn.setVisibility(View.VISIBLE);
                        startBtn.setVisibility(View.GONE);
                        stopBtn.setVisibility(View.VISIBLE);
                        pauseBtn.setVisibility(View.GONE);
                        timeWatch.setVisibility(View.VISIBLE);
                        break;
                    case RECORDING:
                        resumeBtn.setVisibility(View.GONE);
                        startBtn.setVisibility(View.GONE);
                        timeWatch.setVisibility(View.VISIBLE);
                        stopBtn.setVisibility(View.VISIBLE);
                        pauseBtn.setVisibility(View.VISIBLE);
                        if (!RootOrShellHelper.isNeedRootOrShell(getContext().getApplicationContext())) {
                            captureBtn.setVisibility(View.GONE);
                        }
                        break;
                    case STOPED:
                    case IDLE:
                    case CANCEL:
                        resumeBtn.setVisibility(View.GONE);
                        startBtn.setVisibility(View.VISIBLE);
                        captureBtn.setVisibility(View.VISIBLE);
                        stopBtn.setVisibility(View.GONE);
                        pauseBtn.setVisibility(View.GONE);
                        timeWatch.setVisibility(View.GONE);
                        break;
                    default:
                        timeWatch.setVisibility(View.GONE);
                        break;
                }
                String titleInit = TimeUtils.fromDuration(elapsedTime);
                timeWatch.setText(titleInit);
                panel.requestLayout();
            }
        });
    }

    /**
     * Dagger module with no bindings.
     */
    @dagger.Module
    static class RecorderBarModule {
    }
}
