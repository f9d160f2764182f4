/*
 * Uploads one file on a background thread: startQueue checks the network and that the file exists,
 * then upload builds a multipart form (request parameters, a subclass's own fields, then the file)
 * and runs it as a blocking OkHttp call. As bytes are written, the request body reports whole
 * percents; the answer parsed as JSON completes the task. stopQueue and the upload thread share
 * the volatile call and stopped fields.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.welretra.tools.queue.AbstractTask;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;

import dagger.Lazy;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads a file as a multipart form, with the request parameters, on a thread of its own; its
 * progress is the share of the file sent (0 to 100). Needs a network; the server's answer (JSON,
 * naming the stored file as fileKey) is the task's result.
 */
abstract class UploadFileTask extends AbstractTask {

    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    /**
     * Lazy, so NetState is resolved only when a start first checks the network.
     */
    @Inject
    Lazy<NetState> netStateListenerLazy;

    private final String url;
    private final String mediaType;
    private String filePath;
    /**
     * Volatile because the upload thread assigns it and stopQueue reads it from another thread.
     */
    private volatile Call call;
    private volatile boolean stopped;

    UploadFileTask(String url, String mediaType) {
        this.url = url;
        this.mediaType = mediaType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    protected void startQueue() {
        // Reset on each start, so a task that was stopped can be started again.
        stopped = false;
        notifyStart();
        // The network and file checks run on the caller's thread and fail the task at once,
        // without starting a thread.
        if (!isNetworkConnected()) {
            notifyFail(null, "no network", "");
            return;
        }
        // filePath must be set first; new File with a null path throws a NullPointerException.
        final File file = new File(filePath);
        if (!file.exists()) {
            notifyFail(null, "no file " + filePath, "");
            return;
        }
        // The thread is named after the concrete class, for example UploadVideoTask.
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(file);
            }
        }, getClass().getSimpleName()).start();
    }

    /**
     * Adds the form's own fields, after the request parameters and before the file.
     */
    protected void addFormParts(MultipartBody.Builder form) {
    }

    private void upload(final File file) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : requestParamsFactory.create().getParams().entrySet()) {
            form.addFormDataPart(param.getKey(), param.getValue());
        }
        addFormParts(form);
        // The file goes last, under the part name "file", with the file's own name as its
        // filename.
        form.addFormDataPart("file", file.getName(), new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(mediaType);
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Within writeTo, 8192-byte buffers are copied from the file to the sink.
                byte[] buffer = new byte[8192];
                long sent = 0;
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        sink.write(buffer, 0, n);
                        // Flushing after each buffer makes the reported progress follow bytes
                        // handed on to the sink.
                        sink.flush();
                        sent += n;
                        // Example for a 20000-byte file: 8192*100/20000 = 40, then 16384 gives 81,
                        // then 20000 gives 100. The product is a long, so large files do not
                        // overflow; an empty file never enters the loop, so there is no division
                        // by zero.
                        int percent = (int) (sent * 100 / file.length());
                        // Told once a percent, not once a buffer: each report is posted to the screens.
                        if (percent != getProgress()) {
                            notifyProgress(percent);
                        }
                    }
                }
            }
        });
        // The address passes through HttpRequestClient.redirect before it is used.
        Request request = new Request.Builder().url(HttpRequestClient.redirect(url)).post(form.build()).build();
        call = new OkHttpClient().newCall(request);
        // If stopQueue ran before call was assigned it could not cancel anything, so this check
        // skips the request in that case.
        if (stopped) {
            return;
        }
        try (Response response = call.execute()) {
            // A missing body counts as empty text; on a success that text fails JSON parsing and
            // lands in the catch below.
            String body = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                notifySuccess(new JSONObject(body));
            } else {
                // Any non-2xx answer fails with the body text as the message and the HTTP code as
                // the status string.
                notifyFail(null, body, String.valueOf(response.code()));
            }
        } catch (IOException | org.json.JSONException e) {
            // Network errors, a call cancelled by stopQueue (which OkHttp reports as an
            // IOException) and an answer that is not a JSON object all end here.
            notifyFail(e, e.getMessage(), "");
        }
    }

    private boolean isNetworkConnected() {
        // The context for the check is taken from NetState's listener; having no
        // ConnectivityManager or no active network counts as offline.
        Context context = netStateListenerLazy.get().getListener().getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void stopQueue() {
        // Set before cancelling, so that an upload thread which has not yet made its call returns
        // without running it.
        stopped = true;
        if (call != null) {
            call.cancel();
        }
        notifyStop();
    }

    @Override
    protected void pauseQueue() {
        // Pause and resume only report the new state; a running upload thread keeps sending.
        notifyPause();
    }

    @Override
    protected void resumeQueue() {
        notifyResume();
    }
}
