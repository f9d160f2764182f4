/*
 * Exercises the title bar both as inflated from a layout and as built in code. Views declared
 * inside it in XML land in its right-hand box while its own layout stays its single child. The
 * right label shows only for non-empty text and passes itself to the click callback. The back
 * button calls its callback if one is set and otherwise finishes the activity.
 */
package com.privetix.jallevo.presentation.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.privetix.jallevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity; this matters
     * because the back test finishes it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void viewsWrittenInsideTheBarGoToItsRightBox() {
        View preview = LayoutInflater.from(activity).inflate(R.layout.activity_photo_preview_v3, null);
        TitleBar titleBar = preview.findViewById(R.id.titleBar);
        View rightBox = titleBar.findViewById(R.id.topRightBox);
        // Walks up from the counter view; the loop stops at the right box or runs off the top as
        // null, so assertSame fails if the counter sits anywhere else.
        ViewParent parent = titleBar.findViewById(R.id.tvSelectCounts).getParent();
        while (parent != null && parent != rightBox) {
            parent = parent.getParent();
        }
        assertSame(rightBox, parent);
        // the bar's own layout stays its first and only child
        assertEquals(1, titleBar.getChildCount());
    }

    @Test
    public void rightTextShowsOnlyWhenSetAndReportsClicks() {
        TitleBar titleBar = new TitleBar(activity);
        View rightLabel = titleBar.findViewById(R.id.tv_right_label);
        // One-element arrays hold values written from the anonymous callbacks, which can only
        // capture effectively final locals.
        final View[] clicked = {null};
        titleBar.setOnRightTextClickCallBack(new TitleBar.OnRightTextClickCallBack() {
            @Override
            public void onRightTextClick(View view) {
                clicked[0] = view;
            }
        });

        titleBar.setRightText("Close");
        assertEquals(View.VISIBLE, rightLabel.getVisibility());
        assertEquals("Close", titleBar.getRightText());
        rightLabel.performClick();
        assertSame(rightLabel, clicked[0]);
        // Empty text hides the label again, so visibility follows the current text, not whether
        // text was ever set.
        titleBar.setRightText("");
        assertEquals(View.GONE, rightLabel.getVisibility());
    }

    @Test
    public void backCallsTheCallbackOrElseClosesTheScreen() {
        TitleBar titleBar = new TitleBar(activity);
        final boolean[] backCalled = {false};
        titleBar.setOnBackCall(new TitleBar.OnBackCall() {
            @Override
            public void onBack() {
                backCalled[0] = true;
            }
        });
        titleBar.findViewById(R.id.btn_left).performClick();
        assertTrue(backCalled[0]);
        assertFalse(activity.isFinishing());

        // With the callback cleared, the same click falls back to finishing the host activity.
        titleBar.setOnBackCall(null);
        titleBar.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
