package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;

import com.privetix.framework.core.BaseActivityModule;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.injection.component.ActivityComponent;
import com.privetix.jallevo.injection.component.DaggerActivityComponent;
import com.privetix.common.core.event.EventDispatcher;
import com.privetix.protocol.jallevo.event.HomeWatchEvent;
import com.privetix.protocol.jallevo.event.ScreenRecorderEvent;
import com.privetix.paidashicore.JallevoCore;

public class PaiBaseActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        // The app is coming back to the foreground: restart home watching and hide the recorder overlays
        if (!JallevoApplication.isAppOnForeground) {
            JallevoApplication.isAppOnForeground = true;
            EventDispatcher.action(this.getApplication(), new HomeWatchEvent("start"));
            EventDispatcher.action(this.getApplication(), new ScreenRecorderEvent(ScreenRecorderEvent.HIDE_ALL));
        }

    }

    protected static boolean isTopActivityOfThisApp(Context context) {
        // This app is on top while one of its activities is resumed: when this one stops, the
        // next screen of the app has already resumed, but the home screen or another app has not.
        return JallevoApplication.getInstance().getTopActivity() != null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only another app or the home screen on top clears the flag. Moving between this app's own
        // activities keeps it true, so the next onResume skips resending the start and hide
        // events.
        if (!isTopActivityOfThisApp(this)) {
            JallevoApplication.isAppOnForeground = false;
        }

    }

    /**
     * Builds a new component on every call; nothing is cached.
     */
    public ActivityComponent getPaiActivitBaseComponent(Activity activity) {
        return  DaggerActivityComponent
                .builder()
                .jallevoComponent(JallevoCore.getInstance().getJallevoCoreComponent())
                .baseActivityModule(new BaseActivityModule(activity))
                .build();
    }
}
