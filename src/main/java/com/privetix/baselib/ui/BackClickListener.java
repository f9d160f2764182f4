package com.privetix.baselib.ui;

import android.view.View;

/**
 * A bar with a back button and a title.
 */
public interface BackClickListener {
    void setOnClickBackListener(View.OnClickListener listener);

    void setTitle(int resid);
}
