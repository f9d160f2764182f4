package com.privetix.jallevo.modules.material.component;

import java.io.File;

/**
 * Shows the photos of an opened folder.
 */
class PhotosListener implements FilesListener {
    private final PhotoPanel panel;

    PhotosListener(PhotoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onListed(File[] files) {
        panel.showPhotos(files);
    }
}
