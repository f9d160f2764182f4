package com.privetix.baselib.util;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Uploads one file at a time: a multipart POST of the parameters and the file (part "file"). The
 * listener hears the progress in percent, then the server's answer or the failure, on the main
 * thread. cancel drops the upload in flight and everything it would still report. The address goes
 * through HttpRequestClient.redirect, so the servers the code names are not contacted.
 */
public class HttpUploader extends OneCallClient {

    public interface UploadListener {
        void onProgress(int percent);

        /**
         * The body of the server's 2xx answer.
         */
        void onComplete(String response);

        /**
         * The HTTP status of any other answer, or -1 when the file could not be sent.
         */
        void onError(int code);
    }

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private UploadListener listener;

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public synchronized void upload(String file, String url, Map<String, String> params) {
        cancel();
        File source = new File(file);
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        form.addFormDataPart("file", source.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), source));
        final Call[] holder = new Call[1];
        RequestBody body = new ProgressBody(form.build(), holder);
        final Call current = client.newCall(new Request.Builder().url(HttpRequestClient.redirect(url)).post(body).build());
        holder[0] = current;
        enqueue(current);
    }

    private void progress(final Call from, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isCurrent(from) && listener != null) {
                    listener.onProgress(percent);
                }
            }
        });
    }

    @Override
    void onComplete(String body) {
        if (listener != null) {
            listener.onComplete(body);
        }
    }

    @Override
    void onError(int code) {
        if (listener != null) {
            listener.onError(code);
        }
    }

    /**
     * Counts the bytes written and reports each new whole percent.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Call[] call;

        ProgressBody(RequestBody body, Call[] call) {
            this.body = body;
            this.call = call;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private int last = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        progress(call[0], percent);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
