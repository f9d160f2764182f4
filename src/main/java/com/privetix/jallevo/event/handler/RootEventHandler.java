/*
 * Reacts to root-permission events by opening RootActivity and adjusting the recorder bar. Every
 * event first clears JallevoApplication.isAppOnForeground. Both root-auth types launch the same
 * screen, and openRecorderBarSmall shows the small recorder bar. Other types change only the
 * foreground flag.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;
import android.content.Intent;

import com.privetix.common.event.EventBus2;
import com.privetix.util.DeviceInfo;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.download.SelfRootManager;
import com.privetix.jallevo.presentation.activity.RootActivity;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashicore.application.event.RootEvent;

import javax.inject.Inject;

public class RootEventHandler extends BaseCommand {
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;
    
    @Inject
    SelfRootManager rootCheckManager;
    
    @Override
    protected void execute() {
        RootEvent e = (RootEvent) event;
        // The flag is cleared before the type is checked, so it happens for every event type, even
        // ones that trigger nothing else.
        JallevoApplication.isAppOnForeground = false;
        
        if ("rootAuthAppEvent".equals(e.getType()) || "rootAuthNormalEvent".equals(e.getType())) {
            Intent intent1 = new Intent(context, RootActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the launch uses the application context
            // rather than an Activity.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both root-auth types pass this same value, so RootActivity cannot tell which one was
            // requested.
            intent1.putExtra("type", "rootAuthNormalEvent");
            
            ActivityLauncher.startActivity(context, intent1);

            // The recorder bar is hidden only when DeviceInfo.isJallevo is false.
            if(!DeviceInfo.isJallevo(JallevoApplication.getInstance())) {
                EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            }
        } else if(e.getType() != "selfRootEvent") {
            if("openRecorderBarSmall".equals(e.getType())) {
                EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
            }
        }
        
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }

}
