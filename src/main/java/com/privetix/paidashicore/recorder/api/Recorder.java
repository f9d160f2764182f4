/*
 * Declares what a recorder offers: choice of video source, audio source and encoder; camera
 * controls for flash, zoom, effect, focus, record level and orientation; the lifecycle of prepare,
 * start, pause, resume, stop and release; still capture; and a single listener that receives the
 * matching events. setCamera lets a caller hand over a camera that is already open.
 */
package com.privetix.paidashicore.recorder.api;

import android.hardware.Camera;
import android.view.SurfaceView;

/**
 * 录像器接口
 */
public interface Recorder {

	void setVideoSource(int videoSource);

	boolean isSupportedVideoSource(int videoSource);

	int getVideoSource();

	void setAudioSource(int audioSource);

	int getAudioSource();

	void setThumbSize(int width, int height);

	void setVideoEncoder(int videoEncoder);

	int getVideoEncoder();

	boolean isStarted();

	boolean isPrepare();

	boolean isPaused();

	long getTime();

	void setFlashMode(String flashMode);

	String getFlashMode();

	boolean isLightAvailable();

	int getMaxZoom();

	void setZoom(int zoom);

	int getZoom();

	int getRecordLevel();

	void setRecordLevel(int recordLevel);

	int getEffect();

	void setEffect(int effect);

	void changeOrientation(int screenOrientation);

	SurfaceView getPreview();

	/** 录制前的准备 */
	void prepare();

	/** 设置一个已初始化的camera实例，取代默认的内部初始化 */
	void setCamera(Camera camera);

	/** 开始录制
	 * @param videoFile 视频存储文件路径：sdcard/.../aaa.mp4
	 * @param thumbFile 封面存储文件路径：sdcard/.../aaa.jpg
	 * */
	void start(String videoFile, String thumbFile);

	/** 暂停录制 */
	void pause();

	/** 继续录制 */
	void resume();

	void stop();

	void release();

	/**
	 * 截图
	 * @param path
	 */
	void capture(String path);

	boolean autoFocus();

	// listener
	void setRecorderListener(RecorderListener listener);
}
