/*
 * Mutable description of one video: names, URLs, file names, size, rotation, duration, a VIP-use
 * marker and its list of HeadText entries. All fields are public and every field except
 * isGuideVipType has an accessor pair. getHeadTextList creates the list on first access, so
 * callers can add to the returned list. LocalVideoHead extends this bean and copies its fields.
 */
package com.privetix.jallevo.video.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoHeadBean {
    public String primaryKey;
    public int position; //索引
    public String headName; //名称
    public String downloadUrl; //下载Url
    public String playUrl;
    public String previewUrl;
    public String videoFileName;
    public String playVideoFileName;
    public String previewFileName;
    public int duration;
    public int height;
    public int width;
    public int rotation;
    /**
     * Starts at -1 rather than the int default of 0, so a bean that was never assigned a value is
     * distinguishable from one set to 0.
     */
    public int isVipUse = -1;
    public List<HeadText> headTextList;

    /**
     * Has no getter or setter and is left out of toString, so code reads and writes it directly.
     */
    public boolean isGuideVipType;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getHeadName() {
        return headName;
    }

    /**
     * Stores the new list in the field, so every later call returns the same instance and
     * additions through it persist; setHeadTextList(null) brings back this lazy creation.
     */
    public List<HeadText> getHeadTextList() {
        if (headTextList == null) {
            headTextList = new ArrayList<HeadText>();
        }
        return headTextList;
    }

    public int getHeight() {
        return height;
    }

    public int getIsVipUse() {
        return isVipUse;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayVideoFileName() {
        return playVideoFileName;
    }

    public int getPosition() {
        return position;
    }

    public String getPreviewFileName() {
        return previewFileName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public int getRotation() {
        return rotation;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public int getWidth() {
        return width;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    /**
     * Stores the given list itself, so later changes through either reference are visible to the
     * other.
     */
    public void setHeadTextList(List<HeadText> headTextList) {
        this.headTextList = headTextList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsVipUse(int isVipUse) {
        this.isVipUse = isVipUse;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPlayVideoFileName(String playVideoFileName) {
        this.playVideoFileName = playVideoFileName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreviewFileName(String previewFileName) {
        this.previewFileName = previewFileName;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Reads headTextList directly, so a list that was never created prints as null; isVipUse
        // and isGuideVipType are not printed.
        return "VideoHeadBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", position=" + position +
                ", headName='" + headName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", videoFileName='" + videoFileName + '\'' +
                ", playVideoFileName='" + playVideoFileName + '\'' +
                ", previewFileName='" + previewFileName + '\'' +
                ", duration=" + duration +
                ", height=" + height +
                ", width=" + width +
                ", rotation=" + rotation +
                ", headTextList=" + headTextList +
                '}';
    }
}
