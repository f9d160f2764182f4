/*
 * Receives broadcasts that secondary processes send back to the main process and republishes their
 * events on the local bus. PrivetixBus.init registers it for the init and post actions under the
 * aipaibus scheme, with the app's own package as authority.
 */
package com.privetix.hostsdk.api;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.privetix.protocols.Keys;
import com.privetix.protocols.common.BusEventHelper;
import com.privetix.protocols.event.BusEvent;

public class PrivetixBroadcastReceiver extends BroadcastReceiver {
    private Application mApp;

    public PrivetixBroadcastReceiver(Application app) {
        this.mApp = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (Keys.APBusKeys.BROADCAST_ACTION_INIT.equals(action)) {            //初始化广播不做处理

        } else if (Keys.APBusKeys.BROADCAST_ACTION_POST.equals(action)) {     //分发
            BusEvent ev = BusEventHelper.unWrapBusEvent(intent);
            if (ev != null) {
                Log.d("PrivetixBus-postFrProcess",ev.getClass().getName());
                // Only the in-process bus is reached here; nothing is forwarded on to addons.
                PrivetixBus.sBus.post(ev);
            }
        }
    }
}
