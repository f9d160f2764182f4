/*
 * A single process-wide instance listens to the accelerometer and calls one ShakeListener when the
 * reading, less gravity, passes a threshold. init registers with the SensorManager and release
 * unregisters; since init calls release first, only the latest caller's listener is kept.
 */
package com.privetix.paidashisdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇：加速度超过阈值（去掉重力后约 1.5g）即算一次晃动，两次回调至少相隔 SHAKE_INTERVAL 毫秒。
 */
public class ShakeDetector implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 1.5f * SensorManager.GRAVITY_EARTH;
    private static final long SHAKE_INTERVAL = 1500;

    private static final ShakeDetector sInstance = new ShakeDetector();

    private SensorManager sensorManager;
    private ShakeListener listener;
    private long lastShakeTime;

    public interface ShakeListener {
        void onShake();
    }

    private ShakeDetector() {
    }

    public static ShakeDetector getInstance() {
        return sInstance;
    }

    public void init(Context context, ShakeListener listener) {
        // release also clears the listener, so the new listener has to be stored after this call,
        // not before.
        release();
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void release() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // This is the length of the raw vector less gravity: at rest it is about 9.81 - 9.81 = 0,
        // so a shake needs a length of at least 2.5 × 9.81 ≈ 24.5.
        double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (force < SHAKE_THRESHOLD) {
            return;
        }
        long now = System.currentTimeMillis();
        // lastShakeTime starts at 0, so the first strong reading passes this check.
        if (now - lastShakeTime < SHAKE_INTERVAL) {
            return;
        }
        lastShakeTime = now;
        if (listener != null) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
