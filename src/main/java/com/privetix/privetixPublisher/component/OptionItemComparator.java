/*
 * Sorts option items ascending by value, e.g. values 5, 2, 9 become 2, 5, 9; equal values compare
 * as 0.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;

import com.privetix.privetixPublisher.data.OptionItem;

import java.util.Comparator;

/**
 * Orders a wheel's options by their value.
 */
class OptionItemComparator implements Comparator<OptionItem> {
    OptionItemComparator(Activity activity) {
    }

    @Override
    public int compare(OptionItem a, OptionItem b) {
        return a.value < b.value ? -1 : (a.value == b.value ? 0 : 1);
    }
}
