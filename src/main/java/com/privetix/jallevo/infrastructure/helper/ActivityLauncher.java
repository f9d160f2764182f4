/*
 * Starts activities and drives the recorder bar. The Context-based overloads send the launch
 * through AddonTools when HostEnvironment reports an attached host, and otherwise call
 * Context.startActivity directly. The Activity and Fragment overloads always use
 * startActivityForResult. Each recorder-bar method posts a RunnerRequest to EventBus2 on the async
 * thread; that request calls MediaLibray.getScreenColorFormat and then posts a RecorderBarEvent of
 * the matching view type. The static isRecorderBarStarted flag is shared state, and
 * startRecorderBar is the only method in this class that writes it.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEvent;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarViewType;

public class ActivityLauncher {

    /**
     * Set to true by the first startRecorderBar call. Because it is public and static, other code
     * can read it or reset it.
     */
    public static boolean isRecorderBarStarted=false;
    private static final String TAG = "NavHelper";

    /**
     * When intent is null, a new one targeting clazz is built with FLAG_ACTIVITY_NEW_TASK, which a
     * non-Activity context needs in order to start an activity. A supplied intent is used
     * unchanged, and clazz is then ignored.
     */
    public static void startActivity(Context context, Class<?> clazz, Intent intent) {
        if (null == intent) {
            intent = new Intent(context, clazz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (HostEnvironment.isAttached()) {
            AddonTools.showActivityFromHost(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, Intent intent) {
        if (HostEnvironment.isAttached()) {
            AddonTools.showActivityFromHost(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Passes an empty Bundle, so the launched intent carries no extras. The Fragment variant
     * passes null, with the same effect.
     */
    public static void startActivity(Activity activity, Class<?> clazz) {
        startActivity(activity, clazz, new Bundle());
    }

    /**
     * A request code of -1 makes startActivityForResult act like a plain start, because Android
     * delivers no result for a negative code.
     */
    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        startActivity(activity, clazz, bundle, -1);
    }

    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz) {
        startActivity(fragment, clazz, null);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz, Bundle bundle) {
        startActivity(fragment, clazz, bundle, -1);
    }

    public static void startActivity(Fragment fragment, Class<?> clazz, Bundle bundle, int requestCode) {
        // A null fragment, or one not attached to an activity, has no context to build the intent
        // from, so the call silently does nothing.
        if (null == fragment || null == fragment.getActivity()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static boolean startRecorderBar(Context act){
        // Returns the flag as it was before this call: the first call returns false and later
        // calls return true. The flag is set before the event is posted, not when the bar actually
        // appears.
        boolean  isStarted=isRecorderBarStarted;
        isRecorderBarStarted=true;
        EventBus2.postCommandEvent(new RunnerRequest(new Runnable() {
            @Override
            public void run() {
                MediaLibray.getScreenColorFormat();
                // Unlike the hide, show and cancel events, this event is posted explicitly to the
                // main thread.
                EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.BIG), null, ThreadMode.mainThread);
                Log.d(TAG, "startRecorderBar:"+RecorderBarViewType.BIG);
            }
        }), null, ThreadMode.asyncThread);
        return isStarted;
    }


    public static void  hideRecorderBar(){
        EventBus2.postCommandEvent(new RunnerRequest(new Runnable() {
            @Override
            public void run() {
                MediaLibray.getScreenColorFormat();
                EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.HIDE_RECORDER_BAR));
                Log.d(TAG, "cancelRecorderNotification"+RecorderBarViewType.HIDE_RECORDER_BAR);
            }
        }), null, ThreadMode.asyncThread);
    }


    public static void  showRecorderBar(){
       EventBus2.postCommandEvent(new RunnerRequest(new Runnable() {
           @Override
           public void run() {
               MediaLibray.getScreenColorFormat();
               EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.SHOW_RECORDER_BAR));
               Log.d(TAG, "cancelRecorderNotification"+RecorderBarViewType.SHOW_RECORDER_BAR);
           }
       }), null, ThreadMode.asyncThread);
    }


    public static void  cancelRecorderNotification(){
        EventBus2.postCommandEvent(new RunnerRequest(new Runnable() {
            @Override
            public void run() {
                MediaLibray.getScreenColorFormat();
                EventBus2.postCommandEvent(new RecorderBarEvent(RecorderBarViewType.CANCLE_NOTIFICATION));
                Log.d(TAG, "cancelRecorderNotification"+RecorderBarViewType.CANCLE_NOTIFICATION);
            }
        }), null, ThreadMode.asyncThread);
    }

}
