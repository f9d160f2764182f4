package com.privetix.jallevo.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.privetix.jallevo.notification.RecorderBar;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;

/**
 * Keeps the recorder's process up for a host that preloads it (JallevoSdk with
 * "paidashisdk.preload"): it runs in the foreground with the recorder's notification, idle until a
 * recording starts.
 */
public class RecorderNotificationService extends Service {

    private static final int NOTIFICATION_ID = 100;

    private RecorderBar recorderBar;

    @Override
    public void onCreate() {
        super.onCreate();
        recorderBar = new RecorderBar(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID,
                recorderBar.getNotification(new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_IDLE)));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
