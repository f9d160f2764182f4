/*
 * Keeps the recorder's notification in step with the screen recorder and turns the notification's
 * buttons into recorder actions. screenRecorderCallBack builds a NotificationRecorderBarEvent for
 * each status or time change and stores it in lastEvent. It is passed on to notify only after
 * showNotify has set shown. notify either puts up the system notification under one id (isJallevo)
 * or posts the event on EventBus2. Button taps come back as broadcasts with ACTION:
 * picture-in-picture commands go on the bus, and the others call the RecorderBarView given to
 * setRecordActionHandler. The receiver and the bus registration exist only when isJallevo is true.
 */
package com.privetix.jallevo.presentation.recorderbar;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.notification.RecorderBar;
import com.privetix.paidashicore.capture.RecorderController;
import com.privetix.protocol.jallevo.data.NotificationCommandCode;
import com.privetix.protocol.jallevo.data.RecorderStatus;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;

/**
 * The recorder's notification: it follows the recording (idle, recording with its time, paused)
 * and its buttons act on the recorder bar. In the app itself the notification is its own; inside a
 * host each state goes over the event bus as a NotificationRecorderBarEvent for the host to show.
 */
public class RecordBarNotificationHandler {

    /**
     * The receiver listens for this action and reads the command from the intent's "type" string
     * extra.
     */
    static final String ACTION = "com.privetix.jallevo.notification.controler";
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private final boolean isJallevo;
    private RecorderBar recorderBar;
    private RecorderBarView recordActionHandler;
    /**
     * Starts as the idle bar, so a showNotify that comes before any recorder callback still has a
     * state to show.
     */
    private NotificationRecorderBarEvent lastEvent = new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_IDLE);
    /**
     * While false, status changes only update lastEvent; nothing is displayed or posted.
     */
    private boolean shown;

    public RecordBarNotificationHandler(Context context, boolean isJallevo) {
        this.context = context;
        this.isJallevo = isJallevo;
        if (isJallevo) {
            recorderBar = new RecorderBar(context);
            IntentFilter filter = new IntentFilter(ACTION);
            // From API 33 the receiver is registered as not exported, so other apps' broadcasts
            // don't reach it. On older versions a sender must hold RecorderBar.COMMAND_PERMISSION
            // instead.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(commandReceiver, filter, RecorderBar.COMMAND_PERMISSION, null);
            }
            EventBus2.register(this);
        }
    }

    /**
     * What the notification's buttons do.
     */
    public void setRecordActionHandler(RecorderBarView handler) {
        this.recordActionHandler = handler;
    }

    public void showNotify() {
        // Set before notify so that later status changes also go out; lastEvent replays the newest
        // state at once.
        shown = true;
        notify(lastEvent);
    }

    public void cancelNotify() {
        // Cleared so that later callbacks keep lastEvent current without showing it again.
        shown = false;
        if (isJallevo) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTIFICATION_ID);
        } else {
            EventBus2.post(new NotificationRecorderBarEvent(NotificationRecorderBarEvent.HIDE_BAR));
        }
    }

    /**
     * The bar's picture-in-picture button changed: the notification's follows.
     */
    public void onEvent(NotificationRecorderBarEvent event) {
        // Only picture-in-picture changes are acted on, and they never replace lastEvent. A later
        // showNotify therefore shows the last recorder state, not the PIP change.
        if (NotificationRecorderBarEvent.SHOW_PIP_OPEN.equals(event.getType())
                || NotificationRecorderBarEvent.SHOW_PIP_CLOSE.equals(event.getType())) {
            if (shown) {
                notify(event);
            }
        }
    }

    private void notify(NotificationRecorderBarEvent event) {
        if (isJallevo) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed NOTIFICATION_ID makes each state replace the previous notification instead
            // of adding a new one.
            manager.notify(NOTIFICATION_ID, recorderBar.getNotification(event));
        } else {
            EventBus2.post(event);
        }
    }

    private void onStatus(NotificationRecorderBarEvent event) {
        // Stored even while hidden, so showNotify can show the newest state.
        lastEvent = event;
        if (shown) {
            notify(event);
        }
    }

    /**
     * Any status other than RECORDING or PAUSED gives the stop bar, which carries no time. For
     * example, onStatusChange(30, PAUSED, s) builds SHOW_BAR_PAUSED with 30.
     */
    public RecorderController.ScreenRecorderCallback screenRecorderCallBack = new RecorderController.ScreenRecorderCallback() {
        @Override
        public void onStatusChange(int time, RecorderStatus status, int sourceFrom) {
            if (status == RecorderStatus.RECORDING) {
                onStatus(new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_RECORDING, time));
            } else if (status == RecorderStatus.PAUSED) {
                onStatus(new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_PAUSED, time));
            } else {
                onStatus(new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_STOP));
            }
        }

        @Override
        public void onTimeChange(int time, int sourceFrom) {
            // Every time tick is sent as a recording state with that time.
            onStatus(new NotificationRecorderBarEvent(NotificationRecorderBarEvent.SHOW_BAR_RECORDING, time));
        }

        @Override
        public void onVideoSaveFail(int sourceFrom) {
        }

        @Override
        public void onVideoSaveSuccess(String videoPath, String thumbPath, int sourceFrom, int duration) {
        }

        @Override
        public void onVideoShowSuccess(String videoPath, int startGravity, int sourceFrom) {
        }
    };

    private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which matches none of the commands below.
            String command = intent.getStringExtra("type");
            // Picture-in-picture commands need no action handler, so they are checked before the
            // null check below.
            if (NotificationCommandCode.OPENPIP.equals(command)) {
                EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_PIP));
                return;
            } else if (NotificationCommandCode.CLOSEPIP.equals(command)) {
                EventBus2.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
                return;
            }
            // Read once into a local, so the null check and the call use the same handler.
            RecorderBarView handler = recordActionHandler;
            if (handler == null || command == null) {
                return;
            }
            // An unknown command matches no branch and does nothing.
            if (NotificationCommandCode.START.equals(command)) {
                handler.toStart();
            } else if (NotificationCommandCode.STOP.equals(command)) {
                handler.toStop();
            } else if (NotificationCommandCode.PAUSE.equals(command)) {
                handler.toPause();
            } else if (NotificationCommandCode.RESUME.equals(command)) {
                handler.toResume();
            } else if (NotificationCommandCode.CAPTURE.equals(command)) {
                handler.toCapture();
            } else if (NotificationCommandCode.WORK.equals(command)) {
                handler.navToWork();
            }
        }
    };
}
