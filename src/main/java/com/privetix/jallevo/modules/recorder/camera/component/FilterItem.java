package com.privetix.jallevo.modules.recorder.camera.component;

/**
 * One effect of the effect list: its id, name (string resource) and picture (drawable).
 */
public class FilterItem {
    public final int effectId;
    public final int label;
    public final int thumb;

    public FilterItem(int effectId, int label, int thumb) {
        this.effectId = effectId;
        this.label = label;
        this.thumb = thumb;
    }
}
