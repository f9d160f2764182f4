package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens: signing in by account and password, and the outside sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void clearStart() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInNeedsTheFormAndTheTermsAndEndsWhenTheAccountSignsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.login_input_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.accountInput)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.passwordInput)).setText("secret");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.login_accept_protocol), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnLogin).isEnabled());

        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        assertFalse(activity.findViewById(R.id.btnLogin).isEnabled());

        EventBus2.post(new AccountEvent(AccountEvent.LOGIN_FAIL));
        idle();
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(activity.isFinishing());

        EventBus2.post(new AccountEvent(AccountEvent.LOGIN_SUCCESS));
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void qqSignInThatTheServiceRefusesLeavesTheUserSignedOut() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.btnQQLogin).performClick();
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatSignInEndsWithTheHostsAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btnWxLogin).performClick();
        assertEquals(PaiWxLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        PaiWxLoginActivity wx = Robolectric.buildActivity(PaiWxLoginActivity.class).setup().get();
        EventBus2.post(new AccountEvent(AccountEvent.LOGIN_OUTER_FAIL));
        idle();
        assertTrue(wx.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wx).getResultCode());
    }
}
