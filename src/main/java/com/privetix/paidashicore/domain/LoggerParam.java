package com.privetix.paidashicore.domain;

/**
 * An error worth logging to the statistics ("onLoggerEvent"): its code and what happened.
 */
public class LoggerParam {

    public String code;

    public String detail;
}
