/*
 * BitmapLoader calls this with the loaded avatar, which goes into the page's head image view. A
 * null bitmap leaves the current image unchanged.
 */
package com.privetix.jallevo.modules.personal;

import android.graphics.Bitmap;

import com.privetix.baselib.util.BitmapLoader;

/**
 * Shows the avatar once it has loaded.
 */
class HeadImageListener implements BitmapLoader.OnLoadListener {
    private final PersonalActivity activity;

    HeadImageListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad(Bitmap bitmap) {
        if (bitmap != null) {
            activity.headImage.setImageBitmap(bitmap);
        }
    }
}
