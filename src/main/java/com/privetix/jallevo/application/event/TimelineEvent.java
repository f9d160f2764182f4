/*
 * Timeline request on AbsRequest that carries a TrackItem and an untyped extra object beside one
 * of five type strings; the single constructor sets all three.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;

public class TimelineEvent extends AbsRequest {
    public TimelineEvent(String type, TrackItem item,Object obj) {
        super(type);
        this.item = item;
        this.extObj=obj;
    }

    public static final String TIMELINE_ITEM_ACTIVE="Timeline_Item_Active";

    public static final String TIMELINE_ITEM_UNACTIVE="Timeline_Item_Unactive";

    public static final String TIMELINE_TIME_CHANGE="Timeline_Time_Change";

    public static final String  TIMELINE_TRACKITEM_CHANGE="Timeline_TrackItem_Change";

    public static final String TIMELINE_UPLOAd="Timeline_update";

    public TrackItem item;

    /**
     * Both fields are public and non-final, so receivers may read or replace them directly.
     */
    public Object extObj;
}
