package com.privetix.paidashicore.recorder.api;

import android.view.SurfaceView;

/**
 * Callbacks from a Recorder. onStop reports the video and thumb paths, the total time in
 * milliseconds and the frame size. onLightAvailable, onMaxZoomChange and onZoomChange report what
 * the open camera supports, so a UI should read flash and zoom limits from these calls rather than
 * assume them.
 */
public interface RecorderListener {
    /**
     * 开始录像回调
     */
    void onStart();

    /**
     * 结束录像回调
     * @param video
     *            视频路径
     * @param width
     *            视频宽
     * @param height
     *            视频高
     */
    void onStop(String video, String thumb, long totalTimeMillis, int width, int height);

    /**
     * 录制错误回调
     * @param ex
     */
    void onError(RecorderException ex);

    /**
     * 时间更新回调
     * @param timeMillis
     */
    void onTimeChange(long timeMillis);

    /**
     * 截图完成
     * @param path
     */
    void onCapture(String path);

    /**
     * 视频（画面）源改变回调
     * @param videoSource
     */
    void onVideoSourceChange(int videoSource);

    /**
     * 音频（声音）源改变回调
     * @param audioSource
     */
    void onAudioSourceChange(int audioSource);

    /**
     * 视频编码改变回调
     * @param videoEncoder
     */
    void onVideoEncoderChange(int videoEncoder);

    /**
     * 闪光灯是否可用
     * @param useful
     */
    void onLightAvailable(boolean useful);

    /**
     * 闪光灯模式切换回调
     * @param nextMode
     */
    void onLightSwitch(String nextMode);

    /**
     * 画面最大可缩放级别
     * @param maxZoom
     */
    void onMaxZoomChange(int maxZoom);

    /**
     * 画面缩放值改变回调
     * @param zoom
     */
    void onZoomChange(int zoom);

    /**
     * 开始预览，录制初始化完成
     * @param view
     */
    void onPreviewCreated(SurfaceView view);

    /**
     * 特效改变
     * @param effect
     */
    void onEffectChange(int effect);

    /**
     * 准备初始化录制
     */
    void onPrepare();

    /**
     * 录制暂停回调
     */
    void onPause();

    /**
     * 录制恢复回调
     */
    void onResume();

    /**
     * 录制释放回调
     */
    void onRelese();
}
