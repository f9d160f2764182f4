/*
 * Tests GoplayLoginAction with members injected by the generated injector. It gets a real
 * GoplayAccount, an AppShare and a cookie manager on the Robolectric context, a lambda loginer,
 * null from five providers and ThirdPartyAccount::new for the last three. The test registers
 * itself on EventBus2 so its onEvent methods log success, fail and logout events. The loginer
 * records every account/password attempt and answers with the answer JSON, or fails when answer is
 * null. The tests check that a refused sign-in leaves nothing to replay, and that an accepted one
 * sets the account, is replayed by loginByLastTime and is cleared by logout.
 */
package com.privetix.system.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.privetix.common.event.EventBus2;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.system.component.account.GoplayAccount;
import com.privetix.system.component.appshare.AppShare;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.component.loginer.ILoginer;
import com.privetix.system.component.thirdparty.ThirdPartyAccount;
import com.privetix.system.event.LoginFailEvent;
import com.privetix.system.event.LoginSuccessEvent;
import com.privetix.protocol.jallevo.event.LogoutEvent;
import com.privetix.system.http.callback.IHttpResponseCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Goplay sign-in: the loginer's answer becomes the account, the saved way back in, and bus events. */
@RunWith(RobolectricTestRunner.class)
public class GoplayLoginActionTest {

    private final List<Object> events = new ArrayList<>();
    private final List<String> attempts = new ArrayList<>();
    private JSONObject answer;

    /**
     * This is public so the event bus can call it; it is expected to be picked by the event's
     * parameter type.
     */
    public void onEvent(LoginSuccessEvent e) {
        events.add("success autoRegister=" + e.isAutoRegister);
    }

    public void onEvent(LoginFailEvent e) {
        events.add("fail " + e.detail);
    }

    public void onEvent(LogoutEvent e) {
        events.add("logout");
    }

    /** Answers with the account data set in the test, or fails when there is none. */
    private final ILoginer loginer = (account, password, callback) -> {
        // Each attempt is logged before answering, so a replay shows up as a repeated entry.
        attempts.add(account + "/" + password);
        if (answer != null) {
            callback.onSuccess(Collections.emptyList(), answer);
        } else {
            // The last argument is the detail the fail event carries, and it is the only part the
            // assertions check.
            callback.onFail(new Exception("refused"), "登录失败", "wrong password");
        }
    };

    private GoplayLoginAction action;
    private GoplayAccount account;

    @Before
    public void setUp() {
        // The test registers before the action is made, so no event posted during the test is
        // missed; tearDown undoes this.
        EventBus2.register(this);
        Context context = RuntimeEnvironment.getApplication();
        account = new GoplayAccount();
        action = new GoplayLoginAction();
        GoplayLoginActionMembersInjector.create(() -> account, () -> new AppShare(context), () -> context,
                () -> loginer, () -> null, () -> null, () -> null, () -> null, () -> null,
                () -> new CookieManager2(new HttpRequestClient(context, "test"), "http://www.goplay.example/"),
                ThirdPartyAccount::new, ThirdPartyAccount::new, ThirdPartyAccount::new).injectMembers(action);
    }

    @After
    public void tearDown() {
        EventBus2.unregister(this);
    }

    @Test
    public void aRefusedSignInIsReportedAndNothingIsSaved() {
        action.login("ann", "pw");
        assertEquals(List.of("fail wrong password"), events);
        assertFalse(account.isLogined());

        action.loginByLastTime();
        // Only the first attempt appears, so loginByLastTime made no new call after a refusal.
        assertEquals(List.of("ann/pw"), attempts);
    }

    @Test
    public void anAcceptedSignInMakesTheAccountAndIsRepeatedNextTime() throws Exception {
        // The answer holds the fields the account is built from, and its bid is read back below.
        answer = new JSONObject("{\"bid\":\"b7\",\"nickname\":\"Ann\",\"avatar\":\"\",\"modified_pwd\":false}");
        action.login("ann", "pw");
        assertTrue(account.isLogined());
        assertEquals("b7", account.getBid());
        // For this answer, the success event is expected to report autoRegister as true.
        assertEquals(List.of("success autoRegister=true"), events);

        action.loginByLastTime();
        // The replay repeats the same account and password.
        assertEquals(List.of("ann/pw", "ann/pw"), attempts);

        action.logout();
        assertFalse(account.isLogined());
        assertEquals("logout", events.get(events.size() - 1));
        // Logout is expected to clear the saved password from the goplay_auto_login preferences.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("goplay_auto_login", Context.MODE_PRIVATE)
                .getString("pwd", null));
        action.loginByLastTime();
        // The count stays at two, because after logout there is nothing to replay.
        assertEquals(2, attempts.size());
    }
}
