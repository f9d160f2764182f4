package com.privetix.jallevo.presentation.timeline.track;

import com.privetix.jallevo.presentation.timeline.EditMode;

/**
 * One item on a timeline track: it covers leftValue to rightValue (story time, ms), is drawn
 * from left for width pixels, belongs to the edit mode it was added in, and carries what it
 * stands for (a MusicVO, VoiceVO or addon) in mValue.
 */
public class TrackItem {
    public int leftValue;
    public int rightValue;
    public int left;
    public int width;
    public EditMode mode;
    public Object mValue;

    public TrackItem(int leftValue, int rightValue, EditMode mode) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.mode = mode;
    }

    /**
     * Whether the item covers the time: from its start up to, not including, its end.
     */
    public boolean contains(int time) {
        return time >= leftValue && time < rightValue;
    }
}
