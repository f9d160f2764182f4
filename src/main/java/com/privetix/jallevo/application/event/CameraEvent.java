/*
 * Camera request on AbsRequest with one type constant; the constructors pass the type, and
 * optional data, straight to AbsRequest.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class CameraEvent extends AbsRequest {

    /**相机是否在录制中*/
    public static final String CAMERA_IS_RECORDERING = "camera_is_recordering";

    public CameraEvent(String type) {
        super(type);
    }

    public CameraEvent(String type, Object data) {
        super(type, data);
    }
}
