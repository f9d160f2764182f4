/*
 * Screenshot command whose type string, passed to AbsRequest, tells handlers which request it is.
 */
package com.privetix.paidashicore.recorder.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

/**
 * Screenshot command.
 */
public class CapturePhotoEvent extends AbsRequest {

    public CapturePhotoEvent(String type) {
        super(type);
    }
}
