/*
 * Checks the category and game pickers under Robolectric against a PublisherServer. The server
 * answers the gamegroups query with GROUPS and gives a 500 to every other request. setUp starts
 * it, reloads the shared game groups and waits until both groups are in, so each test starts with
 * the list filled. The tests then drive the wheels, the game list and the search, and read what
 * the selectors and results hold afterwards.
 */
package com.privetix.privetixPublisher.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.modules.publisher.PublisherActivity;
import com.privetix.mediakit.FileSetup;
import com.privetix.privetixPublisher.PublisherServer;
import com.privetix.privetixPublisher.component.gameSort.GameSearchAct;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.privetixPublisher.data.RecentSortManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The game screens with the publisher server's categories (a loopback stand-in): a category and
 * game turned to in the wheels, or picked in the game list, comes back to the selector the form
 * reads; a search finds a game of the list and hands it back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * Two groups: Games (7) with Racing (71) and Puzzle (72), and Music (8) with Piano (81).
     */
    static final String GROUPS = "{\"groups\":[{\"id\":7,\"label\":\"Games\",\"items\":[{\"id\":71,\"label\":\"Racing\"},"
            + "{\"id\":72,\"label\":\"Puzzle\"}]},{\"id\":8,\"label\":\"Music\",\"items\":[{\"id\":81,\"label\":\"Piano\"}]}]}";
    private PublisherServer server;

    @Before
    public void setUp() throws Exception {
        server = new PublisherServer(target -> target.contains("action=gamegroups") ? GROUPS : null);
        // The group loader is shared across tests, so a listener left by an earlier test is
        // removed before the reload.
        PublisherData.getGameGroups().setListener(null);
        PublisherData.getGameGroups().load();
        TestMedia.INSTANCE.waitFor(10, () -> PublisherData.getGameGroups().getGroups().size() == 2);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void aCategoryTurnedToInTheWheelsComesBackToTheForm() {
        LoginManager.login(0, "3001", "zone", "nick", "");
        File folder = new File(FileSetup.getVideoDir(), "20200102");
        folder.mkdirs();
        TestMedia.INSTANCE.video(new File(folder, "pai_20200102.mp4"), 1.0, 300);
        PublisherActivity form = Robolectric.buildActivity(PublisherActivity.class,
                new Intent().setData(Uri.fromFile(folder))).setup().get();
        // setUp's load made the first gamegroups request, so a count of 2 means the form's own
        // request has been answered.
        TestMedia.INSTANCE.waitFor(10, () -> server.count("action=gamegroups") == 2);

        WheelSelecter wheels = Robolectric.buildActivity(WheelSelecter.class,
                new Intent().putExtra("xy", new int[] {0, 100}).putExtra("w", 600)).setup().get();
        // Item 1 of the first wheel is Music, the second group, so the second wheel shows its only
        // game, Piano.
        wheels.firstWheel.setCurrentItem(1);
        assertEquals(1, wheels.secondWheel.getChildCount());
        assertEquals("Piano", ((TextView) wheels.secondWheel.getChildAt(0)).getText().toString());
        // OK writes the pair to the form's selector as "Music>Piano" with ids 8 and 81, and closes
        // the wheels.
        new WheelOkClickListener(wheels).onClick(null);
        assertTrue(wheels.isFinishing());

        Selectable selector = form.findViewById(R.id.sortseleter);
        assertEquals("Music>Piano", ((TextView) selector).getText().toString());
        assertEquals(8, selector.getSltDataFirst());
        assertEquals(81, selector.getSltDataSecond());
        LoginManager.logout();
    }

    @Test
    public void aGamePickedInTheListComesBackToTheGameSelector() {
        // A bare host activity holds the selector, so the activity its click starts can be read
        // from the host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameSeleter selector = new GameSeleter(host, Robolectric.buildAttributeSet().build());
        host.setContentView(selector);
        selector.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GameList.class.getName(), opened.getComponent().getClassName());

        ActivityController<GameList> controller = Robolectric.buildActivity(GameList.class, opened).setup();
        GameList list = controller.get();
        TestMedia.INSTANCE.waitFor(10, () -> !list.created);
        LinearLayout all = list.findViewById(R.id.container_all_linear);
        // GROUPS holds three games, so there are three rows; Racing sits at index 2.
        assertEquals(3, all.getChildCount());
        GameItemView racing = (GameItemView) all.getChildAt(2);
        assertEquals("Racing", racing.getLabel());
        // Tapping Racing and then pressing Back closes the list. Destroying the controller runs
        // the rest of its lifecycle before the selector is read.
        racing.performClick();
        list.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(list.isFinishing());
        controller.pause().stop().destroy();

        assertEquals("Racing", selector.getText().toString());
        assertEquals(7, selector.getSltDataFirst());
        assertEquals(71, selector.getSltDataSecond());
        // The pick is also stored first among the recent sorts, with id 71.
        CategoryItem recent = (CategoryItem) RecentSortManager.getRecentSorts().get(0);
        assertEquals(71, recent.id);
    }

    @Test
    public void aSearchFindsAGameOfTheServerListAndHandsItBack() {
        GameSearchAct search = Robolectric.buildActivity(GameSearchAct.class,
                new Intent().putExtra("search", "puz")).setup().get();
        LinearLayout results = search.findViewById(R.id.linear);
        TestMedia.INSTANCE.waitFor(10, () -> results.getChildCount() > 0);
        assertEquals(1, results.getChildCount());
        assertEquals("Puzzle", ((TextView) results.getChildAt(0)).getText().toString());

        results.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // The result hands back the game's id 72 and its name under the extra key "lable".
        assertEquals(72, result.getIntExtra("id", 0));
        assertEquals("Puzzle", result.getStringExtra("lable"));
    }
}
