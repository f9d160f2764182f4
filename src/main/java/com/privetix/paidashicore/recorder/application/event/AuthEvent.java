package com.privetix.paidashicore.recorder.application.event;

import android.content.Intent;

import com.privetix.framework.mvc.core.BaseEvent;

/**
 * Posted by the screen-capture permission screen: "1" when it opens, "2" when it closes, and
 * RESULT with the answer for the request named by token. A result code of 0 means refused.
 */
public class AuthEvent extends BaseEvent {

    public static final String OPEN = "1";

    public static final String CLOSE = "2";

    public static final String RESULT = "AuthEvent_result";

    private String token;
    private int resultCode;
    private Intent resultData;

    public AuthEvent(String type) {
        super(type);
    }

    public AuthEvent(String token, int resultCode, Intent resultData) {
        super(RESULT);
        this.token = token;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    public String getToken() {
        return token;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultData() {
        return resultData;
    }
}
