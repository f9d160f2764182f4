package com.privetix.apvideoplayer.model;

import com.privetix.paidashicore.story.engine.renderobject.data.VideoGravity;

/**
 * What the players share about the video on show: its recorded size and gravity from its xml
 * description, the time the rotation list is read from, and the user's pause and full-screen
 * choices.
 */
public class DataCenter {
    private static final DataCenter INSTANCE = new DataCenter();

    public boolean requestPause;
    public boolean isFullScreen;
    public int start_check_time;

    private int oriWidthVideo_xml;
    private int oriHeightVideo_xml;
    private int oriGravity_xml = VideoGravity.BOTTOM;

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public int getOriWidthVideo_xml() {
        return oriWidthVideo_xml;
    }

    public int getOriHeightVideo_xml() {
        return oriHeightVideo_xml;
    }

    public int getOriGravity_xml() {
        return oriGravity_xml;
    }

    public void setOriGravity_xml(int gravity) {
        this.oriGravity_xml = gravity;
    }
}
