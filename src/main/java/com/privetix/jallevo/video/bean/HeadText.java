/*
 * Mutable record of one timed entry: text in addInfo plus integer times, indices, type and ids.
 * All fields are public, so they can be set directly or through the accessors, and toString prints
 * every field on one line. VideoHeadBean holds these in its headTextList.
 */
package com.privetix.jallevo.video.bean;

public class HeadText {

    /**
     * The only reference field; the rest default to 0 until set.
     */
    public String addInfo;
    public int beginTime;
    public int endTime;
    public int type;
    public int clipEndIndex;
    public int clipEndTime;
    public int clipTime;
    public int id;
    public int workid;

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClipEndIndex() {
        return clipEndIndex;
    }

    public void setClipEndIndex(int clipEndIndex) {
        this.clipEndIndex = clipEndIndex;
    }

    public int getClipEndTime() {
        return clipEndTime;
    }

    public void setClipEndTime(int clipEndTime) {
        this.clipEndTime = clipEndTime;
    }

    public int getClipTime() {
        return clipTime;
    }

    public void setClipTime(int clipTime) {
        this.clipTime = clipTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }

    @Override
    public String toString() {
        // Only addInfo is wrapped in quotes, so a null value prints as 'null' inside them.
        return "HeadText{" +
                "addInfo='" + addInfo + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", clipEndIndex=" + clipEndIndex +
                ", clipEndTime=" + clipEndTime +
                ", clipTime=" + clipTime +
                ", id=" + id +
                ", workid=" + workid +
                '}';
    }
}
