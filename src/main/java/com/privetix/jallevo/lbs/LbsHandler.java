/*
 * Wraps location control as events: each public control method logs and posts an LBSRequestEvent
 * carrying one command code to EventBus2, and results come back as LBSResultEvent. When such a
 * result reaches onEventMainThread, its token becomes the status that getStatusLBS returns, and
 * its data text goes to the callback set through setIAMapLocationCallback.
 */
package com.privetix.jallevo.lbs;

import android.content.Context;
import android.util.Log;

import com.privetix.common.event.EventBus2;
import com.privetix.protocol.jallevo.event.LBSRequestEvent;
import com.privetix.protocol.jallevo.event.LBSResultEvent;

/**
 * Lbs处理
 */

public class LbsHandler {
    final String TAG = "LBSHandler";

    public interface LocationCallback {
        void onLocationStatusChanged(String statusString);
    }

    private Context context;
    private LocationCallback callback;

    public LbsHandler(Context context) {
        this.context = context;
    }

    /**
     * 建立，初始化定位
     */
    public void buildUpLBS() {
        Log.i(TAG, "buildUpLBS");
        EventBus2.post(new LBSRequestEvent(LBSRequestEvent.BUILD_LOCATION));
    }

    /**
     * 销毁
     */
    public void destroyLBS() {
        Log.i(TAG, "destoryLBS");
        EventBus2.post(new LBSRequestEvent(LBSRequestEvent.DESTROY_LOCATE));
    }

    /**
     * 开启定位
     */
    public void startLocate() {
        Log.i(TAG, "startLocate");
        EventBus2.post(new LBSRequestEvent(LBSRequestEvent.START_LOCATE));
    }

    /**
     * 停止定位
     */
    public void stopLocate() {
        Log.i(TAG, "stopLocate");
        EventBus2.post(new LBSRequestEvent(LBSRequestEvent.STOP_LOCATE));
    }

    /**
     * 获取状态 无定位、定位中、以定位
     */
    private int status = 0;

    public int getStatusLBS() {
        return status;
    }

    /**
     * 设置高德地图定位回调
     */
    public void setIAMapLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }


    //-----------------------------事件-----------------------------

    public void onEventMainThread(LBSResultEvent event) {
        String statusCode = event.getData().toString();
        // The token must be an integer string, or Integer.valueOf throws NumberFormatException
        // before the status or the callback changes.
        status = Integer.valueOf(event.getToken());

        Log.i(TAG, statusCode);

        // With no callback set, the status text is only logged.
        if (callback != null)
            callback.onLocationStatusChanged(statusCode);
    }


}
