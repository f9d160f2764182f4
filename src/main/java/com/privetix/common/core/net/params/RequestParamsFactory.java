package com.privetix.common.core.net.params;

import com.privetix.base.net.http.ParamHolder;

import java.util.Map;

/**
 * Makes the parameter holders that requests to HttpRequestClient carry.
 */
public class RequestParamsFactory {

    public ParamHolder create() {
        return new ParamHolder();
    }

    /**
     * A holder that starts with the given parameters, in the map's order.
     */
    public ParamHolder create(Map<String, ?> params) {
        return new ParamHolder(params);
    }
}
