package com.privetix.uploadlib;

import com.privetix.baselib.util.HttpUploader;

import org.json.JSONObject;

/**
 * The current task's upload: its progress, and its end handed to the service and to the app's
 * listener. The server answers JSON whose "url" is the file's address there.
 */
class UploaderListener implements HttpUploader.UploadListener {
    private final UploaderService service;

    UploaderListener(UploaderService service) {
        this.service = service;
    }

    @Override
    public void onProgress(int percent) {
        service.progress = percent;
    }

    @Override
    public void onComplete(String response) {
        UploadTask task = service.currentTask;
        String remoteUrl;
        try {
            remoteUrl = new JSONObject(response).optString("url");
        } catch (Exception e) {
            remoteUrl = "";
        }
        service.completeUpload(task.url, remoteUrl);
        if (UploaderService.listener != null) {
            UploaderService.listener.onUploadSuccess(task.file);
        }
    }

    @Override
    public void onError(int code) {
        UploadTask task = service.currentTask;
        service.finishCurrent(code);
        if (UploaderService.listener != null) {
            UploaderService.listener.onUploadFailed(task.file, code);
        }
    }
}
