/*
 * Opens NetstateActivity with the next screen's class name, a size, a file and a title, and checks
 * every way out. Either button starts that class, passes the title on and finishes with RESULT_OK;
 * only_wifi is true only for the Wi-Fi button. The title bar's back finishes with RESULT_CANCELED
 * and starts nothing.
 */
package com.privetix.privetixPublisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.privetix.jallevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The network question before an upload: the choice goes on to the next screen with the other extras. */
@RunWith(RobolectricTestRunner.class)
public class NetstateActivityTest {
    private static NetstateActivity open() {
        Intent intent = new Intent().putExtra("next", "com.example.Next").putExtra("size", "12.5M")
                .putExtra("file", "/v.mp4").putExtra("title", "My video");
        return Robolectric.buildActivity(NetstateActivity.class, intent).setup().get();
    }

    @Test
    public void eachChoiceOpensTheNextScreenWithItAndAnswersOk() {
        for (int button : new int[] {R.id.btn_any, R.id.btn_wifi}) {
            // Each click finishes the activity, so every button gets a freshly opened one.
            NetstateActivity activity = open();
            assertEquals("12.5M", ((TextView) activity.findViewById(R.id.txt_m)).getText().toString());

            activity.findViewById(button).performClick();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.example.Next", next.getComponent().getClassName());
            // The default is the opposite of the expected value, so a missing only_wifi extra
            // fails for either button.
            assertEquals(button == R.id.btn_wifi, next.getBooleanExtra("only_wifi", !(button == R.id.btn_wifi)));
            assertEquals("My video", next.getStringExtra("title"));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backUploadsNothing() {
        NetstateActivity activity = open();

        // The back button is looked up inside the title bar view.
        activity.findViewById(R.id.titlebar).findViewById(com.privetix.baselib.Ids.title_button_back).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
