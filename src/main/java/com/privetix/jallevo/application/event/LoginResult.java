/*
 * Login outcome whose only constructor sets success, type and sessionToken; with no setters, only
 * getters expose them, so a result cannot change once built.
 */
package com.privetix.jallevo.application.event;

public class LoginResult {
    private boolean success = false;
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    private String type;

    public LoginResult(boolean success, String type, String sessionToken) {
        this.success = success;
        this.sessionToken = sessionToken;
        this.type = type;
    }
}
