/*
 * Payment event on BaseEvent carrying an int choice, set by the (type, choice) constructor or
 * setChoice; the other two constructors leave it 0.
 */
package com.privetix.jallevo.application.event;

import com.privetix.framework.mvc.core.BaseEvent;

public class VipPayEvent extends BaseEvent {
    private int choice;

    public VipPayEvent(String type) {
        super(type);
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public VipPayEvent(String type, Object data) {
        super(type, data);
    }

    public VipPayEvent(String type, int choice) {
        super(type);
        this.choice = choice;
    }
}
