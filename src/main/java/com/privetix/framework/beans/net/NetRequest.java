package com.privetix.framework.beans.net;

import com.privetix.common.net.http.HttpRequestHandle;

/**
 * The framework's name for a request on its way ({@link HttpRequestHandle}).
 */
public interface NetRequest extends HttpRequestHandle {
}
