/*
 * Draws subtitles on a translucent surface laid over the video. When the surface is created a
 * named thread starts and loops while the drawing flag holds: it hands the surface to the current
 * listener if the surface is valid, then sleeps one frame. surfaceDestroyed clears the flag,
 * interrupts the thread and waits for it, so no drawing outlives the surface.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A transparent surface over the video on which the subtitles are drawn: while it exists, the
 * listener draws onto it 25 times a second.
 */
public class AddonSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * 40 ms between frames gives 25 frames a second at most; the sleep comes after each draw, so a
     * slow draw lowers the rate.
     */
    private static final long FRAME_MILLIS = 40;

    private DrawListener listener;
    /**
     * Volatile, so the loop sees the stop written by surfaceDestroyed on another thread.
     */
    private volatile boolean drawing = false;
    private Thread drawThread;

    public AddonSurfaceView(Context context) {
        super(context);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public void setListener(DrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        drawing = true;
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (drawing) {
                    // The listener is read once per frame, so a setListener call in the middle of
                    // a frame cannot split the null check from the call.
                    DrawListener current = listener;
                    // An invalid surface skips the draw but keeps the loop running.
                    if (current != null && holder.getSurface().isValid()) {
                        current.onDraw(holder.getSurface());
                    }
                    try {
                        Thread.sleep(FRAME_MILLIS);
                    } catch (InterruptedException e) {
                        // An interrupt while sleeping ends the thread at once instead of waiting
                        // for the next check of the flag.
                        return;
                    }
                }
            }
        }, "AddonSurfaceView");
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag, waking the sleep and joining makes this callback return only after
        // the last draw has ended.
        drawing = false;
        if (drawThread != null) {
            drawThread.interrupt();
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                // The interrupt status is restored so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
    }

    public interface DrawListener {
        void onDraw(Surface surface);
    }
}
