package com.privetix.paidashicore.bean;

/**
 * An item of a picker strip: its icon and name, whether it is chosen, and what it stands for.
 */
public class TimelineItemBean {

    public int resId;
    public int nameResID;
    public boolean isSelected;
    public Object data;
}
