/*
 * Ends the sort screen with the tapped sort as the category selector's choice.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.view.View;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * A sort chosen: the category selector shows it, and the lists close.
 */
class SortItemClickListener implements View.OnClickListener {
    private final DashiSortAct activity;
    private final CategoryItem sort;

    SortItemClickListener(DashiSortAct activity, CategoryItem sort) {
        this.activity = activity;
        this.sort = sort;
    }

    @Override
    public void onClick(View v) {
        // The first level comes from the screen's firstId, the category whose sorts are shown; the
        // sort gives the second id and the label.
        activity.sortSelecter.setSelection(activity.firstId, sort.id, sort.label, true);
        // The result is set before finish() so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
