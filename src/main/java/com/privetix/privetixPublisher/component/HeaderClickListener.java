package com.privetix.privetixPublisher.component;

import android.view.View;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * "Mobile games" at the head of the drop-down list opens the mobile games (category -100), as
 * any category opens its sorts.
 */
class HeaderClickListener implements View.OnClickListener {
    private final View.OnClickListener opener;

    HeaderClickListener(FirstList list) {
        this.opener = new FirstItemClickListener(list, new CategoryItem(-100, "\u624b\u673a\u6e38\u620f"));
    }

    @Override
    public void onClick(View v) {
        opener.onClick(v);
    }
}
