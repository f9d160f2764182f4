/*
 * Checks PersonalActivity against the static login state in LoginManager and the saved credentials
 * in AppPrefs. A logged-in user's fields are shown, and logout clears both stores and closes the
 * page. With no login the page requests LoginerActivity for a result and closes on cancel. A login
 * made while the page is open updates it. setUp initialises the app before any activity is built,
 * and tearDown logs out so the shared login state starts empty for the next test.
 */
package com.privetix.jallevo.modules.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.app.AppInitializer;
import com.privetix.jallevo.common.AppPrefs;
import com.privetix.jallevo.modules.loginer.LoginerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The personal page: the logged-in user's account, logout, and the login it asks for. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        LoginManager.logout();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAccountAndLogoutClosesThePage() {
        // Credentials are saved for lee so the test can see logout clear the saved password to "".
        // Login type 1 is the one that shows the lie label, while type 0 shows the pai label, as
        // the third test checks.
        AppPrefs.saveLogin("lee", "pw", 1);
        LoginManager.login(1, "77", "http://lie/77", "Lee", "");
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();

        assertEquals("Lee", text(activity, R.id.personal_nametxt));
        assertEquals("77", text(activity, R.id.personal_bidtxt));
        assertEquals("http://lie/77", text(activity, R.id.personal_zonetxt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_lable_lie).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_lable_pai).getVisibility());
        Button button = (Button) activity.findViewById(R.id.btn_loginout);
        // A logged-in page labels this button as logout.
        assertEquals(activity.getString(R.string.btn_logout), button.getText().toString());

        button.performClick();

        assertFalse(LoginManager.isLoggedIn());
        assertFalse(AppPrefs.isAutoLogin());
        assertEquals("", AppPrefs.getPassword(activity, "lee"));
        assertTrue(activity.isFinishing());
        // destroy runs the rest of the lifecycle so the built activity does not stay live into the
        // next test.
        controller.destroy();
    }

    @Test
    public void withoutALoginItAsksForOneAndClosesWhenItIsCancelled() {
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();

        // With no login, setup alone makes the page start the login screen for a result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginerActivity.class.getName(), request.getComponent().getClassName());

        // Returning RESULT_CANCELED for that same intent makes the page give up and finish.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void aLoginWhileOpenShowsTheUser() {
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();

        // The login happens after setup with no further lifecycle step, so the page must follow
        // LoginManager's change while it stays open.
        LoginManager.login(0, "1001", "http://pai/1001", "Ann", "");

        assertEquals("Ann", text(activity, R.id.personal_nametxt));
        assertEquals("1001", text(activity, R.id.personal_bidtxt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_lable_pai).getVisibility());
        controller.destroy();
    }
}
