package com.privetix.jallevo.account;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * State of the running registration: 0 none, 1 sent, 2 registered (name, email and paizi hold
 * the new account), 3 failed (getMessage tells why). Listeners hear each state that is set.
 */
public class RegisterState extends SliderModel {
    private static final RegisterState instance = new RegisterState();
    private static int state = 0;
    private static String message = "";
    private static String name = "";
    private static String email = "";
    private static String paizi = "";

    public static RegisterState getInstance() {
        return instance;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
        instance.notifyListeners(newState);
    }

    public static String getMessage() {
        return message;
    }

    public static void setMessage(String text) {
        message = text;
    }

    public static String getName() {
        return name;
    }

    public static String getEmail() {
        return email;
    }

    /**
     * The new account's number on the Pai site.
     */
    public static String getPaizi() {
        return paizi;
    }

    public static void setAccount(String accountName, String accountEmail, String accountPaizi) {
        name = accountName;
        email = accountEmail;
        paizi = accountPaizi;
    }
}
