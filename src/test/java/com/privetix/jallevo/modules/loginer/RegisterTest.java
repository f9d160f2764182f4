/*
 * Drives the registration screen under Robolectric against a local HTTP server that records every
 * request it receives. Each test registers a canned JSON answer, opens RegisterActivity with an
 * intent tag, and then fills the form or fires the e-mail field's focus listener. It then polls
 * until the expected number of requests has arrived and the static RegisterState has left 1. setUp
 * points the app at the server through the jallevo.server system property and resets RegisterState
 * to 0. tearDown closes the server and clears the property, so one test's requests and state do
 * not carry into the next.
 */
package com.privetix.jallevo.modules.loginer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.account.RegisterState;
import com.privetix.core.framework.http.LoopbackServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** Registration by e-mail against the account server (a loopback stand-in), and its form's rules. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A new server is made for each test; its seen list holds the received requests, and the tests
     * read index 0 as the first one.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        // The property is set before any activity is built, and every request the tests check is
        // read back from this server's seen list.
        System.setProperty("jallevo.server", server.base());
        // RegisterState is static and outlives a test. waitForAnswer's stop condition and the
        // checks for 0 and 3 depend on starting from 0.
        RegisterState.setState(0);
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("jallevo.server");
    }

    /** The address of the request, decoded. */
    private String query(int index) throws Exception {
        // Decoding turns the percent-escaped text after metadata= back into JSON that JSONObject
        // can parse.
        return URLDecoder.decode(server.seen.get(index).uri, "UTF-8");
    }

    private static RegisterActivity open(int tag) {
        // The tag extra chooses the target: 0 leads to /api/mobile.php?action=register and 1 to
        // /?q=secondsite/user/register, as the two request-path checks below show.
        Intent intent = new Intent().putExtra("tag", tag);
        // setup() runs create, start and resume, so the form's views and listeners exist before
        // fill() touches them.
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void fill(RegisterActivity activity, String email, String password, String name) {
        ((EditText) activity.findViewById(R.id.registe_email)).setText(email);
        ((EditText) activity.findViewById(R.id.registe_psw)).setText(password);
        ((EditText) activity.findViewById(R.id.registe_name)).setText(name);
        // The click runs the form rules at once, which is why formRulesStopTheRequest can read
        // errorState straight after it. A form that passes only shows its answer after
        // waitForAnswer.
        activity.findViewById(R.id.btn_resg).performClick();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s, and drains the main looper each round so
     * posted callbacks run. It stops once at least the given number of requests is recorded and
     * RegisterState is no longer 1. A timeout does not throw; the assertions that follow report
     * it.
     */
    private void waitForAnswer(int requests) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (server.seen) {
                if (server.seen.size() >= requests && RegisterState.getState() != 1) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        // A last pause and drain let work posted just after the break, such as starting the next
        // activity, run before anything is asserted.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationOpensTheNewAccountsPage() throws Exception {
        // Code 0 is the success answer, and its paizi value P-42 must show on the next page.
        server.answer("/", 200, "{\"code\":0,\"paizi\":\"P-42\"}");
        RegisterActivity activity = open(0);

        fill(activity, "ann@mail.test", "secret7", "Ann");
        waitForAnswer(1);

        String query = query(0);
        assertTrue(query, query.startsWith("/api/mobile.php?action=register&metadata="));
        // indexOf plus 9 skips the nine characters of "metadata=", leaving only the JSON text.
        JSONObject metadata = new JSONObject(query.substring(query.indexOf("metadata=") + 9));
        assertEquals("ann@mail.test", metadata.getString("email"));
        assertEquals("Ann", metadata.getString("nickname"));
        // On success the form finishes and starts RegisterSuccActivity.
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSuccActivity.class.getName(), next.getComponent().getClassName());
        // Building the next page from the captured intent checks that the name, the address and
        // P-42 travel in its extras into its views.
        RegisterSuccActivity page = Robolectric.buildActivity(RegisterSuccActivity.class, next).setup().get();
        assertEquals("Ann", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("ann@mail.test", ((TextView) page.findViewById(R.id.email)).getText().toString());
        assertEquals("P-42", ((TextView) page.findViewById(R.id.paizi)).getText().toString());
    }

    @Test
    public void lieRegistrationGoesToTheSecondSiteAndARefusalKeepsTheForm() throws Exception {
        // Code 3 with a msg is a refusal. The state takes the same 3 and keeps the message, and
        // the form stays open.
        server.answer("/", 200, "{\"code\":3,\"msg\":\"name taken\"}");
        RegisterActivity activity = open(1);

        fill(activity, "lee@mail.test", "secret7", "Lee");
        waitForAnswer(1);

        // Tag 1 switches the request to the second site's register path.
        assertTrue(query(0), query(0).startsWith("/?q=secondsite/user/register&metadata="));
        assertEquals(3, RegisterState.getState());
        assertEquals("name taken", RegisterState.getMessage());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAddressWithAPlusIsAskedAboutAsTyped() throws Exception {
        server.answer("/", 200, "{\"code\":0}");
        RegisterActivity activity = open(0);
        EditText email = (EditText) activity.findViewById(R.id.registe_email);
        email.setText("ann+video@mail.test");
        // Losing focus is what triggers the verifyEmail request, so the listener is called
        // directly instead of moving focus.
        email.getOnFocusChangeListener().onFocusChange(email, false);
        waitForAnswer(1);

        String query = query(0);
        assertTrue(query, query.startsWith("/api/mobile.php?action=verifyEmail&metadata="));
        JSONObject metadata = new JSONObject(query.substring(query.indexOf("metadata=") + 9));
        // URLDecoder.decode turns a bare + into a space, so this check only passes if the + was
        // sent percent-escaped.
        assertEquals("ann+video@mail.test", metadata.getString("login"));
    }

    @Test
    public void formRulesStopTheRequest() {
        // An answer is ready, so any request that slipped past the rules would succeed and show up
        // in seen.
        server.answer("/", 200, "{\"code\":0}");
        RegisterActivity activity = open(0);

        // Each fill changes one field of an otherwise valid form. A 5-character password gives 3,
        // a 33-character one gives 4, an empty name gives 5 and the 9-character NineChars gives 6.
        // Meanwhile the 7-character secret7 and the 3-character Ann pass.
        fill(activity, "ann@mail.test", "12345", "Ann");
        assertEquals(3, activity.errorState);
        fill(activity, "ann@mail.test", "123456789012345678901234567890123", "Ann");
        assertEquals(4, activity.errorState);
        fill(activity, "ann@mail.test", "secret7", "");
        assertEquals(5, activity.errorState);
        fill(activity, "ann@mail.test", "secret7", "NineChars");
        assertEquals(6, activity.errorState);
        // an address without "@" or "." is not even asked about
        EditText email = (EditText) activity.findViewById(R.id.registe_email);
        email.setText("not-an-address");
        email.getOnFocusChangeListener().onFocusChange(email, false);

        // State still 0 and no request recorded show the rules stopped everything before the
        // network. These are read at once, without waitForAnswer.
        assertEquals(0, RegisterState.getState());
        assertTrue(server.seen.isEmpty());
    }
}
