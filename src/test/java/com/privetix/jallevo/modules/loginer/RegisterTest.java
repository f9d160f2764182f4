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
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** Registration by e-mail against the account server (a loopback stand-in), and its form's rules. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private HttpServer server;
    private final List<String> queries = new ArrayList<String>();
    private String answer;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (queries) {
                queries.add(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
            }
            byte[] body = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("jallevo.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RegisterState.setState(0);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("jallevo.server");
    }

    private static RegisterActivity open(int tag) {
        Intent intent = new Intent().putExtra("tag", tag);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void fill(RegisterActivity activity, String email, String password, String name) {
        ((EditText) activity.findViewById(R.id.registe_email)).setText(email);
        ((EditText) activity.findViewById(R.id.registe_psw)).setText(password);
        ((EditText) activity.findViewById(R.id.registe_name)).setText(name);
        activity.findViewById(R.id.btn_resg).performClick();
    }

    private void waitForAnswer(int requests) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (queries) {
                if (queries.size() >= requests && RegisterState.getState() != 1) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationOpensTheNewAccountsPage() throws Exception {
        answer = "{\"code\":0,\"paizi\":\"P-42\"}";
        RegisterActivity activity = open(0);

        fill(activity, "ann@mail.test", "secret7", "Ann");
        waitForAnswer(1);

        String query = queries.get(0);
        assertTrue(query, query.startsWith("/api/mobile.php?action=register&metadata="));
        JSONObject metadata = new JSONObject(query.substring(query.indexOf("metadata=") + 9));
        assertEquals("ann@mail.test", metadata.getString("email"));
        assertEquals("Ann", metadata.getString("nickname"));
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSuccActivity.class.getName(), next.getComponent().getClassName());
        RegisterSuccActivity page = Robolectric.buildActivity(RegisterSuccActivity.class, next).setup().get();
        assertEquals("Ann", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("ann@mail.test", ((TextView) page.findViewById(R.id.email)).getText().toString());
        assertEquals("P-42", ((TextView) page.findViewById(R.id.paizi)).getText().toString());
    }

    @Test
    public void lieRegistrationGoesToTheSecondSiteAndARefusalKeepsTheForm() throws Exception {
        answer = "{\"code\":3,\"msg\":\"name taken\"}";
        RegisterActivity activity = open(1);

        fill(activity, "lee@mail.test", "secret7", "Lee");
        waitForAnswer(1);

        assertTrue(queries.get(0), queries.get(0).startsWith("/?q=secondsite/user/register&metadata="));
        assertEquals(3, RegisterState.getState());
        assertEquals("name taken", RegisterState.getMessage());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void formRulesStopTheRequest() {
        answer = "{\"code\":0}";
        RegisterActivity activity = open(0);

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

        assertEquals(0, RegisterState.getState());
        assertTrue(queries.isEmpty());
    }
}
