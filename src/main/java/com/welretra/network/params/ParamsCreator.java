package com.welretra.network.params;

import com.welretra.network.request.RequestParams;

/**
 * Makes the parameter sets of requests.
 */
public interface ParamsCreator {

    RequestParams createParams();
}
