/*
 * Builds and posts the app's ongoing notifications on one shared channel with id "100", which
 * every builder here names. The status-bar notification lives in static fields, so
 * getNotificationBar and the four-argument notify share a single builder and Notification and only
 * replace the contentView on later calls. The three-argument notify instead builds a fresh
 * notification each time, and getNotificationTips keeps its own cached pair. postNotification and
 * cancel pick the same tag-and-id scheme, so a notification can only be cancelled with the id it
 * was posted under.
 */
package com.privetix.jallevo.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.privetix.jallevo.R;

/**
 * 通知管理类
 */

public class NotificationController {
    private static final String TAG = "JallevoNotificationController";
    /**
     * This builder and notification are created on first use and then reused, so the icon, content
     * intent and flags come from whichever call builds them first; later calls only swap
     * contentView.
     */
    private static Notification notification;
    private static NotificationCompat.Builder builder;
    /**
     * The tip pair is cached the same way, so the title, text and intent passed on the first call
     * stay in effect for every later call.
     */
    private static Notification tipNotification;
    private static NotificationCompat.Builder tipBuilder;

    @TargetApi(5)
    private static void postNotification(Context context, int id, Notification notice) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 5 the notification is keyed by this class's TAG plus the caller's id, so
        // different ids can show side by side.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(TAG, id, notice);
        } else {
            // Below API 5 the id argument is not used and every notification goes to this one
            // fixed id.
            nm.notify(1990217574, notice);
        }
    }

    private static void createChannel(Context context) {
        // Channels exist only from API 26; creating the channel again with id "100" does not add a
        // second channel, so calling this before every build is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("100", "本进程为录屏功能必需，请勿关闭", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @TargetApi(5)
    public static void cancel(Context context, int id) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Must use the same tag-and-id pair as postNotification for the cancel to match.
            nm.cancel(TAG, id);
        } else {
            nm.cancel(1990217574);
        }
    }

    /**
     * 构造一个通知条
     *
     * @param contentView 需要显示的View
     * @param intent      点击时需要执行的Intent
     */
    public static Notification getNotificationBar(Context context, RemoteViews contentView, PendingIntent intent) {
        if (builder == null) {
            createChannel(context);
            builder = new NotificationCompat.Builder(context, "100")
                    .setSmallIcon(R.drawable.logo)
                    .setContent(contentView)
                    .setContentIntent(intent)
                    .setWhen(System.currentTimeMillis())
                    .setVibrate(new long[]{0})
                    .setAutoCancel(false).setOngoing(true);
        }

        if (notification == null) {
            notification = builder.build();
        }

        // Reassigned on every call because the cached Notification would otherwise keep the
        // RemoteViews from the first call.
        notification.contentView = contentView;

        return notification;
    }

    /**
     * 构造一个通知条
     * 获取提示信息通知条
     * 包括点击事件，系统icon尺寸，标题，内容
     */
    public static Notification getNotificationTips(Context context, PendingIntent intent, String contentTitle, String contentText) {
        if (tipBuilder == null) {

            createChannel(context);
            tipBuilder = new NotificationCompat.Builder(context, "100")
                    .setContentIntent(intent)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setVibrate(new long[]{0})
                    .setContentTitle(contentTitle)
                    .setContentText(contentText);

        }

        if (tipNotification == null) {
            tipNotification = tipBuilder.build();
        }

        return tipNotification;
    }

    public static void notify(Context context, RemoteViews contentView, int id) {
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent for
        // the back-to-app broadcast rather than creating new ones.
        PendingIntent intent =
                PendingIntent.getBroadcast(context, 0,
                        new Intent("com.privetix.jallevo.backToApp"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
        createChannel(context);
        // A local builder that does not touch the cached static builder or notification, so its
        // settings apply only to this post.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "100")
                .setSmallIcon(R.drawable.logo)
                .setContent(contentView)
                .setContentIntent(intent)
                .setWhen(System.currentTimeMillis())
                .setVibrate(new long[]{0})
                .setAutoCancel(false).setOngoing(true);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();

        postNotification(context, id, notification);
    }

    public static void notify(Context context, RemoteViews contentView, int id, PendingIntent intent) {
        if (builder == null) {
            createChannel(context);
            builder = new NotificationCompat.Builder(context, "100")
                    .setSmallIcon(R.drawable.logo)
                    .setContent(contentView)
                    .setContentIntent(intent)
                    .setWhen(System.currentTimeMillis())
                    .setVibrate(new long[]{0})
                    .setAutoCancel(false).setOngoing(true);
        }

        if (notification == null) {
            notification = builder.build();
        }
        // Same caching as getNotificationBar: the intent argument takes effect only if the shared
        // builder is created during this call.
        notification.contentView = contentView;
        postNotification(context, id, notification);
    }

}
