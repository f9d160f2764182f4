/*
 * A sign-in failure that carries only a message for its cause.
 */
package com.privetix.system.exception;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
