package com.privetix.paidashicore.device.manager;

import com.privetix.paidashicore.media.orientation.OrientationConverter;

/**
 * Keeps how the screen was turned during a recording: one "code,ms" entry at the start and one
 * more at each turn, separated by spaces (for example "80,0 3,5000"). This text goes with the
 * video as its orientation data, and the watermark is turned with the screen.
 */
public class OrientationRecorder {

    private final StringBuilder data = new StringBuilder();
    public int lastOrientation;
    private boolean running = false;
    private RotateCallback rotateCallback;

    public void setRotateCallBack(RotateCallback callback) {
        this.rotateCallback = callback;
    }

    public void start(int gravity) {
        data.setLength(0);
        data.append(gravity).append(",0");
        lastOrientation = gravity;
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    /**
     * @return true when the screen turned since the last entry; the turn is recorded at time
     */
    public boolean onRecorderTimeChange(int time, int gravity) {
        if (!running || gravity == lastOrientation) {
            return false;
        }
        data.append(' ').append(gravity).append(',').append(time);
        lastOrientation = gravity;
        if (rotateCallback != null) {
            rotateCallback.onRotate(OrientationConverter.getRotationByOrientationLocal(gravity));
        }
        return true;
    }

    @Override
    public String toString() {
        return data.toString();
    }

    public interface RotateCallback {
        void onRotate(int deg);
    }
}
