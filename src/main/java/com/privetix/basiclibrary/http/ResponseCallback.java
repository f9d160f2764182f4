package com.privetix.basiclibrary.http;

import com.privetix.basiclibrary.callback.DataCallback;

/**
 * 接口请求的回调：结果、失败与取消，由 {@link CallbackObserver} 在主线程回调。
 */
public interface ResponseCallback<T> extends DataCallback<T> {
}
