/*
 * Declares the chained setup of a MessageAlertContract. It works like the dialog builder, but
 * message and title have no "set" prefix, and there are no content or foot views, button
 * visibility or soft-input switch.
 */
package com.privetix.ui.alert.dialog;

import android.graphics.drawable.Drawable;

import com.privetix.ui.alert.dialog.api.MessageAlertContract;
import com.privetix.ui.alert.dialog.api.MessageAlertListener;

/**
 * Builds a MessageAlertContract. A builder starts over from its defaults after each build.
 */
public interface MessageAlertBuilderContract {

    MessageAlertContract build();

    MessageAlertBuilderContract message(int messageResId);

    MessageAlertBuilderContract message(String message);

    MessageAlertBuilderContract setButtonCANCEL(int cancelResId);

    MessageAlertBuilderContract setButtonCANCEL(String cancelText);

    MessageAlertBuilderContract setButtonNO(int noResId);

    MessageAlertBuilderContract setButtonNO(String noText);

    MessageAlertBuilderContract setButtonYES(int yesResId);

    MessageAlertBuilderContract setButtonYES(String yesText);

    MessageAlertBuilderContract setGravity(int gravity);

    MessageAlertBuilderContract setHidenByKeyBack(boolean hidenByKeyBack);

    MessageAlertBuilderContract setHidenBySpace(boolean hidenBySpace);

    /**
     * This listener only hears which button was pressed; unlike the dialog listener, it cannot
     * keep the alert open.
     */
    MessageAlertBuilderContract setListener(MessageAlertListener listener);

    MessageAlertBuilderContract setBackgroundColor(int color);

    MessageAlertBuilderContract setBackgroundDrawable(Drawable background);

    MessageAlertBuilderContract setBackgroundResource(int resId);

    MessageAlertBuilderContract setWidth(int width);

    MessageAlertBuilderContract setHeight(int height);

    MessageAlertBuilderContract title(int titleResId);

    MessageAlertBuilderContract title(String title);
}
