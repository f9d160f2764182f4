/*
 * Checks that DataManager loads game groups from a loopback HTTP server, and that a second manager
 * still reports the same list after that server has closed. HttpRequestClient is pointed at the
 * server through a system property that tearDown clears. request() builds a manager, hooks its
 * listener to the shared list, starts the request and then waits for the listener to fire by turns
 * of looper time and real sleep. Both requests record their listener values in that one list.
 */
package com.privetix.jallevo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.core.framework.http.LoopbackServer;
import com.privetix.jallevo.domain.GameCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The game categories from the server, and the cached list while it cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Each listener value, in the order given, for the whole test; the offline request's value is
     * therefore read at index 1.
     */
    private final List<Integer> heard = new ArrayList<>();

    @After
    public void tearDown() {
        // Cleared so that a later test in the same JVM does not send its requests to a server that
        // has already closed.
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
    }

    private DataManager request() throws Exception {
        DataManager manager = new DataManager();
        manager.setOnGotGameDataListener(heard::add);
        // The count is taken before the request, so the wait below ends on this request's callback
        // and not on one recorded earlier.
        int before = heard.size();
        manager.requestGameData();
        // Up to 250 rounds, each moving the looper 20 ms and sleeping 20 ms. The loop stops as
        // soon as the list grows; if it never grows, the method returns anyway and the assertions
        // that follow fail.
        for (int i = 0; i < 250 && heard.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return manager;
    }

    @Test
    public void theServersListIsKeptAndStandsInWhenTheServerFails() throws Exception {
        try (LoopbackServer server = new LoopbackServer()
                .answer("/api/mobile.php", 200,
                        "{\"groups\":[{\"id\":1,\"label\":\"RPG\",\"items\":[{\"id\":7,\"label\":\"Quest\"}]}]}")) {
            System.setProperty(HttpRequestClient.SERVER_PROPERTY, server.base());
            DataManager first = request();
            assertEquals(Integer.valueOf(1), heard.get(0));
            Map.Entry<GameCategory, ArrayList<GameCategory>> group = first.getData().entrySet().iterator().next();
            assertEquals("RPG", group.getKey().lable);
            assertEquals("Quest", group.getValue().get(0).lable);
            // The request asks for action=gamegroups in its query.
            assertTrue(server.seen.get(0).uri.contains("action=gamegroups"));

            // With the server closed, the second request cannot reach it, yet the new manager must
            // still report 1 and one group.
            server.close();
            DataManager offline = request();
            assertEquals(Integer.valueOf(1), heard.get(1));
            assertTrue(offline.hasGotGameDataFlag);
            assertEquals(1, offline.getData().size());
        }
    }
}
