/*
 * Base service that runs the bus inside whatever process the subclass is declared in. The init
 * action unpacks the init bundles and calls PrivetixBus._init with the subclass's addon directory
 * and APK names, then calls main only on the first successful init. The post action carries events
 * from the main process into this one.
 */
package com.privetix.hostsdk.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.privetix.protocols.Keys;
import com.privetix.protocols.common.BusEventHelper;
import com.privetix.protocols.event.BusEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class PrivetixBusService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (Keys.APBusKeys.BROADCAST_ACTION_INIT.equals(action)) {
            HashMap<String, Bundle> initData = null;
            // Each entry of the nested bundle becomes one map entry; without the extra, initData
            // stays null and main receives null.
            Bundle mBundleExtra = intent.getBundleExtra(Keys.APBusKeys.KEY_INIT_DATA);
            if (mBundleExtra != null) {
                Set<String> keySet = mBundleExtra.keySet();
                initData = new HashMap<String, Bundle>();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Bundle temp = (Bundle) mBundleExtra.get(key);
                    initData.put(key, temp);
                }
            }
            boolean success = PrivetixBus._init(this.getApplication(), getClass(), getAddonApkDirName(), getContainerActivityNames(), initData);
            if (success) {
                main(initData);
            }
        } else if (Keys.APBusKeys.BROADCAST_ACTION_POST.equals(action)) {
            // In the main process the event is ignored here, since post already delivered it
            // locally before starting this service.
            if (ProcessUtil.isAnotherProcess(getApplication())) {//不是主进程
                //主进程分发
                BusEvent ev = BusEventHelper.unWrapBusEvent(intent);
                if (ev != null) {
                    Log.d("PrivetixBus-postFrMainProc", ev.getClass().getName());
                    PrivetixBus._post(ev.getToAddonDir(), ev.getToAddonName(), ev);
                }
            }
        }

        // START_NOT_STICKY keeps the system from restarting the service with a null intent after
        // it is killed.
        return START_NOT_STICKY;
    }

    public abstract String getAddonApkDirName();

    public abstract String[] getContainerActivityNames();

    protected abstract void main(HashMap<String, Bundle> initData);
}
