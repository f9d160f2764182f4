/*
 * Drives the library's views inside one Robolectric Activity and checks what they show. AlertView
 * fills in its texts, hides or relabels buttons and closes through its AlertHost. Titlebar and
 * GravityButton read XML attributes, RedTips hides again after its time, SliderModel keeps a
 * listener only once, InputStringChecker.truncate counts ASCII as half, and WheelView turns under
 * a drag and reports changes and taps.
 */
package com.privetix.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.baselib.ui.GravityButton;
import com.privetix.baselib.ui.RedTips;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.ui.wheel.widget.WheelView;
import com.privetix.baselib.ui.wheel.widget.WheelViewAdapter;
import com.privetix.baselib.utils.InputStringChecker;
import com.privetix.jallevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The old screens' widgets: alert overlay, title bar, red tips, gravity button; their rules. */
@RunWith(RobolectricTestRunner.class)
public class BaselibWidgetsTest {

    /**
     * JUnit makes a fresh test instance for each test, so each test gets its own activity and
     * views added in one test do not carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A screen that holds one alert, as the old screens do. */
    private class Screen implements AlertHost {
        /**
         * The alert that is showing; dismissAlert clears it, and the tests check that it became
         * null.
         */
        AlertView alert;
        int dismissed;

        @Override
        public void dismissAlert() {
            // The null check makes a second dismiss do nothing, so dismissed counts only real
            // closes.
            if (alert != null) {
                ((ViewGroup) alert.getParent()).removeView(alert);
                alert.release();
                alert = null;
                dismissed++;
            }
        }
    }

    @Test
    public void alertShowsItsTextsAndEachButtonClosesItAndCallsBack() {
        Screen screen = new Screen();
        final List<String> calls = new ArrayList<>();
        // The arrays are parallel: text-view ids pair with texts, and button ids pair with the
        // entries of the next three arrays. The assertions below show that -1 in the first int
        // array leaves btn_cancel GONE and that a string id in the second relabels btn_no.
        screen.alert = new AlertView(activity, screen, R.layout.privetix_msgalert, new int[] { R.id.txt_message },
                new String[] { "删除这个视频？" }, new int[] { R.id.btn_yes, R.id.btn_no, R.id.btn_cancel },
                new int[] { 1, 1, -1 }, new int[] { -1, R.string.app_name, -1 },
                new View.OnClickListener[] { v -> calls.add("yes"), null, null });
        // Not called here: btn_yes has its own listener, so the list stays ["yes"].
        screen.alert.setOnCancelListener(() -> calls.add("cancel"));
        activity.addContentView(screen.alert, new ViewGroup.LayoutParams(-1, -1));
        // The reference is kept because the click below sets screen.alert to null.
        AlertView shown = screen.alert;

        assertEquals("删除这个视频？", ((TextView) shown.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) shown.findViewById(R.id.btn_no)).getText().toString());

        // The click runs the button's listener and closes the alert through the host, so the field
        // is cleared and the view is detached.
        shown.findViewById(R.id.btn_yes).performClick();
        assertNull(screen.alert);
        assertNull(shown.getParent());
        assertEquals(List.of("yes"), calls);

        // a button without a listener of its own closes the alert and reports a cancel
        screen.alert = shown = new AlertView(activity, screen, R.layout.privetix_msgalert, new int[0], new String[0],
                new int[] { R.id.btn_no }, new int[] { 1 }, new int[] { -1 }, new View.OnClickListener[] { null });
        // This time btn_no has no listener, so the click reports a cancel.
        shown.setOnCancelListener(() -> calls.add("cancel"));
        activity.addContentView(shown, new ViewGroup.LayoutParams(-1, -1));
        shown.findViewById(R.id.btn_no).performClick();
        assertEquals(List.of("yes", "cancel"), calls);
        // One close for each of the two alerts.
        assertEquals(2, screen.dismissed);
    }

    @Test
    public void titlebarTakesItsTitleFromXmlAndHandsOnTheBackTap() {
        // The title comes from the attribute set, not from a setter.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "素材").build();
        Titlebar bar = new Titlebar(activity, attrs);
        assertEquals("素材", ((TextView) bar.findViewById(Ids.titlebar_text)).getText().toString());
        boolean[] back = new boolean[1];
        bar.setOnClickBackListener(v -> back[0] = true);
        bar.findViewById(Ids.title_button_back).performClick();
        assertTrue(back[0]);
    }

    @Test
    public void redTipsShowTheirTextAndHideWhenTheTimeIsUp() throws InterruptedException {
        RedTips tips = new RedTips(activity);
        assertEquals(View.GONE, tips.getVisibility());
        // Shows the text at once; the hide is checked only after waiting and idling the main
        // looper.
        tips.show(R.string.app_name, 200);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) tips.findViewById(Ids.tips)).getText().toString());
        Thread.sleep(600);
        // The hide appears only once the main looper has run what is due.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void gravityButtonStartsCheckedWithItsCheckedImage() {
        // The checked image is a colour resource, so the checked state shows a ColorDrawable. No
        // unchecked image is given, so toggling leaves no drawable.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isChecked, "true")
                .addAttribute(R.attr.imageChecked, "@android:color/holo_red_dark")
                .build();
        GravityButton button = new GravityButton(activity, attrs);
        assertTrue(button.isChecked());
        assertTrue(button.getDrawable() instanceof ColorDrawable);
        button.toggle();
        assertFalse(button.isChecked());
        assertNull(button.getDrawable());
    }

    @Test
    public void gravityButtonWithNoImageDrawsNothing() {
        GravityButton button = new GravityButton(activity);
        // Laid out at 40 by 40 before drawing; the test passes if drawing with no image does not
        // throw.
        button.layout(0, 0, 40, 40);
        assertNull(button.getDrawable());
        button.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void sliderModelTellsEachListenerOnceInOrder() {
        SliderModel model = new SliderModel();
        List<Object> heard = new ArrayList<>();
        StateListener first = state -> heard.add("first " + state);
        model.addListener(first);
        // The same listener is added twice, but the expected list has only one "first 0.5" per
        // notify.
        model.addListener(first);
        model.addListener(state -> heard.add("second " + state));
        model.notifyListeners(0.5F);
        model.removeListener(first);
        // After the removal only the second listener hears the value.
        model.notifyListeners(9);
        assertEquals(List.of("first 0.5", "second 0.5", "second 9"), heard);
    }

    @Test
    public void typedTextCountsAsciiAsHalfACharacter() {
        // ASCII counts as half: "abcdefgh" is 8 × 0.5 = 4.0, which fits 4.0, so null means no cut;
        // "abcdefghi" is 4.5, cut to its first 8; "一二三" is 3 over 2.0, cut to "一二"; "一a" is 1 +
        // 0.5 = 1.5, which fits, so null.
        assertNull(InputStringChecker.truncate("abcdefgh", 4.0));
        assertEquals("abcdefgh", InputStringChecker.truncate("abcdefghi", 4.0));
        assertEquals("一二", InputStringChecker.truncate("一二三", 2.0));
        assertSame(null, InputStringChecker.truncate("一a", 1.5));
    }

    @Test
    public void wheelTurnsByDragAndReportsChangesAndTaps() {
        WheelView wheel = new WheelView(activity, 40);
        wheel.setViewAdapter(new WheelViewAdapter() {
            @Override
            public int getItemsCount() {
                return 10;
            }

            @Override
            public View getItem(int index, View convertView, ViewGroup parent) {
                TextView text = new TextView(parent.getContext());
                text.setText("item " + index);
                return text;
            }
        });
        List<String> heard = new ArrayList<>();
        // Changing listeners get each old and new index, one step at a time.
        wheel.addChangingListener((w, from, to) -> heard.add(from + "->" + to));
        wheel.addClickingListener((w, index) -> heard.add("tap " + index));
        // Moving from the start item reports "0->3".
        wheel.setCurrentItem(3);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        // The height is measured with an UNSPECIFIED spec, and the wheel settles at 200.
        assertEquals(200, wheel.getMeasuredHeight());

        // An upward drag of 80, from y 100 to 20, turns the wheel from 3 to 5 and reports each
        // single step.
        touch(wheel, MotionEvent.ACTION_DOWN, 100);
        touch(wheel, MotionEvent.ACTION_MOVE, 60);
        touch(wheel, MotionEvent.ACTION_MOVE, 20);
        touch(wheel, MotionEvent.ACTION_UP, 20);
        assertEquals(5, wheel.getCurrentItem());

        // A down and an up at the same point with no move counts as a tap; at y 140 it names item
        // 6, one past the current 5.
        touch(wheel, MotionEvent.ACTION_DOWN, 140);
        touch(wheel, MotionEvent.ACTION_UP, 140);
        assertEquals(List.of("0->3", "3->4", "4->5", "tap 6"), heard);
    }

    /**
     * Builds a single-pointer event at x 100 with its down time and event time both set to now,
     * and hands it straight to onTouchEvent without dispatch. It then recycles the event, because
     * obtain takes it from a shared pool.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
