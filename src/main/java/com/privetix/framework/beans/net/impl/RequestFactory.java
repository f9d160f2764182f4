/*
 * Each call to create returns a new RequestParams, so no params object is shared between callers.
 */
package com.privetix.framework.beans.net.impl;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.welretra.network.request.RequestParams;

/**
 * A RequestParamsFactory whose holders are RequestParams.
 */
public class RequestFactory extends RequestParamsFactory {

    @Override
    public RequestParams create() {
        return new RequestParams();
    }
}
