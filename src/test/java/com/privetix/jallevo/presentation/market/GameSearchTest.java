/*
 * Runs GameSearchActivity against a loopback MarketServer that serves one game list from
 * /api/mobile.php, then checks the listed rows, the 50-row cap and the result handed back.
 * search() starts the screen with the keyword as its search extra and waits for the first row, so
 * every test begins with a filled list. The created-game case drives GameCreateActivity on its own
 * and feeds that screen's result back into the search screen by hand.
 */
package com.privetix.jallevo.presentation.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.GameCreateActivity;
import com.privetix.jallevo.presentation.activity.GameSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Searching the server's game list: the keyword's games are listed, whatever its case, and the
 * one tapped goes back; past 50 matches only the first 50 show, with the note; a game named in
 * GameCreateActivity goes back through the search with the id -1.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSearchTest {
    /**
     * Each test gets a new server, and tearDown stops it and clears the server setting it
     * published.
     */
    private MarketServer server;

    @Before
    public void setUp() throws Exception {
        server = new MarketServer();
        StringBuilder many = new StringBuilder();
        // Sixty items with ids 100 to 159 and labels Kart 0 to Kart 59. The comma is skipped when
        // i is 0 so the array stays valid JSON. With the keyword kart, every one of them matches,
        // which is past the 50 cap.
        for (int i = 0; i < 60; i++) {
            many.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"label\":\"Kart ").append(i).append("\"}");
        }
        server.answer("/api/mobile.php", "{\"groups\":[{\"id\":7,\"label\":\"Games\",\"items\":["
                + "{\"id\":71,\"label\":\"Racing Star\"},{\"id\":72,\"label\":\"Chess\"}]},"
                + "{\"id\":8,\"label\":\"Karts\",\"items\":[" + many + "]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GameSearchActivity search(String keyword) {
        GameSearchActivity screen = Robolectric.buildActivity(GameSearchActivity.class,
                new Intent().putExtra("search", keyword)).setup().get();
        LinearLayout results = (LinearLayout) screen.findViewById(R.id.linear);
        // This waits for at least one row, so a search expected to find nothing would run into the
        // wait's limit here instead of returning.
        TestMedia.INSTANCE.waitFor(10, () -> results.getChildCount() > 0);
        return screen;
    }

    @Test
    public void aFoundGameGoesBack() {
        // The keyword is lower case while the label is Racing Star, so the match has to ignore
        // case. Chess and the Kart items stay out, which leaves one row.
        GameSearchActivity screen = search("racing");
        LinearLayout results = (LinearLayout) screen.findViewById(R.id.linear);
        assertEquals(1, results.getChildCount());
        assertEquals("Racing Star", ((TextView) results.getChildAt(0)).getText().toString());

        results.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The extra key is spelled lable, the same as the screen writes it.
        assertEquals("Racing Star", shadowOf(screen).getResultIntent().getStringExtra("lable"));
        // 71 is the id given to Racing Star in setUp.
        assertEquals(71, shadowOf(screen).getResultIntent().getIntExtra("id", 0));
    }

    @Test
    public void pastFiftyMatchesOnlyTheFirstFiftyShowWithTheNote() {
        GameSearchActivity screen = search("kart");
        assertEquals(50, ((LinearLayout) screen.findViewById(R.id.linear)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_50).getVisibility());
        // The note shows the cap, 50, rather than the number of matches.
        assertEquals("50", ((TextView) screen.findViewById(R.id.text_50_num)).getText().toString());
    }

    @Test
    public void aNamedGameGoesBackThroughTheSearch() {
        GameSearchActivity screen = search("chess");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the ones the app's own start began
        screen.findViewById(R.id.btn_creat_game).performClick();
        // The create screen is started for a result, so the search screen can pass its answer on.
        Intent create = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GameCreateActivity.class.getName(), create.getComponent().getClassName());

        GameCreateActivity named = Robolectric.buildActivity(GameCreateActivity.class, create).setup().get();
        // With the name field still empty, OK keeps the create screen open.
        named.findViewById(R.id.btn_ok).performClick();
        assertTrue(!named.isFinishing());
        ((EditText) named.findViewById(R.id.edittext)).setText("My Game");
        named.findViewById(R.id.btn_ok).performClick();
        assertTrue(named.isFinishing());

        // The two screens were built separately, so the create screen's result code and intent are
        // delivered to the search screen directly. The search is then expected to finish with the
        // typed name and the id -1.
        shadowOf(screen).receiveResult(create, shadowOf(named).getResultCode(), shadowOf(named).getResultIntent());
        assertEquals("My Game", shadowOf(screen).getResultIntent().getStringExtra("lable"));
        assertEquals(-1, shadowOf(screen).getResultIntent().getIntExtra("id", 0));
    }
}
