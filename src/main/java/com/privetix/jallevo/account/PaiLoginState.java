package com.privetix.jallevo.account;

import com.privetix.baselib.event.bus.SliderModel;

/**
 * State of the running login: 0 none, 1 sent, 2 logged in, 3 failed (getMessage tells why).
 * Listeners hear each state that is set.
 */
public class PaiLoginState extends SliderModel {
    private static final PaiLoginState instance = new PaiLoginState();
    private static int state = 0;
    private static String message = "";

    public static PaiLoginState getInstance() {
        return instance;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
        instance.notifyListeners(newState);
    }

    /**
     * The server's reason for the last failed login; "" when it gave none.
     */
    public static String getMessage() {
        return message;
    }

    public static void setMessage(String text) {
        message = text;
    }
}
