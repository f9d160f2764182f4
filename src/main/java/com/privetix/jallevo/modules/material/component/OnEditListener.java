package com.privetix.jallevo.modules.material.component;

/**
 * Told of a folder's edit button, with the folder's path.
 */
public interface OnEditListener {
    void onEdit(String path);
}
