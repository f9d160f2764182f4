/*
 * Exercises LoginerActivity against a LoopbackServer whose address is passed through the
 * jallevo.server system property. Each test queues an answer, fills the account and password
 * fields and clicks login, then polls PaiLoginState while it is 1. It then checks the decoded
 * request, the state, LoginManager, AppPrefs and whether the form finished. As the assertions use
 * them, state 0 is idle, 1 running, 2 accepted and 3 refused. setUp logs out and sets state 0 so
 * each test starts logged out; tearDown closes the server and clears the property.
 */
package com.privetix.jallevo.modules.loginer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.privetix.baselib.util.CryptoUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.app.AppInitializer;
import com.privetix.jallevo.common.AppPrefs;
import com.privetix.core.framework.http.LoopbackServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;

/** The login form: it sends the account to its server (a loopback stand-in) and acts on the answer. */
@RunWith(RobolectricTestRunner.class)
public class LoginerTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        // The address is set before the app is initialized.
        System.setProperty("jallevo.server", server.base());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        LoginManager.logout();
        PaiLoginState.setState(0);
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("jallevo.server");
    }

    /** The address of the request, decoded. */
    private String query(int index) throws Exception {
        // The server records requests in arrival order; decoding as UTF-8 turns the metadata back
        // into parseable JSON.
        return URLDecoder.decode(server.seen.get(index).uri, "UTF-8");
    }

    private static void waitForLogin() throws InterruptedException {
        // Up to 250 passes of 20 ms, about 5 s; returns at once if no login is running, and
        // returns silently on timeout so the assertions that follow report the failure.
        for (int i = 0; i < 250 && PaiLoginState.getState() == 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes the field ids so both the Pai and the Lie tab can use it; sets both fields before
     * clicking login.
     */
    private static void fill(Activity activity, int accountId, String account, int passwordId, String password) {
        ((EditText) activity.findViewById(accountId)).setText(account);
        ((EditText) activity.findViewById(passwordId)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void paiLoginLogsInSavesTheAccountAndClosesTheForm() throws Exception {
        server.answer("/", 200, "{\"code\":0,\"bid\":\"1001\",\"zone\":\"http://zone\",\"nickname\":\"Ann\",\"avatar\":\"\"}");
        ActivityController<LoginerActivity> controller = Robolectric.buildActivity(LoginerActivity.class).setup();
        LoginerActivity activity = controller.get();

        fill(activity, R.id.login_acc, "ann", R.id.login_psw, "secret");
        // The loading overlay shows right after the click, before the answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_container).getVisibility());
        waitForLogin();

        assertEquals(1, server.seen.size());
        String query = query(0);
        assertTrue(query, query.startsWith("/api/mobile.php?action=login&metadata="));
        // The JSON starts after "metadata=", 9 characters; the password goes out as
        // CryptoUtil.encrypt of its bytes, and that same value is what AppPrefs keeps.
        JSONObject metadata = new JSONObject(query.substring(query.indexOf("metadata=") + 9));
        assertEquals("ann", metadata.getString("login"));
        assertEquals(CryptoUtil.encrypt("secret".getBytes()), metadata.getString("password"));

        // An accepted answer gives state 2, copies bid and nickname, saves the account with
        // auto-login and login type 0, and finishes the form with RESULT_OK.
        assertEquals(2, PaiLoginState.getState());
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("1001", LoginManager.getPaiBid());
        assertEquals("Ann", LoginManager.getNickname());
        assertEquals("ann", AppPrefs.getAccount());
        assertTrue(AppPrefs.isAutoLogin());
        assertEquals(0, AppPrefs.getLoginType());
        assertEquals(metadata.getString("password"), AppPrefs.getPassword(activity, "ann"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void lieLoginGoesToTheSecondSiteAndIsRememberedForTheNextForm() throws Exception {
        server.answer("/", 200, "{\"code\":0,\"bid\":\"77\",\"zone\":\"http://lie\",\"nickname\":\"Lee\",\"avatar\":\"\"}");
        LoginerActivity activity = Robolectric.buildActivity(LoginerActivity.class).setup().get();

        // The Lie tab has its own fields and sends to a different path; the login sets account
        // type 1 and the Lie bid, leaving the Pai bid empty.
        activity.findViewById(R.id.tab_lie).performClick();
        fill(activity, R.id.login_acc_lie, "lee@mail.test", R.id.login_psw_lie, "pw");
        waitForLogin();

        assertTrue(query(0), query(0).startsWith("/?q=secondsite/user/login&metadata="));
        assertEquals(1, LoginManager.getAccountType());
        assertEquals("77", LoginManager.getLieBid());
        assertEquals("", LoginManager.getPaiBid());

        // the next form opens on the Lie tab with the account filled in
        LoginerActivity next = Robolectric.buildActivity(LoginerActivity.class).setup().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.login_lie).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.login_pai).getVisibility());
        assertEquals("lee@mail.test", ((EditText) next.findViewById(R.id.login_acc_lie)).getText().toString());
    }

    @Test
    public void refusedLoginKeepsTheFormOpenAndNobodyLoggedIn() throws Exception {
        // A nonzero code is a refusal: state 3 with the server's msg, nobody logged in, form open,
        // overlay hidden and no account saved.
        server.answer("/", 200, "{\"code\":5,\"msg\":\"wrong password\"}");
        LoginerActivity activity = Robolectric.buildActivity(LoginerActivity.class).setup().get();

        fill(activity, R.id.login_acc, "ann", R.id.login_psw, "bad");
        waitForLogin();

        assertEquals(3, PaiLoginState.getState());
        assertEquals("wrong password", PaiLoginState.getMessage());
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_container).getVisibility());
        assertEquals("", AppPrefs.getAccount());
    }

    @Test
    public void emptyFieldsSendNothing() {
        server.answer("/", 200, "{\"code\":0}");
        LoginerActivity activity = Robolectric.buildActivity(LoginerActivity.class).setup().get();

        // Either an empty account or an empty password blocks the login: no request is sent, state
        // stays 0 and the overlay stays hidden.
        fill(activity, R.id.login_acc, "", R.id.login_psw, "secret");
        fill(activity, R.id.login_acc, "ann", R.id.login_psw, "");

        assertEquals(0, PaiLoginState.getState());
        assertTrue(server.seen.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_container).getVisibility());
    }

    @Test
    public void backWhileALoginRunsAsksFirstAndConfirmingClosesTheForm() {
        server.answer("/", 200, "{\"code\":0}");
        LoginerActivity activity = Robolectric.buildActivity(LoginerActivity.class).setup().get();
        // State 1 makes the form act as if a login were running without any request being sent.
        PaiLoginState.setState(1);

        // Back then opens a confirmation instead of finishing; OK resets the state to 0, finishes
        // with RESULT_CANCELED and removes the dialog, so its button is no longer found.
        activity.findViewById(R.id.titlebar).findViewById(com.privetix.baselib.Ids.title_button_back).performClick();
        assertFalse(activity.isFinishing());
        View confirm = activity.findViewById(R.id.alert_btnok);
        confirm.performClick();

        assertEquals(0, PaiLoginState.getState());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(activity.findViewById(R.id.alert_btnok));
    }
}
