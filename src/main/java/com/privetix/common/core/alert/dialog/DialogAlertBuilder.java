package com.privetix.common.core.alert.dialog;

import com.privetix.alert.dialog.MessageAlert;

/**
 * Holds the activity components' name for the message alert builder.
 */
public final class DialogAlertBuilder {

    private DialogAlertBuilder() {
    }

    /**
     * A {@link MessageAlert.MessageAlertBuilder}, as the components create and inject it.
     */
    public static class Builder extends MessageAlert.MessageAlertBuilder {
    }
}
