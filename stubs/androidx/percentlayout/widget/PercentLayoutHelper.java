package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/*
 * Small working replacement for the percent-layout library's helper (androidx.percentlayout is
 * served only by Google's repository): children's widths and heights given in the layout as
 * layout_widthPercent / layout_heightPercent ("50%") become that share of the parent's size for
 * the measure pass, and their own sizes are put back after layout.
 */
public class PercentLayoutHelper {

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /**
     * Carries only width and height shares; the library's PercentLayoutInfo also holds margin
     * percents and an aspect ratio, which this stub neither reads nor applies.
     */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        int preservedWidth;
        int preservedHeight;
        boolean adjusted;
    }

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /**
     * Matches attributes by their raw name and parses the raw value text, where the library reads
     * them through its styled attributes. Only layout_widthPercent and layout_heightPercent are
     * taken.
     */
    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("layout_widthPercent".equals(name) || "layout_heightPercent".equals(name)) {
                if (info == null) {
                    info = new PercentLayoutInfo();
                }
                float percent = parsePercent(attrs.getAttributeValue(i));
                if ("layout_widthPercent".equals(name)) {
                    info.widthPercent = percent;
                } else {
                    info.heightPercent = percent;
                }
            }
        }
        return info;
    }

    private static float parsePercent(String value) {
        String number = value.endsWith("%") ? value.substring(0, value.length() - 1) : value;
        return Float.parseFloat(number) / 100f;
    }

    /** Reads the sizes a percent-sized child may leave out of its layout without failing. */
    public static void fetchWidthAndHeight(ViewGroup.LayoutParams params, TypedArray array,
            int widthAttr, int heightAttr) {
        params.width = array.getLayoutDimension(widthAttr, 0);
        params.height = array.getLayoutDimension(heightAttr, 0);
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            PercentLayoutInfo info = infoOf(host.getChildAt(i));
            if (info == null) {
                continue;
            }
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!info.adjusted) {
                info.preservedWidth = params.width;
                info.preservedHeight = params.height;
                info.adjusted = true;
            }
            if (info.widthPercent >= 0) {
                params.width = Math.round(width * info.widthPercent);
            }
            if (info.heightPercent >= 0) {
                params.height = Math.round(height * info.heightPercent);
            }
        }
    }

    /** True when a percent-sized child came out smaller than its content (then it is measured again). */
    public boolean handleMeasuredStateTooSmall() {
        boolean again = false;
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            PercentLayoutInfo info = infoOf(child);
            if (info == null) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (info.widthPercent >= 0 && (child.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0
                    && info.preservedWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                again = true;
            }
            if (info.heightPercent >= 0 && (child.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0
                    && info.preservedHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                again = true;
            }
        }
        return again;
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            PercentLayoutInfo info = infoOf(host.getChildAt(i));
            if (info == null || !info.adjusted) {
                continue;
            }
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            params.width = info.preservedWidth;
            params.height = info.preservedHeight;
            info.adjusted = false;
        }
    }

    private static PercentLayoutInfo infoOf(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof PercentLayoutParams ? ((PercentLayoutParams) params).getPercentLayoutInfo() : null;
    }
}
