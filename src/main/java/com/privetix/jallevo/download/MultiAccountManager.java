package com.privetix.jallevo.download;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.JallevoApplication;

import javax.inject.Inject;

/**
 * Watches that the signed-in account is not taken over on another device: a service is started
 * again and again to ask the server whether the sign-in still holds, and the user is told when it
 * does not.
 */
public class MultiAccountManager {

    private static volatile MultiAccountManager instance;

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    private MultiAccountManager() {
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
    }

    public static MultiAccountManager getInstance() {
        if (instance == null) {
            synchronized (MultiAccountManager.class) {
                if (instance == null) {
                    instance = new MultiAccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the service cls with action now and then every intervalSeconds seconds, replacing an
     * earlier polling of the same service and action.
     */
    public void startPollingService(Context context, int intervalSeconds, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                intervalSeconds * 1000L, pollingIntent(context, cls, action));
    }

    public void stopPollingService(Context context, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = pollingIntent(context, cls, action);
        manager.cancel(intent);
        intent.cancel();
    }

    /**
     * Tells the user that the account was signed in on another device.
     */
    public void popAlertView() {
        ToastUtil.error(packageContext, R.string.account_signed_in_elsewhere);
    }

    private static PendingIntent pollingIntent(Context context, Class<?> cls, String action) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
