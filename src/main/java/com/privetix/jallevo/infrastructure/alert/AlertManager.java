package com.privetix.jallevo.infrastructure.alert;

import com.privetix.common.core.dialog.AlertBuilder;

/**
 * Holds the alert builder of the screen in front, for code that has no screen of its own.
 */
public class AlertManager {
    private static final AlertManager instance = new AlertManager();

    public AlertBuilder alertBuilder;

    public static AlertManager getInstance() {
        return instance;
    }
}
