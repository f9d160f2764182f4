package com.privetix.jallevo.media;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import standin.media.EncoderEngine;

/**
 * The MediaWriter's encoder: it hands the parameters and the tracks' frames to the engine's
 * encoder and gives each frame's buffer back to the pool. When the file is written after stop, it
 * posts 802 (encoding over, obj null; "error" when the file could not be written).
 */
public class MediaEncoderPlain extends MediaEncoder {
    private static final String TAG = "MediaEncoderPlain";

    private final EventManager eventManager;
    private final Map<String, String> params = new HashMap<String, String>();
    private EncoderEngine engine;

    public MediaEncoderPlain(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public boolean prepare() {
        engine = new EncoderEngine(params);
        return engine.open();
    }

    @Override
    public void start() {
        engine.start();
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public void resume() {
        engine.resume();
    }

    @Override
    public void stop() {
        Object result = null;
        try {
            engine.close();
        } catch (IOException e) {
            Log.w(TAG, "output not written", e);
            result = "error";
        }
        eventManager.postEvent(802, 0, 0, result);
    }

    @Override
    public void release() {
        engine = null;
    }

    @Override
    public void addVideoFrame(MediaData data) {
        engine.videoFrame(data.mBuffer);
        data.release();
    }

    @Override
    public void addAudioFrame(MediaData data) {
        engine.audioFrame(data.mBuffer);
        data.release();
    }
}
