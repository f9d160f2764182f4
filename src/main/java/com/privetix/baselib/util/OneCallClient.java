package com.privetix.baselib.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Sends one call at a time and tells its answer on the main thread: a new call or cancel drops the
 * answer of the one before.
 */
abstract class OneCallClient {

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Call call;

    /**
     * Makes the call the current one and sends it.
     */
    synchronized void enqueue(final Call current) {
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(current, false, -1, null);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        finish(current, true, response.code(), response.body().string());
                    } else {
                        finish(current, false, response.code(), null);
                    }
                } catch (IOException e) {
                    finish(current, false, -1, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    public synchronized void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    synchronized boolean isCurrent(Call from) {
        return from == call;
    }

    /**
     * On the main thread: the body of the current call's 2xx answer.
     */
    abstract void onComplete(String body);

    /**
     * On the main thread: the HTTP status of the current call's other answer, or -1 when no answer came.
     */
    abstract void onError(int code);

    private void finish(final Call from, final boolean ok, final int code, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (OneCallClient.this) {
                    if (from != call) {
                        return;
                    }
                    call = null;
                }
                if (ok) {
                    onComplete(body);
                } else {
                    onError(code);
                }
            }
        });
    }
}
