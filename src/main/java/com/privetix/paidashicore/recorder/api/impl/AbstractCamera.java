/*
 * Shared camera logic for recorders built on android.hardware.Camera, centred on the camera field.
 * openBackCamera and openFrontCamera replace that camera, first running the subclass's
 * releaseResources and then releasing the old one. configureParameters then fills previewWidth,
 * previewHeight, frameBufferSize and previewFallback from the record level and the screen size,
 * and updateFrameSize turns that preview size into a frame size for a listener. initZoom,
 * updateTorch, applyFlashMode, applyZoom and autoFocus change camera parameters and, on failure,
 * fall back to flash off, a max zoom of 0 or a false result instead of throwing. Camera-open
 * failures are passed to abortWithError.
 */
package com.privetix.paidashicore.recorder.api.impl;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;

import com.privetix.jallevo.camera.AudioSampleRateFinder;
import com.privetix.jallevo.camera.CameraManager;
import com.privetix.jallevo.camera.FrameSizeListener;
import com.privetix.jallevo.media.AVParameters;
import com.privetix.paidashicore.device.manager.CameraOrientationSensor;
import com.privetix.paidashicore.recorder.api.RecorderConstants;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.util.DisplayUtil;
import com.jallevo.androidapp.utils.utils.ScreenSize;
import java.util.List;
import java.util.Timer;

public abstract class AbstractCamera extends BaseRecorder
{
    /**
     * Current camera; it stays null until opened or handed in through setCamera.
     * configureParameters and findPreviewSize expect it to be open.
     */
    protected Camera camera;
    protected Timer timer;
    /**
     * Value that getTime returns; it is an int, widened to long on return.
     */
    protected int elapsedTime;

    protected CameraOrientationSensor cameraHelper;

    protected int videoWidth;
    // 声音的source
    protected int audioSource2;

    protected int videoHeight;

    protected static final int DEFAULT_DP = 70;

    protected String videoPath;

    protected String thumbPath;

    /**
     * Preview size kept when the camera reports none; configureParameters overwrites it with the
     * chosen or current size.
     */
    protected int previewWidth = 640;
    protected int previewHeight = 480;

    protected int recordWidth = 0;
    protected int recordHeight = 0;

    protected long startTime = 0L;
    protected long pauseTime = 0L;
    protected long totalPauseTime = 0L;

    protected Context context;

    protected boolean recording2 = false;

    /**
     * True when neither a recommended size nor the camera's own preview size could be read, in
     * which case previewWidth and previewHeight still hold earlier values.
     */
    protected boolean previewFallback;

    protected int previewFormat = ImageFormat.NV21;

    /**
     * Zero until configureParameters runs; afterwards it is previewWidth × previewHeight × 4, for
     * example 640 × 480 × 4 = 1,228,800.
     */
    protected int frameBufferSize = 0;

    @Override
    public void setCamera(Camera camera)
    {
        this.camera = camera;
    }

    /**
     * Picks the largest supported preview size (forPreview true) or picture size that fits within
     * maxWidth × maxHeight. Example: with sizes 1280×720, 640×480 and 320×240 and a limit of
     * 800×800 it returns 640×480. With a limit of 100×100 nothing fits, optimal stays 0×0 and the
     * first listed size is returned. Null means the parameters could not be read.
     */
    private Camera.Size findPreviewSize(int maxWidth, int maxHeight, boolean forPreview)
    {
        List<Camera.Size> sizes = null;
        try
        {
            if (forPreview)
                sizes = camera.getParameters().getSupportedPreviewSizes();
            else
                sizes = camera.getParameters().getSupportedPictureSizes();
        }
        catch (Exception e)
        {
            return null;
        }

        // With no list available, the camera's current size is returned instead.
        if (null == sizes)
        {
            if (forPreview)
            {
                return camera.getParameters().getPreviewSize();
            }
            else
            {
                return camera.getParameters().getPictureSize();
            }
        }

        // 找到小于等于给定宽度的最大值
        Camera.Size optimal = camera.new Size(0, 0);
        // A fitting size replaces the pick only when both its width and its height are at least as
        // large, so a size that is wider but shorter than the current pick is ignored.
        for (Camera.Size size : sizes)
        {
            if (size.width <= maxWidth && size.height <= maxHeight)
            {
                if (size.width >= optimal.width && size.height >= optimal.height)
                    optimal = size;
            }
        }
        // 如果没有找到，取第一个
        return (optimal.width == 0 || optimal.height == 0) ? sizes.get(0) : optimal;
    }

    /**
     * Returns false when the recorder is not prepared, when the focus mode cannot be read or is
     * null, or when starting focus throws; any other mode returns true without focusing.
     */
    @Override
    public boolean autoFocus()
    {
        if (!isPrepare())
            return false;

        String focusMode;
        try
        {
            focusMode = camera.getParameters().getFocusMode();
        }
        catch (Exception e)
        {
            return false;
        }
        if (null == focusMode)
            return false;

        // 自动聚焦
        if (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO))
        {
            try
            {
                // Cancels any focus run already in progress before starting a new one.
                camera.cancelAutoFocus();
                camera.autoFocus(new Camera.AutoFocusCallback()
                {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera)
                    {
                        // Uses the outer camera field rather than the callback's parameter, so it
                        // cancels on whichever camera the recorder holds when focusing ends.
                        AbstractCamera.this.camera.cancelAutoFocus();
                    }
                });
            }
            catch (Exception e)
            {
                return false;
            }
        }
        // 其他 focus mode 不处理
        return true;
    }

    /**
     * Records the mode actually in effect through setFlashModeInternal: the requested mode if the
     * camera lists flash modes, otherwise off. A failed read or a failed setParameters also
     * records off, and with no camera nothing happens.
     */
    @Override
    protected void applyFlashMode(String flashMode)
    {
        Camera.Parameters parameters;
        if (camera != null)
        {
            try
            {
                parameters = camera.getParameters();
            }
            catch (Exception e)
            {
                setFlashModeInternal(RecorderConstants.FLASH_MODE_OFF);
                return;
            }
            if (parameters.getSupportedFlashModes() == null)
            {
                setFlashModeInternal(RecorderConstants.FLASH_MODE_OFF);
            }
            else
            {
                parameters.setFlashMode(flashMode);
                setFlashModeInternal(flashMode);
            }
            // The parameters are written back even when flash is unsupported; in that case they
            // carry no flash change.
            try
            {
                camera.setParameters(parameters);
            }
            catch (Exception e)
            {
                setFlashModeInternal(RecorderConstants.FLASH_MODE_OFF);
            }
        }
    }

    @Override
    protected void applyZoom(int zoom)
    {
        // Applies the new zoom and reports it, because update is true.
        setZoomInternal(zoom, true);
    }

    /** 释放摄像头前的清理，由子类实现 */
    protected abstract void releaseResources();

    @Override
    public long getTime()
    {
        return elapsedTime;
    }

    /**
     * The screen source is never supported here. The front source is supported only if some camera
     * reports CAMERA_FACING_FRONT, and an error while reading camera info counts as unsupported.
     * Any other value, the back camera included, returns true.
     */
    @Override
    public boolean isSupportedVideoSource(int videoSource)
    {
        if (videoSource == RecorderConstants.VIDEO_SOURCE_SCREEN)
        {
            return false;
        }
        else if (videoSource == RecorderConstants.VIDEO_SOURCE_CAMERA_FRONT)
        {
            // 找到前置摄像头
            for (int i = 0; i < Camera.getNumberOfCameras(); i++)
            {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                try
                {
                    Camera.getCameraInfo(i, cameraInfo);
                }
                catch (RuntimeException e)
                {
                    e.printStackTrace();
                    return false;
                }
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reports the light as available only when the supported flash modes include torch. Unreadable
     * parameters or a missing list report it unavailable, and with no camera nothing is reported.
     */
    protected void updateTorch()
    {
        Camera.Parameters parameters;
        if (null != camera)
        {
            try
            {
                parameters = camera.getParameters();
            }
            catch (Exception e)
            {
                notifyLightAvailable(false);
                return;
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes == null)
            {
                notifyLightAvailable(false);
            }
            else if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
            {
                notifyLightAvailable(true);
            }
            // 不支持torch
            else
            {
                notifyLightAvailable(false);
            }
        }
    }

    /**
     * If the parameters cannot be read, it marks fallback and sizes the buffer from the preview
     * fields as they stand.
     */
    protected void configureParameters()
    {
        Camera.Parameters parameters;
        try
        {
            parameters = camera.getParameters();
        }
        catch (Exception e)
        {
            previewFallback = true;
            frameBufferSize = previewWidth * previewHeight * 4;
            return;
        }

        int targetSize = 0;
        // Record levels above length − 2 use the last quality entry; with five entries, for
        // example, levels 0 to 3 use their own entry and level 4 or higher uses entry 4.
        if (getRecordLevel() > AVParameters.sQualvAll.length - 2)
            targetSize = AVParameters.sQualvAll[AVParameters.sQualvAll.length - 1].sizelimit;
        else
            targetSize = AVParameters.sQualvAll[getRecordLevel()].sizelimit;

        // 获取适合的用户推荐的分辨率
        Camera.Size previewSize = findPreviewSize(targetSize, targetSize, true);

        // The picture size is bounded on both axes by the screen's long side, while the preview
        // size above is bounded on both axes by the quality entry's sizelimit.
        int screenSize = ScreenSize.LONG_SIDE(context);
        Camera.Size pictureSize = findPreviewSize(screenSize, screenSize, false);

        // 预览分辨率兼容问题
        if (previewSize != null)
        {
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            previewFallback = false;
        }
        else
            previewFallback = true;

        // Second attempt, using the camera's current preview size; if that is also missing, the
        // fields keep their earlier values, 640×480 by default.
        if (previewFallback)
        {
            // 获得系统默认分辨率
            previewSize = parameters.getPreviewSize();

            if (previewSize != null)
            {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
                previewFallback = false;
            }
            else
                previewFallback = true;
        }

        // 计算预览图像的像素格式
        PixelFormat pixelFormatInfo = new PixelFormat();
        PixelFormat.getPixelFormatInfo(previewFormat, pixelFormatInfo);

        // Sized from the final preview dimensions chosen above.
        frameBufferSize = previewWidth * previewHeight * 4;

        // 分辨率设置兼容问题
        {
            // Only fills the parameter object; nothing reaches the camera until setParameters
            // below. The picture size is left unchanged when none was found.
            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPreviewFormat(previewFormat);

            if (pictureSize != null)
            {
                // 设置拍照图片大小
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
        }

        // If the camera rejects the combination, the size it really uses is read back, so the
        // preview fields and the buffer size match the camera.
        try
        {
            camera.setParameters(parameters);
        }
        catch (Exception e)
        {
            // 设置失败时沿用当前的预览分辨率
            {
                previewSize = camera.getParameters().getPreviewSize();
                if (previewSize != null)
                {
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                    previewFallback = false;
                }
                else
                    previewFallback = true;

                frameBufferSize = previewWidth * previewHeight * 4;
            }
        }
    }

    // 初始化最大缩放大小
    protected void initZoom()
    {
        // Probes zoom by setting the maximum without reporting it and then reading the camera's
        // zoom back. Example with maxZoom 30: a read-back of 30 means zoom works, so the zoom is
        // reset to 0 and 0 is reported; a read-back of 0 means the setting did not take, and max
        // zoom is reported as 0.
        if (null != camera)
        {
            Camera.Parameters parameters;
            try
            {
                parameters = camera.getParameters();
            }
            catch (Exception e)
            {
                updateMaxZoom(0);
                return;
            }
            if (!parameters.isZoomSupported())
            {
                updateMaxZoom(0);
            }
            else
            {
                // 支持缩放
                int maxZoom = parameters.getMaxZoom();
                updateMaxZoom(maxZoom);

                setZoomInternal(maxZoom, false);
                if (camera.getParameters().getZoom() == 0)
                {
                    updateMaxZoom(0);
                }
                else
                {
                    setZoomInternal(0, true);
                }
            }
        }
    }

    /**
     * releaseResources runs before camera.release, so subclass cleanup still sees a live camera.
     * The id from getBackCameraId is recorded as current only after the open succeeds, and the
     * method returns false after abortWithError if opening throws or yields null.
     */
    protected boolean openBackCamera()
    {
        if (null != camera)
        {
            releaseResources();
            camera.release();
            camera = null;
        }
        try
        {
            int backCameraId = CameraManager.instance().getBackCameraId();
            camera = Camera.open(backCameraId);
            CameraManager.instance().setCurrentCameraId(backCameraId);
        }
        catch (Exception e)
        {
            abortWithError(new RecorderException.CameraException.CameraOpenException("open camera fail",e));
            return false;
        }
        if (null == camera)
        {
            abortWithError(new RecorderException.CameraException.CameraOpenException("open camera fail"));
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * On API 9 and later it opens the first front-facing camera and returns straight away,
     * skipping the parameter block below; if none is found or opening throws, camera stays null
     * and abortWithError reports it. Below API 9 it opens the default camera and sets the two
     * parameters below, reporting any failure the same way.
     */
    protected boolean openFrontCamera()
    {
        // 释放已打开的摄像头
        if (null != camera)
        {
            releaseResources();
            camera.release();
            camera = null;
        }
        // 获得前置摄像头id
        if (Build.VERSION.SDK_INT >= 9)
        {
            // 找到前置摄像头并打开
            for (int i = 0; i < Camera.getNumberOfCameras(); i++)
            {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                {
                    try
                    {
                        camera = Camera.open(i);
                    }
                    catch (Exception e)
                    {
                        break;
                    }
                    // Reached only after a successful open; a failed open breaks out of the loop
                    // before the id is recorded.
                    CameraManager.instance().setCurrentCameraId(i);
                    break;
                }
            }
            if (null == camera)
            {
                abortWithError(new RecorderException.CameraException.CameraOpenException("open camera fail"));
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            camera = Camera.open();
        }
        try
        {
            Camera.Parameters parameters = camera.getParameters();
            parameters.set("camera-id", 2);
            parameters.set("video_input", "secondary");
            camera.setParameters(parameters);
            return true;
        }
        catch (Exception e)
        {
            abortWithError(new RecorderException.CameraException.CameraOpenException("open camera fail",e));
            return false;
        }
    }

    /**
     * Passes previewHeight before previewWidth, together with the full screen width and height, to
     * adjustSize3, and hands the resulting size to the listener when one is given.
     */
    protected void updateFrameSize(FrameSizeListener frameSizeListener)
    {
        int screenWidth = ScreenSize.WIDTH_ALL(context);
        int screenHeight = ScreenSize.HEIGHT_ALL(context);
        DisplayUtil.dp(DEFAULT_DP, context);
        AudioSampleRateFinder.Size frameSize = new AudioSampleRateFinder.Size();
        AudioSampleRateFinder.adjustSize3(previewHeight, previewWidth, screenWidth, screenHeight, frameSize);

        if (frameSizeListener != null)
            frameSizeListener.setMaxFrameSize(frameSize.width, frameSize.height);
    }

    /**
     * With update false the zoom is set without a report, as initZoom's probe needs. With update
     * true, the zoom held in the local parameters, which is the requested value, goes to
     * updateZoom. Any failure returns without a report.
     */
    private void setZoomInternal(int zoom, boolean update)
    {
        if (null != camera)
        {
            Camera.Parameters parameters;
            try
            {
                parameters = camera.getParameters();
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
                if (!update)
                {
                    return;
                }
            }
            catch (Exception e)
            {
                return;
            }
            updateZoom(parameters.getZoom());
        }
    }

    /**
     * Only reports the path through notifyCapture; no picture is taken from the camera here.
     */
    @Override
    protected void takePicture2(String file)
    {
        notifyCapture(file);
    }
}
