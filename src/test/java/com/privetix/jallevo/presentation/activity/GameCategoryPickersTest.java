/*
 * Exercises the game-category pickers against a LoopbackServer whose answer is a catalog of two
 * groups (ids 3 and 4, with items 31, 32 and 41). catalogRows opens the catalog popup over a plain
 * host activity and polls until its list holds three rows, which the tests then click or measure.
 * Picking a group starts NonGameIDSelectActivity with that group's id, and that screen returns
 * both levels as its result. The third test types a name into GameIDSelectActivity and checks its
 * result extras. Each test gets a fresh server, and stopping it clears the system property it set.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing a video's game category: the catalog popup, its second level and the mobile game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCategoryPickersTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared so getNextStartedActivity in the catalog test returns the intent its click
        // started, not one left over.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Building the server sets jallevo.server to its port, before any screen asks for the
        // catalog.
        server = new LoopbackServer();
        // Group 3 holds items 31 and 32, labelled A and B; group 4 holds item 41.
        server.answer = "{\"groups\":[{\"id\":3,\"label\":\"单机\",\"items\":[{\"id\":31,\"label\":\"A\"},{\"id\":32,\"label\":\"B\"}]},"
                + "{\"id\":4,\"label\":\"网游\",\"items\":[{\"id\":41,\"label\":\"C\"}]}]}";
    }

    @After
    public void tearDown() {
        // Also counts down the server's latch and clears jallevo.server for the next test.
        server.stop();
    }

    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // At most 300 rounds of 10 ms, about 3 s; a timeout returns quietly and the caller's
        // assertions then fail.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            // Idling applies what background work posted to the main thread, such as the rows
            // built from the server's answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The catalog popup as the publish form opens it over host, once its rows are listed. */
    private static LinearLayout catalogRows(Activity host) throws Exception {
        GameCatalogActivity catalog = new GameCatalogActivity();
        // The popup attaches to host, so the activities it starts are recorded on host's shadow.
        final ViewGroup root = (ViewGroup) catalog.attach(null, null, host);
        Bundle data = new Bundle();
        // The popup is placed at origin 0,0 and given a width of 300.
        data.putIntArray("xy", new int[]{0, 0});
        data.putInt("w", 300);
        catalog.start(data, host);
        // The list sits three levels down: the root's first child, its second child, then that
        // one's first child.
        final LinearLayout list = (LinearLayout) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getChildAt(0);
        // Three rows: one fixed row ahead of the two groups of the server's answer.
        waitUntil(() -> list.getChildCount() == 3);
        return list;
    }

    private static double lightness(int color) {
        // Weighted lightness on a 0..1 scale, 0.299 R + 0.587 G + 0.114 B over 255: white gives
        // 1.0 and black gives 0.
        return (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255;
    }

    @Test
    public void theCatalogsRowsAreReadableOnTheirGround() throws Exception {
        LinearLayout list = catalogRows(Robolectric.buildActivity(Activity.class).setup().get());
        TextView row = (TextView) list.getChildAt(1);
        // The row's color is that of the gradient its state drawable currently shows.
        int ground = ((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor();
        // A fully transparent row shows the list behind it, so the list's color is used instead.
        if (Color.alpha(ground) == 0) {
            ground = ((ColorDrawable) list.getBackground()).getColor();
        }
        // Black text on white gives 1.0 and passes; mid-grey text (about 0.5) on white does not.
        assertTrue(Math.abs(lightness(row.getCurrentTextColor()) - lightness(ground)) > 0.5);
    }

    @Test
    public void categoryPickedInTheCatalogComesBackWithItsSecondLevel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = catalogRows(host);
        assertEquals("手机游戏", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("单机", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        // Clicking group 3's row starts the second-level picker with first = 3.
        Intent second = shadowOf(host).getNextStartedActivity();
        assertEquals(NonGameIDSelectActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(3, second.getIntExtra("first", -1));

        NonGameIDSelectActivity picker = Robolectric.buildActivity(NonGameIDSelectActivity.class, second).setup().get();
        LinearLayout rows = (LinearLayout) picker.findViewById(R.id.linear);
        // The two rows are group 3's items, 31 and 32.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(3, result.getIntExtra("first", -1));
        // The second row is item 32, and its label B comes back as secondLable.
        assertEquals(32, result.getIntExtra("second", -1));
        assertEquals("B", result.getStringExtra("secondLable"));
    }

    @Test
    public void mobileGameIsTypedAndComesBackUnderMobileGames() {
        GameIDSelectActivity activity = Robolectric.buildActivity(GameIDSelectActivity.class).setup().get();
        activity.findViewById(R.id.btn_search).performClick();
        // With the field empty, search does not close the screen.
        assertTrue(!activity.isFinishing());
        ((EditText) activity.findViewById(R.id.edittext)).setText("王者");
        activity.findViewById(R.id.btn_search).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // Under this picker the first level comes back as -100.
        assertEquals(-100, result.getIntExtra("first", 0));
        assertEquals("王者", result.getStringExtra("secondLable"));
    }
}
