package com.welretra.network.request;

import com.privetix.base.net.http.ParamHolder;

/**
 * The parameters of a request, as a ParamHolder that can also tell whether it holds a name.
 */
public class RequestParams extends ParamHolder {

    public boolean has(String key) {
        return getParams().containsKey(key);
    }
}
