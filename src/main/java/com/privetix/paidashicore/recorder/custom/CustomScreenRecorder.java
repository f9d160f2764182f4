/*
 * Records the screen through a socket-fed media recorder. prepareRecording checks the encoder and
 * the video source, initializes screen capture, reads the screen's short and long sides, and
 * creates the shared Timer and the rotation manager. startRecording then builds the recorder from
 * AVParameters for the screen size, record level and current rotation, starts it and schedules two
 * timer tasks: one adds wall-clock time to elapsedMillis every 40 ms while recording, the other
 * reports elapsedMillis every second. Pause cancels both tasks and resume reschedules them, while
 * stop cancels them, stops the recorder, writes a thumbnail and reports the output path, time and
 * size.
 */
package com.privetix.paidashicore.recorder.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.jallevo.androidapp.utils.utils.ScreenSize;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.jallevo.media.FBInfo;
import com.privetix.jallevo.media.MediaRecorderEx;
import com.privetix.jallevo.media.MediaRecorderSocket;
import com.privetix.jallevo.media.PhotoBase;
import com.privetix.jallevo.media.ScreenPhoto;
import com.privetix.jallevo.media.Tools;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.recorder.api.RecorderException.FileException;
import com.privetix.paidashicore.recorder.api.RecorderException.CameraException.CameraEncoderException;
import com.privetix.paidashicore.recorder.api.RecorderException.CameraException.CameraNotFoundException;
import com.privetix.paidashicore.recorder.api.RecorderException.CameraException.CameraSourceException;
import com.privetix.paidashicore.recorder.api.RecorderException.StateException;
import com.privetix.paidashicore.recorder.api.impl.BaseRecorder;
import com.privetix.paidashicore.helper.thumb.ThumbCreator;
import com.privetix.paidashicore.device.manager.RotationManager;
import com.privetix.protocol.jallevo.data.RecorderStatus;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 自定义录屏视频
 */
public class CustomScreenRecorder extends BaseRecorder {

    // 配置文件
    private RecorderConfig recorderConfig;

    // 经过的时间
    private long elapsedMillis = 0;
    // 录制状态
    private RecorderStatus recorderStatus = RecorderStatus.IDLE;
    // 上次时间
    private long lastTickMillis = 0;

    // 实时计时任务
    private ElapsedTimerTask elapsedTask;
    // 计时任务
    private TimeNotifyTask timeTask;
    // 全局计时器
    private Timer timer;

    // 录屏插件
    private MediaRecorderEx socketRecorder;
    // 本地视频路径
    private String outputPath;
    // 缩略图片的路径
    private String thumbnailPath;
    // 输入时的旋转角度degree
    private int orientationDegree;
    // 输入时旋转角度对应模式
    private int orientationGravity;
    // 系统传回的旋转角度
    private RotationManager orientationSensor;
    // 让编码后的屏幕截图形单影只
    private boolean screenCaptureReady;

    // 屏幕短边
    private int shortSide = 0;
    // 屏幕长边
    private int longSide = 0;
    // 输出视频的宽度
    private int outputWidth = 0;
    // 输出视频的高度
    private int outputHeight = 0;

    // 时间通知间隔(毫秒)
    private final int tickPeriod;
    // 计时刷新间隔(毫秒)
    private final int frameInterval;

    // Context
    private Context context;

    /*
     * 构造函数
     */
    public CustomScreenRecorder(Context context) {
        recorderConfig = JallevoCore.getInstance().getRecorderConfig();

        this.context = context;

        // Elapsed time is sampled every 40 ms but announced only once per 1000 ms, so the
        // announced value is at most one sampling step old.
        tickPeriod = 1000;
        frameInterval = 40;
        // Capture is allowed only after prepareRecording succeeds.
        screenCaptureReady = false;
    }

    /*
     * 制作缩略图
     */
    private String createThumbnail() {
        // Uses the orientation gravity and the output size set by prepareSocketRecorder for the
        // current recording.
        String output = ThumbCreator.createThumb(thumbnailPath,
                outputPath, orientationGravity, outputWidth, outputHeight,
                thumbWidth, thumbHeight);
        return output;
    }

    /*
     * 设置MediaRecorder
     */
    private boolean prepareSocketRecorder() {
        // A new recorder object is made on each start. If FBInfo cannot be built, this returns
        // false before any setting is applied, and startRecording then releases the unconfigured
        // recorder.
        socketRecorder = new MediaRecorderSocket();

        FBInfo info = FBInfo.BuildFromSocket();
        if (info == null) {
            return false;
        }
        // Audio settings are applied only for audio source 65536, the default; any other value
        // leaves them untouched.
        if (getAudioSource() == 65536) {
            socketRecorder.setAudioSource(0);// 设置麦克风
        }
        socketRecorder.setVideoSource(2);
        AVParameters params = AVParameters.ForScreen(this.shortSide, this.longSide);
        params.setParamsByQualityLevel(getRecordLevel());
        // The output size derived from the quality level is kept for the thumbnail and for the
        // stopped callback.
        outputWidth = params.mVideoWidthOut;
        outputHeight = params.mVideoHeightOut;
        // 音频参数
        if (getAudioSource() == 65536) {
            socketRecorder.setAudioSamplingRate(params.mAudioSamplingRate);
            socketRecorder.setAudioEncodingBitRate(params.mAudioEncodingBitRate);
            socketRecorder.setAudioChannels(params.mAudioChannels);
            socketRecorder.setAudioFormatIn(params.mAudioFormatIn);
            socketRecorder.setAudioEncoder("");
        }
        // 视频参数
        socketRecorder.setVideoFrameRate(params.mVideoFrameRate);
        socketRecorder.setVideoSize(params.mVideoWidthIn, params.mVideoHeightIn);
        socketRecorder.setVideoSizeOut(params.mVideoWidthOut, params.mVideoHeightOut);
        socketRecorder.setVideoEncoder("");

        socketRecorder.setVideoEncodingBitRate(params.mVideoEncodingBitRate);
        socketRecorder.setVideoPixelFormatOut("");
        socketRecorder.setVideoPixelFormatIn(info.getColorFormatStr());
        socketRecorder.setVideoFrameSize(info.getBufferSize());

        socketRecorder.setAdjustSizeMode(0);

        // 水印的位置
        socketRecorder.setWatermarkPosition(0);
        // 视频文件地址设置
        socketRecorder.setOutputFile(outputPath);

        // 获取视频旋转的角度
        orientationDegree = orientationSensor.getDegree();
        // Rotation is read once per start, so turning the device during a recording does not
        // change the orientation hint.
        orientationGravity = orientationSensor.getOrientationAsGravity();
        // 录制旋转角度
        socketRecorder.setOrientationHint(orientationDegree);
        // x264编码预设
        socketRecorder.setLibx264Preset(JallevoApplication.getInstance().getPreset());

        // The recorder's own prepare result decides whether startRecording starts or fails.
        return socketRecorder.prepare();
    }

    /*
     * 计时器任务
     */
    private void scheduleTimers() {
        // Cancelling first keeps pause and resume from stacking duplicate tasks. Both new tasks
        // first run after 100 ms and then at a fixed rate.
        cancelTimers();
        timeTask = new TimeNotifyTask();
        elapsedTask = new ElapsedTimerTask();
        timer.scheduleAtFixedRate(timeTask, 100, tickPeriod);
        timer.scheduleAtFixedRate(elapsedTask, 100, frameInterval);
    }

    /*
     * 停止录屏计时器任务
     */
    private void cancelTimers() {
        if (timeTask != null) {
            timeTask.cancel();
            timeTask = null;
        }
        if (elapsedTask != null) {
            elapsedTask.cancel();
            elapsedTask = null;
        }
        // Purge drops the cancelled tasks from the shared timer's queue. The Timer exists only
        // from prepareRecording until releaseRecorder, so this needs a successful prepare first.
        timer.purge();
    }

    /*
     * 计时时间通知定时任务
     */
    private class TimeNotifyTask extends TimerTask {
        @Override
        public void run() {
            // Reports the accumulated value without updating it; only ElapsedTimerTask changes
            // elapsedMillis.
            notifyTimeChanged(elapsedMillis);
        }
    }

    /*
     * 录屏实际计时器任务
     */
    private class ElapsedTimerTask extends TimerTask {
        @Override
        public void run() {
            // Example: ticks at 1000 and 1040 add 40 ms. On resume, lastTickMillis is reset before
            // the tasks restart, so the paused span is never added.
            if (isStarted() && !isPaused()) {
                long nowTimeMillis = System.currentTimeMillis();
                elapsedMillis += (nowTimeMillis - lastTickMillis);
                lastTickMillis = nowTimeMillis;
            }
        }
    }

    @Override
    protected void pauseRecording() {
        // The tasks are cancelled rather than suspended, so no time accrues until resume schedules
        // new ones.
        socketRecorder.pause();
        cancelTimers();
        notifyPaused();
    }

    @Override
    protected void prepareRecording() {
        if (getVideoEncoder() != 1) {
            abortWithError(new CameraEncoderException(getVideoEncoder(),
                    "CustomScreenRecorder only suport for RecorderParameter.VIDEO_ENCODER_CUSTOM"));
        } else if (getVideoSource() != 256) {
            abortWithError(new CameraSourceException(getVideoSource(),
                    "CustomScreenRecorder only suport for RecorderParameter.VIDEO_SOURCE_SCREEN"));
        } else {
            int ret_code = -1;
            if (Tools.getInstance() == null) {
                abortWithError(new CameraNotFoundException(
                        "Tools.getInstance() == null"));
                return;
            }
            // Only a positive result counts as success; zero or a negative value is reported with
            // the code in the message, and prepared stays false.
            ret_code = Tools.getInstance().initScreenCapture();
            if (ret_code > 0) {
                shortSide = ScreenSize.SHORT_SIDE(context); // 获取屏幕短边
                longSide = ScreenSize.LONG_SIDE(context); // 获取屏幕长边
                // This one Timer is reused by every start, pause and resume until releaseRecorder
                // cancels it.
                timer = new Timer();
                screenCaptureReady = true;
                orientationSensor = new RotationManager(context);
                notifyPrepared();
            } else {
                abortWithError(new CameraNotFoundException(
                        "Tools.getInstance().initScreenCapture() == "
                                + ret_code));
            }
        }
    }

    @Override
    public long getTime() {
        return this.elapsedMillis;
    }

    @Override
    public SurfaceView getPreview() {
        return null;
    }

    @Override
    protected void releaseRecorder() {
        // A cancelled Timer cannot take new tasks, so recording again needs a new prepare. That
        // prepare does run, because notifyReleased clears the prepared flag.
        cancelTimers();
        timer.cancel();
        if (socketRecorder != null) {
            socketRecorder.stop();
            socketRecorder.release();
        }
        orientationSensor = null;
        notifyReleased();
    }

    @Override
    protected void resumeRecording() {
        // lastTickMillis is reset before the tasks restart, so the first sample after resume
        // counts only the time since resuming.
        socketRecorder.resume();
        lastTickMillis = System.currentTimeMillis();
        scheduleTimers();
        notifyResumed();
    }

    @Override
    protected void stopRecording() {
        cancelTimers();

        if (socketRecorder != null) {
            socketRecorder.stop();
            socketRecorder.release();
        }

        // The thumbnail is made with the output path only after the recorder has been stopped and
        // released.
        createThumbnail();

        // Reports the time from the latest 40 ms sample and the output size chosen at start.
        notifyStopped(outputPath, thumbnailPath, elapsedMillis, outputWidth, outputHeight);
    }

    @Override
    protected void startRecording(String outputPath, String thumbPath) {
        this.outputPath = outputPath;
        this.thumbnailPath = thumbPath;
        // Time resets on each start. If preparing the recorder fails, it is released and failStart
        // leaves started false, so start() can be tried again.
        elapsedMillis = 0;
        if (prepareSocketRecorder()) {
            socketRecorder.start();
            lastTickMillis = System.currentTimeMillis();
            scheduleTimers();
            notifyStarted();
        } else {
            socketRecorder.release();
            failStart(new FileException(
                    "start fail"));
        }
    }

    @Override
    protected void takePicture2(String thumbPath) {
        // Only one screenshot runs at a time: the flag is cleared here and set again by either
        // callback, and a request made while busy is reported as a busy error.
        if (!screenCaptureReady) {
            forwardError(new StateException("busy"));
            return;
        }
        screenCaptureReady = false;
        int degree = this.orientationSensor.getDegree();
        // 90 and 270 are swapped before the photo is taken; 0, 180 and any other value pass
        // through unchanged. This reads orientationSensor, which exists only after
        // prepareRecording.
        if (degree == 90) {
            degree = 270;
        } else if (degree == 270) {
            degree = 90;
        }

        ScreenPhoto photographer = new ScreenPhoto(70, degree);
        photographer.takePicture(thumbPath,
                new PhotoBase.PictureCallback() {

                    @Override
                    public void onPictureTaken() {

                        screenCaptureReady = true;
                        notifyCapture(thumbPath);
                    }

                    @Override
                    public void onPictureTakenErr() {

                        screenCaptureReady = true;
                        forwardError(new StateException("onPictureTakenErr"));
                    }
                });
    }

    /**
     * These hooks do nothing and never call the update methods, so setEffect, setFlashMode and
     * setZoom leave the stored values unchanged for this recorder.
     */
    @Override
    protected void applyEffect(int effect) {
    }

    @Override
    public void setCamera(Camera camera) {
    }

    @Override
    protected void applyFlashMode(String flashMode) {
    }

    @Override
    protected void applyZoom(int zoom) {
    }
}
