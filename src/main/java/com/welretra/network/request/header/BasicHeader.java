/*
 * An immutable name and value pair. BaseApi.execute adds each one with addHeader, so headers with
 * the same name are all sent.
 */
package com.welretra.network.request.header;

import com.welretra.network.request.Header;

public class BasicHeader implements Header {

    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
