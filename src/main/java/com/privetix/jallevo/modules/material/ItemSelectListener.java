/*
 * Keeps ImportActivity.selectedItems in step with the file check boxes. Each box carries its path
 * as tag, which is added once when checked, removed when unchecked, and then the import button is
 * refreshed.
 */
package com.privetix.jallevo.modules.material;

import android.widget.CompoundButton;

import com.privetix.jallevo.modules.material.component.SelectionListener;

/**
 * Keeps the chosen files and whether "import" may be pressed.
 */
class ItemSelectListener implements SelectionListener {
    private final ImportActivity activity;

    ItemSelectListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton item, boolean checked) {
        // The tag is the file path that LoadHandler set on the box.
        Object path = item.getTag();
        if (checked) {
            // The contains check stops duplicates when a box is checked again, e.g. by "select
            // all".
            if (!activity.selectedItems.contains(path)) {
                activity.selectedItems.add(path);
            }
        } else {
            // Removing a path that is absent does nothing.
            activity.selectedItems.remove(path);
        }
        // Called on every change, so the button always matches the current selection.
        activity.updateImportButton();
    }
}
