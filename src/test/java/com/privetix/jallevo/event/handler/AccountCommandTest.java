package com.privetix.jallevo.event.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.core.framework.http.LoopbackServer;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.di.EventCommandRegistry;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in requests through EventCommandRegistry to AccountCommand, against a loopback account server. */
@RunWith(RobolectricTestRunner.class)
public class AccountCommandTest {

    private static final long DAY = 24 * 3600 * 1000L;

    private LoopbackServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        EventCommandRegistry.getInstance().initialize();
        server = new LoopbackServer();
        System.setProperty(HttpRequestClient.SERVER_PROPERTY, server.base());
        Requests.freshProcessGraph(RuntimeEnvironment.getApplication());
        account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
    }

    @After
    public void tearDown() {
        CommandDispatcher.getInstance().initialize();
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
        server.close();
    }

    private static AccountEvent login(String account, String password) {
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putString("password", password);
        return new AccountEvent("AccountEvent_login", args);
    }

    @Test
    public void aPasswordLoginSignsTheAccountIn() throws Exception {
        server.answer("/mobile/apps/apps.php", 200, "{\"user\":{\"bid\":\"1001\",\"nickname\":\"Ann\"}}")
                .answer("/mobile/user/vip", 200, "{\"data\":{\"vip\":2,\"remainDates\":30}}");

        CommandResponse answer = Requests.post(login("ann@example.org", "secret"));

        assertTrue(answer.getStatus().isSuccess());
        assertTrue(account.isLogined());
        assertEquals("1001", account.getBid());
        assertEquals(1, account.getLastLoginType());
        Requests.await(() -> account.getVipLevel() == 2);
        assertTrue(account.isVip());
        String query = server.seen.get(0).uri;
        assertTrue(query.contains("module=login"));
        assertFalse("the account goes out encrypted", query.contains("ann%40example.org") || query.contains("ann@example.org"));
    }

    @Test
    public void aRefusedLoginAnswersTheServersMessage() throws Exception {
        server.answer("/mobile/apps/apps.php", 200, "{\"code\":1,\"msg\":\"wrong password\"}");

        CommandResponse answer = Requests.post(login("ann@example.org", "bad"));

        assertTrue(answer.getStatus().isFail());
        assertEquals("wrong password", answer.getErrorMsg());
        assertFalse(account.isLogined());
    }

    @Test
    public void anEmptyPasswordIsRefusedWithoutAskingTheServer() throws Exception {
        CommandResponse answer = Requests.post(login("ann@example.org", " "));

        assertTrue(answer.getStatus().isFail());
        assertTrue(server.seen.isEmpty());
    }

    @Test
    public void anUnreachableServerIsReportedAsNoConnection() throws Exception {
        server.close();

        CommandResponse answer = Requests.post(login("ann@example.org", "secret"));

        assertEquals("当前无网络连接，请检测网络设置", answer.getErrorMsg());
    }

    /** A VIP level that cannot be refreshed signs the account out and drops its VIP standing. */
    @Test
    public void aFailedVipRefreshSignsOut() throws Exception {
        account.setLogined(true);
        account.setVipStatus(1);
        account.setVipLevel(12);
        account.setVipDuration(20);
        server.answer("/mobile/user/vip", 500, "");

        CommandDispatcher.getInstance().dispatch(new AccountEvent("vip_refresh_event"));
        Requests.await(() -> !account.isLogined());

        assertFalse(account.isVip());
        assertEquals(0, account.getVipLevel());
        assertEquals(0, account.getLastLoginType());
    }

    /**
     * An automatic sign-in restores the signed-in state only within seven days of the last one; when
     * the server then refuses it within three days of the last sign-in, the account is signed out.
     */
    @Test
    public void anAutoLoginRestoresOnlyARecentSignIn() throws Exception {
        server.answer("/mobile/apps/apps.php", 200, "{\"code\":1,\"msg\":\"expired\"}");
        account.setLastLoginType(1);
        account.setAccount("ann@example.org");
        account.setPassword("secret");

        account.setLastLoginTime(System.currentTimeMillis() - 8 * DAY);
        CommandDispatcher.getInstance().dispatch(new AccountEvent("AccountEvent_autoLogin"));
        Requests.await(() -> server.seen.size() == 1);
        assertFalse(account.isLogined());

        account.setLastLoginTime(System.currentTimeMillis() - 5 * DAY);
        CommandDispatcher.getInstance().dispatch(new AccountEvent("AccountEvent_autoLogin"));
        Requests.await(() -> server.seen.size() == 2);
        assertTrue(account.isLogined());

        account.setLastLoginTime(System.currentTimeMillis() - DAY);
        CommandDispatcher.getInstance().dispatch(new AccountEvent("AccountEvent_autoLogin"));
        Requests.await(() -> !account.isLogined());
        assertEquals(0, account.getLastLoginType());
    }
}
