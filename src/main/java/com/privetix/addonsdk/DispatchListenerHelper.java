/*
 * Wraps an arbitrary callback object and forwards results to its onResult method by reflection. A
 * Bundle is passed to the onResult(Bundle) overload and a BusEvent to onResult(Object). A null
 * callback makes both calls do nothing.
 */
package com.privetix.addonsdk;

import android.os.Bundle;

import com.privetix.protocols.common.Reflection;
import com.privetix.protocols.event.BusEvent;

public class DispatchListenerHelper {
    private Object mListener;

    public DispatchListenerHelper(Object callback) {
        this.mListener = callback;
    }

    public void onResult(Bundle data) {
        if (null != mListener) {
            Reflection.invoke(mListener, "onResult", new Class<?>[]{Bundle.class}, data);
        }
    }

    public void onResult(BusEvent busEvent) {
        if (null != mListener) {
            Reflection.invoke(mListener, "onResult", new Class<?>[]{Object.class}, busEvent);
        }
    }
}
