package com.privetix.paidashicore.publish.application.tasks;

/**
 * Uploads a photo file as a multipart form, with the request parameters. Needs a network; the
 * server's answer (JSON, naming the stored file as fileKey) is the task's result.
 */
public class UploadPhotoTask extends UploadFileTask {

    static final String URL = "https://dashiapi.privetix.com/api/upload/photo";

    public UploadPhotoTask() {
        super(URL, "image/png");
    }
}
