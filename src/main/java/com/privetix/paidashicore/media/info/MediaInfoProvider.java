package com.privetix.paidashicore.media.info;

import com.privetix.media.model.MediaInfo;

/**
 * What is known of a video file: its length and picture size.
 */
public class MediaInfoProvider {

    /**
     * @return null when nothing is at path
     */
    public static MediaInfo getMediaInfo(String path) {
        return MediaInfo.load(path);
    }
}
