/*
 * A LinearLayout whose children can size themselves by percentages. Before each measure pass, the
 * helper rewrites the children's params from their percent info against the parent's specs. The
 * layout then measures, and measures again if the helper reports a child measured too small. After
 * layout, the helper restores the declared params, so the next pass starts from the original
 * values rather than the rewritten ones.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.percentlayout.widget.PercentLayoutHelper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {
    private PercentLayoutHelper mHelper = new PercentLayoutHelper(this);

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //调整子元素的参数 ，因为子元素内部可能有百分比部局
        mHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second measure runs only when the helper changed some params after seeing a child's
        // too-small state; otherwise one pass is enough.
        if (mHelper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This must follow super.onLayout, because positions use the percent-derived sizes, and
        // restoring afterwards keeps those sizes from compounding into the next adjust.
        mHelper.restoreOriginalParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get this subclass, so their percent attributes are parsed;
        // without it the helper finds no percent info for them.
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {
        /**
         * This stays null for params built by the non-XML constructors below, so such children
         * carry no percentages.
         */
        private PercentLayoutHelper.PercentLayoutInfo percentInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            percentInfo = PercentLayoutHelper.getPercentLayoutInfo(context, attrs);
        }

        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return percentInfo;
        }

        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Width and height are read through the helper instead of LinearLayout's default
            // lookup, so a missing width or height attribute does not fail inflation.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
