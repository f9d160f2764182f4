package com.privetix.framework.beans.net;

import com.privetix.base.core.http.JsonResponseHandler;

/**
 * The framework's name for {@link JsonResponseHandler}.
 */
public abstract class JsonCallback extends JsonResponseHandler {
}
