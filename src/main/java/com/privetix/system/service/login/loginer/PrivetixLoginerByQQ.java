package com.privetix.system.service.login.loginer;

import android.content.Context;

import javax.inject.Inject;

/**
 * The QQ sign-in that the sign-in screen is given, with the application's context and the package
 * context it was made in.
 */
public class PrivetixLoginerByQQ {

    @Inject
    Context applicatonContext;

    @Inject
    Context packageContext;

    @Inject
    public PrivetixLoginerByQQ() {
    }
}
