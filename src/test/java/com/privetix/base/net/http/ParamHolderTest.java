/*
 * One test builds a holder from an ordered map and then edits it. It shows that the query keeps
 * insertion order, that putting an existing key changes its value in place, and that null keys and
 * null values are left out; toString matches getParamString, and an empty holder prints "".
 */
package com.privetix.base.net.http;

import static org.junit.Assert.assertEquals;

import com.privetix.common.core.net.params.RequestParamsFactory;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** How RequestParamsFactory's holders build a query: order, replacement, dropped nulls. */
public class ParamHolderTest {

    @Test
    public void keepsOrderReplacesInPlaceAndDropsNulls() {
        Map<String, Object> start = new LinkedHashMap<>();
        start.put("pid", 6);
        start.put("hash", null);
        ParamHolder params = new RequestParamsFactory().create(start);
        params.put("cmd", 3);
        params.put("pid", "7");
        params.put(null, "x");
        params.put("key", null);

        // "pid" keeps its first place although its value changed from 6 to "7"; "hash", the null
        // key and "key" are all absent.
        assertEquals("pid=7&cmd=3", params.getParamString());
        assertEquals(params.getParamString(), params.toString());
        assertEquals("", new RequestParamsFactory().create().toString());
    }
}
