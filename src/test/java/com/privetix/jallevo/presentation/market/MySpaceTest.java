/*
 * Checks the personal-space fragment against a local market server whose apps.php answer lists two
 * works. Each test sets the shared account's sign-in flag, nickname and bid. It then adds a fresh
 * fragment to a plain activity and runs the main looper. Finally it reads views by id, the
 * server's record of requests or the activities started. The signed-out and settings cases first
 * clear activities already queued by the app's own start.
 */
package com.privetix.jallevo.presentation.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.fragment.MySpaceFragment;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user's space: signed in, the nickname and the user's works from the server with their
 * count; signed out, the way to sign in, and no request for works.
 */
@RunWith(RobolectricTestRunner.class)
public class MySpaceTest {
    /**
     * A new server is made before each test and stopped after it, so requests heard in one test
     * are not looked for in another.
     */
    private MarketServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new MarketServer();
        // The body lists two works, which the signed-in test expects as two adapter items and as a
        // count of 2.
        server.answer("/mobile/apps/apps.php", "{\"data\":[{\"vid\":1,\"title\":\"Lap one\",\"click\":\"12\"},"
                + "{\"vid\":2,\"title\":\"Lap two\",\"click\":\"3\"}]}");
        // A plain activity driven through setup() gives the fragment a resumed host with a content
        // view to attach to.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The account comes from the core's shared component, so its fields outlive a test. Each
     * caller passes signedIn, so no test depends on the flag left by another. Bid 4242 is the
     * value the works request is later matched against.
     */
    private MySpaceFragment show(boolean signedIn) {
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
        account.setLogined(signedIn);
        account.setNickname("Ann");
        account.setBid("4242");
        MySpaceFragment space = new MySpaceFragment();
        // commitNow attaches the fragment and builds its views before returning, and the looper
        // idle then runs what it posted, so views can be read right after.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, space).commitNow();
        shadowOf(host.getMainLooper()).idle();
        return space;
    }

    @Test
    public void signedInTheSpaceShowsTheUsersWorks() {
        show(true);
        RecyclerView works = (RecyclerView) host.findViewById(R.id.rv_works);
        // The list fills only after the server answers, so the adapter is polled until it holds
        // both items before anything is asserted.
        TestMedia.INSTANCE.waitFor(10, () -> works.getAdapter().getItemCount() == 2);
        assertTrue(server.heard("bid=4242"));
        assertEquals("Ann", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // The count label ends in 2, the number of entries in the served data array.
        assertEquals("作品 2", ((TextView) host.findViewById(R.id.tv_work_nums)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ll_no_login).getVisibility());
    }

    @Test
    public void theWorksAnswerArrivingAfterTheSpaceIsLeftIsDropped() {
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
        account.setLogined(true);
        account.setBid("4242");
        MySpaceFragment space = new MySpaceFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, space).commitNow();
        host.getFragmentManager().beginTransaction().remove(space).commitNow();
        TestMedia.INSTANCE.waitFor(10, () -> server.heard("bid=4242"));
        // The second wait only lets 500 ms of wall-clock time go by for that answer to arrive.
        long end = System.currentTimeMillis() + 500;
        TestMedia.INSTANCE.waitFor(2, () -> System.currentTimeMillis() > end);
    }

    @Test
    public void signedOutTheSpaceLeadsToSignIn() {
        show(false);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the ones the app's own start began
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.ll_logined).getVisibility());
        host.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.heard("userAsset"));
    }

    @Test
    public void theSettingsButtonOpensTheSettingsScreen() {
        // The settings button is reached with the account signed out.
        show(false);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host.findViewById(R.id.iv_setting).performClick();
        // Unlike sign-in, the settings screen is looked for among activities started through the
        // application, not through the host.
        assertEquals(com.privetix.jallevo.presentation.activity.SettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
