/*
 * Extends VideoHeadBean with local path, play path and thumbnail strings, and offers a constructor
 * that copies a base bean's fields into the new instance.
 */
package com.privetix.jallevo.video.bean;

public class LocalVideoHead extends VideoHeadBean{
    public String path;  //文件路径
    public String playPath; // 播放路径
    public String thumb; //缩略图

    public String getPath() {
        return path;
    }

    public String getPlayPath() {
        return playPath;
    }

    public String getThumb() {
        return thumb;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Copies fifteen of the base's sixteen fields; isGuideVipType is not copied and stays false,
     * and path, playPath and thumb stay null. Only the reference to headTextList is copied, so
     * both beans share one list. With a null argument nothing is copied and isVipUse keeps the
     * field default of -1.
     */
    public LocalVideoHead(VideoHeadBean videoHeadBean) {
        if (videoHeadBean != null) {
            this.primaryKey = videoHeadBean.primaryKey;
            this.position = videoHeadBean.position;
            this.headName = videoHeadBean.headName;
            this.downloadUrl = videoHeadBean.downloadUrl;
            this.playUrl = videoHeadBean.playUrl;
            this.previewUrl = videoHeadBean.previewUrl;
            this.videoFileName = videoHeadBean.videoFileName;
            this.playVideoFileName = videoHeadBean.playVideoFileName;
            this.previewFileName = videoHeadBean.previewFileName;
            this.duration = videoHeadBean.duration;
            this.height = videoHeadBean.height;
            this.width = videoHeadBean.width;
            this.rotation = videoHeadBean.rotation;
            this.isVipUse = videoHeadBean.isVipUse;
            this.headTextList = videoHeadBean.headTextList;
        }
    }

    public LocalVideoHead() {
        super();
    }
}
