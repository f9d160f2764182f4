/*
 * Declares the chained setup of a DialogAlertContract: each setter returns the builder, and build
 * creates the alert from what was set since the last build. Texts take either a string resource id
 * or a literal string. Content and foot views take either a layout resource id or a ready View,
 * each with top and bottom margins.
 */
package com.privetix.ui.alert.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.ui.alert.dialog.api.DialogAlertListener;

/**
 * Builds a DialogAlertContract. A builder starts over from its defaults after each build.
 */
public interface DialogAlertBuilderContract {

    /**
     * Call this last; the builder then returns to its defaults, so set every value again before
     * building another alert.
     */
    DialogAlertContract build();

    DialogAlertBuilderContract setMessage(int messageResId);

    DialogAlertBuilderContract setMessage(String message);

    DialogAlertBuilderContract setButtonCANCEL(int cancelResId);

    DialogAlertBuilderContract setButtonCANCEL(String cancelText);

    DialogAlertBuilderContract setButtonNO(int noResId);

    DialogAlertBuilderContract setButtonNO(String noText);

    DialogAlertBuilderContract setButtonYES(int yesResId);

    DialogAlertBuilderContract setButtonYES(String yesText);

    DialogAlertBuilderContract setGravity(int gravity);

    DialogAlertBuilderContract setHidenByKeyBack(boolean hidenByKeyBack);

    DialogAlertBuilderContract setHidenBySpace(boolean hidenBySpace);

    /**
     * On yes and no, this listener's return value decides whether the alert closes.
     */
    DialogAlertBuilderContract setListener(DialogAlertListener listener);

    DialogAlertBuilderContract setBackgroundColor(int color);

    DialogAlertBuilderContract setBackgroundDrawable(Drawable background);

    DialogAlertBuilderContract setBackgroundResource(int resId);

    DialogAlertBuilderContract setWidth(int width);

    DialogAlertBuilderContract setHeight(int height);

    DialogAlertBuilderContract setTitle(int titleResId);

    DialogAlertBuilderContract setTitle(String title);

    DialogAlertBuilderContract setViewContent(int viewResId, int topMargin, int bottomMargin);

    /**
     * topMargin and bottomMargin space the content view from what is above and below it.
     */
    DialogAlertBuilderContract setViewContent(View view, int topMargin, int bottomMargin);

    DialogAlertBuilderContract setViewFoot(int viewResId, int topMargin, int bottomMargin);

    DialogAlertBuilderContract setViewFoot(View view, int topMargin, int bottomMargin);

    /**
     * One flag per button: (true, false, false) shows only yes.
     */
    DialogAlertBuilderContract setButtonsVisible(boolean yes, boolean no, boolean cancel);

    DialogAlertBuilderContract setSoftInputEnable(boolean flag);
}
