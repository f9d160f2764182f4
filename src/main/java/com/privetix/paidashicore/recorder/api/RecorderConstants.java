/*
 * Integer and string codes shared by the recorder API. Each video source value (0x100, 0x200,
 * 0x400) and each audio value (0x10000, 0x20000) is a single distinct bit, and the two groups use
 * separate ranges, so no video code equals an audio code. The flash strings match the values of
 * the android.hardware.Camera.Parameters FLASH_MODE constants, which the camera code passes
 * straight to setFlashMode.
 */
package com.privetix.paidashicore.recorder.api;

public class RecorderConstants {
    /** 后置摄像头 */
    public static final int VIDEO_SOURCE_CAMERA_BACK = 0x00000200;
    /** 前置摄像头 */
    public static final int VIDEO_SOURCE_CAMERA_FRONT = 0x00000400;
    /** 录屏 */
    public static final int VIDEO_SOURCE_SCREEN = 0x00000100;
    /** 视频编码：自定义编码 */
    public static final int VIDEO_ENCODER_CUSTOM = 1;
    /** 视频编码：系统编码 */
    public static final int VIDEO_ENCODER_SYSTEM = 2;
    /** 声音源：无 */
    public static final int AUDIO_SOURCE_NONE = 0;
    /** 声音源：麦克风（人声） */
    public static final int AUDIO_SOURCE_MICROPHONE = 0x00010000;
    /** 声音源：扬声器 */
    public static final int AUDIO_SOURCE_SPEAKER = 0x00020000;
    /** 闪光灯模式：自动 */
    public static final String FLASH_MODE_AUTO = "auto";
    /** 闪光灯模式：开 */
    public static final String FLASH_MODE_ON = "on";
    /** 闪光灯模式：关 */
    public static final String FLASH_MODE_OFF = "off";
    /** 闪光灯模式：手电筒 */
    public static final String FLASH_MODE_TORCH = "torch";

    /** 0级码率 */
    public static final int RECORD_LEVEL_0 = 0;
}
