package com.privetix.base.core.http;

import com.privetix.common.beans.net.BinaryResponseHandler;

/**
 * The HTTP core's name for {@link BinaryResponseHandler}: the body arrives as bytes.
 */
public abstract class ByteResponseHandler extends BinaryResponseHandler {
}
