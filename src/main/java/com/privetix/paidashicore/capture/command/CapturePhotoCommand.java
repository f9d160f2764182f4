/*
 * Takes a screenshot when it receives the capture-photo event. capturePhoto picks the route: YunOS
 * devices and those flagged by RootOrShellHelper use ScreenPhoto through root or shell after
 * checkPreconditions. The rest use MediaProjection via ProjectionCapture and ask for permission
 * through AuthRecordActivity when no stored grant exists. Either route posts the begin event,
 * registers the saved file with StoryAssetCenter, and ends with onPhotoCaptured or, on failure,
 * resetState plus a captureError event. The permission answer arrives as an AuthEvent, which is
 * why the constructor registers with EventBus2.
 */
package com.privetix.paidashicore.capture.command;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.util.SystemProperties;
import com.privetix.jallevo.system.BuildProperties;
import com.privetix.jallevo.media.PhotoBase;
import com.privetix.jallevo.media.ScreenPhoto;
import com.privetix.paidashicore.device.manager.RotationManager;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.ProjectionCapture;
import com.privetix.paidashicore.recorder.lollipop.ProjectionHolder;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class CapturePhotoCommand extends BaseRecorderCommand {
    private static final String TAG = "CapturePhotoCommand";

    @Inject
    RotationManager rotationManager;

    private ScreenPhoto screenPhoto;

    /**
     * Token passed to AuthRecordActivity; onEvent ignores AuthEvents carrying any other token.
     */
    private static final String SCREEN_SHOT_TOKEN = "screenShot";
    /**
     * Created on the first projection capture and reused until onDestroy releases it.
     */
    private ProjectionCapture projectionRecorder;

    public CapturePhotoCommand() {
        super();
        EventBus2.register(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void requestMediaProjectionCapture() {
        // A stored grant (nonzero code and non-null data) skips the permission screen.
        if (ProjectionHolder.SHOT_CODE != 0 && ProjectionHolder.SHOT_DATA != null) {
            startProjectionCapture(ProjectionHolder.SHOT_CODE, ProjectionHolder.SHOT_DATA);
        } else {
            AuthRecordActivity.start(context, SCREEN_SHOT_TOKEN, false);
        }
    }

    private void capturePhoto() {
        boolean isYunPlatform = false;
        // Above API 25 the property is read through BuildProperties, otherwise through
        // SystemProperties. An IOException from either read is printed and falls through to the
        // normal choice below.
        try {
            // YunOS devices always capture through root or shell
            if (Build.VERSION.SDK_INT > 25) {
                isYunPlatform = BuildProperties.newInstance().containsKey("ro.yunos.device.cpu");
            } else {
                isYunPlatform = SystemProperties.newInstance().containsKey("ro.yunos.device.cpu");
            }
            if (isYunPlatform) {
                captureWithRootOrShell();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no YunOS key is found or the property read threw.
        if (RootOrShellHelper.isNeedRootOrShell(context)) {
            captureWithRootOrShell();
        } else {
            requestMediaProjectionCapture();
        }
    }

    private void captureWithRootOrShell() {
        // Only this route checks preconditions; the projection route depends on the user's
        // permission instead.
        if (!checkPreconditions()) {
            return;
        }

        Log.d("@@@@", "capturePhotoOnNeedRootOrShell  start=" + System.currentTimeMillis() / 1000);
        int mainCurrentCCDegree = rotationManager.getCCDegree();
        // The file name is the current time in milliseconds, so 1234 would give the photo
        // directory + "/1234.png".
        String photoName = String.valueOf(System.currentTimeMillis());
        final String photoPath = AppDirectory.getPhotoPath() + File.separator + photoName + ".png";
        // The ScreenPhoto is built once with 100 and the current degree; later captures only
        // update its orientation.
        if (screenPhoto == null) {
            screenPhoto = new ScreenPhoto(100, mainCurrentCCDegree);
        } else {
            screenPhoto.setOrientation(mainCurrentCCDegree);
        }

        EventBus2.post(new CapturePhotoCallBackEvent("1", 0));
        screenPhoto.takePicture(photoPath, new PhotoBase.PictureCallback() {
            @Override
            public void onPictureTaken() {
                if (FileUtils.exists(photoPath) == true) {
                    // The degree is read again here, so a rotation during capture changes the
                    // clip's degree.
                    boolean createPhotoClip = StoryAssetCenter.getInstance().createPhotoClip(photoPath, 0, rotationManager.getCCDegree());
                    if (createPhotoClip) {
                        onPhotoCaptured(photoPath);
                    } else {
                        onPictureTakenErr();
                    }
                    Log.d("@@@@", "capturePhotoOnNeedRootOrShell  end=" + System.currentTimeMillis() / 1000);
                } else {
                    onPictureTakenErr();
                }
            }

            @Override
            public void onPictureTakenErr() {
                // Fails the command through resetState, then separately tells ScreenshotHelper
                // listeners with the captureError event.
                resetState();
                EventBus2.post(new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captureError", 0));
            }
        });
    }

    @Override
    protected void execute() {
        // Only the capture-photo type acts; other event types are ignored.
        CapturePhotoEvent ev = (CapturePhotoEvent) this.event;
        if ("CaptruePhotoEvent_capture_photo".equals(ev.getType())) {
            capturePhoto();
        }
    }

    @Override
    public void onInject() {
        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (projectionRecorder != null) {
            projectionRecorder.release();
            projectionRecorder = null;
        }
    }


    public void onEvent(final AuthEvent event) {
        if (!SCREEN_SHOT_TOKEN.equals(event.getToken())) {
            return;
        }

        // 0 is Activity.RESULT_CANCELED: the user declined, so a toast prompts them and no capture
        // or failure event follows.
        if (event.getResultCode() == 0) {
            ToastUtil.error(context, "点击\"立即开始\"才能截屏");
        } else {
            // The capture starts on the UI thread after 1000 ms rather than at once.
            AsyncRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startProjectionCapture(event.getResultCode(), event.getResultData());
                }
            }, 1000L);
        }
    }

    private void startProjectionCapture(int resultCode, Intent resultData) {
        // Only the first call uses resultCode and resultData; later calls reuse the existing
        // ProjectionCapture and its listener.
        if (projectionRecorder == null) {
            projectionRecorder = new ProjectionCapture(context, resultCode, resultData);
            projectionRecorder.setListener(new ProjectionCapture.CaptureListener() {

                @Override
                public void onFail(String msg) {
                    Log.i(TAG, "capture onFail:" + msg);
                    resetState();
                    EventBus2.post(new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captureError", 0));
                }

                @Override
                public void onStart() {
                    Log.i(TAG, "capture onStart");
                    EventBus2.post(new CapturePhotoCallBackEvent("1", 0));
                }

                @Override
                public void onSuccess(String path) {
                    Log.i(TAG, "capture onSuccess:" + path);
                    if (FileUtils.exists(path) == true) {
                        if (StoryAssetCenter.getInstance().createPhotoClip(path, 0, rotationManager.getCCDegree())) {
                            onPhotoCaptured(path);
                        } else {
                            // A failed clip goes through onFail, as a missing file does below, so
                            // it resets state and posts the same captureError event.
                            onFail("");
                        }

                    } else {
                        onFail("");
                    }
                }

            });
        }
        projectionRecorder.capture();
    }
}
