/*
 * Shows DialogAlert through AlertBuilderModule and MessageAlert through its builder factory on a
 * Robolectric activity. Each test takes the dialog from ShadowDialog, clicks buttons by id and
 * compares the callbacks recorded in heard. Every show, click and back press is followed by idling
 * the main looper, so that posted handlers and dismissals happen before the assertions. JUnit
 * makes a new instance for each test, so heard starts empty each time.
 */
package com.privetix.alert.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.aplibrary.R;
import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.framework.base.alert.dialog.DialogConfirmListener;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.ui.alert.dialog.api.MessageAlertListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** DialogAlert and MessageAlert show their texts and report their buttons. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {

    private Activity activity;
    /**
     * Records the callback names in the order they fire, so "[yes, cancel]" shows both the calls
     * and their order.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The value onYes returns decides the outcome: true closes the dialog, and false keeps it
     * open, as the tests check.
     */
    private DialogConfirmListener listener(final boolean yesCloses) {
        return new DialogConfirmListener() {
            @Override
            public boolean onYes(DialogAlertContract dialog) {
                heard.add("yes");
                return yesCloses;
            }

            @Override
            public void onCancel(DialogAlertContract dialog) {
                heard.add("cancel");
            }
        };
    }

    private Dialog showDialogAlert(boolean yesCloses) {
        // setButtonsVisible(true, false, true) is the setting under which btn_no is GONE, as the
        // first test asserts.
        DialogAlertContract alert = new AlertBuilderModule().provideViewAlertBuilder(activity)
                .setTitle("Delete?")
                .setMessage("The work goes away.")
                .setButtonYES("Yes")
                .setButtonCANCEL("Cancel")
                .setButtonsVisible(true, false, true)
                .setViewContent(new TextView(activity), -1, -2)
                .setListener(listener(yesCloses))
                .build();
        alert.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog Robolectric has seen is the one shown just above.
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        // performClick runs the button's click listener on the test thread; the idle that follows
        // runs anything it posted.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesClosesTheDialogAlert() {
        Dialog dialog = showDialogAlert(true);
        assertTrue(dialog.isShowing());
        assertEquals("Delete?", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("The work goes away.", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_content).getVisibility());

        click(dialog, R.id.btn_yes);

        // Exactly one yes is recorded, with no cancel, even though the dialog closes.
        assertEquals("[yes]", heard.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void yesAnsweredFalseKeepsItOpenAndPressable() {
        Dialog dialog = showDialogAlert(false);
        click(dialog, R.id.btn_yes);

        // After yes answers false, the dialog stays up and yes stays enabled, so it can be pressed
        // again.
        assertTrue(dialog.isShowing());
        assertTrue(((Button) dialog.findViewById(R.id.btn_yes)).isEnabled());

        click(dialog, R.id.btn_cancel);
        // Cancel still works after the refused yes and closes the dialog.
        assertEquals("[yes, cancel]", heard.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTitleAndMessageLieAboveTheButtonsWhichLieSideBySide() {
        Dialog dialog = showDialogAlert(true);
        View title = dialog.findViewById(R.id.txt_title);
        View message = dialog.findViewById(R.id.txt_message);
        View cancel = dialog.findViewById(R.id.btn_cancel);
        View yes = dialog.findViewById(R.id.btn_yes);
        // Positions come from getLocationInWindow after the dialog has been laid out. Each view
        // must end at or above the top of the next one.
        assertTrue(top(title) + title.getHeight() <= top(message));
        assertTrue(top(message) + message.getHeight() <= top(yes));
        // Cancel must end at or left of where yes starts, so the two buttons sit on one row.
        assertTrue(left(cancel) + cancel.getWidth() <= left(yes));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Index 1 of getLocationInWindow is the y coordinate and index 0 the x coordinate.
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    @Test
    public void backKeyCancels() {
        Dialog dialog = showDialogAlert(true);
        // Back is routed to onCancel, and the dialog closes.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[cancel]", heard.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageAlertClosesOnAnyButton() {
        MessageAlert.MessageAlertBuilder builder = MessageAlertBuilderFactory.newMsgAlertBuilder();
        // The builder gets its activity, package context and adapter class through the injector
        // before its texts and buttons are set.
        MessageAlertBuilderMembersInjector.injectActivity(builder, activity);
        MessageAlertBuilderMembersInjector.injectPkgContext(builder, activity);
        MessageAlertBuilderMembersInjector.injectMsgAlertAdatpterClass(builder, MessageAlertAdapter.class);
        builder.title("Saved").message("Open it now?").setButtonYES("Open").setButtonNO("Later")
                .setListener(new MessageAlertListener() {
                    @Override
                    public void onCancel() {
                        heard.add("cancel");
                    }

                    @Override
                    public void onYes() {
                        heard.add("yes");
                    }

                    @Override
                    public void onNo() {
                        heard.add("no");
                    }
                })
                .build().show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Saved", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        // With only yes and no set, the cancel button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());

        click(dialog, R.id.btn_no);

        // Only onNo fires, and the dialog closes.
        assertEquals("[no]", heard.toString());
        assertFalse(dialog.isShowing());
    }
}
