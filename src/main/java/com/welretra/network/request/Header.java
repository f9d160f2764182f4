package com.welretra.network.request;

/**
 * A request header.
 */
public interface Header {

    String getName();

    String getValue();
}
