/*
 * Gives empty bodies to eight RecorderListener callbacks (flash switch, light availability,
 * release, zoom, max zoom, audio source, effect and video source). A listener subclass then writes
 * only the callbacks it needs, plus any that RecorderListener still leaves abstract.
 */
package com.privetix.paidashicore.recorder.api.impl;

import com.privetix.paidashicore.recorder.api.RecorderListener;

public abstract class RecorderListenerAdapter implements RecorderListener {
    @Override
    public void onLightSwitch(String flashMode) {
    }

    @Override
    public void onLightAvailable(boolean available) {
    }

    @Override
    public void onRelese() {
    }

    @Override
    public void onZoomChange(int zoom) {
    }

    @Override
    public void onMaxZoomChange(int maxZoom) {
    }

    @Override
    public void onAudioSourceChange(int audioSource) {
    }

    @Override
    public void onEffectChange(int effect) {
    }

    @Override
    public void onVideoSourceChange(int videoSource) {
    }
}
