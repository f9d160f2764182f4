/*
 * Drives screen recording in response to start, pause, resume and stop commands. It picks between
 * a socket-fed MediaRecorderEx path, used when a device property is present or RootOrShellHelper
 * reports root/shell is needed, and a LollipopRecorder path that needs screen-capture
 * authorization through AuthRecordActivity and an AuthEvent. Both paths share the status field,
 * changed and broadcast by setStatus, and elapsedMillis, which a timer task advances only while
 * RECORDING. A second task posts a time-change event each second, which this class receives to
 * update watermark rotation. On stop, short clips are discarded; longer ones are moved,
 * thumbnailed and posted for saving.
 */
package com.privetix.paidashicore.capture.command;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.meditor.utils.FileUtils;
import com.jallevo.androidapp.utils.utils.ScreenSize;
import com.privetix.util.SystemProperties;
import com.privetix.jallevo.system.BuildProperties;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.jallevo.media.FBInfo;
import com.privetix.jallevo.media.MediaRecorderEx;
import com.privetix.jallevo.media.MediaRecorderSocket;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.JallevoEvent;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.di.component.JallevoCoreComponentBuilder;
import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.device.manager.RotationManager;
import com.privetix.paidashicore.helper.stats.DataReporter;
import com.privetix.paidashicore.helper.thumb.ThumbCreator;
import com.privetix.paidashicore.settings.AudioSettings;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.application.event.CameraVideoInfo;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderSaveEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.LollipopRecorder;
import com.privetix.paidashicore.recorder.lollipop.LollipopScreenRecorder;
import com.privetix.paidashicore.recorder.lollipop.RecordAuthState;
import com.privetix.paidashicore.recorder.lollipop.RecorderLog;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.protocol.jallevo.data.RecorderStatus;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Holds a single recording session at a time; the inherited context and event are used throughout,
 * and execute dispatches the command carried in event.
 */
public class ScreenRecorderCommand extends BaseRecorderCommand {
    /**
     * Passed to AuthRecordActivity.start and compared in onEvent(AuthEvent), so only authorization
     * results tagged with this token start a recording.
     */
    public static final String AUTH_RECORD_TOKEN = "AUTH_RECORD_TOKEN";
    private static final String TAG = "ScreenRecorderCommand";

    /**
     * 录制时长
     */
    private long elapsedMillis = 0;
    /**
     * Starts IDLE; a start is accepted only from IDLE, STOPED or CANCEL, a pause only from
     * RECORDING and a resume only from PAUSED. Every change goes through setStatus so listeners
     * get a status event.
     */
    private RecorderStatus status = RecorderStatus.IDLE;

    /**
     * 实时变化的时间间隔，单位毫秒
     */
    private final int timeChangeInterval = 1000;
    /**
     * 上一次改变时间戳
     */
    private long lastTickMillis = 0;

    /**
     * On the root/shell path this is the temp file from AppDirectory; on the other path it is
     * replaced by recorder.getOutputFile() in onStart. onRecordingStopped deletes or renames it.
     */
    private File videoFile;// 视频文件

    // 以下变量量决定视频最终质量
    private int shortSide = 0;
    /**
     * Together with shortSide, read once in the constructor and passed to AVParameters.ForScreen
     * on both paths to derive encode sizes and bit rates.
     */
    private int longSide = 0;
    /**
     * 视频编码宽度，与屏幕方向无关
     */
    private int videoWidth = 0;
    /**
     * 视频编码高度，与屏幕方向无关
     */
    private int videoHeight = 0;

    /**
     * Set from the Boolean data of a start event; forwarded to LollipopRecorder and swaps the crop
     * offsets used for the thumbnail.
     */
    private boolean landscape = false;// 横屏

    /**
     * Captured in prepareRecorder and given to the MediaRecorderEx as its orientation hint.
     */
    private int degree;
    /**
     * Gravity at recording start; sent with the video path in the show-success bundle and passed
     * to ThumbCreator for the fallback thumbnail.
     */
    private int startGravity;

    /**
     * 定时器任务：发送录制时间变化事件
     */
    private TimeChangeTask timeChangeTask;
    /**
     * 每40毫秒更新一次已录制时间
     */
    private final int tickInterval = 40;
    /**
     * 定时器任务：每40毫秒更新一次已录制时间
     */
    private ElapsedTimeTask elapsedTask;

    /**
     * Supplies degree and gravity readings; null until the constructor's inject call runs.
     */
    @Inject
    RotationManager orientation;
    /**
     * Tracks orientation during recording, reports rotation through rotateCallback and its
     * toString() is saved with the video.
     */
    @Inject
    OrientationRecorder watermark;
    @Inject
    RootManager helper;

    /**
     * Created in prepareRecorder and used only on the root/shell path.
     */
    private MediaRecorderEx mediaRecorder;
    /**
     * Created lazily by startWithAuth on the first authorized start and reused until
     * stopWithoutRoot stops it successfully and clears it.
     */
    private LollipopRecorder recorder;
    /**
     * Single timer thread that runs both TimeChangeTask and ElapsedTimeTask; cancelled and cleared
     * on the exit event.
     */
    private Timer timer;
    private BroadcastReceiver screenReceiver;
    /**
     * Read once when the instance is built; its sound, quality level, color, minimum length and
     * thumbnail sizes drive both paths.
     */
    private RecorderConfig recorderConfig = JallevoCore.getInstance().getRecorderConfig();

    public boolean isLandscape() {
        return landscape;
    }

    /**
     * Registered with watermark in the constructor; forwards the new degree to mediaRecorder, so
     * it has effect only on the root/shell path once a recorder exists.
     */
    private OrientationRecorder.RotateCallback rotateCallback = new OrientationRecorder.RotateCallback() {
        @Override
        public void onRotate(int deg) {
            if (mediaRecorder != null) {
                mediaRecorder.changeWatermarkOrientation(deg);
            }
        }
    };

    /**
     * Receives the time-change events that TimeChangeTask posts about once a second while
     * RECORDING. Each time it feeds the current time and gravity to
     * watermark.onRecorderTimeChange, which returns whether rotation changed, and on a change may
     * push orientation.getCCDegree() to the Lollipop recorder.
     */
    public void onEvent(RecorderCallBackEvent event) {
        if ("RecorderCallBackEvent_timeChange".equals(event.getType())) {
            try {
                // On SDK above 25 the property is read through BuildProperties, on older
                // versions through SystemProperties. An IOException skips this tick's watermark
                // check.
                if (Build.VERSION.SDK_INT > 25) {
                    // When the property is present, getOrientationAsGravity is used and the method
                    // returns here, skipping the RootOrShellHelper branches below.
                    if (BuildProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                        boolean rotation = watermark.onRecorderTimeChange(event.getTime(), orientation.getOrientationAsGravity());
                        if (recorder != null && rotation) {
                            recorder.setWaterRotation(orientation.getCCDegree());
                        }
                        return;
                    }
                } else if (SystemProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                    boolean rotation = watermark.onRecorderTimeChange(event.getTime(), orientation.getOrientationAsGravity());
                    if (recorder != null && rotation) {
                        recorder.setWaterRotation(orientation.getCCDegree());
                    }
                    return;
                }

                // Without the property, the gravity source depends on the helper:
                // getOrientationAsGravity on the root/shell path, getOrientationsAsGravityOnSDK5
                // otherwise. In both branches the watermark is updated first, and setWaterRotation
                // runs only if the helper reports no root/shell need, a recorder exists and a
                // rotation was reported.
                if (RootOrShellHelper.isNeedRootOrShell(context)) {
                    boolean rotate = watermark.onRecorderTimeChange(event.getTime(), orientation.getOrientationAsGravity());
                    if (RootOrShellHelper.isNeedRootOrShell(context) || recorder == null || !rotate) {
                        return;
                    }
                    recorder.setWaterRotation(orientation.getCCDegree());
                } else {
                    boolean rotate = watermark.onRecorderTimeChange(event.getTime(), orientation.getOrientationsAsGravityOnSDK5());
                    if (RootOrShellHelper.isNeedRootOrShell(context) || recorder == null || !rotate) {
                        return;
                    }
                    recorder.setWaterRotation(orientation.getCCDegree());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * On the exit event this tears the session down: unregisters first so no further events
     * arrive, stops both tasks and the timer thread, stops and releases the socket recorder if one
     * exists, and unregisters the screen receiver.
     */
    public void onEventBackgroundThread(JallevoEvent event) {
        if ("JallevoEvent_exit".equals(event.getType())) {
            EventBus2.unregister(this);
            // Runs before timer is cleared, since cancelTimers purges through the timer.
            cancelTimers();
            timer.cancel();
            timer = null;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                mediaRecorder.release();
            }
            if (screenReceiver != null) {
                context.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
        }
    }

    /**
     * Injection must come first, because watermark is dereferenced a few steps later.
     */
    public ScreenRecorderCommand() {
        JallevoCoreComponentBuilder.builder().jallevoCoreComponent(JallevoCore.getInstance().getJallevoCoreComponent()).build().inject(this);
        shortSide = ScreenSize.SHORT_SIDE(context);
        longSide = ScreenSize.LONG_SIDE(context);
        timer = new Timer();
        watermark.setRotateCallBack(rotateCallback);
        // Registration lets the onEvent methods receive RecorderCallBackEvent, AuthEvent and
        // JallevoEvent.
        EventBus2.register(this);

        // From here on, turning the screen off pauses and turning it on resumes a recording.
        registerScreenReceiver();
    }

    /**
     * Injects through the component supplied by the base command.
     */
    @Override
    public void onInject() {
        component.inject(this);
    }

    /**
     * 设置录制视频的方向为横屏
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * Screen-off calls pauseRecording and screen-on calls resumeRecording; both are guarded by
     * status, so screen-on does nothing unless the recording is PAUSED, whether the pause came
     * from screen-off or from a pause command.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        screenReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "onReceive");
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    resumeRecording();
                    Log.d(TAG, "screen on");
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    pauseRecording();
                    Log.d(TAG, "screen off");
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    // Unlock and close-system-dialogs are only logged.
                    Log.d(TAG, "screen unlock");
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    Log.i(TAG, " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                }
            }

        };
        Log.d(TAG, "xxx registerReceiver");
        RecorderLog.debug(TAG, "xxx registerReceiver");
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * Casts the inherited event to RecorderEvent and dispatches on its type; unknown types are
     * ignored. A start event without Boolean data keeps the previous landscape value.
     */
    @Override
    protected void execute() {
        RecorderEvent event = (RecorderEvent) this.event;
        if ("ScreenRecorderEvent_start".equals(event.getType())) {
            if (event.getData() instanceof Boolean) {
                Boolean isLandscape = (Boolean) event.getData();
                setLandscape(isLandscape);
            }
            startRecording();
        } else if ("ScreenRecorderEvent_pause".equals(event.getType())) {
            pauseRecording();
        } else if ("ScreenRecorderEvent_resume".equals(event.getType())) {
            resumeRecording();
        } else if ("ScreenRecorderEvent_stop".equals(event.getType())) {
            stopRecording();
        }
    }

    /**
     * Only acts while RECORDING. On the root/shell path a null mediaRecorder returns without any
     * state change; on the other path a pause failure is logged but status still becomes PAUSED.
     * Cancelling the timers stops elapsedMillis from growing.
     */
    private void pauseRecording() {
        if (status.equals(RecorderStatus.RECORDING)) {
            if (RootOrShellHelper.isNeedRootOrShell(context)) {
                if (mediaRecorder == null) {
                    return;
                }
                mediaRecorder.pause();
                watermark.stop();
            } else {
                try {
                    recorder.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                    RecorderLog.error(TAG, "pause record failed!");
                }
            }

            cancelTimers();

            setStatus(RecorderStatus.PAUSED);

            RecorderLog.debug(TAG, "pause record successfully!");
        }
    }

    /**
     * Only acts while PAUSED, mirroring pauseRecording's per-path handling; a resume failure on
     * the Lollipop path is logged and status still returns to RECORDING.
     */
    private void resumeRecording() {
        if (status.equals(RecorderStatus.PAUSED)) {
            if (RootOrShellHelper.isNeedRootOrShell(context)) {
                if (mediaRecorder == null) {
                    return;
                }
                mediaRecorder.resume();
                watermark.resume();
            } else {
                try {
                    recorder.resume();
                } catch (Exception e) {
                    e.printStackTrace();
                    RecorderLog.error(TAG, "resume record failed!");
                }
            }

            // Reset before the timers restart so the paused span is not counted. For example,
            // after a 30 s pause the first tick would otherwise add 30000 ms to elapsedMillis.
            lastTickMillis = System.currentTimeMillis();
            startTimers();

            setStatus(RecorderStatus.RECORDING);

            RecorderLog.debug(TAG, "resume record successfully!");
        }
    }

    /**
     * Path choice: the device property is read through BuildProperties on SDK above 25 and
     * SystemProperties otherwise; if found, the socket path is used. An IOException falls through
     * to the RootOrShellHelper check. stopRecording makes the same choice so that stop reaches the
     * same recorder.
     */
    private void startRecording() {
        try {
            if (Build.VERSION.SDK_INT > 25) {
                if (BuildProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                    startOnRootOrShell();
                    return;
                }
            } else if (SystemProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                startOnRootOrShell();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (RootOrShellHelper.isNeedRootOrShell(context)) {
            startOnRootOrShell();
        } else {
            startWithoutRoot();
        }
    }


    /**
     * Builds a MediaRecorderSocket from framebuffer info and AVParameters. Input size comes from
     * the params' In fields and output size from the Out fields; input pixel format and frame size
     * come from FBInfo. Audio settings are applied only when sound is enabled. Returns the result
     * of prepare(), or false when FBInfo cannot be built.
     */
    private boolean prepareRecorder() {
        RecorderLog.debug(TAG, "===prepareScreenRecorder===");

        // Assigned before the FBInfo check, so the caller can release it when this returns false.
        mediaRecorder = new MediaRecorderSocket();

        FBInfo recordParams = FBInfo.BuildFromSocket();
        if (recordParams == null) {
            RecorderLog.error(TAG, "BuildFromSocket failed!");
            return false;
        }

        if (recorderConfig.isRecordSound()) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        }

        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        AVParameters params = AVParameters.ForScreen(shortSide, longSide);
        params.setParamsByQualityLevel(recorderConfig.getRecorderLevel());
        params.reverseColor = recorderConfig.isResetColor();

        // Stored for the thumbnail crop and the save events after stopping.
        videoWidth = params.mVideoWidthOut;
        videoHeight = params.mVideoHeightOut;
        if (recorderConfig.isRecordSound()) {
            mediaRecorder.setAudioSamplingRate(params.mAudioSamplingRate);
            mediaRecorder.setAudioEncodingBitRate(params.mAudioEncodingBitRate);
            mediaRecorder.setAudioChannels(params.mAudioChannels);
            mediaRecorder.setAudioFormatIn(params.mAudioFormatIn);
            mediaRecorder.setAudioEncoder("libfaac");
        }

        mediaRecorder.setVideoFrameRate(params.mVideoFrameRate);
        mediaRecorder.setVideoSize(params.mVideoWidthIn, params.mVideoHeightIn);
        mediaRecorder.setVideoSizeOut(params.mVideoWidthOut, params.mVideoHeightOut);
        mediaRecorder.setVideoEncoder("libx264");
        mediaRecorder.setVideoEncodingBitRate(params.mVideoEncodingBitRate);
        mediaRecorder.setVideoPixelFormatOut("yuv420p");
        mediaRecorder.setVideoPixelFormatIn(recordParams.getColorFormatStr());
        mediaRecorder.setVideoFrameSize(recordParams.getBufferSize());
        mediaRecorder.setAdjustSizeMode(0);

        mediaRecorder.setWatermarkPosition(0);
        mediaRecorder.setReverseColor(params.reverseColor);
        // An existing temp file is deleted so the recorder starts with a fresh output.
        videoFile = AppDirectory.getTempVideoFile();// 生成视频
        if (videoFile.exists()) {
            videoFile.delete();
        }
        mediaRecorder.setOutputFile(videoFile.getPath());
        // Degree and start gravity are captured at prepare time, just before the recorder starts.
        degree = orientation.getDegree();
        startGravity = orientation.getOrientationAsGravity();
        mediaRecorder.setOrientationHint(degree);

        mediaRecorder.setLibx264Preset(JallevoApplication.getInstance().getPreset());

        RecorderLog.debug(TAG, "===prepareScreenRecorder done===");

        return mediaRecorder.prepare();
    }

    /**
     * Returns early when checkPreconditions fails. From IDLE, STOPED or CANCEL it resets elapsed
     * time, prepares and starts; from PAUSED it resumes; while RECORDING it does nothing.
     */
    private void startOnRootOrShell() {
        RecorderLog.debug(TAG, "===startOnNeedRootOrShell===");
        if (!checkPreconditions()) {
            return;
        }

        if (status.equals(RecorderStatus.IDLE) || status.equals(RecorderStatus.STOPED)
                || status.equals(RecorderStatus.CANCEL)) {

            resetElapsed();

            if (prepareRecorder()) {

                mediaRecorder.start();
                // Set right after start so the first 40 ms tick counts from the moment recording
                // began.
                lastTickMillis = System.currentTimeMillis();
                startTimers();

                setStatus(RecorderStatus.RECORDING);
                DataReporter.onDataEvent("record_video_root_start");
                watermark.start(orientation.getOrientationAsGravity());
            } else {
                // A failed prepare releases the recorder; status stays unchanged, so a later start
                // may retry.
                mediaRecorder.release();
                ToastUtil.error(context, "录像失败");
                RecorderLog.error(TAG, "start record failed");
            }
        } else if (status.equals(RecorderStatus.PAUSED)) {
            resumeRecording();// 继续录制
        }
        RecorderLog.debug(TAG, "===startOnNeedRootOrShell done===");
    }


    /**
     * Reuses the authorization stored in RecordAuthState when its code is non-zero and data is
     * present; otherwise launches AuthRecordActivity, whose result comes back as an AuthEvent
     * carrying AUTH_RECORD_TOKEN.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startWithoutRoot() {
        if (RecordAuthState.RECORD_CODE != 0 && RecordAuthState.RECORD_DATA != null) {
            startWithAuth(RecordAuthState.RECORD_CODE, RecordAuthState.RECORD_DATA);
        } else
            AuthRecordActivity.start(context, AUTH_RECORD_TOKEN, true);
    }

    /**
     * A result code of 0 shows a toast asking the user to press start; any other code runs
     * startWithAuth on an async thread after 500 ms.
     */
    public void onEvent(AuthEvent event) {
        if (!AUTH_RECORD_TOKEN.equals(event.getToken())) return;// 授权返回的token可能不同，跳过

        if (event.getResultCode() == 0) {
            ToastUtil.error(context, "点击\"立即开始\"才能录像");
        } else {
            AsyncRunner.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    startWithAuth(event.getResultCode(), event.getResultData());
                }
            }, 500);
        }
    }

    /**
     * Creates the LollipopRecorder once, with a listener that owns the state changes. Status
     * becomes RECORDING only in onStart, not when start() returns. If status is not IDLE, STOPED
     * or CANCEL, only the recorder creation happens. A start exception sets CANCEL and posts the
     * save-fail event.
     */
    private void startWithAuth(int resultCode, final Intent data) {
        Log.i(TAG, "已经授权，开始录像吧！");
        RecorderLog.debug(TAG, "already auth, start record!!!");
        if (recorder == null) {
            recorder = createRecorder(context, new LollipopRecorder.StateListener() {

                @Override
                public void onStop() {
                    RecorderLog.debug(TAG, "onStop");
                    // The status guard keeps a stop callback from finishing a session that is not
                    // active.
                    if (status.equals(RecorderStatus.PAUSED) || status.equals(RecorderStatus.RECORDING)) {
                        onRecordingStopped();
                    }
                }

                @Override
                public void onStart() {
                    RecorderLog.debug(TAG, "onStart");
                    videoFile = recorder.getOutputFile();
                    // Uses the SDK5 gravity reading, the same source onEvent uses on this path.
                    startGravity = orientation.getOrientationsAsGravityOnSDK5();
                    lastTickMillis = System.currentTimeMillis();
                    startTimers();

                    setStatus(RecorderStatus.RECORDING);
                    watermark.start(startGravity);
                    recorder.setWaterRotation(orientation.getCCDegree());
                    DataReporter.onDataEvent("record_video_no_root_start");
                    RecorderLog.debug(TAG, "start record successfully");
                }
            }, resultCode, data);
        }

        if (status.equals(RecorderStatus.IDLE) || status.equals(RecorderStatus.STOPED)
                || status.equals(RecorderStatus.CANCEL)) {
            resetElapsed();

            AVParameters params = AVParameters.ForScreen(shortSide, longSide);
            params.setParamsByQualityLevel(recorderConfig.getRecorderLevel());
            params.reverseColor = recorderConfig.isResetColor();

            videoWidth = params.mVideoWidthOut;
            videoHeight = params.mVideoHeightOut;

            recorder.setVideoWidth(params.mVideoWidthOut);
            recorder.setVideoHeight(params.mVideoHeightOut);
            recorder.setVideoBitRate(params.mVideoEncodingBitRate);
            recorder.setFrameRate(params.mVideoFrameRate);
            recorder.setAudioBitrate(params.mAudioEncodingBitRate);
            recorder.setLandscape(landscape);
            // Sound here follows AudioSettings, while the socket path reads recorderConfig.
            recorder.setRecordSound(AudioSettings.getInstance().isRecordSound());

            try {
                recorder.start();
                RecorderLog.debug(TAG, "start record successfully!");
            } catch (Exception e) {
                e.printStackTrace();
                setStatus(RecorderStatus.CANCEL);
                EventBus2.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail", 0));
                RecorderLog.debug(TAG, "start record failed!");
            }
        }
    }

    /**
     * Only clears the counter; lastTickMillis is set separately when timers start.
     */
    private void resetElapsed() {
        RecorderLog.debug(TAG, "resetRecorder");
        elapsedMillis = 0;
    }

    /**
     * 开启所有的定时工作
     */
    private void startTimers() {
        // Previous tasks are cancelled first so at most one of each runs; a TimerTask cannot be
        // scheduled twice, so fresh instances are made each time.
        cancelTimers();
        timeChangeTask = new TimeChangeTask();
        elapsedTask = new ElapsedTimeTask();
        // Both tasks start after 100 ms: time-change events every 1000 ms, elapsed-time updates
        // every 40 ms.
        timer.scheduleAtFixedRate(timeChangeTask, 100, timeChangeInterval);
        timer.scheduleAtFixedRate(elapsedTask, 100, tickInterval);
    }

    private void stopRecording() {
        // Timers are cancelled first so elapsedMillis is frozen before onRecordingStopped compares
        // it with the minimum length.
        cancelTimers();

        try {
            if (Build.VERSION.SDK_INT > 25) {
                if (BuildProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                    stopOnRootOrShell();
                    return;
                }
            } else if (SystemProperties.newInstance().containsKey("ro.yunos.device.cpu")) {
                stopOnRootOrShell();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            RecorderLog.error(TAG, "stop stopOnRootOrShell failed ");
        }
        if (RootOrShellHelper.isNeedRootOrShell(context)) {
            stopOnRootOrShell();
        } else {
            stopWithoutRoot();
        }
    }

    /**
     * Only acts while PAUSED or RECORDING, so repeated stops are ignored.
     */
    private void stopOnRootOrShell() {
        if (status.equals(RecorderStatus.PAUSED) || status.equals(RecorderStatus.RECORDING)) {

            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when no valid frame was written; the recorder is still released below.
            }
            // Release follows stop even when stop threw, because the exception is caught above.
            mediaRecorder.release();

            onRecordingStopped();

            RecorderLog.debug(TAG, "stopOnRootOrShell");

        }
    }

    /**
     * recorder.stop() leads to the listener's onStop, which finishes the session. Clearing
     * recorder makes the next start build a new one with the current authorization; on an
     * exception the old recorder is kept.
     */
    private void stopWithoutRoot() {
        if (recorder != null) {
            try {
                recorder.stop();
                recorder = null;
                RecorderLog.debug(TAG, "stopOnNORoot failed!");
            } catch (Exception e) {
                e.printStackTrace();
                RecorderLog.error(TAG, "stopOnNORoot successfully!");
            }
        }
    }

    /**
     * Compares elapsedMillis with the configured minimum. For example, with a minimum of 3000 and
     * 2500 ms recorded, status becomes CANCEL and the file is deleted. Otherwise status becomes
     * STOPED, and a missing file turns it into CANCEL with a save-fail event.
     */
    private void onRecordingStopped() {
        watermark.stop();
        if (RootOrShellHelper.isNeedRootOrShell(context)) {
            DataReporter.onDataEvent("record_video_root_success");
        } else {
            DataReporter.onDataEvent("record_video_no_root_success");
        }
        if (elapsedMillis < recorderConfig.getMiniVideoLength()) {
            setStatus(RecorderStatus.CANCEL);
            if (videoFile.exists()) {
                videoFile.delete();
            }
        } else {
            setStatus(RecorderStatus.STOPED);
            if (!FileUtils.exists(videoFile.getAbsolutePath())) {
                setStatus(RecorderStatus.CANCEL);
                EventBus2.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoSaveFail", 0));
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("videoPath", videoFile.getAbsolutePath());
            bundle.putInt("startGravity", startGravity);
            EventBus2.post(new RecorderCallBackEvent("RecorderCallBackEvent_onVideoShowSuccess", bundle, 0));

            // One timestamp names both files: if current is N, they are N.jpg and N.mp4.
            String current = String.valueOf(System.currentTimeMillis());
            String thumb = current + ".jpg";
            String video = current + ".mp4";
            // The thumbnail is built before renameTo, because createVideoThumb and
            // createFallbackThumb read videoFile, which still holds the temp path.
            String thumbPath = createVideoThumb(thumb);
            String watermark_format = watermark.toString();
            File newVideoFile = new File(AppDirectory.getVideoDir(), video);
            videoFile.renameTo(newVideoFile);
            int elapsedTime = (int) elapsedMillis;

            // Local copies of the encode size, taken from the last start, go into both save calls.
            int videoWidth = this.videoWidth;
            int videoHeight = this.videoHeight;

            /* 录像数据保存到ObjectBox数据库中 */
            Log.i("ScreenRecorderCommand", "saveToObjectBox");
            // Note the argument order: height before width, unlike the asset-center call below.
            EventBus2.post(new RecorderSaveEvent(RecorderSaveEvent.SAVE_RECORD_VIDEO, new CameraVideoInfo(newVideoFile.getAbsolutePath(), watermark_format,
                    videoHeight, videoWidth, elapsedTime)));

            /* 录像数据中间MP4文件保存到AssetCenter文件夹中 */
            Log.i("ScreenRecorderCommand", "saveToAssetCenter");
            StoryAssetCenter.getInstance().createVideoClip(context, newVideoFile.getAbsolutePath(), thumbPath,
                    elapsedTime, videoWidth, videoHeight, watermark_format,0);
            // Measures time since the last tick, which after the timers stop is roughly the time
            // since recording ended.
            Log.i("ScreenRecorderCommand", "saveTotalTime=" + (System.currentTimeMillis() - lastTickMillis));
        }
    }

    /**
     * 创建缩略图
     *
     * @param thumb 缩略图名称
     * @return 缩略图路径
     */
    private String createVideoThumb(String thumb) {
        // 自动生成的缩略图路径
        String thumbPath = AppDirectory.getThumbDir() + File.separator + thumb;

        // Takes the frame at time 0 and crops a centered square. side is the smaller video
        // dimension, capped by the smaller configured thumbnail dimension. For example, 720x1280
        // output with a 300x300 thumbnail gives side 300; portrait offsets are x=(720-300)/2=210,
        // y=(1280-300)/2=490, and landscape swaps them to x=490, y=210.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                retriever.setDataSource(videoFile.getPath());
                bitmap = retriever.getFrameAtTime(0);
            } finally {
                // The retriever is released in finally, even when reading the frame throws.
                retriever.release();
            }
            if (bitmap != null) {
                int width = Math.min(videoHeight, videoWidth);
                int height = Math.min(videoHeight, videoWidth);
                int side = Math.min(width, height);
                side = Math.min(side, Math.min(recorderConfig.getThumbHeight(),
                        recorderConfig.getThumbWidth()));
                int x = 0;
                int y = 0;
                if (landscape) {
                    x = (videoHeight - side) / 2;
                    y = (videoWidth - side) / 2;
                } else {
                    x = (videoWidth - side) / 2;
                    y = (videoHeight - side) / 2;
                }
                Bitmap result = Bitmap.createBitmap(bitmap, x, y, side, side);
                if (result != null) {
                    File file = new File(thumbPath);
                    FileUtils.saveBitmap2File(result, file, Bitmap.CompressFormat.JPEG);
                }
            }
            // A null frame triggers the fallback, which writes the same path, so thumbPath is
            // returned in both cases.
            if (bitmap == null) {
                createFallbackThumb(thumb);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return createFallbackThumb(thumb);
        } catch (Exception e) {
            e.printStackTrace();
            return createFallbackThumb(thumb);
        }

        return thumbPath;
    }

    /**
     * Tries ThumbCreator first and, if no file appears, derives one with FileUtils from the video.
     * The path is returned whether or not either step wrote a file.
     */
    private String createFallbackThumb(String thumb) {
        // 自动生成的缩略图路径
        String thumbPath = AppDirectory.getThumbDir() + File.separator + thumb;
        ThumbCreator.createThumb(thumbPath, videoFile.getPath(), startGravity,
                videoWidth, videoHeight, recorderConfig.getThumbWidth(), recorderConfig.getThumbHeight());
        if (!FileUtils.exists(thumbPath)) {
            FileUtils.saveThumbByVideoFile(videoFile.getPath(), thumbPath);
        }
        RecorderLog.debug(TAG, "createThumb:" + thumbPath);
        return thumbPath;
    }

    /**
     * Cancels any scheduled task and purges them from the timer queue; with nothing scheduled it
     * only purges.
     */
    private void cancelTimers() {
        if (timeChangeTask != null) {
            timeChangeTask.cancel();
            timeChangeTask = null;
        }
        if (elapsedTask != null) {
            elapsedTask.cancel();
            elapsedTask = null;
        }
        timer.purge();
    }

    /**
     * Builds a LollipopScreenRecorder from the authorization result code and data.
     */
    private LollipopRecorder createRecorder(Context context, LollipopRecorder.StateListener state, int resultCode, Intent data) {
        return new LollipopScreenRecorder(context, state, resultCode, data);
    }

    /**
     * Posts only on an actual change, carrying elapsedMillis truncated to int; setting RECORDING
     * while already RECORDING posts nothing.
     */
    private void setStatus(RecorderStatus status) {
        if (!this.status.equals(status)) {
            this.status = status;
            EventBus2.post(new RecorderCallBackEvent("RecorderCallBackEvent_statuChange", (int) elapsedMillis, status, 0));
        }
    }

    /**
     * Runs every 1000 ms on the timer thread and posts the elapsed time only while RECORDING;
     * onEvent receives these posts.
     */
    private class TimeChangeTask extends TimerTask {
        @Override
        public void run() {
            if (status.equals(RecorderStatus.RECORDING)) {
                EventBus2.post(new RecorderCallBackEvent("RecorderCallBackEvent_timeChange", (int) elapsedMillis, 0));
            }
        }
    }

    /**
     * Runs every 40 ms and adds the wall-clock gap since the last tick, so timer jitter does not
     * build up. For example, with lastTickMillis at 1000 and now at 1043, it adds 43 ms and stores
     * 1043.
     */
    private class ElapsedTimeTask extends TimerTask {
        @Override
        public void run() {
            if (status.equals(RecorderStatus.RECORDING)) {
                long now = System.currentTimeMillis();
                elapsedMillis += now - lastTickMillis;
                lastTickMillis = now;
            }
        }
    }

}
