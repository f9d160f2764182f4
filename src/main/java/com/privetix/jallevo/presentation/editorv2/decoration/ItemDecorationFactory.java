package com.privetix.jallevo.presentation.editorv2.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Builds the timeline's item decorations: horizontal(context).first(d).last(d).type(t, res).create().
 */
public class ItemDecorationFactory {

    public static Builder horizontal(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Drawable first;
        private Drawable last;
        private int dividerRes;

        Builder(Context context) {
            this.context = context;
        }

        /** Space before the first item. */
        public Builder first(Drawable drawable) {
            first = drawable;
            return this;
        }

        /** Space after the last item. */
        public Builder last(Drawable drawable) {
            last = drawable;
            return this;
        }

        /** The divider drawn between items of the view type. */
        public Builder type(int viewType, int drawableRes) {
            dividerRes = drawableRes;
            return this;
        }

        public HorizontalItemDecoration create() {
            Drawable divider = context.getResources().getDrawable(dividerRes, null);
            return new HorizontalItemDecoration(first, last, divider);
        }
    }
}
