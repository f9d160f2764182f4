package com.privetix.paidashicore.story.engine.renderobject.addon.base;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

/**
 * An addon drawn over the story for a span of its time: shown while the play time is inside that span.
 */
public interface IAddonRenderObject {

    float getBeginTime();

    void setBeginTime(float beginTime);

    float getLength();

    void setLength(float length);

    boolean isInPlayTime(float ratio);

    boolean isPlaying();

    void onTime(float nowClipPercent);

    void play();

    void stop();

    void updateAddonInfo(AddonInfo addonInfo);

    boolean contains(float x, float y);

    boolean isVisible();

    void setVisible(boolean visible);

    void setLocked(boolean locked);

    void release();

    void setOnClickListener(OnClickListener onClickListener);

    /**
     * What setOnClickListener takes; no file calls a member of it.
     */
    interface OnClickListener {
    }
}
