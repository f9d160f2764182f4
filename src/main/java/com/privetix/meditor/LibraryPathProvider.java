package com.privetix.meditor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.privetix.meditor.resource.ResourceSetup;
import com.privetix.meditor.utils.AppDirs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manager of the meditor engine: the directory that holds libme.so, the engine's GL thread, the
 * session configuration, the shared preview view and the engine's callbacks. A session is
 * setParameter, the register* calls, prepare; release ends it and drops its listeners.
 */
public class LibraryPathProvider {

    private static final String TAG = LibraryPathProvider.class.getName();

    private static final int DEFAULT_FPS = 25;

    private static LibraryPathProvider instance;

    public interface OnInitListener {
        void onInit(int result);
    }

    public interface OnCompletedListener {
        void onCompleted(int errorCode);
    }

    public interface OnSeekCompletedListener {
        void onSeekCompleted(int msec);
    }

    private Context mContext;
    private String mLibPrefix;
    private EditorConfig mParameter = new EditorConfig();
    private boolean mUseCamera;
    private EditorSurfaceView mSurfaceView;
    private final Handler mGLHandler;

    private final List<OnInitListener> mInitListeners = new CopyOnWriteArrayList<OnInitListener>();
    private final List<OnCompletedListener> mCompletedListeners = new CopyOnWriteArrayList<OnCompletedListener>();
    private final List<OnSeekCompletedListener> mSeekCompletedListeners = new CopyOnWriteArrayList<OnSeekCompletedListener>();

    /**
     * Renders a frame at the session's frame rate while the engine is initialized.
     */
    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (!Director.shareDirector().getInitState()) {
                return;
            }
            Director.shareDirector().render();
            int fps = mParameter.mMediaInfo.mFps > 0 ? mParameter.mMediaInfo.mFps : DEFAULT_FPS;
            mGLHandler.postDelayed(this, 1000 / fps);
        }
    };

    private LibraryPathProvider() {
        HandlerThread glThread = new HandlerThread("MEGLThread");
        glThread.start();
        mGLHandler = new Handler(glThread.getLooper());
    }

    public static synchronized LibraryPathProvider getInstance() {
        if (instance == null) {
            instance = new LibraryPathProvider();
        }
        return instance;
    }

    /**
     * Copies the engine libraries and filter images from the package's assets into its files
     * directory (replacing older copies on the first run), which becomes the library directory.
     */
    public void init(Context appContext, Context packageContext, boolean firstRun) {
        mContext = appContext;
        ResourceSetup.setupResources(packageContext, firstRun);
        mLibPrefix = AppDirs.getFilesDir(packageContext);
    }

    /**
     * The setting meditor.lib.dir, when given, names the directory of libme.so instead.
     */
    public String getLibPrefix() {
        return System.getProperty("meditor.lib.dir", mLibPrefix);
    }

    /**
     * A running engine gets the new configuration at once (on the GL thread), all but the
     * duration, which the timeline sets; otherwise prepare hands it over.
     */
    public void setParameter(EditorConfig parameter) {
        mParameter = parameter;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (Director.shareDirector().getInitState()) {
                    applyParameter();
                }
            }
        });
    }

    public void setUseCamera(boolean useCamera) {
        mUseCamera = useCamera;
    }

    public EditorSurfaceView getMEGLSurfaceView() {
        if (mSurfaceView == null) {
            mSurfaceView = new EditorSurfaceView(mContext);
        }
        return mSurfaceView;
    }

    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }

    /**
     * On the GL thread: initializes the engine, hands it the configuration, reports the result to
     * the init listeners and starts rendering.
     */
    public void prepare() {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                int ret = Director.shareDirector().init(mContext);
                Director.shareDirector().setDuration(mParameter.mDuration);
                applyParameter();
                Log.d(TAG, "prepare: " + ret);
                for (OnInitListener listener : mInitListeners) {
                    listener.onInit(ret);
                }
                mGLHandler.removeCallbacks(mFrameRunnable);
                mGLHandler.post(mFrameRunnable);
            }
        });
    }

    private void applyParameter() {
        EditorConfig parameter = mParameter;
        Director director = Director.shareDirector();
        director.setMode(parameter.mMode);
        director.setWidth(parameter.mCanvasWidth);
        director.setHeight(parameter.mCanvasHeight);
        director.setEnableFps(parameter.mEnableFps);
        director.setPackageName(parameter.mPackageName);
        director.setSoundOff(parameter.mSoundOff);
        director.setBackgroundColor(parameter.mBackgroundColor);
        JSONObject attrs = new JSONObject();
        try {
            attrs.put("mediainfo", parameter.mMediaInfo.toJsonObject());
            attrs.put("use_camera", mUseCamera);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        director.setAttribute(attrs.toString());
    }

    /**
     * Drops the session's listeners and preview view at once; the engine is stopped and released
     * on the GL thread.
     */
    public void release() {
        mInitListeners.clear();
        mCompletedListeners.clear();
        mSeekCompletedListeners.clear();
        mSurfaceView = null;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                mGLHandler.removeCallbacks(mFrameRunnable);
                Director.shareDirector().stop();
                Director.shareDirector().release();
            }
        });
    }

    /**
     * Back from the background: the preview view is built anew on its next request.
     */
    public void fromBackground() {
        mSurfaceView = null;
    }

    public void registerOnInitListener(OnInitListener listener) {
        mInitListeners.add(listener);
    }

    public void unregisterOnInitListener(OnInitListener listener) {
        mInitListeners.remove(listener);
    }

    public void registerOnCompletedListener(OnCompletedListener listener) {
        mCompletedListeners.add(listener);
    }

    public void unregisterOnCompletedListener(OnCompletedListener listener) {
        mCompletedListeners.remove(listener);
    }

    public void registerOnSeekCompletedListener(OnSeekCompletedListener listener) {
        mSeekCompletedListeners.add(listener);
    }

    public void unregisterOnSeekCompletedListener(OnSeekCompletedListener listener) {
        mSeekCompletedListeners.remove(listener);
    }

    /**
     * Called by the engine when playback reaches the end of the timeline.
     */
    private static void nativeCallOnCompleted(int errorCode) {
        for (OnCompletedListener listener : getInstance().mCompletedListeners) {
            listener.onCompleted(errorCode);
        }
    }

    /**
     * Called by the engine when a seek has been applied.
     */
    private static void nativeCallOnSeekCompleted(int msec) {
        for (OnSeekCompletedListener listener : getInstance().mSeekCompletedListeners) {
            listener.onSeekCompleted(msec);
        }
    }
}
