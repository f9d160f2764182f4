package com.privetix.jallevo.modules.material.component;

import com.privetix.jallevo.modules.material.BackListener;

/**
 * Back inside a photo folder returns to the folders.
 */
class FolderBackListener implements BackListener {
    private final PhotoPanel panel;

    FolderBackListener(PhotoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onBack() {
        panel.load();
    }
}
