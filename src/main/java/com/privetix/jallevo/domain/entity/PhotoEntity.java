package com.privetix.jallevo.domain.entity;

import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

/**
 * A photo as the photo preview pages it: its clip and whether it is picked for publishing.
 */
public class PhotoEntity {

    private PhotoClipVO photoItem;
    private boolean selected;

    public void parse(PhotoClipVO vo) {
        photoItem = vo;
    }

    public PhotoClipVO getPhotoItem() {
        return photoItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
