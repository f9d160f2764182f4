/*
 * Holds one int state beside the codes BEGIN_ADDGIF (0) and END_ADDGIF (1); the empty constructor
 * leaves state at 0.
 */
package com.privetix.jallevo.application.event;

public class AddGifState {
    public static int BEGIN_ADDGIF = 0;
    public static int END_ADDGIF = 1;

    public int state;
    public AddGifState(int state) {
        this.state = state;
    }
    public AddGifState(){
    }
}
