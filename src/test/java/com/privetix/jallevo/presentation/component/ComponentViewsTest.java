/*
 * Robolectric tests that build custom views directly with the application context, with no
 * activity. Each test measures and lays the view out itself, and some also feed it touches. The
 * exactly helper makes EXACTLY specs, touch builds a single-pointer event stamped with the current
 * uptime, and translationX reads the x offset from a view's image matrix. The tests cover a square
 * image view, a grid whose adapter is wrapped with header and footer rows, panning limits in
 * ClipImageView and the mode-driven visibility of StyleChooseView.
 */
package com.privetix.jallevo.presentation.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ComponentViewsTest {

    /**
     * One application context serves every view built in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the last argument is a meta state of 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void squareImageViewIsAsTallAsItIsWide() {
        SquareImageView view = new SquareImageView(context);
        // The width is fixed at 120 and the height is left unspecified, so the measured height of
        // 120 comes from the view's own rule.
        view.measure(exactly(120), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(120, view.getMeasuredHeight());
    }

    @Test
    public void gridHeadersAndFootersTakeWholeRows() {
        GridViewWithHeaderAndFooter grid = new GridViewWithHeaderAndFooter(context);
        grid.setNumColumns(2);
        TextView header = new TextView(context);
        header.setText("header");
        TextView footer = new TextView(context);
        footer.setText("footer");
        grid.addHeaderView(header);
        grid.addFooterView(footer);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));

        ListAdapter adapter = grid.getAdapter();
        // header row, two item rows (the last filled up with an empty cell), footer row
        assertEquals(8, adapter.getCount());
        assertEquals("a", adapter.getItem(2));
        assertEquals("c", adapter.getItem(4));
        assertNull(adapter.getItem(5));
        // Position 0 is the header and 5 the empty cell, so neither can be tapped, while 3 holds
        // "b" and can.
        assertFalse(adapter.isEnabled(0));
        assertFalse(adapter.isEnabled(5));
        assertTrue(adapter.isEnabled(3));

        grid.measure(exactly(400), exactly(800));
        grid.layout(0, 0, 400, 800);
        // The first child wraps the header view rather than being the header itself.
        View headerCell = grid.getChildAt(0);
        assertEquals(header, ((android.view.ViewGroup) headerCell).getChildAt(0));
        // The header spans the grid's whole inner width, not just one column.
        assertEquals(400 - grid.getPaddingLeft() - grid.getPaddingRight(), headerCell.getWidth());
        // Child 1, the filler next to the header, takes the header's height so the row lines up.
        assertEquals(headerCell.getHeight(), grid.getChildAt(1).getHeight());
        assertTrue(grid.getChildAt(2).getTop() >= headerCell.getBottom());
        // Child 6 is the footer, and child 4 holds "c", so the footer row lies below the last item
        // row.
        assertTrue(grid.getChildAt(6).getTop() >= grid.getChildAt(4).getBottom());
    }

    @Test
    public void clipImageViewFillsTheViewAndStopsAtThePictureEdges() {
        ClipImageView view = new ClipImageView(context);
        view.measure(exactly(100), exactly(100));
        view.layout(0, 0, 100, 100);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The 200 by 100 picture covers the 100 by 100 view at scale 1 and is centred, giving an
        // offset of (100 - 200) / 2 = -50.
        assertEquals(-50f, translationX(view), 0.01f);

        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 50));
        // Dragging 80 to the right would give -50 + 80 = 30, which is clamped to 0 so the
        // picture's left edge stays at the view's left.
        assertEquals(0f, translationX(view), 0.01f);
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 50));
        // Moving back 30 from 0 gives -30, which lies inside the limits and is kept.
        assertEquals(-30f, translationX(view), 0.01f);
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -400, 90));
        // Dragging 500 to the left would give -530, which is clamped to 100 - 200 = -100 so the
        // right edge stays at the view's right.
        assertEquals(-100f, translationX(view), 0.01f);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The vertical move has no effect because the picture's height equals the view's, so no
        // vertical offset is allowed.
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void styleChooserShowsItsAreaByMode() {
        StyleChooseView chooser = new StyleChooseView(context);
        // A one-element array lets the anonymous listener record the last reported mode.
        final int[] reported = {-1};
        chooser.setStyleChangeListener(new StyleChooseView.StyleChangeListener() {
            @Override public void fontColorChanged(int color) {}
            @Override public void fontFamilyChanged(int fontFamilyIndex) {}
            @Override public void fontSizeProgressChanged(int prog) {}
            @Override public void modeChange(int mode) { reported[0] = mode; }
            @Override public void shadowColorChanged(int color) {}
            @Override public void shadowSelected(boolean select) {}
        });
        View styleArea = chooser.findViewById(com.privetix.jallevo.R.id.ll_style_area);

        chooser.setMode(0);
        // Until canShow is set, setMode(0) leaves the chooser hidden.
        assertEquals(View.GONE, chooser.getVisibility());
        chooser.canShow = true;
        // Tapping the style-mode button reports mode 0 and shows both the chooser and its style
        // area.
        chooser.findViewById(com.privetix.jallevo.R.id.tv_style_mode).performClick();
        assertEquals(0, reported[0]);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        assertEquals(View.VISIBLE, styleArea.getVisibility());
        // A keyboard that shows reports mode 1 and hides the style area.
        chooser.softKeyBoardShow(true);
        assertEquals(1, reported[0]);
        assertEquals(View.GONE, styleArea.getVisibility());
        // Confirm reports mode 2 and hides the whole chooser.
        chooser.findViewById(com.privetix.jallevo.R.id.iv_comfirm).performClick();
        assertEquals(2, reported[0]);
        assertEquals(View.GONE, chooser.getVisibility());
    }

    private static float translationX(ClipImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
