/*
 * Drives three custom seek bars with synthetic MotionEvents after giving each an exact size, and
 * checks the values and listener calls that result. The calibration bar snaps touches to one of
 * five levels and reports a change only when the level moves. The colour bar snaps both set
 * colours and touched positions to swatches from its own palette. The vertical bar maps height to
 * progress, with the top full and the bottom empty.
 */
package com.jallevo.androidapp.utils.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.framework.ui.VerticalSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekBarsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The trailing 0 is the meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void layout(View view, int width, int height) {
        // EXACTLY specs give the view these sizes whatever it asks for, so the positions touched
        // below map to known levels and swatches.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void calibrationSeekBarSnapsToTheNearestLevel() {
        CalibrationSeekBar bar = new CalibrationSeekBar(context);
        layout(bar, 400, 40);
        // Starting at level 2 means the down at x 200 changes nothing and reports no progress.
        bar.setProgress(2);
        final List<String> events = new ArrayList<String>();
        bar.setOnSeekBarChangeListener(new CalibrationSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CalibrationSeekBar seekBar, int progress, boolean fromUser) {
                events.add(progress + (fromUser ? " user" : ""));
            }

            @Override
            public void onStartTrackingTouch(CalibrationSeekBar seekBar) {
                events.add("start");
            }

            @Override
            public void onStopTrackingTouch(CalibrationSeekBar seekBar) {
                events.add("stop");
            }
        });

        // levels lie at 8, 104, 200, 296 and 392 (the track is inset by the thumb's radius)
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 20));
        // x 260 is 36 from the level at 296 and 60 from the one at 200, so the bar moves to level
        // 3. The spacing is 96, which is (400 - 2 × 8) / 4.
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 260, 20));
        // x 340 is 44 from 296 and 52 from 392, so the bar stays at 3 and no second change is
        // reported.
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 340, 20));
        assertEquals(3, bar.getLevel());
        // Only the move changed the level, so there is one progress event between start and stop.
        assertEquals("[start, 3 user, stop]", events.toString());

        bar.setProgress(9);
        // A progress past the top level is clamped to the last index, 4.
        assertEquals(4, bar.getProgress());
    }

    @Test
    public void colorChooseSeekBarPicksTheSwatchUnderTheFingerOrTheNearestColour() {
        ColorChooseSeekBar bar = new ColorChooseSeekBar(context);
        layout(bar, 100, 24);
        final int[] chosen = {0};
        bar.setOnColorChangedListener(new ColorChooseSeekBar.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                chosen[0] = color;
            }
        });

        // A colour that is not in the palette is replaced by the nearest swatch.
        bar.setColor(0xFFF00000);
        assertEquals(0xFFF44336, bar.getColor());
        // At a width of 100, x 75 falls on a swatch in the last part of the bar. The listener
        // receives it, and the bar keeps it.
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 75, 10));
        assertEquals(0xFF2196F3, chosen[0]);
        assertEquals(0xFF2196F3, bar.getColor());
    }

    @Test
    public void verticalSeekBarIsFullAtTheTopAndEmptyAtTheBottom() {
        VerticalSeekBar bar = new VerticalSeekBar(context);
        // With no padding, the whole 200 px height is the track, so progress is 100 × (200 − y) /
        // 200.
        bar.setPadding(0, 0, 0, 0);
        bar.setMax(100);
        layout(bar, 40, 200);
        final List<String> events = new ArrayList<String>();
        bar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
                events.add(progress + (fromUser ? " user" : ""));
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
            }
        });

        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 0));
        assertEquals(100, bar.getProgress());
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 150));
        // y 150 gives 100 × 50 / 200 = 25.
        assertEquals(25, bar.getProgress());
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 20, 260));
        // y 260 lies below the bar, and progress is clamped to 0.
        assertEquals(0, bar.getProgress());
        assertTrue(events.contains("25 user"));
        bar.setProgress(60);
        // setProgress reports its change without the user flag.
        assertEquals("60", events.get(events.size() - 1));
    }
}
