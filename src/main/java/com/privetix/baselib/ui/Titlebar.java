/*
 * A title bar inflated from a layout resource that holds a back ImageButton and a title TextView.
 * The two-argument constructor inflates the layout, which index 0 of the User styleable can
 * override, and then takes the title from index 0 of the Titlebar styleable. The BackClickListener
 * methods pass straight through to those two child views. The one-argument constructor inflates
 * nothing, so setLayout must be called before any setter.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.baselib.Ids;
import com.privetix.baselib.Layouts;
import com.privetix.baselib.Styleables;

public class Titlebar extends LinearLayout implements BackClickListener {
    private ImageButton backButton;
    private TextView titleText;

    public Titlebar(Context context) {
        super(context);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.User);
        int res = a.getResourceId(0, Layouts.baselib_com_titlebar);
        setLayout(res);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, Styleables.Titlebar);
        // A plain or resolved string attribute is used as it is. Only when getString gives null is
        // a resource id above zero tried.
        String title = a.getString(0);
        if (title != null) {
            setTitle(title);
        } else {
            int titleId = a.getResourceId(0, -1);
            if (titleId > 0) {
                setTitle(titleId);
            }
        }
        a.recycle();
    }

    /**
     * The layout must define both ids, because every setter writes to these views without
     * checking.
     */
    public void setLayout(int layoutResID) {

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutResID,
                this, true);

        backButton = (ImageButton) findViewById(Ids.title_button_back);
        titleText = (TextView) findViewById(Ids.titlebar_text);
    }


    @Override
    public void setOnClickBackListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    @Override
    public void setTitle(int resid) {
        titleText.setText(resid);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

}
