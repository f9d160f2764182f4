package com.privetix.jallevo.modules.material.component;

/**
 * Told of a tap on a folder's picture or name, with the folder's path.
 */
public interface OnEnterListener {
    void onEnter(String path);
}
