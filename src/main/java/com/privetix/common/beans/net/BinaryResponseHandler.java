package com.privetix.common.beans.net;

import org.apache.http.Header;

/**
 * Receives the whole body of a response as bytes. HttpRequestClient calls the send methods; for a
 * request made with get or post they reach onProgress, onSuccess and onFailure on the main thread,
 * for getSync on the calling thread. onSuccess is for 2xx answers. onFailure gets the status (0
 * when no answer came), the headers and body if an answer came, and the error.
 */
public abstract class BinaryResponseHandler {

    /**
     * The share of the body read so far, 0 to 100. Only called when the answer gives its length.
     */
    protected void onProgress(int progress) {
    }

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    public void sendProgressMessage(int progress) {
        onProgress(progress);
    }

    public void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBody) {
        onSuccess(statusCode, headers, responseBody);
    }

    public void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(statusCode, headers, responseBody, error);
    }
}
