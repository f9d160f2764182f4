package com.privetix.jallevo.presentation.editorv2.newversion;

/**
 * The events of the timeline's media row.
 */
public class MediaAdapterV3_2 {

    /** A clip on the timeline was selected (mType 1) or unselected (mType 2). */
    public static class MediaActionEvent {
        public static final int SELECT = 1;
        public static final int UNSELECT = 2;
        public final int mType;
        public final int index;

        public MediaActionEvent(int type, int index) {
            this.mType = type;
            this.index = index;
        }
    }
}
