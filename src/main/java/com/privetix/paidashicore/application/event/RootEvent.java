package com.privetix.paidashicore.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Root authorisation: as a request, "rootAuthAppEvent" or "rootAuthNormalEvent" asks the user for
 * it; as a notice, "RootEvent_root_begin" and "RootEvent_root_end" frame an authorisation run.
 */
public class RootEvent extends AbsRequest {

    public static final String ROOT_BEGIN = "RootEvent_root_begin";

    public static final String ROOT_END = "RootEvent_root_end";

    public RootEvent(String type) {
        super(type);
    }
}
