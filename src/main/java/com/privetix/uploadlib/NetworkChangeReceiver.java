package com.privetix.uploadlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privetix.baselib.util.NetworkUtil;

/**
 * When wifi goes away during a wifi-only upload, that upload stops and the task is skipped.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    private final UploaderService service;

    NetworkChangeReceiver(UploaderService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UploadTask task = service.getCurrentTask();
        if (service.isWaiting() && task != null && task.onlyWifi && !NetworkUtil.isWifiConnected(context)) {
            service.resume();
        }
    }
}
