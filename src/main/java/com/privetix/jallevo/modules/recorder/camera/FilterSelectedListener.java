package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.jallevo.modules.recorder.camera.component.EffectSelectedListener;
import com.privetix.jallevo.state.RecordStatus;

/**
 * The effect picked in the list goes to the preview (RecordStatus.effectEvent).
 */
class FilterSelectedListener implements EffectSelectedListener {
    FilterSelectedListener(CameraRecorderActivity activity) {
    }

    @Override
    public void onEffectSelected(int effect) {
        RecordStatus.effectEvent.notifyListeners(effect);
    }
}
