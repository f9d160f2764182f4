package com.privetix.jallevo.presentation.timeline;

/**
 * What the editor's timeline is editing: nothing, the clips, or one kind of track item (music,
 * voice, subtitle, picture in picture), or the clips' filters. Each editor panel acts only while
 * the timeline is in its own mode.
 */
public enum EditMode {
    IDLE, CLIPMEDIA, MUSIC, VOICE, FILTER, SUBTITLE, PICINPIC
}
