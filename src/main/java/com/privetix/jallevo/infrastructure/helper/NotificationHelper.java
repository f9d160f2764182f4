/*
 * Builds and posts status-bar notifications reporting the result of publishing a work. Both notify
 * methods share one lazily created NotificationCompat.Builder held in a field. When
 * HostEnvironment reports an attached host, they take the icon and title from host resources. Each
 * attaches a PendingIntent to a target activity and posts under the same id, R.drawable.logo, so
 * every new notification replaces the previous one. cancelNotification clears every notification
 * the application has posted.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.utils.AppUtils;
import com.privetix.util.DeviceInfo;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.NewWebViewActivity;
import com.privetix.jallevo.presentation.activity.PublishActivityV3;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;

public class NotificationHelper {

	private Context context;
	/**
	 * Created on first use and reused by later calls, so any setting that is not overwritten
	 * carries over from the previous notification.
	 */
	private NotificationCompat.Builder builder;
	private Notification notification;

	public NotificationHelper(Context context) {
		this.context = context;
	}

	public void cancelNotification() {
		NotificationManager nm = (NotificationManager) JallevoApplication.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}

	public void notifyPublishWorkFail(IWork work) {
		if (builder == null) {
			builder = new NotificationCompat.Builder(context);
		}
		builder.setAutoCancel(true);

		if (HostEnvironment.isAttached()) {
			int logo = ResourceHelper.getResId("<host>.apk", "drawable", "logo");

			builder.setSmallIcon(logo);
			builder.setContentTitle(JallevoApplication.getInstance().getString(R.string.msg_pub_fail));
		} else {
			builder.setSmallIcon(R.drawable.logo);
			builder.setContentTitle(context.getString(R.string.msg_pub_fail));
		}

		Intent intent = new Intent(context, PublishActivityV3.class);
		// Only a Parcelable work can travel as an extra; any other work leaves PublishActivityV3
		// opened without one.
		if (work instanceof Parcelable) {
			intent.putExtra("work", (Parcelable) work);
		}
		AddonTools.adaptIntent(intent);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// uptimeMillis is truncated to int so each PendingIntent gets its own request code, and
		// FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier one. For example, an
		// uptime of 3,000,000,000 ms becomes -1,294,967,296.
		int requestCode = (int) SystemClock.uptimeMillis();
		PendingIntent pi = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// The content intent is set only when something can handle it; otherwise it is cleared.
		if (DeviceInfo.isCallable(context, intent)) {
			builder.setContentIntent(pi);
		} else {
			builder.setContentIntent(null);
		}

		String contentText = "";

		// Work type 1 is cast to VideoWork to read its title. Every other type gets a fixed text
		// with no title.
		if (work.getWorkType() == 1) {
			String workTitle = ((VideoWork) work).getTitle();
			contentText = workTitle + " " + JallevoApplication.getInstance().getString(R.string.msg_pub_fail);
		} else {
			contentText = "图片分享失败！";
		}
		builder.setContentText(contentText);

		NotificationManager nm = (NotificationManager) JallevoApplication.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = builder.build();
		// Plain assignment replaces any flags the builder set, leaving only FLAG_AUTO_CANCEL.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		nm.notify(R.drawable.logo, notification);
	}

	public void notifyPublishWorkSuccess(IWork work) {
		if (builder == null) {
			builder = new NotificationCompat.Builder(context);
		}
		builder.setAutoCancel(true);

		if (HostEnvironment.isAttached()) {
			int logo = ResourceHelper.getResId("<host>.apk", "drawable", "logo");

			builder.setSmallIcon(logo);
			if (work.getWorkType() == 1) {
				builder.setContentTitle(JallevoApplication.getInstance().getString(R.string.publish_success));
			} else {
				builder.setContentTitle(JallevoApplication.getInstance().getString(R.string.publish_photo_success));
			}
		} else {
			builder.setSmallIcon(R.drawable.logo);
			if (work.getWorkType() == 1) {
				builder.setContentTitle(context.getString(R.string.publish_success));
			} else {
				builder.setContentTitle(context.getString(R.string.publish_photo_success));
			}
		}

		PendingIntent pi = null;

		if (work.getWorkType() == 1) {
			String workTitle = ((VideoWork) work).getTitle();
			String contentText = workTitle + " "
					+ JallevoApplication.getInstance().getString(R.string.publish_success);

			builder.setContentText(contentText);

			Intent intent;
			// When AppUtils.isPrivetixApp is true, the video opens through an implicit intent
			// carrying the vid and a target addon path. Otherwise the play URL opens in
			// NewWebViewActivity.
			if (AppUtils.isPrivetixApp(JallevoApplication.getInstance())) {
				intent = new Intent();
				intent.putExtra("vid", ((VideoWork) work).getVid());
				intent.putExtra("__target_activity_addonpath__", "<host>.apk");
				intent.setAction("com.privetix.android.intent.action.JALLEVO_VIDEOSTART");
				intent.setData(Uri.parse("privetix://com.privetix.android/"));
				intent.addCategory(Intent.CATEGORY_DEFAULT);
			} else {
				// The current time is appended as a query parameter so each notification carries a
				// distinct URL.
				String url = work.getPlayUrl() + "?time=" + System.currentTimeMillis();
				intent = new Intent(context, NewWebViewActivity.class);
				intent.putExtra("url", url);
			}

			AddonTools.adaptIntent(intent);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			int requestCode = (int) SystemClock.uptimeMillis();
			// Here the PendingIntent is created from the application context, not from the
			// helper's own context as in the failure notification.
			pi = PendingIntent.getActivity(JallevoApplication.getInstance().getApplicationContext(), requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			builder.setContentIntent(pi);
		} else {
			builder.setContentText("图片分享成功!");
			// Non-video works open their share URL in NewWebViewActivity and pass the work id
			// along.
			Intent intent = new Intent(context, NewWebViewActivity.class);
			intent.putExtra("url", work.getShareUrl());
			intent.putExtra("workId", work.getWorkId());

			AddonTools.adaptIntent(intent);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			int requestCode = (int) SystemClock.uptimeMillis();
			pi = PendingIntent.getActivity(JallevoApplication.getInstance().getApplicationContext(), requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			builder.setContentIntent(pi);
		}

		notification = builder.build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		NotificationManager nm = (NotificationManager) JallevoApplication.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(R.drawable.logo, notification);
	}
}
