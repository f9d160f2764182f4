package com.privetix.jallevo.modules.material.component;

/**
 * Opens a photo folder in the panel.
 */
class FolderEnterListener implements OnEnterListener {
    private final PhotoPanel panel;

    FolderEnterListener(PhotoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEnter(String path) {
        panel.open(path);
    }
}
