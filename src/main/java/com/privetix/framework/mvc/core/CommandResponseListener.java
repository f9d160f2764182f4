/*
 * Receives the CommandResponse that a command sends back for a request.
 */
package com.privetix.framework.mvc.core;

public interface CommandResponseListener {
    void onCommandResponse(CommandResponse response);
}
