/*
 * Runs the plugin bus service that keeps a persistent recorder notification bar. onCreate starts
 * shake detection and forwards each shake to that bar. main later builds the bar from the addon
 * bundle's app name and registers a NotificationCenter handler, so notification events can put the
 * service in the foreground. onDestroy releases the shake detector.
 */
package com.privetix.paidashisdk;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.privetix.hostsdk.api.PrivetixBusService;
import com.privetix.paidashisdk.R;
import com.privetix.jallevo.notification.RecorderBar;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;

import java.util.HashMap;

/**
 * 插件服务
 */
public class BusService extends PrivetixBusService {
    final String TAG = "info--BusService";
    // 常驻通知
    private RecorderBar recorderManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // 摇一摇
        ShakeDetector.getInstance().init(this, new ShakeDetector.ShakeListener() {
            @Override
            public void onShake() {
                // recorderManager is assigned only in main, so this call depends on main having
                // run first.
                recorderManager.onShake();
            }
        });
    }

    @Override
    public String getAddonApkDirName() {
        return "jallevo";
    }

    @Override
    public String[] getContainerActivityNames() {
        // Returns six fully qualified class names. Each one is resolved from its class literal, so
        // renaming a class keeps this list in step.
        return new String[]{AdoonContainerAcitivity.class.getName(),
                AddonContainerTranAcitivity.class.getName(),
                AdoonContainerAcitivitySingleTask1.class.getName(),
                AdoonContainerAcitivitySingleTask2.class.getName(),
                AdoonContainerAcitivitySingleTask3.class.getName(),
                AddonContainerTranAcitivitySingleInstance.class.getName()};
    }

    @TargetApi(5)
    @Override
    protected void main(HashMap<String, Bundle> addonBundleMap) {
        // 常驻通知信息
        String title = "";
        String content = "本进程为录屏功能必需，请勿关闭";

        // A host that inits the bus without data (PrivetixBus.init(app, service, null)) hands no map.
        Bundle jallevoBundle = addonBundleMap != null ? addonBundleMap.get("JallevoAddon.apk") : null;
        // The title stays empty unless the Jallevo bundle carries an app name. An empty title
        // keeps the default content text.
        if (jallevoBundle != null && jallevoBundle.getString("paidashisdk.appname") != null) {
            title = jallevoBundle.getString("paidashisdk.appname");
        }
        // The content is replaced by the formatted resource string only for this exact title, with
        // the title passed in as its argument.
        if (title.equals("拍大师")) {
            content = getString(R.string.paidashisdk_noti_tips, title);
        }
        recorderManager = new RecorderBar(getApplication());
        recorderManager.setParam(title, content);

        // This handler is static and shared through NotificationCenter. From here on, each event
        // it receives goes to startForegroundNotification.
        NotificationCenter.mNotificationHandler = new NotificationCenter.NotificationHandler() {
            @Override
            public void toNotify(NotificationRecorderBarEvent event) {
                startForegroundNotification(event);
            }
        };
        // 进程启动时初始化
        SharedPreferences sp = getSharedPreferences("appData", MODE_PRIVATE);
        // The value defaults to 0 when the key is absent, so a process that has never been flagged
        // skips the foreground start.
        int normalStart = sp.getInt("UserNormalStart", 0);
        if (normalStart == 1) {// 用户开启拍大师
            startForegroundNotification(new NotificationRecorderBarEvent("hide_bar"));
        }
    }

    /**
     * 进入常驻通知状态
     */
    private void startForegroundNotification(NotificationRecorderBarEvent event) {
        Notification notification = recorderManager.getNotification(event);
        // When the bar returns null, the service's foreground state is left unchanged.
        if (notification != null) {
            // 把该服务设置为前台服务。这样处于后台时系统就不会停止它。 并且第一个参数必须大于0。
            startForeground(R.string.paidashisdk_noti_tips, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放摇一摇
        ShakeDetector.getInstance().release();
    }
}
