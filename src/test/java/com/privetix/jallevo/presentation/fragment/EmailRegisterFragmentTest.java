/*
 * Robolectric tests for the e-mail registration fragment, run through the command dispatcher.
 * setUp registers HeardCommand for AccountEvent, so every account request the page sends is
 * recorded in the static heard list. The command answers on the looper it is given: a GET_CAPTCHA
 * request, or any request while succeed is set, gets a success, and anything else fails with code
 * "1". The fragment is added to a bare activity, and setUp waits for the opening request. fill
 * types the form and taps register, and idleUntil idles the main looper until a given number of
 * requests has been heard.
 */
package com.privetix.jallevo.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Command;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The e-mail registration page hands a complete form, terms accepted, to the account command;
 * its success ends the screen with RESULT_OK, its failure asks for a new picture code; an
 * incomplete form or unaccepted terms reach no command.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterFragmentTest {
    /**
     * Requests are added from whichever thread the dispatcher runs the command on and read by the
     * test thread, so a copy-on-write list and a volatile flag keep those writes visible across
     * threads.
     */
    static final List<AccountEvent> heard = new CopyOnWriteArrayList<>();
    static volatile boolean succeed;

    /** The account command's stand-in in these tests: it hears the requests and answers them. */
    public static class HeardCommand implements Command {
        @Override
        public void handle(AbsRequest request, final CommandResponseListener listener, Looper looper) {
            // GET_CAPTCHA always succeeds, so the picture code fetched on opening and any fetch
            // after a refusal never fail; other requests follow succeed.
            final CommandResponse response = succeed || AccountEvent.GET_CAPTCHA.equals(((AccountEvent) request).getType())
                    ? CommandResponse.success(request, new byte[0])
                    : CommandResponse.fail(request, "1", "illegal email");
            // The answer is posted to the given looper, so the listener runs only when the test
            // idles that looper.
            new Handler(looper).post(() -> listener.onCommandResponse(response));
            heard.add((AccountEvent) request); // after the answer is posted: a test that saw it may idle it through
        }

        @Override
        public void destroy() {
        }
    }

    private Activity host;
    private EmailRegisterFragment page;

    @Before
    public void setUp() {
        // The static list and flag carry over between tests and are reset before each one.
        heard.clear();
        succeed = false;
        CommandDispatcher.getInstance().registerCommand(AccountEvent.class, HeardCommand.class);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        page = new EmailRegisterFragment();
        // commitNow adds the fragment synchronously, so its views can be found straight away.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Opening the page sends one request, the picture-code fetch, and the setup waits for it.
        idleUntil(1);
    }

    private void idleUntil(int count) {
        long end = System.currentTimeMillis() + 5000;
        // The loop gives up after five seconds even if fewer requests arrive, and the assertions
        // then report the shortfall.
        while (heard.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle delivers the answer posted with the latest heard request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fill(String code, boolean terms) {
        ((EditText) host.findViewById(R.id.emailInput)).setText("a@b.example");
        ((EditText) host.findViewById(R.id.nicknameInput)).setText("Ann");
        ((EditText) host.findViewById(R.id.passwordInput)).setText("secret");
        ((EditText) host.findViewById(R.id.etVerifyCode)).setText(code);
        ((CheckBox) host.findViewById(R.id.cb_protocol)).setChecked(terms);
        host.findViewById(R.id.btnRegister).performClick();
    }

    @Test
    public void aCompleteFormRegistersAndEndsTheScreen() {
        // Request 0 is the picture-code fetch that setUp waited for.
        assertEquals(AccountEvent.GET_CAPTCHA, heard.get(0).getType());
        succeed = true;
        fill("x7k2", true);
        idleUntil(2);

        // The register request carries the form as a Bundle under the keys account, password and
        // nickname.
        Bundle args = (Bundle) heard.get(1).getData();
        assertEquals(AccountEvent.REGISTER_EMAIL, heard.get(1).getType());
        assertEquals("a@b.example", args.getString("account"));
        assertEquals("secret", args.getString("password"));
        assertEquals("Ann", args.getString("nickname"));
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }

    @Test
    public void aRefusedRegistrationAsksForANewPictureCode() {
        fill("x7k2", true);
        // With succeed false the register request fails, so the page fetches a new picture code as
        // its third request, index 2.
        idleUntil(3);
        assertEquals(AccountEvent.GET_CAPTCHA, heard.get(2).getType());
        assertFalse(host.isFinishing());
        // After the refusal the register button can be used again.
        assertTrue(host.findViewById(R.id.btnRegister).isEnabled());
    }

    @Test
    public void anIncompleteFormOrUnacceptedTermsReachNoCommand() throws InterruptedException {
        fill("", true);
        fill("x7k2", false);
        // Neither attempt sends a request; the pause gives any stray request time to arrive, and
        // the count stays at the opening fetch alone.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }

    @Test
    public void anAnswerAfterThePageIsLeftIsDropped() throws InterruptedException {
        succeed = true;
        fill("x7k2", true);
        long end = System.currentTimeMillis() + 5000;
        // The main looper is not idled here, so the answer to the register request stays queued
        // while the page is removed.
        while (heard.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        host.getFragmentManager().beginTransaction().remove(page).commitNow();
        // Only now is the queued success delivered, after the fragment has left the activity, and
        // the host must not finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.isFinishing());
    }
}
