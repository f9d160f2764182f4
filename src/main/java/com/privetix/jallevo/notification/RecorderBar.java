/*
 * Drives the screen-recording notification bar. The constructor registers a receiver for the
 * control action, prepares one broadcast PendingIntent per command and a RemoteViews layout wired
 * to them. getNotification then rewrites that same RemoteViews according to each
 * NotificationRecorderBarEvent type and hands it to NotificationController, which keeps one shared
 * Notification. The barIdle flag carries state between events, so the first recording event
 * switches the buttons to stop and pause while later ones only refresh the elapsed time. The
 * buttons' PendingIntents and onShake all broadcast the same control action, and CommandReceiver
 * reads the command from its "type" extra.
 */
package com.privetix.jallevo.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.privetix.jallevo.R;
import com.privetix.protocol.jallevo.data.NotificationCommandCode;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;

/**
 * 录屏通知条
 */
public class RecorderBar {
    /** Before Android 13 a receiver registered at run time is open to every app: the bar's receivers take only senders that hold this. */
    public static final String COMMAND_PERMISSION = "com.privetix.jallevo.permission.RECORDER_COMMAND";
    private Context context;
    /**
     * One RemoteViews instance is changed in place by every event, so settings from earlier events
     * persist unless a later case overwrites them.
     */
    private RemoteViews remoteViews;
    private PendingIntent launchIntent;
    private PendingIntent startIntent;
    private PendingIntent stopIntent;
    private PendingIntent pauseIntent;
    private PendingIntent resumeIntent;
    private PendingIntent captureIntent;
    private PendingIntent workIntent;
    private PendingIntent pipOpenIntent;
    private PendingIntent pipCloseIntent;
    /**
     * Last formatted recording time; the paused and stopped cases show it again instead of reading
     * event data.
     */
    private String elapsedText = "00:00";
    /**
     * Shown in the title and text views from initViews on, until setParam replaces them.
     */
    public String appName = "拍大师";
    public String tip = "本进程为录屏功能必需，请勿关闭";
    /**
     * True means the next recording event must rewire the buttons; every case except recording and
     * the two pip cases sets it back to true.
     */
    private boolean barIdle = true;//是否显示暂停和继续按钮
    private CommandReceiver receiver;
    private Intent shakeIntent;

    public RecorderBar(Context context) {
        this.context = context;
        initViews();
    }

    //初始化
    private void initViews() {
        //注册接收者
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.privetix.jallevo.notification.controler");
        receiver = new CommandReceiver();
        // From API 33 the receiver is registered not exported, so only this app's own broadcasts
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, iFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, iFilter, COMMAND_PERMISSION, null);
        }

        //点击后启动的intent
        String packageName = context.getPackageName();
        // getLaunchIntentForPackage returns null when the package has no launcher activity;
        // launchIntent then stays null and the bar's content intent is null.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Log.d("@@@@", "main   ++" + packageName);
        if (launchIntent != null && launchIntent.getComponent() != null) {
            String className = launchIntent.getComponent().getClassName();
            ComponentName componentName = new ComponentName(packageName, className);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent rather
            // than creating a second one.
            this.launchIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Each command gets its own request code, 1 to 8, because the eight intents share one
        // action and differ only in extras, which PendingIntent matching ignores; with one shared
        // code, FLAG_UPDATE_CURRENT would make every button send the last command, CLOSEPIP.
        Intent intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.START);
        startIntent = PendingIntent.getBroadcast(
                context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.STOP);
        stopIntent = PendingIntent.getBroadcast(
                context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.PAUSE);
        pauseIntent = PendingIntent.getBroadcast(
                context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.RESUME);
        resumeIntent = PendingIntent.getBroadcast(
                context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.CAPTURE);
        captureIntent = PendingIntent.getBroadcast(
                context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.WORK);
        workIntent = PendingIntent.getBroadcast(
                context, 6, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.OPENPIP);
        pipOpenIntent = PendingIntent.getBroadcast(
                context, 7, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        intent = new Intent("com.privetix.jallevo.notification.controler");
        intent.putExtra("type", NotificationCommandCode.CLOSEPIP);
        pipCloseIntent = PendingIntent.getBroadcast(
                context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        //remoteviews对象
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.recorder_view_notification);
        // The initial layout wires the start button to startIntent and the pip button to
        // pipOpenIntent; the pause/resume toggle gets its intent only when recording begins.
        remoteViews.setImageViewResource(R.id.not_icon, R.drawable.logo);

        //素材按钮
        remoteViews.setImageViewResource(R.id.not_btn_cloud, R.drawable.icon_notification_work);
        // The work button keeps workIntent for the whole lifetime of the bar; no event case
        // rewires it.
        remoteViews.setOnClickPendingIntent(R.id.not_btn_cloud, workIntent);

        //开始结束按钮
        remoteViews.setImageViewResource(R.id.not_btn_start_stop, R.drawable.icon_notification_record_start);
        remoteViews.setOnClickPendingIntent(R.id.not_btn_start_stop, startIntent);

        //悬浮窗按钮
        remoteViews.setOnClickPendingIntent(R.id.not_btn_pip, pipOpenIntent);

        //文字
        remoteViews.setTextViewText(R.id.content_title, appName);
        remoteViews.setTextViewText(R.id.content_text, tip);
    }

    //获取notify通知的方法
    public Notification getNotification(NotificationRecorderBarEvent event) {
        // The result is NotificationController's shared Notification, so successive calls return
        // the same object with its contentView set to this bar's views.
        return buildNotification(event);
    }

    //检查是否有能力截屏录屏 暂时android5.0才支持截屏录屏
    public boolean isNeedRootOrShell(Context context) {
        boolean isNeed = false;
        // Returns true only for SDK levels below 21; 21 and above return false.
        if (Build.VERSION.SDK_INT < 21) {
            isNeed = true;
        }
        return isNeed;
    }

    /**
     * 摇一摇  开始结束录制
     */
    public void onShake() {
        // The shake intent is built once and reused, and it carries the same control action the
        // receiver listens for.
        if (shakeIntent == null) {
            shakeIntent = new Intent("com.privetix.jallevo.notification.controler");
            shakeIntent.putExtra("type", NotificationCommandCode.SHAKE);
        }
        context.sendBroadcast(shakeIntent);
        Log.e("onShake", "检测到了shake");
    }

    /**
     * 设置内容的项目名称和项目信息
     */
    public void setParam(String appName, String tip) {
        // Updates both the fields, which the show_bar case applies again, and the views at once;
        // the status bar changes only when a notification is next built and posted.
        this.appName = appName;
        this.tip = tip;
        remoteViews.setTextViewText(R.id.content_title, appName);
        remoteViews.setTextViewText(R.id.content_text, tip);
    }

    /**
     * 通知命令接受器
     */
    private class CommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starting from an empty string means an intent without extras matches none of the
            // commands; a missing "type" gives null, which the equals calls below also handle
            // because the constants are the receivers.
            String command = "";
            Bundle bundle = null;
            if (intent.getExtras() != null) {
                bundle = intent.getExtras();
                command = bundle.getString("type");
            }

            //过滤命令
            if (NotificationCommandCode.START.equals(command)
                    || NotificationCommandCode.STOP.equals(command)
                    || NotificationCommandCode.RESUME.equals(command)
                    || NotificationCommandCode.PAUSE.equals(command)
                    || NotificationCommandCode.CAPTURE.equals(command)) {
            } else if (NotificationCommandCode.WORK.equals(command)) {
            }
        }
    }

    /**
     * 构造新的通知条
     *
     * @param event 参数
     * @return 通知条
     */
    private Notification buildNotification(NotificationRecorderBarEvent event) {
        int time;
        // Dispatches on the event type string; an unknown type falls to default, which shows the
        // tip view and hides the control bar.
        switch (event.getType()) {
            case "show_bar_recording":

                // Only the step from idle rewires the buttons; later recording ticks skip it
                // because barIdle is then false, and they only refresh the time.
                if (barIdle) {//闲置状态->录制状态
                    //内容按钮
                    remoteViews.setViewVisibility(R.id.not_tip, View.GONE);
                    remoteViews.setViewVisibility(R.id.not_bar, View.VISIBLE);
                    //开始结束按钮
                    remoteViews.setImageViewResource(R.id.not_btn_start_stop, R.drawable.icon_notification_record_stop);
                    //暂停继续按钮
                    remoteViews.setImageViewResource(R.id.not_btn_toggle, R.drawable.icon_notification_record_pause);
                    remoteViews.setViewVisibility(R.id.not_btn_toggle, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.not_time_recorded_tw, View.VISIBLE);
                    //事件
                    remoteViews.setOnClickPendingIntent(R.id.not_btn_start_stop, stopIntent);
                    remoteViews.setOnClickPendingIntent(R.id.not_btn_toggle, pauseIntent);
                }
                barIdle = false;
                //进度
                if (event.getData() != null) {
                    // Event data is expected to be an Integer of milliseconds; another type throws
                    // ClassCastException, and null counts as 0, shown as 00:00.
                    time = (Integer) event.getData();
                } else {
                    time = 0;
                }
                elapsedText = formatTime(time);
                remoteViews.setTextViewText(R.id.not_time_recorded_tw, elapsedText);
                break;
            case "show_bar_paused":
                // Setting barIdle here makes the next recording event redo the rewiring, which
                // swaps the toggle back to the pause icon and pauseIntent.
                barIdle = true;
                //开始结束按钮
                remoteViews.setImageViewResource(R.id.not_btn_start_stop, R.drawable.icon_notification_record_stop);
                //暂停继续按钮
                remoteViews.setImageViewResource(R.id.not_btn_toggle, R.drawable.icon_notification_record_resume);
                remoteViews.setViewVisibility(R.id.not_btn_toggle, View.VISIBLE);
                //进度
                remoteViews.setTextViewText(R.id.not_time_recorded_tw, elapsedText);
                remoteViews.setViewVisibility(R.id.not_time_recorded_tw, View.VISIBLE);
                //事件
                remoteViews.setOnClickPendingIntent(R.id.not_btn_start_stop, stopIntent);
                remoteViews.setOnClickPendingIntent(R.id.not_btn_toggle, resumeIntent);
                break;

            // Stop, cancel and idle reset the bar to the start state but keep elapsedText, so the
            // hidden time view holds the last value until a new recording event overwrites it.
            case "show_bar_idle":
            case "show_bar_cancel":
            case "show_bar_stop":
                //录制结束  初始化状态
                barIdle = true;
                //内容按钮
                remoteViews.setViewVisibility(R.id.not_tip, View.GONE);
                remoteViews.setViewVisibility(R.id.not_bar, View.VISIBLE);
                //开始结束按钮
                remoteViews.setImageViewResource(R.id.not_btn_start_stop, R.drawable.icon_notification_record_start);
                //暂停继续按钮
                remoteViews.setImageViewResource(R.id.not_btn_toggle, R.drawable.icon_notification_record_resume);
                remoteViews.setViewVisibility(R.id.not_btn_toggle, View.GONE);
                //进度
                remoteViews.setTextViewText(R.id.not_time_recorded_tw, elapsedText);
                remoteViews.setViewVisibility(R.id.not_time_recorded_tw, View.GONE);
                //事件
                remoteViews.setOnClickPendingIntent(R.id.not_btn_start_stop, startIntent);
                break;

            case "show_bar":
                // Applies the current appName and tip again without touching the buttons or the
                // time view.
                barIdle = true;
                //内容按钮
                remoteViews.setViewVisibility(R.id.not_tip, View.GONE);
                remoteViews.setViewVisibility(R.id.not_bar, View.VISIBLE);
                //文字
                remoteViews.setTextViewText(R.id.content_title, appName);
                remoteViews.setTextViewText(R.id.content_text, tip);
                break;
            // Both pip cases change only the pip button and leave barIdle alone, so they can
            // arrive during recording without resetting the bar.
            case "show_bar_pip"://显示悬浮窗状态
                remoteViews.setImageViewResource(R.id.not_btn_pip, R.drawable.icon_notification_pip_pressed);
                remoteViews.setOnClickPendingIntent(R.id.not_btn_pip, pipCloseIntent);
                break;
            case "hide_bar_pip"://隐藏悬浮窗状态
                remoteViews.setImageViewResource(R.id.not_btn_pip, R.drawable.icon_notification_pip);
                remoteViews.setOnClickPendingIntent(R.id.not_btn_pip, pipOpenIntent);
                break;
            default:
                barIdle = true;
                //内容按钮
                remoteViews.setViewVisibility(R.id.not_tip, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.not_bar, View.GONE);
                break;
        }

        //生成一个新的通知条
        return NotificationController.getNotificationBar(context, remoteViews, launchIntent);
    }

    /**
     * 格式化录屏时间
     *
     * @param ms 毫秒
     */
    private final String formatTime(int ms) {
        StringBuilder time;
        // Seconds are cut off by integer division: 5,400 ms gives 00:05 and 42,900 ms gives 00:42.
        if (ms < 10 * 1000) {//0~10s
            time = new StringBuilder("00:0").append(ms / 1000);
        } else if (ms < 60 * 1000) {//10s~60s
            time = new StringBuilder("00:").append(ms / 1000);
        } else if (ms < 10 * 60 * 1000) {//1min~10min
            int[] temp;
            // From one to ten minutes the minutes get a leading zero: 125,000 ms splits into {2,
            // 5,000}, and the 5 seconds are padded because 5,000 < 10,000, giving 02:05.
            temp = divideTime(ms, 60 * 1000);
            String temp_second = String.valueOf(temp[1] / 1000);
            if (temp[1] < 10000) temp_second = "0" + temp_second;
            time = new StringBuilder("0").append(temp[0]).append(":").append(temp_second);
        } else {//10min~...
            int[] temp;
            // From ten minutes up the minutes are printed unpadded and never carried into hours:
            // 754,000 ms gives {12, 34,000} and 12:34, and 3,600,000 ms gives 60:00.
            temp = divideTime(ms, 60 * 1000);
            String temp_second = String.valueOf(temp[1] / 1000);
            if (temp[1] < 10000) temp_second = "0" + temp_second;
            time = new StringBuilder().append(temp[0]).append(":").append(temp_second);
        }
        return time.toString();
    }

    /**
     * 数字除法
     *
     * @param num 被除数
     * @param div 除数
     * @return 返回一个二位数组 第一位是取整，第二位是取余
     */
    private int[] divideTime(int num, int div) {
        // A zero divisor returns null, and num below div returns {0, num} without looping.
        if (div == 0) return null;
        if (num < div) {
            return new int[]{0, num};
        }
        int q, r;
        q = 0;
        int d = div;
        // Repeated subtraction: d steps through div, 2·div, and so on, and the first d that leaves
        // a remainder below div gives {q + 1, remainder}; 125,000 by 60,000 stops at d = 120,000
        // with {2, 5,000}.
        while (num >= d) {
            r = num - d;
            if (r < div) {
                return new int[]{q + 1, r};
            }
            ++q;
            d += div;
        }

        return new int[]{0, 0};
    }
}
