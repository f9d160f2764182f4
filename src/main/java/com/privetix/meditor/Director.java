/*
 * Process-wide singleton facade over a native media editing engine, loaded from libme.so when the
 * class initializes. Almost every method passes straight to a static native call, so scene, size,
 * timing, playback and node state live on the native side. The Java object keeps only whether the
 * engine was initialized. init or initFromConf must return 0 to mark the engine ready, and release
 * clears that mark before shutting the engine down. A second init, or a release before any init,
 * only logs a warning, and other calls do not check the mark.
 */
package com.privetix.meditor;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.model.RgbaColor;

/**
 * Director controls the resource and top level renderer.
 */
public class Director  {

    public static final String TAG = Director.class.getName();

    private static Director instance;

    public static final int kPreviewMode = 1;

    public static final int kRenderMode = 2;

    public static final int kEditMode = 3;

    public static final int kCameraMode = 4;

    /**
     * Set only when native init returns 0 and cleared by release; read by init, initFromConf,
     * release and getInitState.
     */
    private boolean mNativeInitialized = false;

    private Director() {
    }

    /**
     * 获取Director单例对象
     */
    public static Director shareDirector() {
        // Created lazily on first call; the constructor is private, so this is the only way to get
        // an instance.
        if (instance == null) {
            instance = new Director();
        }
        return instance;
    }

    static {
        // System.load needs a full path, so the prefix from LibraryPathProvider must be an
        // absolute directory. A failed load stops class initialization, after which every use of
        // Director fails.
        String libPrefix = LibraryPathProvider.getInstance().getLibPrefix();
        Log.d(TAG, "@@@ libprefix:" + libPrefix);
        System.load(libPrefix + "/libme.so");
    }

    /**
     * 调用时触发类的静态初始化，从而加载native库
     */
    public static void loadLibrary() {
    }

    public int init(Context context) {
        if (mNativeInitialized) {
            Log.w(TAG, "native has already initialized");
            // An engine that is already initialized returns 0, the success code, without calling
            // native code again.
            return 0;
        }

        // The SDK level is handed to native code before nativeInit runs.
        nativeSetSysVersion(Build.VERSION.SDK_INT);
        int ret = nativeInit(context);
        // A non-zero result leaves the flag clear, so init can be tried again.
        if (ret == 0) {
            mNativeInitialized = true;
        }
        return ret;
    }

    public int initFromConf(String path) {
        if (mNativeInitialized) {
            Log.w(TAG, "native has already initialized");
            return 0;
        }

        // Builds the engine from a saved configuration file instead of a Context; 0 again means
        // success.
        int ret = nativeInitFromConf(path);
        if (ret == 0) {
            mNativeInitialized = true;
        }
        return ret;
    }

    public void saveToConf(String path) {
        nativeSaveToConf(path);
    }

    public int loadSceneFromConf(String path) {
        return nativeLoadSceneFromConf(path);
    }

    public void release() {
        if (!mNativeInitialized) {
            Log.w(TAG, "native hasn't initialized");
            return;
        }
        // The flag is cleared before nativeRelease, so a second release call only logs a warning.
        mNativeInitialized = false;
        nativeRelease();
    }

    public boolean getInitState() {
        return mNativeInitialized;
    }

    /**
     * Position in microseconds on the engine timeline.
     */
    public void seek(long timeUs) {
        nativeSeek(timeUs);
    }

    public void setMode(int mode) {
        nativeSetMode(mode);
    }

    public int mode() {
        return nativeMode();
    }

    public void render() {
        nativeRender();
    }

    public void setEnableFps(boolean enable) {
        nativeSetEnableFps(enable);
    }

    public void setPackageName(String pkgName) {
        nativeSetPackageName(pkgName);
    }

    public void setAttribute(String attr) {
        nativeSetAttribute(attr);
    }

    public void setBackgroundColor(RgbaColor color) {
        // Sent through the same attribute string channel as setAttribute, under the key
        // background_color.
        Attribute attribute = new Attribute();
        attribute.putColor4F("background_color", color);
        nativeSetAttribute(attribute.toString());
    }

    public long getTimestamp() {
        return nativeGetTimestamp();
    }

    public long durationUs() {
        return nativeDuration();
    }

    public int width() {
        return nativeWidth();
    }

    public void setWidth(int width) {
        nativeSetWidth(width);
    }

    public int height() {
        return nativeHeight();
    }

    public void setHeight(int height) {
        nativeSetHeight(height);
    }

    public void setDuration(long durationInUs) {
        nativeSetDuration(durationInUs);
    }

    public void setFlags(String flags) {
        nativeSetFlags(flags);
    }

    public String getFlags() {
        // Passes zero for payload, orientation and serial number; getFlags1 does the same through
        // its own native call.
        return nativeGetFlags(0, 0, 0);
    }

    public String getFlags1() {
        return nativeGetFlags1(0, 0, 0);
    }

    public int getProgress() {
        // Integer progress from the engine; getProgressF returns the double form.
        return nativeGetProgress();
    }

    public double getProgressF() {
        return nativeGetProgressF();
    }

    public void setSoundOff(boolean off) {
        nativeSetSoundOff(off);
    }

    public int start() {
        return nativeStart();
    }

    public void stop() {
        nativeStop();
    }

    public int addDub(int itemIdentifier) {
        return nativeAddDub(itemIdentifier);
    }

    public void attachToVideoNode(int dubIdentifier, int videoIdentifier) {
        // The dub is passed as the child and the video as the parent; the native result code is
        // dropped.
        nativeAttachNodeToNode(dubIdentifier, videoIdentifier);
    }

    public int addTextureItem(int itemIdentifier, int textureIdentifier) {
        return nativeAddTextureItem(itemIdentifier, textureIdentifier);
    }

    public int removeTextureItem(int itemIdentifier) {
        return nativeRemoveTextureItem(itemIdentifier);
    }

    public int removeDub(int itemIdentifier) {
        return nativeRemoveDub(itemIdentifier);
    }

    private static native void nativeSetAttribute(String attrs);

    private static native void nativeSetDuration(long durationInUs);

    private static native void nativeSetFlags(String flags);

    private static native void nativeSetWidth(int width);

    private static native void nativeSetHeight(int height);

    private static native void nativeSetEnableFps(boolean enable);

    private static native void nativeSetEnableRecord(boolean enable);

    private static native void nativeSetUseCanvas(boolean useCanvas);

    private static native void nativeSetPackageName(String pkgName);

    private static native void nativeSetMode(int mode);

    private static native void nativeSetSysVersion(int sysVer);

    private static native long nativeGetTimestamp();

    private static native long nativeDuration();

    private static native int nativeWidth();

    private static native int nativeHeight();

    private static native void nativeSetSoundOff(boolean off);

    private static native int nativeGetProgress();

    private static native double nativeGetProgressF();

    private static native int nativeStart();

    private static native void nativeStop();

    private static native int nativeInit(Context context);

    private static native int nativeInitFromConf(String path);

    private static native String nativeGetFlags(int payload, int orientation, int serialNumber);

    private static native String nativeGetFlags1(int payload, int orientation, int serialNumber);

    private static native void nativeSaveToConf(String path);

    private static native int nativeLoadSceneFromConf(String path);

    private static native void nativeRelease();

    private static native void nativeSeek(long absTimeUs);

    private static native void nativeRender();

    private static native int nativeAttachNodeToNode(int childIdentifier, int parentIdentifier);

    private static native int nativeAddDub(int itemIdentifier);

    private static native int nativeAddTextureItem(int itemIdentifier, int textureIdentifier);

    private static native int nativeMode();

    private static native int nativeRemoveTextureItem(int itemIdentifier);

    private static native int nativeRemoveDub(int itemIdentifier);

    private static native boolean nativeIsEnd();

}
