/*
 * Supplies the wheel with one centered, single-line, black text row per option, reusing a recycled
 * row when it is a TextView.
 */
package com.privetix.privetixPublisher.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.baselib.ui.wheel.widget.WheelViewAdapter;
import com.privetix.privetixPublisher.data.OptionItem;

/**
 * The rows of a selector wheel: each option's label.
 */
class SortWheelAdapter implements WheelViewAdapter {
    private final Context context;
    private final OptionItem[] items;

    SortWheelAdapter(Activity activity, Context context, OptionItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // An empty array gives a wheel with no rows; getItem expects an index from 0 to length -
        // 1.
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Every property is set again below even on a reused view, since the recycled row may
        // still hold another option's text.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items[index].label);
        view.setTextColor(Color.BLACK);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        return view;
    }
}
