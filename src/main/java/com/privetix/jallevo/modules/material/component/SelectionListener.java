package com.privetix.jallevo.modules.material.component;

import android.widget.CompoundButton;

/**
 * Told when an item of an import list is checked or unchecked; the item's view carries its file
 * path as its tag.
 */
public interface SelectionListener extends CompoundButton.OnCheckedChangeListener {
}
