package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashicore.bean.Account;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Uploads a video file as a multipart form, with the request parameters and the account's bid.
 * Needs a network; the server's answer (JSON, naming the stored file as fileKey) is the task's
 * result.
 */
public class UploadVideoTask extends UploadFileTask {

    static final String URL = "https://dashiapi.privetix.com/api/upload/video";

    @Inject
    Account mAccount;

    public UploadVideoTask() {
        super(URL, "video/mp4");
    }

    @Override
    protected void addFormParts(MultipartBody.Builder form) {
        form.addFormDataPart("bid", String.valueOf(mAccount.getBid()));
    }
}
