package com.privetix.jallevo.modules.material.component;

/**
 * Told of a folder's delete button, with the folder's path.
 */
public interface OnDeleteListener {
    void onDelete(String path);
}
