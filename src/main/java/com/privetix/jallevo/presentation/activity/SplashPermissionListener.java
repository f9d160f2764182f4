/*
 * Forwards a permission callback's agree and cancel events to the owning SplashActivity's
 * onPermissionAgreed and onPermissionCancelled methods.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.permissionui.PermissionCallback;

class SplashPermissionListener implements PermissionCallback {

    final SplashActivity activity;

    SplashPermissionListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void agree() {
        activity.onPermissionAgreed();
    }

    @Override
    public void cancel() {
        activity.onPermissionCancelled();
    }
}
