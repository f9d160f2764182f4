/*
 * Mutable pair of an integer index and a string label, with no behavior.
 */
package com.privetix.jallevo.presentation.activity;

class IndexLabelHolder {
    int index;
    String label;
}
