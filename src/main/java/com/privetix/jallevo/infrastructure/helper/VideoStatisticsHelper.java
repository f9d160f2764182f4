package com.privetix.jallevo.infrastructure.helper;

import android.content.Context;

import com.privetix.common.event.EventBus2;
import com.privetix.paidashicore.application.event.StatisticsEvent;

/**
 * Counts how the web pages' videos play: stalls while loading and the time to the first frame.
 */
public class VideoStatisticsHelper {

    /**
     * A stall (blocked "1") or a start without one (blocked "0") of the video at url, with how
     * long the video took to start (ms) and its format.
     */
    public static void statisticsVideoBlockTimes(Context context, String url, String blocked,
            String smooth, long waitMs, String format) {
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent",
                "video_block_" + blocked + "_" + smooth + "_" + format + "_" + waitMs));
    }

    public static void statisticsFirstFrameTime(Context context, long ms) {
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "video_first_frame_" + ms));
    }
}
