/*
 * Lets a caller block until a SurfaceTexture has a new frame. connectListener registers this
 * object, and onFrameAvailable sets a flag and releases one semaphore permit. waitFrameAvailable
 * consumes that signal or waits for it with a timeout, and clearFrameAvailable drops a pending
 * flag. On Lollipop and later, callbacks for every instance run on one shared handler thread
 * created on the first connect.
 */
package com.privetix.meditor;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import java.security.InvalidParameterException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * used to wrap callback to setOnFrameAvailableListener method
 */
public class SurfaceTextureListenerWrapper implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = SurfaceTextureListenerWrapper.class.getSimpleName();
    /**
     * Static lock shared by all instances; it guards creation of the handler thread and each
     * instance's flag and permit updates.
     */
    private static Object gSync = new Object();
    private static Handler gHandler = null;
    private static HandlerThread gHandlerThread = null;

    private Semaphore mSem = new Semaphore(0);
    private SurfaceTexture mSurfaceTexture = null;
    private boolean isFrameAvailable = false;

    /**
     * 设置setOnFrameAvailableListener接口回调
     */
    public void connectListener(SurfaceTexture st) {
        Log.v(TAG, "connectListener");
        // Connecting twice without disconnecting throws IllegalStateException.
        if (mSurfaceTexture != null) {
            throw new IllegalStateException();
        }

        // Drops permits left from an earlier connection so that stale frames don't end a wait.
        mSem.drainPermits();
        mSurfaceTexture = st;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Checked again under the lock so that two first connections create only one thread.
            if (gHandler == null || gHandlerThread == null) {
                synchronized (gSync) {
                    if (gHandler == null || gHandlerThread == null) {
                        gHandlerThread = new HandlerThread("SurfaceTextureFactory", Process.THREAD_PRIORITY_FOREGROUND);
                        gHandlerThread.start();
                        gHandler = new Handler(gHandlerThread.getLooper());
                    }
                }
            }
            st.setOnFrameAvailableListener(this, gHandler);
        } else {
            st.setOnFrameAvailableListener(this);
        }
        Log.v(TAG, "surfaceTexture connected");
    }

    /**
     * 取消接口回调
     */
    public void disconnectListener(SurfaceTexture st) {
        Log.v(TAG, "disconnectListener");
        // Any texture other than the connected one throws InvalidParameterException.
        if (st != mSurfaceTexture) {
            throw new InvalidParameterException();
        }
        st.setOnFrameAvailableListener(null);
        mSurfaceTexture = null;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // Frames from any other texture are logged and ignored.
        if (st != mSurfaceTexture) {
            Log.e(TAG, "wrong listener: " + st + " != " + mSurfaceTexture);
            return;
        }
        synchronized (gSync) {
            isFrameAvailable = true;
            mSem.release();
        }
    }

    public void clearFrameAvailable() {
        if (mSurfaceTexture == null) {
            throw new IllegalStateException();
        }
        synchronized (gSync) {
            isFrameAvailable = false;
        }
    }

    public boolean waitFrameAvailable(int timeoutUs) {
        if (mSurfaceTexture == null) {
            throw new IllegalStateException();
        }

        // Returns at once and takes the permit of that frame, so a later wait does not count it again.
        synchronized (gSync) {
            if (isFrameAvailable) {
                isFrameAvailable = false;
                mSem.tryAcquire();
                return true;
            }
        }

        try {
            // A negative timeout becomes 1000 µs, i.e. 1 ms; zero polls once without waiting.
            if (timeoutUs < 0) {
                timeoutUs = 1000;
            }

            boolean available = mSem.tryAcquire(timeoutUs, TimeUnit.MICROSECONDS);
            if (available) {
                synchronized (gSync) {
                    isFrameAvailable = false;
                    return true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait and falls through to return false.
            e.printStackTrace();
        }

        Log.v(TAG, "not available frame");
        return false;
    }
}
