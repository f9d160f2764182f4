/*
 * Bridges an RxJava stream to a DataCallback and forwards items and errors until cancel runs.
 * cancel can dispose the subscription whether it comes before or after onSubscribe.
 */
package com.privetix.basiclibrary.http;

import com.privetix.basiclibrary.callback.Cancelable;
import com.privetix.basiclibrary.callback.DataCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把请求的结果交给回调：结果给 onSuccess，错误（含结果为空）给 onFailure，cancel 结束请求并回调 onCancel。
 */
public class CallbackObserver<T> implements Observer<T>, Cancelable {
    public static final int ERROR_REQUEST = -1;

    private final DataCallback<T> callback;
    private Disposable disposable;
    private boolean canceled;

    public CallbackObserver(DataCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // If cancel ran before subscription, there was no disposable to dispose at that point, so
        // the stream is disposed here instead.
        if (canceled) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T data) {
        // Called once per item, so a stream that emits several items calls onSuccess several
        // times.
        if (!canceled && callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!canceled && callback != null) {
            // The code is always ERROR_REQUEST, so only the message tells errors apart, and
            // getMessage may be null.
            callback.onFailure(ERROR_REQUEST, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void cancel() {
        // This guard makes repeated cancel calls no-ops, so onCancel runs at most once.
        if (canceled) {
            return;
        }
        canceled = true;
        if (disposable != null) {
            disposable.dispose();
        }
        if (callback != null) {
            callback.onCancel();
        }
    }
}
