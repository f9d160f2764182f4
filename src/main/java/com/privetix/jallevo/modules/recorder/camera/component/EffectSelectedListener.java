package com.privetix.jallevo.modules.recorder.camera.component;

/**
 * Told the effect picked in the FilterPicker.
 */
public interface EffectSelectedListener {
    void onEffectSelected(int effect);
}
