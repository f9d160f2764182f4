package com.privetix.privetixPublisher.component;

import android.content.Intent;
import android.view.View;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * A category of the drop-down list opens its sorts; when one is chosen there, the list closes
 * too.
 */
class FirstItemClickListener implements View.OnClickListener {
    private final FirstList list;
    private final CategoryItem category;

    FirstItemClickListener(FirstList list, CategoryItem category) {
        this.list = list;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(list.getPackageName(), DashiSortAct.class.getName());
        intent.putExtra("first", category.id);
        intent.putExtra("firstLable", category.label);
        list.startActivityForResult(intent, 0);
    }
}
