/*
 * A ProgressDialog2 whose builder and show method return the PopupPanel types, so calls chain
 * without casts. Each Builder setter passes its value to ProgressDialog2.Builder and returns this
 * builder. build runs the parent build and then makes a PopupPanel from the same builder.
 */
package com.privetix.framework.tools.popup;

import android.app.Activity;
import android.view.View;

import com.privetix.base.view.dialog.ProgressDialog2;

/**
 * A {@link ProgressDialog2} built and shown under the popup tools' names.
 */
public class PopupPanel extends ProgressDialog2 {

    /**
     * Code outside this package and its subclasses gets a panel through Builder.build.
     */
    protected PopupPanel(Builder builder, Activity activity) {
        super(builder, activity);
    }

    @Override
    public PopupPanel show() {
        super.show();
        return this;
    }

    public static class Builder extends ProgressDialog2.Builder {

        @Override
        public Builder setView(View view) {
            super.setView(view);
            return this;
        }

        @Override
        public Builder setWidth(int width) {
            super.setWidth(width);
            return this;
        }

        @Override
        public Builder setHidenByKeyBack(boolean hidenByKeyBack) {
            super.setHidenByKeyBack(hidenByKeyBack);
            return this;
        }

        @Override
        public Builder setHidenBySpace(boolean hidenBySpace) {
            super.setHidenBySpace(hidenBySpace);
            return this;
        }

        /**
         * Takes the popup tools' listener type and returns this builder, so the chain keeps its
         * type.
         */
        public Builder setOnHidenListener(PopupCallbacks.OnHidenListener listener) {
            super.setOnHidenListener(listener);
            return this;
        }

        @Override
        public PopupPanel build(Activity activity) {
            super.build(activity);
            return new PopupPanel(this, activity);
        }
    }
}
