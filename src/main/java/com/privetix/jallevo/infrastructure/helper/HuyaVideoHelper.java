package com.privetix.jallevo.infrastructure.helper;

import com.privetix.common.helper.AsyncRunner;

/**
 * Finds the Huya (a live video platform) copy of a page's video by its Huya id. Huya's servers
 * are outside this app and are not reached here, so no copy is ever found: the listener always
 * hears (null, null, false) and the page plays its own source.
 */
public class HuyaVideoHelper {

    public interface OnFinishListener {
        void onFinish(String referer, String playUrl, boolean isPlayHuya);
    }

    public static void getFinallyHuyaVideoUrl(int huyaVid, final OnFinishListener listener) {
        AsyncRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(null, null, false);
            }
        });
    }
}
