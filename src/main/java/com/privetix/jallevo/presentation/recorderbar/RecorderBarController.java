/*
 * Runs the floating recorder toolbar as one shared instance: after dependency injection, onInit
 * builds a big bar and a small bar that share one position object, a camera picture-in-picture
 * preview with a touch proxy window above it, and a notification handler. Recorder callbacks from
 * the core screen recorder are filtered by result code and passed on to the big bar, the small bar
 * and the notification handler. Internal bar events from EventBus2 switch between big, small and
 * hidden states and show or hide the camera preview. viewType records which bar popup is on
 * screen, and dismissPopup depends on it. Drag and pinch gestures on the proxy window move and
 * resize the preview, and the new position is kept inside the screen.
 */
package com.privetix.jallevo.presentation.recorderbar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.util.DeviceInfo;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.di.base.BaseController;
import com.privetix.jallevo.di.component.ApplicationComponent;
import com.privetix.common.scope.ActivityScope;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.presentation.activity.DashboardActivityV2;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.protocol.jallevo.data.RecorderStatus;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.jallevo.permissionutils.PermissionHelper;

import dagger.Component;
import dagger.Module;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecorderBarController extends BaseController {

    private final static String LOG_TAG = "RecorderBarController";

    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    private RecorderController screenRecorder;
    private PopupWindowManager popupManager;
    private RecorderBarBig barBig;
    private SmallRecorderBar barSmall;

    private View pipProxyView;
    private ImageView imageView;
    private CameraPreview cameraPreview;
    /**
     * Records which bar popup the popup manager is showing; NONE means none is shown, and
     * dismissPopup removes nothing in that case.
     */
    private RecorderBarViewType viewType = RecorderBarViewType.NONE;
    /**
     * A single position object handed to both bars, so the big and small bars keep the same place
     * on screen.
     */
    private RecorderBarViewPosition viewPosition;
    private RecordBarNotificationHandler notificationHandler;


    /**
     * allowBar starts as the inverse of the hide-recorder-bar setting and is later changed by
     * SHOW_RECORDER_BAR and HIDE_RECORDER_BAR.
     */
    private AppSettings settings;
    private boolean allowBar = true;
    /**
     * Set by HIDE_ONLY and by SHOW_ASSET on some devices; while it is true, SHOW_RECORDER_BAR
     * removes the bar and does not show it again.
     */
    private boolean barHidden = false;
    /**
     * True when PREVIEW_HIDE_ONLY removed the preview only for a while; the next SHOW_BIG or
     * SHOW_SMALL brings the preview back and clears the flag.
     */
    private boolean previewPaused = false;

    /**
     * Created eagerly when the class loads; every other field stays null until injection and
     * onInit have run.
     */
    private final static RecorderBarController INSTANCE = new RecorderBarController();

    public static final RecorderBarController getInstance() {
        return INSTANCE;
    }

    /**
     * Must run after barBig, barSmall and notificationHandler exist, because every callback below
     * passes its event straight to all three.
     */
    private void registerRecorderCallback() {
        screenRecorder.setScreenRecorderCallBack(new RecorderController.ScreenRecorderCallback() {
            @Override
            public void onStatusChange(int recorder_id, RecorderStatus status, int result) {
                // Status changes that have a non-zero result are dropped and reach none of the
                // listeners.
                if (result != 0) {
                    return;
                }
                status.equals(RecorderStatus.RECORDING);
                barBig.screenRecorderCallBack.onStatusChange(recorder_id, status, result);
                barSmall.screenRecorderCallBack.onStatusChange(recorder_id, status, result);
                notificationHandler.screenRecorderCallBack.onStatusChange(recorder_id, status, result);

            }

            @Override
            public void onTimeChange(int time, int result) {
                if (result != 0) {
                    return;
                }
                barBig.screenRecorderCallBack.onTimeChange(time, result);
                barSmall.screenRecorderCallBack.onTimeChange(time, result);
                notificationHandler.screenRecorderCallBack.onTimeChange(time, result);
            }

            @Override
            public void onVideoSaveSuccess(String filePath, String screen, int status, int duration) {
                if (status != 0) {
                    return;
                }
                barBig.screenRecorderCallBack.onVideoSaveSuccess(filePath, screen, status, duration);
                barSmall.screenRecorderCallBack.onVideoSaveSuccess(filePath, screen, status, duration);
                notificationHandler.screenRecorderCallBack.onVideoSaveSuccess(filePath, screen, status, duration);

                // A successful save also posts a "record_success" statistics event that carries
                // the duration.
                Bundle properties = new Bundle();
                properties.putInt("duration", duration);
                EventBus2.postCommandEvent(new StatisticsEvent("record_success", properties));

                Log.d(LOG_TAG,"onVideoSaveSuccess");
            }

            @Override
            public void onVideoSaveFail(int status) {
                // As in the other callbacks, the failure is passed on only when status is 0.
                if (status != 0) {
                    return;
                }
                barBig.screenRecorderCallBack.onVideoSaveFail(status);
                barSmall.screenRecorderCallBack.onVideoSaveFail(status);
                notificationHandler.screenRecorderCallBack.onVideoSaveFail(status);
                Log.d(LOG_TAG,"onVideoSaveFail");
            }

            @Override
            public void onVideoShowSuccess(String screen, int width, int height) {
                barBig.screenRecorderCallBack.onVideoShowSuccess(screen, width, height);
                barSmall.screenRecorderCallBack.onVideoShowSuccess(screen, width, height);
                notificationHandler.screenRecorderCallBack.onVideoShowSuccess(screen, width, height);
            }
        });
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new RecorderBarModule());
        return modules;
    }

    /**
     * Builds the component against the application's addon component and injects this instance,
     * which fills in the package context field.
     */
    @Override
    protected void injectDependencies() {
        DaggerRecorderBarController_RecorderBarComponent.builder()
                .jallevoAddonComponent(JallevoApplication.getInstance()
                        .getJallevoAddonComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onInit() {
        // initialize reads the injected context, so injection has to have happened before this
        // call.
        initialize();

    }

    private void showBigBar() {
        ViewGroup.LayoutParams params;
        // After the first display the bar's own layout params are reused, so its last window
        // settings are kept; before that the popup manager's defaults are used.
        if (barBig.getInited()) {
            params = barBig.getLayoutParams();
        } else {
            params = popupManager.getDefaultParams();
        }
        // The big bar always fills the whole screen, whatever width and height the reused params
        // had.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupManager.popup(barBig, params);
        barBig.onShow();
        // viewType is set only after the popup has been added; dismissPopup reads this value to
        // decide whether to remove anything.
        viewType = RecorderBarViewType.BIG;
    }

    private void showSmallBar() {
        ViewGroup.LayoutParams params;
        if (barSmall.getInited()) {
            params = barSmall.getLayoutParams();
        } else {
            params = popupManager.getDefaultParams();
        }
        // Unlike the big bar, the small bar keeps the size held in its params.
        popupManager.popup(barSmall, params);
        barSmall.onShow();
        viewType = RecorderBarViewType.SMALL;
    }

    /**
     * Stops the notification and event delivery, but leaves any bar popup or preview that is on
     * screen in place.
     */
    public void destroy() {
        notificationHandler.cancelNotify();
        EventBus2.unregister(this);

    }

    public RecorderBarBig getBarBig(){
        return barBig;
    }

    public RecorderBarViewType getViewType() {
        return viewType;
    }

    /**
     * Removes both the preview window and its touch proxy. The big bar's button is reset only for
     * a real hide, so during a PREVIEW_HIDE_ONLY pause it keeps showing the preview as on.
     */
    public void hideCameraPreview() {
        popupManager.removePreview();
        popupManager.removeProxyView();
        if (!previewPaused) {
            barBig.refreshBtn(false);
        }
    }

    public void onEventMainThread(RecorderBarEventInternal event) {
        // Serialises event handling on this instance, because the branches read and change
        // viewType, barHidden and previewPaused together.
        synchronized (this) {
            Log.d(LOG_TAG, "工具条 ------------ " + event.getType());
            // HIDE_BIG and HIDE_SMALL swap the two bars: hiding the big bar shows the small one,
            // and hiding the small bar shows the big one.
            if (RecorderBarEventInternal.HIDE_BIG.equals(event.getType())) {
                dismissPopup();
                showSmallBar();
                barHidden = false;
                notificationHandler.showNotify();
            } else if (RecorderBarEventInternal.SHOW_BIG.equals(event.getType())) {
                // A SHOW for the view already on screen leaves the window alone, yet still brings
                // back a paused preview.
                if (viewType != RecorderBarViewType.BIG) {
                    dismissPopup();
                    showBigBar();
                    barHidden = false;
                    notificationHandler.showNotify();
                }
                if (previewPaused) {
                    showCameraPreview();
                    previewPaused = false;
                }
            } else if (RecorderBarEventInternal.HIDE_SMALL.equals(event.getType())) {
                dismissPopup();
                showBigBar();
                barHidden = false;
                notificationHandler.showNotify();
            } else if (RecorderBarEventInternal.SHOW_SMALL.equals(event.getType())) {
                if (viewType != RecorderBarViewType.SMALL) {
                    dismissPopup();
                    showSmallBar();
                    barHidden = false;
                    notificationHandler.showNotify();
                }
                if (previewPaused) {
                    showCameraPreview();
                    previewPaused = false;
                }
            } else if (RecorderBarEventInternal.HIDE_ONLY.equals(event.getType())) {
                // Removes the bar without changing allowBar; barHidden keeps it off until a SHOW
                // or HIDE bar event puts a bar back.
                dismissPopup();
                barHidden = true;
            } else if (RecorderBarEventInternal.PREVIEW_HIDE_ONLY.equals(event.getType())) {
                // Pauses only when a preview is on screen, so a later SHOW_BIG or SHOW_SMALL does
                // not start a preview that was never showing.
                if (popupManager.getPreview() != null) {
                    previewPaused = true;
                    hideCameraPreview();
                }
            } else if (RecorderBarEventInternal.PREVIEW_RECOVERY.equals(event.getType())) {
                // nothing to do
            } else if (RecorderBarEventInternal.SHOW_ASSET.equals(event.getType())) {
                // While the story editor is the top activity, the video list is not opened and a
                // toast is shown instead.
                if (JallevoApplication.getInstance().getTopActivity() != null&&JallevoApplication.getInstance().getTopActivity() instanceof EditStoryV3Activity) {

                    ToastUtil.tip(context,"当前正在视频编辑中");
                } else {
                    try {
                        Intent it = new Intent(context, MainMyVideoActivity.class);
                        it.putExtra("edit_activity", "video_edit");
                        // On MIUI devices whose incremental build string starts with "6",
                        // auto-stop on the big bar is switched off before the list opens.
                        if (barBig.isAutoStop() && DeviceInfo.isMIUI() && Build.VERSION.INCREMENTAL.startsWith("6")) {
                            barBig.setAutoStop(false);
                        }
                        // NEW_TASK is required because the activity is started from a context that
                        // is not an activity.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle d = new Bundle();
                        d.putBoolean("fromDestop", true);
                        it.putExtras(d);
                        // When a host environment is attached, the launch goes through the host's
                        // AddonTools; otherwise the package context starts it directly.
                        if (HostEnvironment.isAttached()) {
                            AddonTools.showActivityFromHost(it);
                        } else {
                            context.startActivity(it);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }

                // On devices that are not Jallevo devices, the bar is also removed and marked
                // hidden once the list has been opened.
                if (!DeviceInfo.isJallevo(JallevoApplication.getInstance())) {
                    dismissPopup();
                    barHidden = true;
                }
                // Clearing this flag lets a later SHOW_RECORDER_BAR show the big bar again.
                JallevoApplication.isAppOnForeground = false;
            } else if (RecorderBarEventInternal.SHOW_DASHBOARD.equals(event.getType())) {
                if (JallevoApplication.getInstance().getTopActivity() != null&&JallevoApplication.getInstance().getTopActivity() instanceof EditStoryV3Activity) {

                    ToastUtil.tip(context,"当前正在视频编辑中");
                } else {
                    ActivityLauncher.startActivity(context, DashboardActivityV2.class, null);
                }
                JallevoApplication.isAppOnForeground = false;
            } else if (RecorderBarEventInternal.CANCEL_NOTIFICATION.equals(event.getType())) {
                Log.d(LOG_TAG, "mRecordBarNotificationHandler cancelNotify()" + RecorderBarViewType.CANCLE_NOTIFICATION);
                notificationHandler.cancelNotify();
            } else if (RecorderBarEventInternal.SHOW_RECORDER_BAR.equals(event.getType())) {
                Log.d(LOG_TAG, "mRecordBarNotificationHandler cancelNotify()" + RecorderBarViewType.SHOW_RECORDER_BAR);
                // The bar is removed first. The big bar is shown again only when neither HIDE_ONLY
                // nor SHOW_ASSET has hidden it and the app is not in the foreground; otherwise
                // nothing stays on screen.
                dismissPopup();
                setBarAllowed(true);
                if (!barHidden) {
                    if (!JallevoApplication.isAppOnForeground) {
                        showBigBar();
                    }
                }
            } else if (RecorderBarEventInternal.HIDE_RECORDER_BAR.equals(event.getType())) {
                Log.d(LOG_TAG, "mRecordBarNotificationHandler cancelNotify()" + RecorderBarViewType.HIDE_RECORDER_BAR);
                dismissPopup();
                // Both bars are told they are no longer allowed, in addition to being removed now.
                setBarAllowed(false);
            } else if (RecorderBarEventInternal.SHOW_PIP.equals(event.getType())) {
                Log.d(LOG_TAG, "show PIP ");
                // An explicit PIP show or hide clears the pause flag, so a later SHOW_BIG or
                // SHOW_SMALL will not undo it.
                previewPaused = false;
                showCameraPreview();
            } else if (RecorderBarEventInternal.HIDE_PIP.equals(event.getType())) {
                Log.d(LOG_TAG, "hide PIP ");
                previewPaused = false;
                hideCameraPreview();
            } else if (RecorderBarEventInternal.SWITCH_CAMERA.equals(event.getType())) {
                Log.d(LOG_TAG, "switch camera ");
                cameraPreview.switchCamera();
            } else if (RecorderBarEventInternal.HIDE_SWITCH_BTN.equals(event.getType())) {
                // This event is only logged.
                Log.d(LOG_TAG, "hide switch button");
            }

        }
    }

    /**
     * Changes only the recorded state and not the windows; setting NONE while a popup is shown
     * makes dismissPopup skip removing it.
     */
    public void setCurrentViewType(RecorderBarViewType type) {
        viewType = type;
    }

    public void showCameraPreview() {
        // Returns early when a preview is already on screen, so the preview and proxy windows are
        // never added twice.
        if (popupManager.getPreview() != null) {
            return;
        }
        PermissionHelper
                .INSTANCE
                .with(context)
                .permission(Manifest.permission.CAMERA)
                .onDenied(new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> permissionList) {
                        ToastUtil.error(JallevoApplication.getInstance().getPackageContext(), "没有摄像头权限, 请确认打开相关权限");
                        return null;
                    }
                })
                .onGranted(new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> permissionList) {
                        // Camera permission alone is not enough; without permission to draw
                        // overlays, nothing is added and a toast is shown.
                        if (!com.privetix.jallevo.infrastructure.helper.PermissionHelper.isFloatWindowOpAllowed(context)) {
                            ToastUtil.toast(context, "没有悬浮窗权限, 请到设置里打开");
                            return null;
                        }
                        // The preview is added first and the proxy second, so the proxy sits above
                        // the preview and receives the touches.
                        popupManager.showPreview(cameraPreview, cameraPreview.getLayoutParams());
                        popupManager.showProxyView(pipProxyView, cameraPreview.getProxyLayoutParams());
                        // The proxy stays invisible until the preview's cameraOneShot callback
                        // makes it visible and switches the big bar's button on.
                        pipProxyView.setVisibility(View.INVISIBLE);
                        return null;
                    }
                })
                .request();
    }

    private void dismissPopup() {
        // Only acts when a bar is shown. It cancels the big bar's pending auto-hide, removes the
        // popup and resets viewType to NONE.
        if (viewType != RecorderBarViewType.NONE) {
            barBig.cancelAutoHide();
            popupManager.removePopup();
            viewType = RecorderBarViewType.NONE;
        }
    }

    private void initialize() {
        // Prepares a Looper when the calling thread has none, so the objects created below that
        // need one on this thread can be built.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        screenRecorder = JallevoCore.getInstance().getScreenRecorder();
        RecorderConfig recorderConfig = JallevoCore.getInstance().getRecorderConfig();
        popupManager = PopupWindowManager.getInstance(context);
        settings = AppSettings.getInstance();
        // The bars start as allowed unless the user's settings hide the recorder bar.
        allowBar = !settings.isHideRecorderBar();
        viewPosition = new RecorderBarViewPosition();
        barBig = new RecorderBarBig(context);
        barBig.setAllowBar(allowBar);
        barBig.setRecorderBarViewPosition(viewPosition);
        barSmall = new SmallRecorderBar(context);
        barSmall.setAllowBar(allowBar);
        barSmall.setRecorderBarViewPosition(viewPosition);

        cameraPreview = new CameraPreview(context);
        cameraPreview.setOneShotListener(new CameraPreview.OneShotListener() {
            @Override
            public void cameraOneShot() {
                // Does nothing until the proxy view exists, and createPipProxyView runs just after
                // this listener is set.
                if (pipProxyView != null) {
                    pipProxyView.setVisibility(View.VISIBLE);
                    barBig.refreshBtn(true);
                }
            }

            @Override
            public void cameraSizeChanged(int width, int height) {
                // The proxy window is resized to the new camera size only while it is attached,
                // which keeps the touch area the same size as the preview.
                if (popupManager.getProxyView() != null) {
                    WindowManager.LayoutParams proxyViewParams = (WindowManager.LayoutParams) pipProxyView.getLayoutParams();
                    proxyViewParams.width = width;
                    proxyViewParams.height = height;
                    popupManager.getWindowManager().updateViewLayout(pipProxyView, proxyViewParams);
                }
            }
        });
        createPipProxyView();

        notificationHandler = new RecordBarNotificationHandler(JallevoApplication.getInstance(), DeviceInfo.isJallevo(JallevoApplication.getInstance()));
        // Notification actions are handled by the big bar.
        notificationHandler.setRecordActionHandler(barBig);

        recorderConfig.setEnableShake(JallevoApplication.getInstance().getAppData().isEnableShake());

        // Event bus registration comes last, so no internal event can arrive before every field it
        // touches has been set.
        registerRecorderCallback();
        EventBus2.register(this);

    }

    /**
     * The proxy view is a separate window that collects the touches for the preview. Drags and
     * pinches change its LayoutParams, and its layout listener copies those params to
     * cameraPreview, so the preview follows the proxy.
     */
    private void createPipProxyView() {
        pipProxyView = View.inflate(context, R.layout.view_pip_proxy, null);

        pipProxyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the scale detector first, so pinch and drag read the same
                // stream of events.
                scaleDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN starts a new gesture: it clears multiTouch and stores the
                        // finger's offset from the window origin. For example, a finger at raw
                        // (300, 500) on a window at (200, 400) gives an offset of (100, 100).
                        multiTouch = false;
                        WindowManager.LayoutParams downParams = (WindowManager.LayoutParams) pipProxyView.getLayoutParams();
                        touchOffsetX = ((int) event.getRawX()) - downParams.x;
                        touchOffsetY = ((int) event.getRawY()) - downParams.y;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Once a second finger lands, moves no longer drag the window until the
                        // next ACTION_DOWN, so a pinch does not also shift it.
                        multiTouch = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!multiTouch) {
                            WindowManager.LayoutParams moveParams = (WindowManager.LayoutParams) pipProxyView.getLayoutParams();
                            // The new origin is the raw finger position minus the stored offset.
                            // With the offset above, a finger at (350, 520) puts the window at
                            // (250, 420) before clamping.
                            clampToScreen(moveParams, event.getRawX() - touchOffsetX, event.getRawY() - touchOffsetY);
                            popupManager.getWindowManager().updateViewLayout(pipProxyView, moveParams);
                        }
                        break;
                }

                // Returning true consumes every event, so later MOVE events keep arriving at this
                // listener.
                return true;
            }
        });
        pipProxyView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) pipProxyView.getLayoutParams();
                // The layout is pushed back only when clamping changed the position, so a layout
                // that is already inside the screen triggers no further update.
                if (clampToScreen(params, params.x, params.y)) {
                    popupManager.getWindowManager().updateViewLayout(pipProxyView, params);
                }
                if (cameraPreview != null) {
                    // Passes the proxy's final window params on, so the camera preview follows
                    // each move and resize.
                    cameraPreview.updateLayoutPara((WindowManager.LayoutParams) pipProxyView.getLayoutParams());
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) pipProxyView.getLayoutParams();
                float scale = detector.getScaleFactor();
                // The size is taken from the start of the gesture. Because onScale returns false,
                // the detector keeps measuring from the last handled point, onScaleBegin, so
                // getScaleFactor is the total change since the pinch began.
                float width = startWidth * scale;
                // keep the preview width between a quarter and three quarters of the screen
                if (width > DeviceInfo.getSystemWidth(context) * 3 / 4) {
                    width = DeviceInfo.getSystemWidth(context) * 3 / 4;
                    scale = width / startWidth;
                }
                // A width below a quarter of the screen sets the scale so the width is exactly
                // that quarter; on a 1080-pixel screen that is 270.
                if (width < DeviceInfo.getSystemWidth(context) / 4) {
                    scale = (float) (DeviceInfo.getSystemWidth(context) / 4) / startWidth;
                }

                // Keeps the pinch focus point fixed on screen. For example, startX 100, focusX 200
                // and scale 1.5 give 100 + 200 - 300 = 0.
                params.x = (int) (startX + focusX - focusX * scale);
                params.y = (int) (startY + focusY - focusY * scale);
                params.width = (int) (startWidth * scale);
                params.height = (int) (startHeight * scale);
                popupManager.getWindowManager().updateViewLayout(pipProxyView, params);
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) pipProxyView.getLayoutParams();
                // Stores the window geometry and the focus point when the pinch begins; onScale
                // scales from these values.
                startWidth = params.width;
                startHeight = params.height;
                startX = params.x;
                startY = params.y;
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
    }

    /**
     * Offset from the finger to the window origin, set on ACTION_DOWN and used by every MOVE.
     */
    int touchOffsetX;
    int touchOffsetY;

    /**
     * Proxy window position, size and pinch focus, all stored in onScaleBegin.
     */
    float startX;
    float startY;
    int startWidth;
    int startHeight;
    float focusX;
    float focusY;

    private ScaleGestureDetector scaleDetector;

    /**
     * Set by a second pointer and cleared by the next ACTION_DOWN; while true, drag moves are
     * ignored.
     */
    boolean multiTouch;

    private void setBarAllowed(boolean allowed) {
        allowBar = allowed;
        // The null checks let this run before initialize has created the bars.
        if (barBig != null) {
            barBig.setAllowBar(allowBar);
        }

        if (barSmall != null) {
            barSmall.setAllowBar(allowBar);
        }
    }

    // Moves the position inside the screen; returns true if it had to be corrected.
    private boolean clampToScreen(WindowManager.LayoutParams params, float x, float y) {
        boolean force = false;
        // The left and top edges are fixed first and the right and bottom edges after. A window
        // wider than the screen therefore ends up with a negative x, because the right-edge step
        // runs last.
        if (x < 0) {
            x = 0;
            force = true;
        }
        if (y < 0) {
            y = 0;
            force = true;
        }

        // Example: with a screen width of 1080, a window width of 400 and x of 900, the right edge
        // would be at 1300, so x becomes 680.
        if (params.width + x > DeviceInfo.getSystemWidth(context)) {
            x = DeviceInfo.getSystemWidth(context) - params.width;
            force = true;
        }

        if (params.height + y > DeviceInfo.getSystemHeight(context)) {
            y = DeviceInfo.getSystemHeight(context) - params.height;
            force = true;
        }

        // The position is written into params even when nothing changed; the caller uses the
        // return value to decide whether to update the window.
        params.x = (int) x;
        params.y = (int) y;
        return force;
    }


    /**
     * An empty module; it is the only entry getModules returns.
     */
    @Module
    static class RecorderBarModule {

    }

    /**
     * A component with no modules of its own; its only job is to fill in the controller's injected
     * package context.
     */
    @ActivityScope
    @Component(dependencies = ApplicationComponent.class)
    public interface RecorderBarComponent {
        void inject(RecorderBarController target);

    }

}
