/*
 * An event identified by a string id that carries an Addon; the constants hold id values.
 */
package com.privetix.paidashicore.story.event;

import com.privetix.framework.mvc.core.BaseEvent;
import com.privetix.paidashicore.story.domain.base.Addon;

public class StoryEvent extends BaseEvent {
    public static final String MEDIA_READY = "media_ready";
    public static final String ACTIVE_ADDON = "active_addon";
    public static final String CLEAR_EVENT = "clear_event";
    public static final String VIDEOHEDER_TEXT = "Timeline_videoheader_text";

    /**
     * Set only in the constructor and never changed, so it holds whatever the caller passed,
     * including null.
     */
    private Addon mAddon;

    public StoryEvent(String id, Addon addon) {
        super(id);
        mAddon = addon;
    }

    public Addon getAddon() {
        return mAddon;
    }
}
