package com.privetix.privetixPublisher.util;

import android.content.Context;
import android.content.Intent;

import com.privetix.uploadlib.UploaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Puts a packed work into the upload queue: the zip goes to the upload server with the name the
 * enroll gave it, its kind and the video it was made from; the task carries the user id and its
 * key. A photo goes to the photo server the same way, into the album chosen for it (kind 12).
 * When the upload service does not run, the task goes to it with its start (op 8).
 */
public class PublishRecorder {
    static final String UPLOAD_URL = "http://upload.example/bus/upload.php";
    static final String PHOTO_UPLOAD_URL = "http://upload.example/bus/photo/upload.php";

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
        queue(context, zipPath, onlyWifi, UPLOAD_URL, params, ids);
    }

    public static void recordPhoto(Context context, boolean onlyWifi, String photoPath, int albumId, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("album", String.valueOf(albumId));
        params.put("name", new File(photoPath).getName());
        params.put("type", "12");
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(userId);
        ids.add(KeyGenerator.generate(userId, "12"));
        queue(context, photoPath, onlyWifi, PHOTO_UPLOAD_URL, params, ids);
    }

    private static void queue(Context context, String file, boolean onlyWifi, String url, Map<String, String> params,
                              ArrayList<String> ids) {
        UploaderService service = UploaderService.getInstance();
        if (service != null) {
            service.addTask(file, onlyWifi, url, params, ids);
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
        intent.putExtra("url", url);
        intent.putExtra("file", file);
        intent.putExtra("only_wifi", onlyWifi);
        intent.putStringArrayListExtra("keys", keys);
        intent.putStringArrayListExtra("values", values);
        intent.putStringArrayListExtra("extra", ids);
        context.startService(intent);
    }
}
