package com.privetix.jallevo.modules.loginer;

/**
 * The answer of the main site on the e-mail address: code 0 means it can be registered; otherwise the
 * user is told it is taken. No answer says nothing.
 */
class EmailVerifyCallback extends EmailAnswerCallback {

    EmailVerifyCallback(RegisterActivity activity) {
        super(activity);
    }
}
