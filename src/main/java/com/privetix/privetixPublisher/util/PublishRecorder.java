package com.privetix.privetixPublisher.util;

import android.content.Context;
import android.content.Intent;

import com.privetix.uploadlib.UploaderService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Puts a packed work into the upload queue: the zip goes to the upload server with the name the
 * enroll gave it, its kind and the video it was made from; the task carries the user id and its
 * key. When the upload service does not run, the task goes to it with its start (op 8).
 */
public class PublishRecorder {
    static final String UPLOAD_URL = "http://upload.example/bus/upload.php";

    public static void record(Context context, String uploadFileName, boolean onlyWifi, String zipName,
                              String zipPath, String type, String videoPath, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("filename", uploadFileName);
        params.put("name", zipName);
        params.put("type", type);
        params.put("video", videoPath);
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(userId);
        ids.add(KeyGenerator.generate(userId, type));

        UploaderService service = UploaderService.getInstance();
        if (service != null) {
            service.addTask(zipPath, onlyWifi, UPLOAD_URL, params, ids);
            return;
        }
        ArrayList<String> keys = new ArrayList<String>(params.keySet());
        ArrayList<String> values = new ArrayList<String>();
        for (String key : keys) {
            values.add(params.get(key));
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), UploaderService.class.getName());
        intent.putExtra("op", 8);
        intent.putExtra("url", UPLOAD_URL);
        intent.putExtra("file", zipPath);
        intent.putExtra("only_wifi", onlyWifi);
        intent.putStringArrayListExtra("keys", keys);
        intent.putStringArrayListExtra("values", values);
        intent.putStringArrayListExtra("extra", ids);
        context.startService(intent);
    }
}
