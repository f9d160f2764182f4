package com.privetix.jallevo.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.application.event.AccountEvent;

/**
 * Started again and again while an account is signed in (MultiAccountManager's polling): with the
 * action GET_REAL_TIME_TOKEN_ACTION it asks AccountCommand to check that the sign-in token still
 * holds.
 */
public class PullingService extends Service {

    public static final String GET_REAL_TIME_TOKEN_ACTION = "GET_REAL_TIME_TOKEN_ACTION";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && GET_REAL_TIME_TOKEN_ACTION.equals(intent.getAction())) {
            EventBus2.postCommandEvent(new AccountEvent("AccountEvent_verifyLoginToken"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
