package com.privetix.common.net.http;

import com.privetix.base.core.http.JsonResponseHandler;

/**
 * The network helper's name for {@link JsonResponseHandler}: onSuccess gets the JSON object,
 * onFail the error.
 */
public abstract class JsonHttpCallback extends JsonResponseHandler {
}
