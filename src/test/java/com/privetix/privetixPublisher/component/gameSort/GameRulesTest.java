/*
 * Checks the game list, the game search, the game naming screen and the hot and recent pages under
 * Robolectric. Each test calls serve once to start a PublisherServer that answers every request
 * with the same groups JSON, or with a 500 once serverDown is set; tearDown closes it. The tests
 * wait on what the screens show, then press buttons and read results through Robolectric shadows.
 * buttons and findByText find the text views the pages lay out.
 */
package com.privetix.privetixPublisher.component.gameSort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.privetixPublisher.PublisherServer;
import com.privetix.privetixPublisher.component.GameItemView;
import com.privetix.privetixPublisher.component.GameList;
import com.privetix.privetixPublisher.data.CategoryItem;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.privetixPublisher.data.RecentSortManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the game screens: the list's pinyin order and search, a game named when the search
 * finds none, the search's page and failure, and the hot and recent game pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private PublisherServer server;
    /**
     * volatile because the serving thread reads it while the test thread sets it.
     */
    private volatile boolean serverDown = false;

    private void serve(String groups) throws Exception {
        // The same answer goes to every target, whatever its action.
        server = new PublisherServer(target -> serverDown ? null : groups);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void theGameListIsInPinyinOrderAndIsSearchedByPinyin() throws Exception {
        // One group, id -100, with three games served in the order 1, 2, 3. The list must show
        // them in the order 3, Racing, 1.
        serve("{\"groups\":[{\"id\":-100,\"label\":\"Mobile\",\"items\":[{\"id\":1,\"label\":\"\u738b\u8005\u8363\u8000\"},"
                + "{\"id\":2,\"label\":\"Racing\"},{\"id\":3,\"label\":\"\u963f\u51e1\u8fbe\"}]}]}");
        // The shared loader may still hold a listener from another test, so it is cleared before
        // reloading.
        PublisherData.getGameGroups().setListener(null);
        PublisherData.getGameGroups().load();
        TestMedia.INSTANCE.waitFor(10, () -> PublisherData.getGameGroups().getGroups().size() == 1);

        GameList list = Robolectric.buildActivity(GameList.class).setup().get();
        LinearLayout all = list.findViewById(R.id.container_all_linear);
        TestMedia.INSTANCE.waitFor(10, () -> all.getChildCount() == 3);
        assertEquals("\u963f\u51e1\u8fbe", ((GameItemView) all.getChildAt(0)).getLabel());
        assertEquals("Racing", ((GameItemView) all.getChildAt(1)).getLabel());
        assertEquals("\u738b\u8005\u8363\u8000", ((GameItemView) all.getChildAt(2)).getLabel());

        ((EditText) list.findViewById(R.id.edittext)).setText("wang");
        LinearLayout found = list.findViewById(R.id.container_search_linear);
        assertEquals(View.VISIBLE, list.findViewById(R.id.container_search).getVisibility());
        assertEquals(1, found.getChildCount());
        assertEquals("\u738b\u8005\u8363\u8000", ((GameItemView) found.getChildAt(0)).getLabel());

        ((EditText) list.findViewById(R.id.edittext)).setText("xyz");
        assertEquals(View.VISIBLE, list.findViewById(R.id.container_all).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.container_search).getVisibility());
    }

    @Test
    public void aGameTheSearchDoesNotFindIsNamedAndHandedBackThroughTheSearch() throws Exception {
        serve("{\"groups\":[{\"id\":7,\"label\":\"Games\",\"items\":[{\"id\":71,\"label\":\"Racing\"}]}]}");
        GameSearchAct search = Robolectric.buildActivity(GameSearchAct.class,
                new Intent().putExtra("search", "chess")).setup().get();
        // A hidden loading view marks the end of the search. "chess" matches nothing, so there are
        // no rows and the bottom tips show.
        TestMedia.INSTANCE.waitFor(10, () -> search.loadingLayout.getVisibility() == View.GONE);
        assertEquals(0, search.resultLayout.getChildCount());
        assertEquals(View.VISIBLE, search.tipsBottom.getVisibility());

        search.findViewById(R.id.btn_creat).performClick();
        Intent asked = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(GameCreatAct.class.getName(), asked.getComponent().getClassName());
        GameCreatAct create = Robolectric.buildActivity(GameCreatAct.class, asked).setup().get();
        // OK with an empty name keeps the naming screen open. " Chess " is accepted, and its name
        // comes back trimmed.
        create.findViewById(R.id.btn_ok).performClick();
        assertFalse(create.isFinishing());
        create.editText.setText(" Chess ");
        create.findViewById(R.id.btn_ok).performClick();
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // Feeding the naming result back closes the search as well, with the name "Chess" and id
        // -1.
        shadowOf(search).receiveResult(asked, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("Chess", result.getStringExtra("lable"));
        assertEquals(-1, result.getIntExtra("id", 0));
    }

    @Test
    public void aFullPageOfResultsShowsTheMoreBarAndAFailedSearchSaysSo() throws Exception {
        StringBuilder games = new StringBuilder();
        // 25 games named "Game 1" to "Game 25"; the query "GAME" matches all of them although its
        // case differs.
        for (int i = 1; i <= 25; i++) {
            games.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"label\":\"Game ").append(i).append("\"}");
        }
        serve("{\"groups\":[{\"id\":7,\"label\":\"Games\",\"items\":[" + games + "]}]}");
        GameSearchAct search = Robolectric.buildActivity(GameSearchAct.class,
                new Intent().putExtra("search", "GAME")).setup().get();
        TestMedia.INSTANCE.waitFor(10, () -> search.resultLayout.getChildCount() > 0);
        // Only 20 of the 25 rows are shown, and the more bar text_50 shows the number 20.
        assertEquals(20, search.resultLayout.getChildCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.text_50).getVisibility());
        assertEquals("20", ((TextView) search.findViewById(R.id.text_50_num)).getText().toString());

        // From here on every request gets a 500. Searching again must end in an alert dialog with
        // the loading view hidden.
        serverDown = true;
        search.findViewById(R.id.btn_search).performClick();
        TestMedia.INSTANCE.waitFor(10, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(View.GONE, search.loadingLayout.getVisibility());
    }

    @Test
    public void theGamePagesShowTheMobileGamesAndTheRecentOnesAndTellWhichIsTapped() throws Exception {
        serve("{\"groups\":[{\"id\":7,\"label\":\"Games\",\"items\":[{\"id\":71,\"label\":\"Racing\"}]},"
                + "{\"id\":-100,\"label\":\"Mobile\",\"items\":[{\"id\":1,\"label\":\"Tetris\"},{\"id\":2,\"label\":\"Snake\"}]}]}");
        // Chess (99) is added to the recent sorts before the pages are made, so the history page
        // lists it.
        RecentSortManager.addRecentSort(new CategoryItem(99, "Chess"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameHotFragment hot = new GameHotFragment();
        GameHistoryFragment history = new GameHistoryFragment();
        List<CategoryItem> tapped = new ArrayList<CategoryItem>();
        hot.setListener(tapped::add);
        // commitNow attaches both fragments at once, so their views exist before the waits.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, hot)
                .add(android.R.id.content, history).commitNow();

        List<String> hotNames = new ArrayList<String>();
        // The hot page shows only the Mobile group (-100): two buttons, Tetris and Snake, and no
        // Racing.
        TestMedia.INSTANCE.waitFor(10, () -> buttons(hot.getView(), hotNames).size() == 2);
        assertTrue(hotNames.contains("Tetris") && hotNames.contains("Snake"));
        assertTrue(buttons(history.getView(), new ArrayList<String>()).contains("Chess"));

        View snake = findByText(hot.getView(), "Snake");
        assertNotNull(snake);
        snake.performClick();
        // Snake's id 2 is what reaches the listener.
        assertEquals(2, tapped.get(0).id);
    }

    /**
     * Fills names with the texts of the children of the left and right columns and returns that
     * same list. It clears the list first, so each retry of a wait starts empty.
     */
    private static List<String> buttons(View root, List<String> names) {
        names.clear();
        for (int column : new int[] {R.id.left, R.id.right}) {
            ViewGroup group = root.findViewById(column);
            for (int i = 0; i < group.getChildCount(); i++) {
                names.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Depth-first walk that returns the first TextView whose text equals text, or null if none
     * does.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
