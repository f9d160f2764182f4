package com.privetix.jallevo.modules.material;

/**
 * Takes the Back key of the materials screen from a panel that shows a sub-page.
 */
public interface BackListener {
    void onBack();
}
