/*
 * Runs the camera screen: it opens the front or back camera, shows a filtered preview, records
 * video to a directory made for each take, and after a long enough take makes a thumbnail, stores
 * the clip's metadata and opens the result screen. Recording moves through numeric RecordStatus
 * states. startPreview sets 1, startRecord moves 1 to 2, and the pause toggle switches between 2
 * and 5. The stop paths pass through 4 and end at 0 or back at 1, and a failed back-camera open
 * sets 3. The camera, CameraView, recorder and stopwatch timer are fields shared by these methods,
 * and a static instance lets the static helpers reach the live activity. Lifecycle callbacks,
 * back-key handling and the hand-off to the screen recorder also check the separate recording
 * state kept by RecordEventCenter.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.privetixPublisher.common.PublisherCache;
import com.privetix.baselib.core.event.EventCallback;
import com.privetix.baselib.ui.GravityButton;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.common.data.PathBuilder;
import com.privetix.media.model.MediaInfo;
import com.privetix.common.data.VideoLibrary;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.camera.AudioSampleRateFinder;
import com.privetix.jallevo.camera.CameraManager;
import com.privetix.jallevo.camera.CameraPreview;
import com.privetix.jallevo.camera.FrameSizeListener;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.jallevo.media.CameraView;
import com.privetix.jallevo.media.MediaRecorderEx;
import com.privetix.jallevo.media.MediaRecorderPlain;
import com.privetix.jallevo.media.MediaSession;
import com.privetix.jallevo.media.PhotoCapture;
import com.privetix.jallevo.modules.recorder.camera.component.FilterItem;
import com.privetix.jallevo.modules.recorder.camera.component.FilterPicker;
import com.privetix.jallevo.modules.recorder.camera.component.SettingBtns;
import com.privetix.jallevo.modules.recorder.camera.component.Stopwatch;
import com.privetix.jallevo.modules.recorder.screen.ScreenRecorderActivity;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.jallevo.state.CameraSettings;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.state.OrientationState;
import com.privetix.jallevo.state.RecordStatus;
import com.privetix.mediakit.FileSetup;
import com.privetix.jallevo.common.AppPrefs;
import com.privetix.jallevo.util.RecordSegments;
import com.privetix.jallevo.util.SoundPlayer;
import com.privetix.jallevo.widget.ToastView;
import com.privetix.screenlib.ScreenRecorderService;
import com.privetix.screenlib.record.RecordEventCenter;
import com.privetix.uploadlib.UploaderService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class CameraRecorderActivity extends BaseActivity {

    /**
     * Set in onCreate; requestStop, showZoomControls and registerActivity read it, and it is also
     * passed as the context to the alert, navigation and screen-size calls.
     */
    static CameraRecorderActivity instance;

    /**
     * Shows an animated drawable while the screen recorder reports state 2 or 5; onResume starts
     * or clears it and onPause stops it.
     */
    ImageView redBall;

    GravityButton loginButton;

    private GravityButton mineButton;

    private Button toggleButton;

    private GravityButton settingsButton;

    private View.OnClickListener onLoginClick;

    private View.OnClickListener onMineClick;

    private View.OnClickListener onToggleClick;

    private RelativeLayout bottomBar;

    private RelativeLayout bottomBar2;

    private RelativeLayout toastLayout;

    RelativeLayout longClickLayout;

    RelativeLayout longClickBackLayout;

    ImageView longClickImage;

    private RelativeLayout longClickEffectLayout;

    private ImageView longClickEffectImage;

    private RelativeLayout previewContainer;

    private FrameLayout topLayout;

    private Button recStopButton;

    /**
     * Zeroed when the stopwatch timer is created; both stop paths compare it with minRecordSeconds
     * to decide whether the take is kept or deleted.
     */
    protected int recordDuration;

    /**
     * Segment list returned by RecordSegments.collect() when recording stops, later stored on the
     * MediaInfo through setSegments.
     */
    private java.util.ArrayList recordFiles;

    private String outputFile;

    /**
     * Directory for one take under the video dir. It holds the mp4 and thumb.jpg, is deleted whole
     * for short takes, and is what VideoLibrary.add and the result screen receive.
     */
    private String outputDir;

    private final int stopDelay = 3000;

    /**
     * showZoomControls sets this to 3000 and clears stopRequested; requestStop sets stopRequested.
     */
    long pendingDelay = 0;

    /**
     * Once true, showZoomControls no longer shows the zoom seekbar or starts another
     * ZoomHintTimer.
     */
    boolean hintShown = false;

    boolean stopRequested = false;

    private final int shortRecordLimit = 3000;

    private LinearLayout topBar;

    /**
     * These two flags make sure MobclickAgent.onResume and onPause are each reported at most once
     * per activity instance.
     */
    private boolean umengResumed = false;

    private boolean umengPaused = false;

    private GravityButton recToggle;

    /**
     * Set by exitApp just before finish(); onPause reports the analytics pause only while this is
     * true.
     */
    boolean finishing = false;

    /**
     * Chooses both the flash mode in setFlash (auto rather than torch) and the lifecycle path:
     * when true, onPause only releases the camera and onResume calls resumePreview instead of
     * startPreview.
     */
    boolean flashAuto = false;

    boolean cameraReady = false;

    CameraView cameraView;

    /**
     * Cleared by takePicture before a capture starts, so later calls return at the first check
     * while it stays false.
     */
    boolean captureEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("CameraRecorderActivity", "onCreate");
        // Assigned before anything else so the static helpers and the alert calls below see this
        // activity.
        instance = this;

        // 如果之前已经检查过有无更新，那么本次则跳过
        if(savedInstanceState != null) {
            checkedUpdate = savedInstanceState.getBoolean(CHECKUPDATE, false);
        }

        if(!(checkedUpdate)){
            checkedUpdate = true;

            checkForUpdates();
        }

        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_recorder_camera);
        // findViews must run first: initEffects, registerListeners and bindClickListeners all use
        // the view fields it fills.
        findViews();
        initEffects();
        registerListeners();
        bindClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean superResult = true;
        // The first press of the back key shows the exit hint and sets exiting; a press
        // while exiting is set goes to finishRecording. An open alert is dismissed instead.
        // Returning true consumes the key, so the default back handling does not finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertView != null)
                dismissAlert();
            else if (exiting) {
                exiting = false;
                finishRecording();

            }
            else {
                showExitHint();
            }
        } else {
            superResult = super.onKeyDown(keyCode, event);
        }
        return superResult;
    }

    /**
     * Only raises a flag on the live instance; with no instance yet it does nothing.
     */
    public static void requestStop() {
        if (instance != null) {
            instance.stopRequested = true;
        }
    }

    /**
     * Each call resets pendingDelay to 3000 and clears stopRequested. The seekbar and
     * ZoomHintTimer start only on the first call, because hintShown stays true after it.
     */
    public static void showZoomControls() {
        CameraRecorderActivity currentActivity = instance;
        if (currentActivity != null) {
            instance.pendingDelay = 3000L;
            instance.stopRequested = false;
            if (!instance.hintShown) {
                instance.hintShown = true;
                instance.settingBtns.showZoomSeekbar();
                new ZoomHintTimer().start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("CameraRecorderActivity", "onDestroy");
        // Removes each of the eleven callbacks added in registerListeners, using the same objects
        // held in the fields, so this activity's callbacks are detached from the shared event
        // sources.
        RecordStatus.keyEffectEvent.removeListener(this.onKeyEffectCallback);
        RecordStatus.effectEvent.removeListener(this.onEffectCallback);
        RecordStatus.flashEvent.removeListener(this.onFlashCallback);
        RecordStatus.zoomEvent.removeListener(this.onZoomCallback);
        RecordStatus.settingEvent.removeListener(this.onSettingCallback);
        CameraSettings.effectChangeEvent.removeListener(this.onEffectChangeCallback);
        CameraSettings.filterEvent.removeListener(this.onFilterCallback);
        CameraSettings.getInstance().removeListener(this.onLoginCallback);
        CameraSettings.cameraSwitchEvent.removeListener(this.onCameraSwitchCallback);
        CameraSettings.previewEvent.removeListener(this.onPreviewCallback);
        LoginManager.getInstance().removeListener(this.onSdkCallback);
        // Cancelling and purging drops any pending StopwatchTask before the activity goes away.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        cameraButton.stopOrientationListening();
        screenButton.stopOrientationListening();
        settingsButton.stopOrientationListening();
        loginButton.stopOrientationListening();
        mineButton.stopOrientationListening();
        recToggle.stopOrientationListening();
        settingBtns.unregisterListeners();
        filterPicker.cancelAutoHide();
        this.loginButton.setOnClickListener(null);
        this.mineButton.setOnClickListener(null);
        this.toggleButton.setOnClickListener(null);
        this.settingsButton.setOnClickListener(null);
        // A recorder still present at destroy is stopped and released before the camera, the same
        // order the stop paths use.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (cam != null) {
            cam.release();
            cam = null;
        }
        if (cameraView != null) {
            cameraView.setCamera(null);
            cameraView = null;
        }
        if (previewView != null) {
            previewView.setCamera(null);
            previewView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause is reported only when leaving through exitApp, and only once.
        if (finishing && !umengPaused) {
            umengPaused = true;
            MobclickAgent.onPause(this);
        }
        visible = false;
        // With flashAuto false, an active take is stopped (and, if long enough, the result screen
        // is opened) or else only the preview is torn down. With flashAuto true, only the camera
        // and CameraPreview are released.
        if (!flashAuto) {
            stopRecordAndPreview(true);
        } else {
            releaseCamera();
        }
        // Casting a cleared drawable gives null, so the check below also covers an empty image.
        AnimationDrawable animationDrawable = (AnimationDrawable) redBall.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
            redBall.setImageDrawable(null);
        }

    }

    @Override
    protected void onResume() {
        VideoLibrary.refresh();

        super.onResume();
        // The analytics resume is reported only on the first resume of this instance.
        if (!umengResumed) {
            umengResumed = true;
            MobclickAgent.onResume(this);
        }
        // Without flashAuto, the preview restarts only from state 0. A resume in any other state
        // leaves the camera as it is.
        if (!flashAuto) {
            if (RecordStatus.getState() == 0) {
                startPreview(false);
            }
        } else {
            resumePreview();
        }
        visible = true;

        // PublisherCache receives the activity on every resume.
        PublisherCache.setActivity(instance);
        // Mirrors the screen recorder's state: states 5 and 2 load and start the red ball
        // animation, and any other state stops and clears it.
        if (RecordEventCenter.getRecordState() == 5 || RecordEventCenter.getRecordState() == 2) {
            redBall.setImageResource(R.drawable.redball);
            ((AnimationDrawable) redBall.getDrawable()).start();
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) redBall.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.stop();
                redBall.setImageDrawable(null);
            }
        }

        System.gc();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving checkedUpdate keeps the update check to one run across recreation, because
        // onCreate reads it back.
        outState.putBoolean(CHECKUPDATE, checkedUpdate);
        super.onSaveInstanceState(outState);
    }

    /**
     * Tears down the CameraPreview path that addPreview builds. When no camera is open it does
     * nothing, so previewView is left in place in that case.
     */
    final void releaseCamera() {
        if (cam != null) {
            cam.stopPreview();
            cam.release();
            cam = null;
            if (previewView != null) {
                previewView.setCamera(null);
            }
            previewContainer.removeView(previewView);
            previewView = null;
        }
    }

    /**
     * There are three early exits: capture disabled, storage not mounted (checkSdCard returns true
     * and an analytics event with maker, model and OS release is sent), or no open camera.
     */
    final void takePicture() {
        if (!captureEnabled) {
            return;
        } else if (checkSdCard()) {
            HashMap hashMap = new HashMap();
            hashMap.put("devel", Build.MANUFACTURER);
            hashMap.put("model", Build.MODEL);
            hashMap.put("androidVer", Build.VERSION.RELEASE);
            MobclickAgent.onEvent(registerActivity(), "faile_rec_nosdcard", hashMap);
            return;
        } else if (cam == null) {
            showNoCameraAlert();
            return;
        } else {
            // The photo is named with TimeUtils.getTimeString(0) under the photo dir; the current
            // OrientationState degrees and the value 70 are passed to PhotoCapture together with
            // the open camera.
            int mainOrientation = OrientationState.getDegrees();
            captureEnabled = false;
            new PhotoCapture(getContentResolver(), 70, mainOrientation, cam).takePicture(PathBuilder.from(FileSetup.getPhotoDir().getPath() + "/" + TimeUtils.getTimeString(0)).build(), new PhotoCapturedCallback(this));
        }
    }

    /**
     * Builds a plain CameraPreview rather than a CameraView, so the filter effect and the click
     * listeners set in setupPreview are not attached on this path.
     */
    final void addPreview() {
        if (cam != null) {
            previewView = new CameraPreview(instance);
            previewView.setCamera(cam);
            calculateLayout(previewView);
            previewContainer.addView(previewView);
        }
    }

    /**
     * Applies the effect currently picked in filterPicker and flags the front camera on the view;
     * calculateLayout then caps the view's frame size from the preview size.
     */
    private void createCameraView() {
        cameraView = new CameraView(getApplicationContext(), cam);
        cameraView.setEffect(filterPicker.getEffect());

        if (CameraSettings.isFrontCamera()) {
            cameraView.setCameraFlag(CameraView.CameraType.FRONT_CAMERA);
        }
        calculateLayout(cameraView);
        previewContainer.addView(cameraView);
    }

    /**
     * Display orientation is fixed at 0. The long-press down/up and short-tap listeners on the
     * CameraView are what drive recording from the preview surface.
     */
    final void setupPreview() {
        if (cam != null) {
            cam.setDisplayOrientation(0);
            createCameraView();
            cameraView.setOnLongClickDownListener(new LongClickDownListener(this));
            cameraView.setOnLongClickUpListener(new LongClickUpListener(this));
            cameraView.setOnShortClickUpListener(new ShortClickUpListener(this));
        }
    }

    /**
     * Acts only in state 2. It notes when the pause began, calls recorder.pause(), checks the
     * toggle, hides the recording effect and moves to state 5.
     */
    final void resumeRecording() {
        if (RecordStatus.getState() != 2)
            return;
        pauseStartTime = System.currentTimeMillis();
        recorder.pause();
        recToggle.setChecked(true);
        hideLongClickEffect();
        RecordStatus.setState(5);
    }

    /**
     * Counterpart of resumeRecording, acting only in state 5. It resumes the recorder, unchecks
     * the toggle, shows the effect and returns to state 2.
     */
    final void pauseRecording() {
        if (RecordStatus.getState() != 5)
            return;
        // Adds the length of the pause that just ended: paused at 10000 ms and resumed at 14000 ms
        // adds 4000 ms.
        pausedDuration += System.currentTimeMillis() - pauseStartTime;
        recorder.resume();
        recToggle.setChecked(false);
        showLongClickEffect();
        RecordStatus.setState(2);
    }

    /**
     * Checks run in order: open camera, a usable preview size, then mounted storage. Each failure
     * shows its own alert and returns without changing state.
     */
    final void startRecord() {
        if (cam == null) {
            showNoCameraAlert();
            return;
        } else if (previewSizeFailed) {
            showNoSizeAlert();
            return;
        } else if (checkSdCard()) {
            HashMap hashMap = new HashMap();
            hashMap.put("devel", Build.MANUFACTURER);
            hashMap.put("model", Build.MODEL);
            hashMap.put("androidVer", Build.VERSION.RELEASE);
            MobclickAgent.onEvent(registerActivity(), "faile_rec_nosdcard", hashMap);
            return;
        }

        // A camera take cannot start while the screen recorder is in state 2 or 5; the alert's OK
        // button runs ToggleScreenClickListener instead.
        if (RecordEventCenter.getRecordState() == 2 || RecordEventCenter.getRecordState() == 5) {
            showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.msg_toggle}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, 1, 1}, new int[]{-1, -1, R.string.btn_toggle}, new View.OnClickListener[]{null, null, new ToggleScreenClickListener(this)});
            return;
        }

        // Proceeds only from state 1, the state startPreview sets, so a tap during a take or after
        // a failed preview does nothing here.
        if (RecordStatus.getState() == 1) {
            MobclickAgent.onEvent(this, "rec_camera");
            if (AppPrefs.isSoundEnabled()) {
                SoundPlayer.play(SoundPlayer.SOUND_START);
            }
            // Both names come from one timestamp T: the directory is <videoDir>/T and the file is
            // <videoDir>/T/pai_T.mp4.
            String generateFileName = TimeUtils.getTimeString(0);
            outputDir = FileSetup.getVideoDir().getPath() + "/" + generateFileName;
            outputFile = outputDir + "/pai_" + generateFileName + ".mp4";
            MediaInfo.prepareDir(outputDir);
            MediaInfo.setCurrentDir(outputDir);
            // The back camera, and the front camera held with gravity TOP or BOTTOM, add 90
            // degrees; the front camera held otherwise adds 270. For example, 270 degrees on the
            // back camera gives (270 + 90) % 360 = 0, and 90 degrees on the sideways front camera
            // gives (90 + 270) % 360 = 0.
            int recordingOrientation;
            if (!CameraSettings.isFrontCamera()) {
                recordingOrientation = (OrientationState.getDegrees() + 90) % 360;
            } else if (OrientationState.getGravity() == Gravity.BOTTOM || OrientationState.getGravity() == Gravity.TOP) {
                recordingOrientation = (OrientationState.getDegrees() + 90) % 360;
            } else {
                recordingOrientation = (OrientationState.getDegrees() + 270) % 360;
            }
            // The gravity at the start of the take is saved; startEncoding and the stored
            // MediaInfo use it, not the gravity at stop.
            cameraOrientation = OrientationState.getGravity();
            recorder = new MediaRecorderPlain();
            recorder.setCameraView(cameraView);
            recorder.setCamera(cam);
            // The audio source and every audio setting are applied only when audio is enabled in
            // CameraSettings.
            if (CameraSettings.isAudioEnabled()) {
                recorder.setAudioSource(0);
            }
            recorder.setVideoSource(1);
            // Encoder sizes are derived from the negotiated preview size; the output size is kept
            // in videoWidth/videoHeight for startEncoding.
            AVParameters parameters = AVParameters.ForCamera(previewWidth, previewHeight);
            videoWidth = parameters.mVideoWidthOut;
            videoHeight = parameters.mVideoHeightOut;
            if (CameraSettings.isAudioEnabled()) {
                recorder.setAudioEncodingBitRate(parameters.mAudioEncodingBitRate);
                recorder.setAudioChannels(parameters.mAudioChannels);
                recorder.setAudioSamplingRate(parameters.mAudioSamplingRate);
                recorder.setAudioFormatIn(parameters.mAudioFormatIn);
                recorder.setAudioEncoder("libfaac");
            }

            recorder.setVideoEncodingBitRate(parameters.mVideoEncodingBitRate);
            recorder.setVideoSize(parameters.mVideoWidthIn, parameters.mVideoHeightIn);
            recorder.setVideoSizeOut(parameters.mVideoWidthOut, parameters.mVideoHeightOut);
            recorder.setVideoEncoder("libx264");
            recorder.setVideoFrameRate(parameters.mVideoFrameRate);
            recorder.setVideoPixelFormatOut("yuv420p");
            // Input frames are bgra at 4 bytes per pixel, which matches frameBufferSize = width *
            // height * 4 from configurePreview.
            recorder.setVideoPixelFormatIn("bgra");
            recorder.setOutputFile(outputFile);
            recorder.setOrientationHint(recordingOrientation);
            recorder.setVideoFrameSize(frameBufferSize);
            // This second frame-rate call passes MediaSession's rate after the AVParameters value
            // set above.
            recorder.setVideoFrameRate(MediaSession.getInstance().getFrameRate());
            recorder.setAdjustSizeMode(0);
            recorder.prepare();
            recorder.start();
            onRecordStart();
            settingBtns.hide();
            // The stopwatch timer is created only when none exists, and only then are startTime,
            // pausedDuration and recordDuration reset. StopwatchTask runs every 1000 ms after a
            // first delay of 1000 ms.
            if (timer == null) {
                stopwatch.setTime("00:00:00");
                startTime = System.currentTimeMillis();
                pausedDuration = 0;
                recordDuration = 0;
                timer = new Timer();
                timer.schedule(new StopwatchTask(this), 1000L, 1000L);
            }
            topBar.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);

            // 横屏录制
            bottomBar2.setVisibility(View.VISIBLE);
            showLongClickEffect();
            recToggle.setChecked(false);
            // Segment tracking starts here, and RecordSegments.collect() at stop returns the list
            // that is stored on the MediaInfo.
            RecordSegments.begin(0);
            // State 2 is set last, after the recorder has started and the UI has switched.
            RecordStatus.setState(2);
        }
    }

    private void onRecordStart() {
    }

    /**
     * Acts only in states 2 and 5. State 4 is set before the recorder stops, so state checks made
     * during the teardown no longer see 2 or 5.
     */
    final void stopRecord() {
        if (RecordStatus.getState() == 2 || RecordStatus.getState() == 5) {
            if (AppPrefs.isSoundEnabled()) {
                SoundPlayer.play(SoundPlayer.SOUND_STOP);
            }
            RecordStatus.setState(4);
            recordFiles = RecordSegments.collect();
            if (recorder != null) {
                Log.v("CameraRecorderActivity.stopRecord()", "mRecorderEx.stop()");
                this.recorder.stop();
                this.recorder.release();
                this.recorder = null;
            }
            // The flash is turned off while the camera is still open, since setFlash does nothing
            // once cam is null.
            setFlash(false);
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            previewContainer.removeView(cameraView);
            topBar.setVisibility(View.VISIBLE);

            bottomBar.setVisibility(View.VISIBLE);

            // 横屏录制
            bottomBar2.setVisibility(View.INVISIBLE);
            hideLongClickEffect();
            hideOverlay();
            // minRecordSeconds is 3000, and a take whose recordDuration is below it is discarded.
            // The alert appears only if deleting the directory succeeds. The preview is restarted
            // with force because the state is 4 here, not 0.
            if (recordDuration < minRecordSeconds) {
                if (FileUtils.delete(new File(outputDir))) {
                    showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.screenlib_msg_short}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, -1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, null});
                }
                startPreview(true);
            } else {
                // The camera is released before encoding and the result screen; it is opened again
                // only by a later startPreview.
                releaseCameraView();
                // Encoding must start before MediaInfo.load, because startEncoding fills recWidth
                // and recHeight.
                startEncoding();
                MediaInfo videoInfo = MediaInfo.load(this.outputDir);
                // Clears the current directory that startRecord set for this take.
                MediaInfo.setCurrentDir(null);
                videoInfo.setType(0);
                videoInfo.setWidth(this.recWidth);
                videoInfo.setHeight(this.recHeight);
                videoInfo.setOrientation(cameraOrientation);
                videoInfo.setSegments(recordFiles);
                VideoLibrary.add(outputDir);
                // State 0 is set before the result screen is started, so a later onResume can
                // restart the preview.
                RecordStatus.setState(0);
                startResultActivity();
            }
        }
    }

    /**
     * Acts only in state 1; any other state is left as it is.
     */
    final void stopPreview() {
        if (RecordStatus.getState() == 1) {
            releaseCameraView();
            settingBtns.hide();
            setFlash(false);
            RecordStatus.setState(0);
        }
    }

    /**
     * Only removes cameraView from the container and keeps the reference. When cam is already null
     * nothing happens, so a second call does nothing.
     */
    final void releaseCameraView() {
        if (cam != null) {
            cam.stopPreview();
            cam.release();
            cam = null;

            if (cameraView != null) {
                cameraView.setCamera(null);
            }
            previewContainer.removeView(cameraView);
        }
    }

    /**
     * The result screen receives a file Uri of the take's directory, not of the mp4.
     */
    private void startResultActivity() {
        Uri fileUri = Uri.fromFile(new File(outputDir));
        ActivityNavigator.startWithData(instance, CameraRecEndActivity.class.getName(), fileUri);
    }

    /**
     * Works out the stored size and requests a thumbnail from the finished mp4, reporting
     * completion through recordListener. When cameraOrientation is 80 or 48, width and height are
     * swapped: a 640x480 video then gives recWidth 480 and recHeight 640.
     */
    private void startEncoding() {
        AVConvert encoder = new AVConvert();
        encoder.setOnCommandOverListener(recordListener);
        if (cameraOrientation == 80 || cameraOrientation == 48) {
            recWidth = videoHeight;
            recHeight = videoWidth;
        } else {
            recWidth = videoWidth;
            recHeight = videoHeight;
        }
        // The thumbnail goes to thumb.jpg in the take's directory, with AppConfig.getThumbSize()
        // used for both dimensions.
        encoder.getThumbnail(outputFile, 1, recWidth, recHeight, outputDir + "/thumb.jpg", AppConfig.getThumbSize(), AppConfig.getThumbSize());
    }

    /**
     * Frees the camera first (preview stop or CameraPreview release, depending on flashAuto) so
     * the screen recorder does not compete for it.
     */
    final void exitToScreenRecorder() {
        if (!flashAuto) {
            stopPreview();
        } else {
            releaseCamera();
        }
        // If the screen recorder service is already running, the task is moved to the back instead
        // of starting another ScreenRecorderActivity.
        if (ScreenRecorderService.getInstance() == null) {
            ActivityNavigator.start(instance, ScreenRecorderActivity.class.getName());
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Returns true when external storage is not mounted, after showing the no-card alert; callers
     * treat true as a reason to abort.
     */
    private boolean checkSdCard() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.msg_nosdcard}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, -1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, null});
            return true;
        }
        return false;
    }

    /**
     * Adds a new ToastView to toastLayout, shows it for 3000 ms and sets exiting, so the next back
     * press goes to finishRecording. ExitHintTimer is started alongside it.
     */
    private void showExitHint() {
        ToastView toast = new ToastView(getApplicationContext());
        toastLayout.addView(toast);
        toast.setText(R.string.msg_exit);
        toast.setRealGravity(5);
        toast.show(3000L);
        exiting = true;
        new ExitHintTimer(this).start();
    }

    /**
     * Asks for confirmation when either the camera (RecordStatus) or the screen recorder
     * (RecordEventCenter) is in state 2 or 5, with ExitConfirmClickListener on the OK button;
     * otherwise it exits directly.
     */
    private void finishRecording() {
        if (RecordStatus.getState() == 2 || RecordStatus.getState() == 5 || RecordEventCenter.getRecordState() == 5 || RecordEventCenter.getRecordState() == 2) {

            showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.exitorno2}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, 1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, new ExitConfirmClickListener(this)});
        } else {
            exitApp();
        }
    }

    /**
     * An upload still waiting holds the exit behind an alert whose OK button runs
     * UploadCancelClickListener. Otherwise active recordings are stopped, the upload queue is
     * handed to PublisherCache, and the activity finishes.
     */
    final void exitApp() {
        // 判断是否有上传
        if (UploaderService.getInstance() != null && UploaderService.getInstance().isWaiting()) {
            showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.msg_upload_cancle}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, 1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, new UploadCancelClickListener(this)});
        }
        else {

            if (RecordStatus.getState() == 2 || RecordStatus.getState() == 5) {
                // Passing false keeps a long enough take but does not open the result screen,
                // since the app is leaving.
                stopRecordAndPreview(false);
            }
            if (RecordEventCenter.getRecordState() == 2
                    || RecordEventCenter.getRecordState() == 5) {
                // State 4 is written for the screen recorder before its service, if one exists, is
                // told to stop.
                RecordEventCenter.setRecordState(4);
                if (ScreenRecorderService.getInstance() != null) {
                    ScreenRecorderService.getInstance().stopSelf();
                }
            }
            // Set before finish() so the onPause that follows reports the analytics pause.
            finishing = true;
            if (UploaderService.getInstance() != null) {
                PublisherCache.setQueue(UploaderService.getInstance().queue);
            }

            finish();
        }
    }

    // Picks the largest supported preview size that fits within the requested size.
    private Camera.Size findPreviewSize(int preferredWidth, int preferredHeight) {
        // A candidate replaces the current choice only if it fits both preferred bounds and is at
        // least as large in both dimensions. Example: with 1280x720, 640x480 and 320x240 offered
        // and 640x480 requested, 1280x720 is too wide, 640x480 is taken, and 320x240 is smaller,
        // so 640x480 is returned.
        Camera.Size chosenSize;
        List<Camera.Size> previewSizes = cam.getParameters().getSupportedPreviewSizes();
        // With no supported-size list, the camera's current preview size is used instead.
        if (previewSizes == null) {
            chosenSize = cam.getParameters().getPreviewSize();
        } else {
            // Starting from 0x0 means the first size that fits is always taken.
            chosenSize = cam.new Size(0, 0);
            for (Camera.Size candidateSize : previewSizes) {
                if (candidateSize.width > preferredWidth || candidateSize.height > preferredHeight ||
                        candidateSize.width < chosenSize.width ||
                        candidateSize.height < chosenSize.height) {
                    candidateSize = chosenSize;
                }
                chosenSize = candidateSize;
            }
            // When no size fit, the first listed size is returned even though it exceeds the
            // request.
            if (chosenSize.width == 0 || chosenSize.height == 0) {
                chosenSize = previewSizes.get(0);
            }
        }
        return chosenSize;
    }

    /**
     * A setParameters failure is caught and ignored, so callers get no sign that the zoom was
     * refused.
     */
    final void setZoom(int level) {
        if (cam != null) {
            Camera.Parameters parameters = cam.getParameters();
            parameters.setZoom(level);
            try {
                cam.setParameters(parameters);
            } catch (Exception canIgnore) {
            }
        }
    }

    /**
     * The area offered is the screen width minus the bottom bar height, by the full screen height.
     * For a 1920x1080 screen and a 160 px bar, the preview size is fitted against 1760x1080 and
     * the result goes to setMaxFrameSize.
     */
    private void calculateLayout(FrameSizeListener layoutCallback) {
        int screenWidth = ScreenUtil.getWidth(getApplicationContext());
        int screenHeight = ScreenUtil.getHeight(getApplicationContext());
        int bottomBarHeight = getResources().getDimensionPixelSize(R.dimen.height_bottombar);
        AudioSampleRateFinder.Size scaledDimensions = new AudioSampleRateFinder.Size();
        AudioSampleRateFinder.adjustSize3(previewWidth, previewHeight, screenWidth - bottomBarHeight, screenHeight, scaledDimensions);
        if (layoutCallback != null) {
            layoutCallback.setMaxFrameSize(scaledDimensions.width, scaledDimensions.height);
        }
    }

    /**
     * Opens the camera and builds the CameraView from state 0, or from any state when forced; the
     * stop paths force it because the state is 4 at that point. State 1 is set whether or not a
     * camera opened, and startRecord then stops at its cam check.
     */
    private void startPreview(boolean forceStart) {
        if (RecordStatus.getState() == 0 || forceStart) {
            openCamera();

            setupPreview();

            settingBtns.show();
            RecordStatus.setState(1);
        }
    }

    /**
     * Checks the platform camera feature; when it is absent, openCamera returns without touching
     * cam or the state.
     */
    private boolean hasCamera(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature("android.hardware.camera");
    }

    /**
     * Stored size of the finished clip, set by startEncoding and swapped relative to
     * videoWidth/videoHeight for gravities 80 and 48.
     */
    private int recWidth;

    private int recHeight;

    /**
     * Stop path used by onPause and exitApp; outside states 2 and 5 it only stops the preview.
     * Unlike stopRecord, it releases the camera at once, destroys and drops the CameraView,
     * restarts the preview after a short take only while the activity is visible, and opens the
     * result screen only when openResultUI is true.
     */
    final void stopRecordAndPreview(boolean openResultUI) {
        if (RecordStatus.getState() != 2 && RecordStatus.getState() != 5) {
            stopPreview();
            return;
        }
        if (AppPrefs.isSoundEnabled()) {
            SoundPlayer.play(SoundPlayer.SOUND_STOP);
        }
        RecordStatus.setState(4);
        recordFiles = RecordSegments.collect();
        if (recorder != null) {
            Log.v("CameraRecorderActivity.stopRecordAndPreview()", "mRecorderEx.stop()");
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }
        cam.release();
        cam = null;

        if (cameraView != null) {
            cameraView.setCamera(null);
        }
        setFlash(false);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        previewContainer.removeView(cameraView);
        cameraView.destroy();
        cameraView = null;
        topBar.setVisibility(View.VISIBLE);

        bottomBar.setVisibility(View.VISIBLE);

        // 横屏录制
        bottomBar2.setVisibility(View.INVISIBLE);
        hideLongClickEffect();
        hideOverlay();
        // Same discard rule as stopRecord. When not visible the state drops to 0, so the next
        // onResume restarts the preview.
        if (recordDuration < minRecordSeconds) {
            if (FileUtils.delete(new File(outputDir))) {
                showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.screenlib_msg_short}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, -1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, null});
            }
            if (visible) {
                startPreview(true);
            } else {
                RecordStatus.setState(0);
            }
            return;
        }
        startEncoding();
        MediaInfo videoInfo = MediaInfo.load(this.outputDir);
        MediaInfo.setCurrentDir(null);
        videoInfo.setType(0);
        // The swapped recorded size from startEncoding is stored, not the preview size.
        videoInfo.setWidth(this.recWidth);
        videoInfo.setHeight(this.recHeight);
        videoInfo.setOrientation(cameraOrientation);
        videoInfo.setSegments(recordFiles);
        VideoLibrary.add(outputDir);
        if (openResultUI) {
            startResultActivity();
        }
        // State 0 ends every long-take case, whether or not the result screen was opened.
        RecordStatus.setState(0);
    }

    /**
     * Returns the static instance, which the takePicture and startRecord failure paths use as the
     * context for their analytics events.
     */
    public static Activity registerActivity() {
        return instance;
    }

    /**
     * With no flash modes reported, the flash flag is cleared and the button hidden, whatever on
     * says. Otherwise on picks auto when flashAuto is set and torch when it is not. A rejected
     * setParameters also clears the flag and hides the button.
     */
    final void setFlash(boolean on) {
        if (cam != null) {
            Camera.Parameters parameters = cam.getParameters();
            if (parameters.getSupportedFlashModes() == null) {
                CameraSettings.setFlashOn(false);
                settingBtns.hideFlashButton();
            } else if (on) {
                if (flashAuto) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
                CameraSettings.setFlashOn(true);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                CameraSettings.setFlashOn(false);
            }
            try {
                cam.setParameters(parameters);
            } catch (Exception canIgnore) {
                CameraSettings.setFlashOn(false);
                settingBtns.hideFlashButton();
            }
        }
    }

    /**
     * Runs only when checkedUpdate was false in onCreate; the manager is kept in a field.
     */
    private void checkForUpdates() {

        manager = new net.hockeyapp.android.m(JallevoApplication.getAppContext(), "http://update.example/", AppConfig.updateAppId);
        manager.a();
        manager.a(this);
        manager.a(new UpdateListener(this));
    }

    private void findViews() {
        redBall = (ImageView) findViewById(R.id.redball);
        bottomBar = (RelativeLayout) findViewById(R.id.bottombar);
        this.bottomBar2 = (RelativeLayout) findViewById(R.id.bottombar2);
        recButton = (Button) findViewById(R.id.recbtn);
        recStopButton = (Button) findViewById(R.id.recbtn_stop);
        settingBtns = (SettingBtns) findViewById(R.id.settingBtns1);
        toastLayout = (RelativeLayout) findViewById(R.id.stall_toast);
        longClickLayout = (RelativeLayout) findViewById(R.id.stall_longclick);
        longClickBackLayout = (RelativeLayout) findViewById(R.id.stall_longclick_back);
        longClickEffectLayout = (RelativeLayout) findViewById(R.id.stall_longclick_effect);
        previewContainer = (RelativeLayout) findViewById(R.id.stall_preview);
        topLayout = (FrameLayout) findViewById(R.id.stall_top);
        this.longClickEffectImage = (ImageView) findViewById(R.id.longclick_effect);
        this.loginButton = (GravityButton) findViewById(R.id.bottombar_btnlogin);
        this.mineButton = (GravityButton) findViewById(R.id.bottombar_btnmine);
        screenButton = (GravityButton) findViewById(R.id.bottombar_btnscreen);
        cameraButton = (GravityButton) findViewById(R.id.bottombar_btncamera);
        toggleButton = (Button) findViewById(R.id.bottombar_toggle);
        stopwatch = (Stopwatch) findViewById(R.id.stopwatch);
        filterPicker = (FilterPicker) findViewById(R.id.filterPicker1);
        this.topBar = (LinearLayout) findViewById(R.id.topbar);
        this.settingsButton = (GravityButton) findViewById(R.id.bottombar_btnset);
        this.effectButton = (ImageButton) findViewById(R.id.btn_effect);
        this.longClickImage = (ImageView) findViewById(R.id.img_longclick);
        this.recToggle = (GravityButton) findViewById(R.id.rec_toggle);

        // 未录制时，隐藏横屏录制“暂停／录制”等视图
        this.bottomBar2.setVisibility(View.INVISIBLE);

        // 横屏录制时，覆盖层（取消录制等）的背景
        this.longClickBackLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay background and schedules hideOverlayTask after 5000 ms on a new Handler;
     * hideOverlay cancels that task and drops the handler.
     */
    final void showOverlay() {
        this.longClickBackLayout.setVisibility(View.VISIBLE);
        this.hideHandler = new Handler();
        this.hideHandler.postDelayed(this.hideOverlayTask, 5000L);
    }

    private void hideOverlay() {
        this.longClickBackLayout.setVisibility(View.GONE);
        if (this.hideHandler != null) {
            this.hideHandler.removeCallbacks(this.hideOverlayTask);
        }
        this.hideHandler = null;
    }

    private Handler hideHandler;

    private Runnable hideOverlayTask = new HideOverlayTask(this);

    /**
     * Hides the long-press effect, posts EffectHintTask after 5000 ms, fills the filter picker and
     * sets the first button states. The filter ids are listed out of order, with 0 last.
     */
    private void initEffects() {
        this.longClickEffectLayout.setVisibility(View.GONE);
        Runnable hintTask = new EffectHintTask(this);
        new Handler().postDelayed(hintTask, 5000L);
        ArrayList list = new ArrayList();
        list.add(new FilterItem(5, R.string.effect_cold, R.drawable.effect_cold));
        list.add(new FilterItem(6, R.string.effect_warm, R.drawable.effect_warm));
        list.add(new FilterItem(4, R.string.effect_gray, R.drawable.effect_gray));
        list.add(new FilterItem(3, R.string.effect_mov, R.drawable.effect_movie));
        list.add(new FilterItem(2, R.string.effect_hdr, R.drawable.effect_hdr));
        list.add(new FilterItem(1, R.string.effect_japan, R.drawable.effect_japan));
        list.add(new FilterItem(7, R.string.effect_lomo, R.drawable.effect_lomo));
        list.add(new FilterItem(0, R.string.effect_none, R.drawable.effect_none));
        this.filterPicker.setData(list);
        this.filterPicker.setButton(this.effectButton);

        // The login button's checked state follows LoginManager's login state when the screen is
        // created.
        this.loginButton.setChecked(LoginManager.isLoggedIn());

        this.loginButton.setOrientation(0);
        this.mineButton.setOrientation(0);
        this.settingsButton.setOrientation(0);

        cameraButton.setOrientation(0);
        screenButton.setOrientation(0);

        this.recToggle.setOrientation(0);
        // recToggle gets orientation 0 and then stops following the device orientation.
        this.recToggle.stopOrientationListening();

        // getNumberOfCameras exists only from API 9, so older devices lose the switch button
        // outright.
        if (Build.VERSION.SDK_INT < 9) {
            settingBtns.removeCameraButton();
        } else {
            initCameraCount();
        }
        uiHandler = new UiHandler(this);
    }

    /**
     * With fewer than two cameras there is nothing to switch to. NoSuchMethodError is caught in
     * case the method is missing at runtime.
     */
    private void initCameraCount() {
        try {
            if (Camera.getNumberOfCameras() < 2) {
                settingBtns.removeCameraButton();
            }
        } catch (NoSuchMethodError ex) {
            // 可以忽略
        }
    }

    /**
     * CameraSettings.isFrontCamera picks the opener; openFrontCamera can still fall back to the
     * back camera.
     */
    private void openCamera() {
        if (!hasCamera(getApplicationContext())) {
            return;
        }
        if (CameraSettings.isFrontCamera()) {
            openFrontCamera();
        } else {
            openBackCamera();
        }
    }

    private void updateFlashButton() {
        if (cam != null) {
            Camera.Parameters parameters = cam.getParameters();
            if (parameters.getSupportedFlashModes() == null) {
                settingBtns.hideFlashButton();
            } else {
                settingBtns.showFlashButton();
            }
        }
    }

    /**
     * Probes real zoom support: it records the max zoom, asks for it, then reads the zoom back. A
     * readback of 0 means the camera did not apply it, so max zoom is set to 0; otherwise the
     * saved CameraSettings zoom is applied. Example: max 30, readback 30, saved 5 gives zoom 5.
     */
    private void updateZoom() {
        if (cam != null) {
            Camera.Parameters parameters = cam.getParameters();
            if (!parameters.isZoomSupported()) {
                CameraSettings.setMaxZoom(0);
                return;
            }
            int checkMaxZoom = parameters.getMaxZoom();
            CameraSettings.setMaxZoom(checkMaxZoom);
            setZoom(checkMaxZoom);
            if (cam.getParameters().getZoom() == 0) {
                CameraSettings.setMaxZoom(0);
            } else {
                setZoom(CameraSettings.getZoom());
            }
        }
    }

    /**
     * Each callback is kept in a field so onDestroy can remove the same object it added.
     */
    private void registerListeners() {
        this.onKeyEffectCallback = new KeyEffectCallback(this);
        this.onEffectCallback = new EffectCallback(this);
        this.onFlashCallback = new FlashCallback(this);
        this.onZoomCallback = new ZoomCallback(this);
        this.onSettingCallback = new SettingCallback(this);
        this.onEffectChangeCallback = new EffectChangeCallback(this);
        this.onFilterCallback = new FilterCallback(this);
        this.onLoginCallback = new LoginCallback(this);
        this.onCameraSwitchCallback = new CameraSwitchCallback(this);
        this.onPreviewCallback = new PreviewCallback(this);
        this.onSdkCallback = new SdkCallback(this);
        RecordStatus.keyEffectEvent.addListener(this.onKeyEffectCallback);
        RecordStatus.effectEvent.addListener(this.onEffectCallback);
        RecordStatus.flashEvent.addListener(this.onFlashCallback);
        RecordStatus.zoomEvent.addListener(this.onZoomCallback);
        RecordStatus.settingEvent.addListener(this.onSettingCallback);
        CameraSettings.effectChangeEvent.addListener(this.onEffectChangeCallback);
        CameraSettings.filterEvent.addListener(this.onFilterCallback);
        CameraSettings.getInstance().addListener(this.onLoginCallback);
        CameraSettings.cameraSwitchEvent.addListener(this.onCameraSwitchCallback);
        CameraSettings.previewEvent.addListener(this.onPreviewCallback);
        LoginManager.getInstance().addListener(this.onSdkCallback);
    }

    /**
     * Back camera: the largest supported size up to 640x480 is chosen. Front camera: the camera's
     * current preview size replaces that choice.
     */
    private void configurePreview() {
        Camera.Size preferredPreviewSize = findPreviewSize(640, 480);
        if (preferredPreviewSize != null) {
            previewWidth = preferredPreviewSize.width;
            previewHeight = preferredPreviewSize.height;
            previewSizeFailed = false;
        } else {
            previewSizeFailed = true;
        }
        Camera.Parameters parameters = cam.getParameters();
        if (CameraSettings.isFrontCamera()) {
            Camera.Size recommendedPreviewSize = parameters.getPreviewSize();
            if (recommendedPreviewSize != null) {
                previewWidth = recommendedPreviewSize.width;
                previewHeight = recommendedPreviewSize.height;
                previewSizeFailed = false;
            } else {
                previewSizeFailed = true;
            }
        }
        PixelFormat pixelsFormatInfo = new PixelFormat();
        PixelFormat.getPixelFormatInfo(previewFormat, pixelsFormatInfo);
        // Four bytes per pixel: 640x480 gives 1228800 bytes.
        frameBufferSize = previewWidth * previewHeight * 4;
        parameters.setPreviewSize(previewWidth, previewHeight);
        parameters.setPreviewFormat(previewFormat);
        // If the camera rejects the size or format, the size it actually uses is read back and the
        // buffer size is recomputed from it.
        try {
            cam.setParameters(parameters);
            return;
        } catch (Exception canIgnore) {
            Camera.Size activePreviewSize = cam.getParameters().getPreviewSize();
            if (activePreviewSize != null) {
                previewWidth = activePreviewSize.width;
                previewHeight = activePreviewSize.height;
                previewSizeFailed = false;
            } else {
                previewSizeFailed = true;
            }
            frameBufferSize = previewWidth * previewHeight * 4;
        }
    }

    private void configureCamera() {
        configurePreview();
    }

    private void showNoCameraAlert() {
        showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.msg_no_camara}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, -1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, null});
    }

    private void showNoSizeAlert() {
        showAlertWithResIds(ScreenUtil.getWidth(instance), ScreenUtil.getHeight(instance), R.layout.com_alert_h, new int[]{R.id.alert_msg}, new int[]{R.string.msg_nosize_camara}, new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, -1, 1}, new int[]{-1, -1, -1}, new View.OnClickListener[]{null, null, null});
    }

    /**
     * Releases any open camera first, detaching the CameraView, then opens the id held by
     * CameraManager. An exception or a null camera sets state 3 and shows the no-camera alert.
     * After opening, flash is applied, the front flag is cleared, and the preview size, flash
     * button and zoom are configured.
     */
    final void openBackCamera() {

        if (cam != null) {
            cam.release();

            if (cameraView != null) {
                cameraView.setCamera(null);
            }
            cam = null;

        }

        try {
            int cameraId = CameraManager.instance().getCurrentCameraId();
            cam = Camera.open(CameraManager.instance().getCurrentCameraId());
            CameraManager.instance().setCurrentCameraId(cameraId);
        } catch (Exception e) {
            setErrorState();
            showNoCameraAlert();
            return;
        }
        if (cam == null) {
            setErrorState();
            showNoCameraAlert();
            return;
        }
        setFlash(CameraSettings.isFlashOn());
        CameraSettings.setFrontCamera(false);

        configureCamera();
        updateFlashButton();
        updateZoom();
    }

    /**
     * Releases any open camera, then looks for a front camera. If none opens, the switch button is
     * removed and openBackCamera takes over.
     */
    final void openFrontCamera() {
        if (cam != null) {
            cam.release();

            if (cameraView != null) {
                cameraView.setCamera(null);
            }
            cam = null;

        }

        boolean flag = true;
        if (Build.VERSION.SDK_INT >= 9) {
            Camera.CameraInfo cameraInfo;
            // The first front camera found is used; if opening it throws, the search stops.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        cam = Camera.open(i);
                    } catch (Exception canIgnore) {
                        break;
                    }
                    CameraManager.instance().setCurrentCameraId(i);
                    break;
                }
            }
            // No front camera found, or opening it threw: the switch is removed so the user cannot
            // ask for the front camera again.
            if (cam == null) {
                settingBtns.removeCameraButton();
                openBackCamera();
                return;
            }
            setFlash(CameraSettings.isFlashOn());
            CameraSettings.setFrontCamera(flag);
        } else {
            // Before API 9 the default camera is opened and the "camera-id" and "video_input"
            // parameters below are tried; if setParameters rejects them, the method falls back to
            // the back camera.
            cam = Camera.open();
            Camera.Parameters parameters = cam.getParameters();
            parameters.set("camera-id", 2);
            parameters.set("video_input", "secondary");
            try {
                cam.setParameters(parameters);
            } catch (Exception canIgnore) {
                settingBtns.removeCameraButton();
                openBackCamera();
                return;
            }
            // Max zoom is set to 0 here and is probed again by updateZoom below.
            CameraSettings.setMaxZoom(0);
            setZoom(CameraSettings.getZoom());
            setFlash(CameraSettings.isFlashOn());
            CameraSettings.setFrontCamera(flag);
        }
        // The flash button and zoom are updated before configureCamera here, the reverse of
        // openBackCamera's order.
        updateFlashButton();
        updateZoom();
        configureCamera();
    }

    /**
     * State 3 is set only when opening the back camera fails.
     */
    private void setErrorState() {
        RecordStatus.setState(3);
    }

    /**
     * recButton and recStopButton share one RecordClickListener, so both buttons go to the same
     * handler.
     */
    private void bindClickListeners() {
        this.recToggle.setOnClickListener(new RecToggleClickListener(this));
        this.filterPicker.setOnSelectedListener(new FilterSelectedListener(this));
        RecordClickListener recListener = new RecordClickListener(this);
        recButton.setOnClickListener(recListener);
        recStopButton.setOnClickListener(recListener);
        this.onLoginClick = new LoginClickListener(this);
        this.loginButton.setOnClickListener(this.onLoginClick);
        this.onMineClick = new MineClickListener(this);
        this.mineButton.setOnClickListener(this.onMineClick);
        this.onToggleClick = new ToggleClickListener(this);
        this.toggleButton.setOnClickListener(this.onToggleClick);
        this.settingsButton.setOnClickListener(new SettingsClickListener(this));
        cameraButton.setOnClickListener(new CameraClickListener(this));
        screenButton.setOnClickListener(new ScreenClickListener(this));
    }

    private void showLongClickEffect() {
        longClickEffectLayout.setVisibility(View.VISIBLE);
        Animation longClickRec = AnimationUtils.loadAnimation(this, R.anim.longclick_rec);
        longClickEffectImage.startAnimation(longClickRec);
    }

    private void hideLongClickEffect() {
        longClickEffectLayout.setVisibility(View.GONE);
        longClickEffectImage.clearAnimation();
    }

    /**
     * Used on resume when flashAuto is set: opens the camera and attaches a plain CameraPreview
     * instead of a CameraView.
     */
    final void resumePreview() {
        openCamera();
        addPreview();
    }

    private CameraPreview previewView;

    /**
     * Bundle key under which checkedUpdate survives activity recreation.
     */
    private static final String CHECKUPDATE = "checkUpdate";

    private Camera cam;

    private MediaRecorderEx recorder;

    /**
     * Defaults used until configurePreview settles a size; calculateLayout and AVParameters read
     * whatever is stored here.
     */
    private int previewWidth = 640;

    private int previewHeight = 480;

    net.hockeyapp.android.m manager;

    private int videoWidth = 0;

    private int videoHeight = 0;

    /**
     * Passed to setPreviewFormat and getPixelFormatInfo in configurePreview.
     */
    private int previewFormat = 17;

    private int frameBufferSize = 0;

    private boolean previewSizeFailed;

    ImageButton effectButton;

    private int cameraOrientation;

    boolean exiting = false;

    long startTime = 0;

    /**
     * Total pause time in ms, added to in pauseRecording and reset when the stopwatch timer is
     * created.
     */
    long pausedDuration = 0;

    private long pauseStartTime = 0;

    SettingBtns settingBtns;

    Button recButton;

    FilterPicker filterPicker;

    GravityButton screenButton;

    GravityButton cameraButton;

    private boolean checkedUpdate;

    private Timer timer;

    Stopwatch stopwatch;

    private EventCallback onKeyEffectCallback;

    private EventCallback onEffectCallback;

    private EventCallback onFlashCallback;

    private EventCallback onZoomCallback;

    private EventCallback onSettingCallback;

    private EventCallback onEffectChangeCallback;

    private EventCallback onFilterCallback;

    Handler uiHandler;

    private EventCallback onLoginCallback;

    private EventCallback onCameraSwitchCallback;

    private EventCallback onPreviewCallback;

    private EventCallback onSdkCallback;

    /**
     * False between onPause and onResume; stopRecordAndPreview uses it to decide whether to
     * restart the preview after a short take.
     */
    boolean visible = true;

    /**
     * Compared with recordDuration in both stop paths; a take below it is deleted.
     */
    private int minRecordSeconds = 3000;

    /**
     * Completion listener set on every AVConvert that startEncoding creates.
     */
    private AVConvert.OnCommandOverListener recordListener = new EncodeProgressListener(this);

    Handler callbackHandler = new CallbackHandler(this);

}
