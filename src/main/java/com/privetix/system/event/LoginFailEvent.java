/*
 * Carries a failed sign-in to its listeners: the error plus a title and detail for the user.
 */
package com.privetix.system.event;

public class LoginFailEvent {
    public final Throwable error;
    public final String title;
    public final String detail;

    public LoginFailEvent(Throwable error, String title, String detail) {
        this.error = error;
        this.title = title;
        this.detail = detail;
    }
}
