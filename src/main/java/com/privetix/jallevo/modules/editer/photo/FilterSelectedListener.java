/*
 * Applies a picked effect to a fresh copy of the unfiltered bitmap and swaps it in as the preview.
 */
package com.privetix.jallevo.modules.editer.photo;

import android.graphics.Bitmap;

import com.privetix.jallevo.media.ImageFilter;
import com.privetix.jallevo.modules.recorder.camera.component.EffectSelectedListener;

/**
 * An effect picked: the preview shows the unfiltered copy with that effect.
 */
class FilterSelectedListener implements EffectSelectedListener {
    private final PhoEditerActivity activity;

    FilterSelectedListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectSelected(int effect) {
        // Works on a mutable copy, so previewCopy stays unfiltered and each effect starts from it,
        // not from the last effect.
        Bitmap filtered = activity.previewCopy.copy(Bitmap.Config.ARGB_8888, true);
        new ImageFilter().processImage(filtered, effect);
        // The old preview is recycled only after its replacement exists.
        activity.previewBitmap.recycle();
        activity.previewBitmap = filtered;
        activity.previewView.setImageBitmap(filtered);
    }
}
