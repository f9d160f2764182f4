package com.privetix.privetixPublisher.data;

/**
 * One choice of a selector: the value sent to the server and the label shown.
 */
public class OptionItem {
    public int value;
    public String label;

    public OptionItem(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
