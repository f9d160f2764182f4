package com.privetix.privetixPublisher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.uploadlib.UploaderService;

/**
 * Tells its listeners whether a network is connected (Boolean) each time the phone's connection
 * changes. It hears the changes through the upload service's context, from the first listener on
 * while that service runs.
 */
public class NetworkMonitor extends SliderModel {
    private BroadcastReceiver receiver;

    @Override
    public synchronized void addListener(StateListener listener) {
        super.addListener(listener);
        UploaderService service = UploaderService.getInstance();
        if (receiver == null && service != null) {
            final Context context = service.getApplicationContext();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    notifyListeners(NetworkUtil.isNetworkAvailable(context));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
