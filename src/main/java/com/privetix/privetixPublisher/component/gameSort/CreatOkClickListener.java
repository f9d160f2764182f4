package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * OK hands the game named back; it is not on the server's list, so it has no id (-1) and goes by
 * its name. An empty name is not taken.
 */
class CreatOkClickListener implements View.OnClickListener {
    private final GameCreatAct activity;

    CreatOkClickListener(GameCreatAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.editText.getText().toString().trim();
        if (!name.isEmpty()) {
            activity.finishWithResult(new CategoryItem(-1, name));
        }
    }
}
