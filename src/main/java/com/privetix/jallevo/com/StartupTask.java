package com.privetix.jallevo.com;

import android.content.Context;
import android.content.Intent;

import com.privetix.jallevo.app.AppInitializer;
import com.privetix.uploadlib.UploaderService;

/**
 * Starts the upload service when it does not run: at the app's start and on the screens that hand
 * it work or show its queue. The publisher screens read UploaderService.getInstance() and need it
 * running.
 */
public class StartupTask {
    public static void start() {
        if (UploaderService.getInstance() == null) {
            Context context = AppInitializer.getContext();
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), UploaderService.class.getName());
            context.startService(intent);
        }
    }

    public static void init() {
        start();
    }

    public static void execute() {
        start();
    }
}
