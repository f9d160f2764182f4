/*
 * Serves photo requests against StoryAssetCenter. The query type returns one page of PhotoClipVO.
 * The delete type removes the given list and returns the value from deletePhotoItems, boxed as an
 * Integer. On a SQLException both paths print the trace and call handleError instead of
 * sendResult.
 */
package com.privetix.jallevo.event.handler;

import com.privetix.jallevo.application.event.PhotoEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.sql.SQLException;
import java.util.List;

public class PhotoQueryHandler extends BaseCommand {
    private void loadPhotos(int page, int pageSize) {
        List<PhotoClipVO> photos = null;
        try {
            photos = StoryAssetCenter.getInstance().getPhotos(page, pageSize);
            sendResult(photos);
        } catch (SQLException exception) {
            exception.printStackTrace();
            handleError();
        }

    }

    @Override
    protected void execute() {
        PhotoEvent e = (PhotoEvent) event;
        if ("PhotoEvent_queryList".equals(e.getType())) {
            loadPhotos(e.getPage(), e.getPageSize());
        } else if ("PhotoEvent_delteList".equals(e.getType())) {
            // The event data is cast unchecked to a list of PhotoClipVO; event types other than
            // these two do nothing.
            deletePhotos((List<PhotoClipVO>) e.getData());
        }
    }

    private void deletePhotos(List<PhotoClipVO> data) {
        try {
            sendResult(Integer.valueOf(StoryAssetCenter.getInstance().deletePhotoItems(data)));
        } catch (SQLException e) {
            e.printStackTrace();
            handleError();
        }
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
