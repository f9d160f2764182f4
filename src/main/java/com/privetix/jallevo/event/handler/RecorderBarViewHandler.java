/*
 * Turns a requested recorder-bar view type into a command for the recorder bar. When
 * HostEnvironment reports the app is attached, the command is posted on EventBus2 as a
 * RecorderBarEventInternal. Otherwise RecorderService is started with an intent carrying one
 * boolean extra that names the same command. Each branch pairs one view type with one internal
 * constant and one extra key, so a new type needs both halves. Event types other than the
 * view-type request are ignored.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;
import android.content.Intent;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEvent;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;
import com.privetix.jallevo.presentation.service.RecorderService;

import javax.inject.Inject;

public class RecorderBarViewHandler extends BaseCommand {

    private RecorderBarController barManager = RecorderBarController.getInstance();

    /**
     * Application context filled by RecorderBarViewHandlerMembersInjector through inject(); it
     * must be set before execute builds any intent.
     */
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    /**
     * Every detached branch goes through this one startService call, so the branches differ only
     * in the extra key they set.
     */
    private void startRecorderService(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    protected void execute() {
        RecorderBarEvent e = (RecorderBarEvent) event;
        if ("RecorderEvent_view_type".equals(e.getType())) {
            // The data is cast unchecked; a null or unmatched type falls through every branch and
            // nothing happens.
            RecorderBarViewType type = (RecorderBarViewType) e.getData();

            if (type == RecorderBarViewType.NONE) {
                // When attached, the request goes out only as a bus event and the service is not
                // started.
                if (HostEnvironment.isAttached()) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
                } else {
                    Intent intent = new Intent(context, RecorderService.class);
                    intent.putExtra("hideOnly", true);
                    startRecorderService(context, intent);
                }
            } else if (type == RecorderBarViewType.BIG) {
                if (HostEnvironment.isAttached()) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
                } else {
                    Intent intent = new Intent(context, RecorderService.class);
                    intent.putExtra("showRecorderBarBig", true);
                    startRecorderService(context, intent);
                }

            } else if (type == RecorderBarViewType.SMALL) {
                if (HostEnvironment.isAttached()) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
                } else {
                    Intent intent = new Intent(context, RecorderService.class);
                    intent.putExtra("showRecorderBarSmall", true);
                    startRecorderService(context, intent);
                }
                // 关闭录制服务通知
            } else if (type == RecorderBarViewType.CANCLE_NOTIFICATION) {
                if (HostEnvironment.isAttached()) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.CANCEL_NOTIFICATION));
                } else {
                    Intent intent = new Intent(context, RecorderService.class);
                    intent.putExtra("cancelRecorderNotification", true);
                    startRecorderService(context, intent);
                }

            } else if (type == RecorderBarViewType.SHOW_RECORDER_BAR) {
                if (HostEnvironment.isAttached()) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_RECORDER_BAR));
                } else {
                    Intent intent = new Intent(context, RecorderService.class);
                    intent.putExtra("showRecorderBar", true);
                    startRecorderService(context, intent);
                }
            } else if (type == RecorderBarViewType.HIDE_RECORDER_BAR) {
                if (HostEnvironment.isAttached()) {
                    EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_RECORDER_BAR));
                } else {
                    Intent intent = new Intent(context, RecorderService.class);
                    intent.putExtra("hideRecorderBar", true);
                    startRecorderService(context, intent);
                }
            }

        }
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
