/*
 * Wraps a single broadcast receiver that turns notification button broadcasts into
 * NotificationCallback calls. registerReceiver registers it with the given context and filter and
 * unregisterReceiver removes it; the registered flag guards both, so repeated calls do nothing.
 * Each broadcast's "type" extra is matched against NotificationCommandCode values to choose a
 * callback method, and unknown types, or broadcasts that arrive before a callback is set, are
 * dropped. The callback may be set or replaced at any time, because the field is read on each
 * broadcast.
 */
package com.privetix.protocol.jallevo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.privetix.protocol.jallevo.data.NotificationCommandCode;

public class NotificationReceiver {

  private CommandReceiver receiver;
  private IntentFilter filter;
  private Context context;
  private NotificationCallback callback;
  private String tag = "--NotificationEventReceiver";
  private boolean registered = false;

  public static final String ACTION_INTENT = "com.privetix.jallevo.notification.controler";

  /**
   * Returns the same receiver on every call; while registered, a new context and filter are
   * ignored and the first ones stay in place.
   */
  public BroadcastReceiver registerReceiver(Context context, IntentFilter filter) {
    if (!registered) {
      this.context = context;
      this.filter = filter;
      if (receiver == null) {
        receiver = new CommandReceiver();
      }
      // From Android 13 onward a runtime receiver must declare its export status;
      // RECEIVER_NOT_EXPORTED stops other apps from delivering to it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.context.registerReceiver(receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
      } else {
        this.context.registerReceiver(receiver, this.filter);
      }
      this.registered = true;
    }

    return receiver;

  }

  public void setNotificationEventCallBack(NotificationCallback callback) {
    this.callback = callback;
  }

  public boolean isRegistered() {
    return registered;
  }

  public void unregisterReceiver() {
    if (registered) {
      // Uses the context saved at registration, the same one that registered the receiver.
      this.context.unregisterReceiver(receiver);
      registered = false;
    }
  }

  private class CommandReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      if (callback == null) return;
      String type = intent.getStringExtra("type");
      Log.d("TAG", "PriBroadcastReceiver:" + type);
      if (NotificationCommandCode.START.equals(type)) {
        callback.onStartRecord();
      } else if (NotificationCommandCode.STOP.equals(type)) {
        callback.onStopRecord();
      } else if (NotificationCommandCode.RESUME.equals(type)) {
        callback.onResumeRecord();
      } else if (NotificationCommandCode.PAUSE.equals(type)) {
        callback.onPauseRecord();
      } else if (NotificationCommandCode.CAPTURE.equals(type)) {
        callback.onCapture();
      } else if (NotificationCommandCode.WORK.equals(type)) {
        callback.onNavigateToWork();
      } else if (NotificationCommandCode.OPENPIP.equals(type)) {
        callback.showPIP();
      } else if (NotificationCommandCode.CLOSEPIP.equals(type)) {
        callback.hidePIP();
      } else if (NotificationCommandCode.SHAKE.equals(type)) {
        Log.e("onShake", "收到了shake");
        callback.shake();
      }
    }
  }

  public interface NotificationCallback {

    void onStartRecord();

    void onStopRecord();

    void onPauseRecord();

    void onResumeRecord();

    void onCapture();

    void onNavigateToWork();

    void showPIP();

    void hidePIP();

    void shake();
  }
}
