package com.privetix.jallevo.modules.loginer;

/**
 * The answer of the second site on the e-mail address: code 0 means it can be registered; otherwise the
 * user is told it is taken. No answer says nothing.
 */
class EmailCheckCallback extends EmailAnswerCallback {

    EmailCheckCallback(RegisterActivity activity) {
        super(activity);
    }
}
