/*
 * Drives the account screens under Robolectric: the sign-in form, registration, the outside
 * sign-ins, closing the account, changing the password, binding a phone and signing out from the
 * user space. Each test builds its activity with setup(), fills views, clicks, then checks toasts,
 * finishing state, result codes and the Account from the core component. Work handled on the main
 * looper is run with idle(). Replies from the loopback server are awaited with waitUntil, which
 * polls and drains the looper. Before the click that sends a request, a test sets the reply on
 * server.answer; afterwards it reads what was sent from server.requests and server.last().
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.download.MultiAccountManager;
import com.privetix.jallevo.presentation.activity.mainmyvideo.UserSpaceActivity;
import com.privetix.jallevo.presentation.service.PullingService;

import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.story.datacenter.Centers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens: signing in by account and password, the outside sign-ins, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A new one is made for each test. Its answer, hold and release fields shape the replies the
     * screens get, and its requests list records what they sent.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Drops activity starts left by earlier tests, so getNextStartedActivity in this test sees
        // only intents started here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server = new LoopbackServer();
    }

    @After
    public void tearDown() throws Exception {
        // Each test gets its own server, so this one is stopped before the next test makes
        // another. Centers.reset clears the data-center state a test left behind.
        server.stop();
        Centers.reset();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper, such as handlers posted for bus events.
        // It does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls done at most 300 times, sleeping 10 ms and draining the main looper between tries,
     * which gives background replies about 3 s. If done is already true it returns at once. On
     * timeout it returns without failing, so callers assert the condition again.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static Account account() {
        // Tests seed this Account before building a screen and read it back afterwards to see what
        // the screens stored.
        return JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
    }

    @Test
    public void signInNeedsTheFormAndTheTermsAndEndsWhenTheAccountSignsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the click only shows the login_input_empty toast.
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.login_input_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.accountInput)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.passwordInput)).setText("secret");
        activity.findViewById(R.id.btnLogin).performClick();
        // Without the terms box, the click shows login_accept_protocol and the button stays
        // enabled, so no sign-in has started.
        assertEquals(activity.getString(R.string.login_accept_protocol), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnLogin).isEnabled());

        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        // Once a sign-in starts, the button is disabled until a result event arrives.
        assertFalse(activity.findViewById(R.id.btnLogin).isEnabled());

        // A LOGIN_FAIL on the bus re-enables the button and keeps the screen open. idle() lets the
        // handler run first.
        EventBus2.post(new AccountEvent(AccountEvent.LOGIN_FAIL));
        idle();
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(activity.isFinishing());

        // LOGIN_SUCCESS finishes the screen with RESULT_OK.
        EventBus2.post(new AccountEvent(AccountEvent.LOGIN_SUCCESS));
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The registration screen, as the sign-in screen's register button opens it. */
    private static RegisterActivity openRegistration() {
        // Registration is reached through the register button, and RegisterActivity is built from
        // the intent that click started, so it gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnRegister).performClick();
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aRegistrationTheServerRefusesSaysWhy() throws Exception {
        RegisterActivity activity = openRegistration();
        // The form is the first child of the container. The tests use its children by index: email
        // (0), nickname (1), password (2) and the submit button (3).
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("ann@mail");
        ((EditText) form.getChildAt(2)).setText("secret");
        // A refusal with code 1; the test expects the app's own emailFormatError text rather than
        // this msg.
        server.answer = "{\"code\":1,\"msg\":\"illegal email\"}";
        form.getChildAt(3).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The assertion message is the raw request, so a failure shows what was actually sent.
        assertTrue(server.last(), server.last().contains("func=email&email=ann@mail"));
        assertEquals(activity.getString(R.string.emailFormatError), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRegistrationSignsInTheNewAccount() throws Exception {
        // Old values are seeded so the checks below prove registration replaced them with the
        // reply's bid and nickname.
        account().setBid("1");
        account().setNickname("Old");
        RegisterActivity activity = openRegistration();
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("ann@mail.example");
        ((EditText) form.getChildAt(1)).setText("Ann");
        ((EditText) form.getChildAt(2)).setText("secret");
        // The accepted reply carries the new account under "data".
        server.answer = "{\"code\":0,\"data\":{\"bid\":\"2004\",\"nickname\":\"Ann\",\"email\":\"ann@mail.example\"}}";
        form.getChildAt(3).performClick();
        // The screen finishes only after the reply is handled, so this polls instead of idling
        // once.
        waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("2004", account().getBid());
        assertEquals("Ann", account().getNickname());
    }

    @Test
    public void qqSignInThatTheServiceRefusesLeavesTheUserSignedOut() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        // No idle or wait follows: the failure toast is already there when the click returns.
        activity.findViewById(R.id.btnQQLogin).performClick();
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWeChatSignInKeepsTheWeChatIdsAndLeavesTheQqOnes() throws Exception {
        // The _qq ids are seeded so the checks below prove a sign-in with the _wx ids leaves them
        // in place.
        account().setOpenid_qq("qq-open");
        account().setToken_qq("qq-token");
        // This reply puts the bid under "user", not "data" as in registration.
        server.answer = "{\"code\":0,\"user\":{\"bid\":\"2005\"}}";
        Bundle args = new Bundle();
        args.putString("openid_wx", "wx-open");
        args.putString("token_wx", "wx-token");
        // postCommandEvent delivers the LOGIN_WX command with its ids in a Bundle, with no screen
        // involved.
        EventBus2.postCommandEvent(new AccountEvent(AccountEvent.LOGIN_WX, args));
        // The bid changing to 2005 marks the end of the sign-in.
        waitUntil(() -> "2005".equals(account().getBid()));
        assertTrue(server.requests.toString(), server.requests.toString().contains("module=wechat"));
        assertEquals("wx-open", account().getOpenid_wx());
        assertEquals("wx-token", account().getToken_wx());
        assertEquals("qq-open", account().getOpenid_qq());
        assertEquals("qq-token", account().getToken_qq());
    }

    @Test
    public void hostSignInsEndWithTheRefusalOfThisProgramsSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        // With the terms accepted, this button opens PaiWxLoginActivity.
        login.findViewById(R.id.btnWxLogin).performClick();
        assertEquals(PaiWxLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // All three HostLoginActivity types are run through the same checks.
        for (Class<? extends HostLoginActivity> type : java.util.Arrays.asList(
                PaiWxLoginActivity.class, PaiQQLoginActivity.class, PaiHWLoginActivity.class)) {
            // Clears the toast from the previous round, so the check below sees only this
            // screen's.
            ShadowToast.reset();
            HostLoginActivity screen = Robolectric.buildActivity(type).setup().get();
            // Each screen finishes by itself; waitUntil gives it up to about 3 s.
            waitUntil(screen::isFinishing);
            assertTrue(screen.isFinishing());
            // Each ends with RESULT_CANCELED and the login_failed toast.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
            assertEquals(screen.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void closingTheAccountNeedsTheTermsThenShowsTheServersAnswer() throws Exception {
        account().setBid("2001");
        // Zero here lets the check after the refusal show that a refused request leaves the value
        // unchanged.
        account().setCancellationData(0);
        LogoutAccountActivity activity = Robolectric.buildActivity(LogoutAccountActivity.class).setup().get();
        // Without the terms box, the click shows the accept tip and sends nothing, so the request
        // count stays 0.
        activity.findViewById(R.id.tv_logout_account_confirm).performClick();
        assertEquals(activity.getString(R.string.logout_account_accept_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests.size());

        // A refusal with code 3, whose msg "busy" should be shown as is.
        server.answer = "{\"code\":3,\"msg\":\"busy\"}";
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.tv_logout_account_confirm).performClick();
        // String.valueOf turns the toast's CharSequence into a String, so equals compares text
        // whatever CharSequence type the toast holds.
        waitUntil(() -> "busy".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        // The request names cancelAccount and carries the seeded bid 2001.
        assertTrue(server.last(), server.last().contains("func=cancelAccount") && server.last().contains("bid=2001"));
        assertEquals(0, account().getCancellationData());

        // Code 0 sets the cancellation value to 1 and shows the success panel.
        server.answer = "{\"code\":0}";
        activity.findViewById(R.id.tv_logout_account_confirm).performClick();
        waitUntil(() -> account().getCancellationData() == 1);
        assertEquals(1, account().getCancellationData());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.cl_logout_account_success).getVisibility());
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlikeAndIsKeptOnceTheServerTakesIt() throws Exception {
        account().setBid("2002");
        // The stored password starts as "old", so the later checks show when it changes.
        account().setPassword("old");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_password)).setText("old");
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("new1");
        ((EditText) activity.findViewById(R.id.et_again_password)).setText("new2");
        // "new1" against "new2" fails locally with change_password_not_same, and no request is
        // sent.
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals(activity.getString(R.string.change_password_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests.size());

        ((EditText) activity.findViewById(R.id.et_again_password)).setText("new1");
        // With the two entries now alike, a refusal shows the server's msg and keeps the stored
        // password "old".
        server.answer = "{\"code\":1,\"msg\":\"wrong password\"}";
        activity.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("old", account().getPassword());
        assertFalse(activity.isFinishing());

        // Once accepted, the new password is stored and the screen finishes with RESULT_OK.
        server.answer = "{\"code\":0}";
        activity.findViewById(R.id.tv_ok).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(server.last(), server.last().contains("func=changePassword"));
        assertEquals("new1", account().getPassword());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPhoneIsBoundFromTheUserSpaceOnceTheCodeIsRightAndTheServerTakesIt() throws Exception {
        // A signed-in account with a bid, so the user space offers the binding row.
        account().setLogined(true);
        account().setBid("2003");
        UserSpaceActivity space = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        // The binding screen is built from the intent the row's tap started.
        space.findViewById(R.id.tv_binding).performClick();
        PhoneBindingActivity activity = Robolectric.buildActivity(PhoneBindingActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        // Get code sends sendVerifyCode; the wait is for the first recorded request.
        activity.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.last() != null);
        assertTrue(server.last(), server.last().contains("func=sendVerifyCode"));

        // Refusing the check shows phone_binding_failed and keeps the screen open.
        server.answer = "{\"code\":1,\"msg\":\"wrong code\"}";
        ((EditText) activity.findViewById(R.id.et_verify)).setText("0000");
        activity.findViewById(R.id.btn_bottom).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.phone_binding_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(server.last(), server.last().contains("func=checkVerifyCode"));
        assertFalse(activity.isFinishing());

        // Code 0 answers both the check and the bind that follows it.
        server.answer = "{\"code\":0}";
        ((EditText) activity.findViewById(R.id.et_verify)).setText("1234");
        activity.findViewById(R.id.btn_bottom).performClick();
        waitUntil(activity::isFinishing);
        // The second-to-last request must be the check with code 1234, and the last one the
        // bindPhone with the typed number, so the bind follows an accepted check.
        String check = server.requests.get(server.requests.size() - 2);
        assertTrue(check, check.contains("func=checkVerifyCode") && check.contains("verifyCode=1234"));
        assertTrue(server.last(), server.last().contains("func=bindPhone") && server.last().contains("phone=13800000001"));
        assertEquals("13800000001", account().getPhone());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCodeRefusedWhileTheSendIsStillUnansweredBindsNothing() throws Exception {
        account().setLogined(true);
        account().setBid("2004");
        // An empty phone lets the final isEmpty check prove nothing was bound.
        account().setPhone("");
        UserSpaceActivity space = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        space.findViewById(R.id.tv_binding).performClick();
        PhoneBindingActivity activity = Robolectric.buildActivity(PhoneBindingActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().get();
        // The request whose text contains func=sendVerifyCode is held unanswered until release is
        // counted down.
        server.hold = "func=sendVerifyCode";
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        activity.findViewById(R.id.tv_get_code).performClick();
        // Waits until the held send is recorded.
        waitUntil(() -> server.last() != null);

        // The check is refused while the send is still held.
        server.answer = "{\"code\":1,\"msg\":\"wrong code\"}";
        ((EditText) activity.findViewById(R.id.et_verify)).setText("0000");
        activity.findViewById(R.id.btn_bottom).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(server.last(), server.last().contains("func=checkVerifyCode"));

        // The send is answered only now, after the check: its answer is the send's alone.
        server.answer = "{\"code\":0}";
        // The late send gets code 0. waitUntil then runs its full ~3 s, since the screen must not
        // finish; this gives any wrong bind time to show up before the checks below.
        server.release.countDown();
        waitUntil(activity::isFinishing);
        assertFalse(server.requests.toString(), server.requests.toString().contains("func=bindPhone"));
        assertTrue(android.text.TextUtils.isEmpty(account().getPhone()));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.phone_binding_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignInThatTheServerRefusesReachesTheFormThroughTheAccountCommand() throws Exception {
        // The refusal is set before the click, and the account is marked signed out, so nothing
        // posts a result event by hand here.
        server.answer = "{\"code\":1,\"msg\":\"wrong password\"}";
        account().setLogined(false);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.accountInput)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.passwordInput)).setText("secret");
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        // The click's request reaches the server, and the refusal comes back to the form through
        // the account command.
        activity.findViewById(R.id.btnLogin).performClick();

        // Both conditions are needed: the request is recorded and the button is enabled again
        // after the failure.
        waitUntil(() -> server.last() != null && activity.findViewById(R.id.btnLogin).isEnabled());
        assertTrue(server.last(), server.last().contains("module=login"));
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(account().isLogined());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedOutTheUserSpaceShowsNoAccountRows() {
        account().setLogined(false);
        UserSpaceActivity screen = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        // isShown is true only if the view and all its ancestors are visible, so hidden parent
        // rows count as hidden.
        idle();
        for (int row : new int[]{R.id.item_account, R.id.tv_binding, R.id.tv_logout}) {
            assertFalse(screen.findViewById(row).isShown());
        }
        assertTrue(screen.findViewById(R.id.tv_login_now).isShown());
    }

    @Test
    public void theWatermarkSwitchSignedOutOffersTheSignInThatATapOpens() {
        account().setLogined(false);
        UserSpaceActivity screen = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        idle();
        // Tapping the logo opens a dialog. A height above 0 means its second option row was laid
        // out.
        screen.findViewById(R.id.btn_logo).performClick();
        idle();
        ViewGroup row = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_second_option);
        assertTrue(row.getHeight() > 0);
        assertTrue(((TextView) row.getChildAt(0)).getText().toString().endsWith("立即登录"));
        // Tapping that row opens LoginActivity.
        row.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theComputerVersionRowIsLabelledAndOpensTheSiteInTheBrowser() {
        // No account is set up, because this row is expected whatever the sign-in state.
        UserSpaceActivity screen = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        idle();
        ViewGroup row = (ViewGroup) screen.findViewById(R.id.ll_understand_computer_container);
        assertTrue(row.getHeight() > 0);
        assertEquals("了解电脑版", ((TextView) row.getChildAt(0)).getText().toString());
        // The tap starts an ACTION_VIEW intent.
        row.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void signingOutFromTheUserSpaceRefreshesItAndOpensTheSignIn() throws Exception {
        account().setLogined(true);
        // The token check that a sign-in starts.
        MultiAccountManager.getInstance().startPollingService(RuntimeEnvironment.getApplication(), 30,
                PullingService.class, PullingService.GET_REAL_TIME_TOKEN_ACTION);
        UserSpaceActivity screen = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        idle();
        // The account manager block is visible while signed in and gone after sign-out.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_manager_account).getVisibility());
        screen.findViewById(R.id.tv_logout).performClick();
        // The question's message over its two buttons, 取消 and 确认.
        ViewGroup question = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the question is the button row, and that row's child 1 is the confirm button.
        TextView confirm = (TextView) ((ViewGroup) question.getChildAt(1)).getChildAt(1);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();

        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(account().isLogined());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_manager_account).getVisibility());
        // The token check is called off: its alarm's intent is cancelled (the command's context may be
        // an earlier test's application, so this looks at the intent, not at this test's alarms).
        assertNull(PendingIntent.getService(screen, 0, new Intent(screen, PullingService.class)
                .setAction(PullingService.GET_REAL_TIME_TOKEN_ACTION), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }
}
