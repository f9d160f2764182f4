package com.privetix.paidashicore.constant;

/**
 * Why the recorder could not be authorised (JallevoCore.InitializeCallback.onInitializeFail).
 */
public class InitializeFailReason {

    /** the user refused root authorisation */
    public static final int INIT_RECORDER_FAIL_REFUSE_AUTH = 1;

    /** no way to get root on this device */
    public static final int INIT_RECORDER_FAIL_NO_SOLUTION = 2;

    /** getting root automatically needs the network, and there is none */
    public static final int INIT_RECORDER_FAIL_AOTU_ROOT_NO_INTERNET = 3;

    /** getting root automatically took too long */
    public static final int INIT_RECORDER_FAIL_AOTU_ROOT_TIMEOUT = 4;
}
