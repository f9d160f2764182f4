package com.privetix.permissionui;

/**
 * The answer to a permission prompt.
 */
public interface PermissionCallback {

    void agree();

    void cancel();
}
